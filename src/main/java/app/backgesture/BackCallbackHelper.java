/*
 * Registers at most one back callback with the dispatcher found from a view and keeps it in
 * registeredCallback. Further register calls are ignored until unregister clears that field.
 * createCallback builds the platform callback, and subclasses override it to add animation
 * forwarding.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
  public OnBackInvokedCallback registeredCallback;

  public OnBackInvokedCallback createCallback(final BackCallback callback) {
    // A null callback fails here at registration instead of later, when back is pressed.
    Objects.requireNonNull(callback);
    // Type 0 makes the wrapper call onInvoked on the BackCallback.
    return new BackInvokedCallbackWrapper(callback,0);
  }

  public void register(BackCallback callback, View rootView, boolean enable) {
    // If a callback is already registered the method returns without replacing it; call unregister
    // first to switch.
    if (registeredCallback != null) {
      return;
    }

    final OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
    if (dispatcher == null) {
      // Without a dispatcher nothing is registered and the field stays null, so a later call can
      // try again.
      return;
    }
    registeredCallback = createCallback(callback);
    // When enable is true the callback gets overlay priority and is served before default-priority
    // callbacks.
    dispatcher.registerOnBackInvokedCallback(
        enable ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, registeredCallback);
  }

  public void unregister(View rootView) {
    final OnBackInvokedDispatcher dispatcher = rootView.findOnBackInvokedDispatcher();
    if (dispatcher == null) {
      // If no dispatcher is found, the field stays set and register keeps refusing new callbacks.
      return;
    }
    dispatcher.unregisterOnBackInvokedCallback(registeredCallback);
    registeredCallback = null;
  }

}
