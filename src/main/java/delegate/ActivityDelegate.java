/*
 * Single-method interface, so a lambda can stand in; the test wraps one in
 * BackInvokedCallbackWrapper with mode 2.
 */
package delegate;

/** An activity's handler for a committed back gesture, handed in by the caller. */
public interface ActivityDelegate {
    void handleBackInvoked();
}
