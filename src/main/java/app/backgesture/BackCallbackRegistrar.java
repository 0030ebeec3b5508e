/*
 * Registers a BackInvokedCallbackWrapper at overlay priority so it gets back events before
 * default-priority callbacks; the dispatcher must not be null.
 */
package app.backgesture;

import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistrar {
  public static void registerCallback(
      OnBackInvokedDispatcher dispatcher, BackInvokedCallbackWrapper callback) {
    dispatcher.registerOnBackInvokedCallback(
        OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
