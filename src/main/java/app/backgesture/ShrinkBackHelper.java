/*
 * Shrinks a view toward its bottom edge as a back gesture goes on, and can animate it back to full
 * size. Progress is first eased by the theme interpolator. The view then loses up to maxInsetX
 * pixels of width and maxInsetY of height, and each direct child is counter-scaled on the vertical
 * axis.
 */
package app.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.google.android.material.animation.AnimationUtils;

public final class ShrinkBackHelper extends BackAnimationBase {
  public final float maxInsetX;
  public final float maxInsetY;

  public ShrinkBackHelper(View view) {
    super(view);
    Resources res = view.getResources();
    // Pixel insets reached at progress 1; they are turned into fractions of the view's current
    // size on each update.
    maxInsetX = res.getDimension(0x7f0700ac);
    maxInsetY = res.getDimension(0x7f0700ad);
  }

  /** Builds an animation that scales the view and its children back to full size. */
  public AnimatorSet createResetAnimator() {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Children get only SCALE_Y reset, because updateProgress changes only their vertical
        // scale.
        set.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1.0f));
      }
    }
    set.setInterpolator(new FastOutSlowInInterpolator());
    return set;
  }

  public void updateProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    final float width = view.getWidth();
    final float height = view.getHeight();
    // A view that is not yet laid out has zero size; returning early avoids dividing by zero.
    if (width <= 0 || height <= 0) return;

    final float scaleX = maxInsetX / width;
    final float scaleY = maxInsetY / height;
    // For example, width 400 and maxInsetX 40 give 0.1, so at eased progress 0.5 the X scale is 1
    // - 0.05 = 0.95.
    final float scaledX = 1 - AnimationUtils.lerp(0, scaleX, progress);
    final float scaledY = 1 - AnimationUtils.lerp(0, scaleY, progress);
    view.setScaleX(scaledX);
    // With the pivot on the bottom edge, the bottom stays fixed while the top moves down.
    view.setPivotY(height);
    view.setScaleY(scaledY);

    if (view instanceof ViewGroup) {

      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Pivot on the parent's top edge and counter-scale so children shrink vertically like the width.
        float scaleInverse = -child.getTop();

        child.setPivotY(scaleInverse);
        // A child scale of scaledX / scaledY makes the net vertical scale equal to scaledX; for
        // example, 0.95 / 0.9 ≈ 1.056, and times 0.9 that is 0.95. If scaledY is zero the scale
        // falls back to 1 to avoid dividing by zero.
        child.setScaleY(scaledY != 0 ? scaledX / scaledY : 1);
      }
    }
  }
}
