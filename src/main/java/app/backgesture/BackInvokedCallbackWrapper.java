package app.backgesture;

import android.window.OnBackInvokedCallback;

import delegate.ActivityDelegate;
import lambdas.NoArgAction;

public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {

  // Selects how the target is called: 0 = BackCallback, 1 = NoArgAction, otherwise ActivityDelegate.
  public final int type;

  public final Object target;

  /**
   * i must match the target's type as listed on type. A mismatch throws ClassCastException on the
   * first back invocation, not here.
   */
  public BackInvokedCallbackWrapper(Object o, int i) {
    this.type = i;
    this.target = o;
  }

  @Override
  public void onBackInvoked() {
    switch (type){
      case 0:
        BackCallback wrapper = (BackCallback) this.target;
        // Simply forward the call to the target.
        wrapper.onInvoked();
        break;
      case 1:
        NoArgAction callback = (NoArgAction)this.target;
        callback.invoke();
        break;
      default:
        ((ActivityDelegate)target).handleBackInvoked();
        break;
    }
  }
}
