/*
 * Builds a callback that forwards back-gesture start, progress and cancel events as well as the
 * final invoke. It does this by wrapping the BackCallback in a BackAnimationForwarder instead of
 * the plain invoke-only wrapper.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

public final class AnimatedBackHelper extends BackCallbackHelper {

  @Override
  public final OnBackInvokedCallback createCallback(final BackCallback callback) {
    return new BackAnimationForwarder(this, callback);
  }
}
