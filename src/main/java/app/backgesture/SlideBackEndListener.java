/*
 * When a slide-back animation finishes, clears the view's horizontal offset and redraws the helper
 * at progress 0 with the stored edge and gravity, so the view is back in place.
 */
package app.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the slide-out ends, puts the view back in place and at rest, ready for its next showing.
 */
public final class SlideBackEndListener extends AnimatorListenerAdapter {
  public final SlideBackHelper helper;
  public final boolean isLeftSwipeEdge;
  public final int gravity;

  public SlideBackEndListener(SlideBackHelper helper, boolean isLeftSwipeEdge, int gravity) {
    this.helper = helper;
    this.isLeftSwipeEdge = isLeftSwipeEdge;
    this.gravity = gravity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Translation goes first, then progress 0, so neither the slide offset nor the edge scaling
    // outlasts the animation.
    helper.view.setTranslationX(0);
    helper.updateBackProgress2(0, isLeftSwipeEdge, gravity);
  }
}
