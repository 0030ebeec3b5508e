/*
 * Adapts the platform's animated back callback to a BackCallback, wrapping each platform BackEvent
 * in a BackEventCompat. Start, progress and cancel reach the callback only while the owning helper
 * still holds a registered callback, so they are dropped after unregister. The final invoke is
 * passed on without that check.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationForwarder implements OnBackAnimationCallback {

  public final BackCallback callback;
  public final AnimatedBackHelper owner;

  public BackAnimationForwarder(
      AnimatedBackHelper callbackHelper, BackCallback callback) {
    this.owner = callbackHelper;
    this.callback = callback;
  }

  @Override
  public void onBackStarted(BackEvent backEvent) {
    // Reading the owner's field, not local state, ties forwarding to the helper's register and
    // unregister calls.
    if (owner.registeredCallback != null) {
      callback.onStarted(new BackEventCompat(backEvent));
    }
  }

  @Override
  public void onBackProgressed(BackEvent backEvent) {
    if (owner.registeredCallback != null) {
      callback.onProgressed(new BackEventCompat(backEvent));
    }
  }

  @Override
  public void onBackInvoked() {
    callback.onInvoked();
  }

  @Override
  public void onBackCancelled() {
    if (owner.registeredCallback != null) {
      callback.onCancelled();
    }
  }
}
