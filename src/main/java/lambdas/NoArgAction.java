/*
 * Single-method interface, so a lambda can stand in; the test passes one to
 * BackInvokedCallbackWrapper with mode 1.
 */
package lambdas;

/** An action without arguments, handed in by the caller. */
public interface NoArgAction {
    void invoke();
}
