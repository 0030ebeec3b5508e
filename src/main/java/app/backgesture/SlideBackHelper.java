/*
 * Animates a view anchored to the left or right edge through a back gesture. updateBackProgress2
 * scales it about its anchored edge as progress grows, and cancelProgress returns it to full
 * scale. animateBackEnd slides it out past that edge. Shift sizes come from three dimension
 * resources, while easing and durations come from BackAnimationBase. cancelProgress acts only when
 * backProgress holds an event, and it clears that event.
 */
package app.backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.google.android.material.animation.AnimationUtils;
import viewsupport.ViewSupport;

import java.util.WeakHashMap;

public final class SlideBackHelper extends BackAnimationBase {

  public final float verticalShift;
  public final float leftShift;
  public final float rightShift;

  public SlideBackHelper(View view) {
    super(view);
    Resources res = view.getResources();
    // leftShift and rightShift are pixel amounts that become width fractions in
    // updateBackProgress2. rightShift is used when the swipe comes from the anchored side, and
    // leftShift otherwise.
    leftShift = res.getDimension(0x7f0700b1);
    rightShift = res.getDimension(0x7f0700b0);
    verticalShift = res.getDimension(0x7f0700b2);
  }

  /** Animates the view and its children back to their resting scale. */
  public void cancelProgress() {
    // A missing event only logs a warning; the null check below then turns the call into a no-op.
    if (backProgress == null) {
      Log.w(
          "MaterialBackHelper",
          "Must call startBackProgress() and updateBackProgress() before"
              + " cancelBackProgress()");
    }
    BackEventCompat backEvent = backProgress;
    // Cleared before animating, so a second cancel does nothing.
    backProgress = null;
    if (backEvent == null) {
      return;
    }
    final AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        set.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1.0f));
      }
    }
    // Every scale animator runs together for shortDuration, 100 milliseconds unless the theme says
    // otherwise.
    set.setDuration(shortDuration);
    set.start();
  }

  /** Slides the view out past the edge it is anchored to. */
  public void animateBackEnd(
      BackEventCompat backEvent,
      int gravity,
      AnimatorListenerAdapter listener,
      ValueAnimator.AnimatorUpdateListener updateListener) {

    // In BackEventCompat, swipe edge 0 is the left edge.
    final boolean isLeftSwipeEdge = backEvent.getSwipeEdge() == 0;
    // Reads the shared animator map; the value is not used here.
    WeakHashMap animatorMap = ViewSupport.animatorMap;
    // Absolute gravity resolves start and end against the layout direction, so in right-to-left
    // layouts a start-anchored view counts as right.
    final boolean isLeftGravity =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
            == Gravity.LEFT;
    // The visible width after the current X scale; the slide covers it plus the margin on the
    // anchored side. For example, width 300 at scale 0.9 with a left margin of 16 slides to -286.
    final float currentScale = view.getWidth() * view.getScaleX();
    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    final float viewOffset;
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
      viewOffset = isLeftGravity ? marginParams.leftMargin : marginParams.rightMargin;
    } else {
      viewOffset = 0;
    }
    final ObjectAnimator animator =
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            isLeftGravity ? -(currentScale + viewOffset) : currentScale + viewOffset);
    if (updateListener != null) {
      animator.addUpdateListener(updateListener);
    }
    animator.setInterpolator(new FastOutSlowInInterpolator());
    // The duration runs from showDuration at progress 0 to mediumDuration at progress 1; with
    // defaults of 300 and 150, progress 0.5 gives 225 milliseconds.
    animator.setDuration(
        AnimationUtils.lerp(showDuration, mediumDuration, backEvent.getProgress()));

    // Listeners are notified in the order they were added, so SlideBackEndListener runs before the
    // caller's listener.
    animator.addListener(new SlideBackEndListener(this, isLeftSwipeEdge, gravity));
    animator.addListener(listener);
    animator.start();
  }

  /** Applies the back progress to the view's pivot and scale. */
  public void updateBackProgress2(float progress, boolean isLeftSwipeEdge, int gravity) {

    progress = interpolator.getInterpolation(progress);
    // Reads the shared animator map; the value is not used here.
    WeakHashMap animatorMap = ViewSupport.animatorMap;
    final boolean isLeftGravity =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
            == Gravity.LEFT;
    // True when the swipe starts on the same side the view is anchored to.
    final boolean fromLeft = isLeftSwipeEdge == isLeftGravity;
    final int current = view.getWidth();
    final int height = view.getHeight();
    // Zero width or height means the view is not laid out; returning early avoids dividing by
    // zero.
    if (current <= 0 || height <= 0) return;

    final float currentWidth = current;
    final float top = leftShift / currentWidth;
    final float bottom = rightShift / currentWidth;
    final float verticalShrink = verticalShift / height;
    // Putting the pivot on the anchored edge keeps that edge fixed while the view scales.
    view.setPivotX(isLeftGravity ? 0 : currentWidth);
    final float startX = fromLeft ? bottom : -top;
    // For example, take width 400, rightShift 24, anchored left and a swipe from the left: startX
    // is 0.06. At eased progress 0.5 shiftX is 0.03, so scaledX is 1.03. With leftShift 24 and a
    // swipe from the other edge, scaledX would be 0.97.
    final float shiftX = AnimationUtils.lerp(0, startX, progress);
    final float scaledX = 1 + shiftX;
    // For example, verticalShift 40 on a height of 800 gives 0.05, so the Y scale reaches 0.95 at
    // full progress.
    final float scaledY = 1 - AnimationUtils.lerp(0, verticalShrink, progress);
    view.setScaleX(scaledX);
    view.setScaleY(scaledY);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        float localX = 0;
        if (isLeftGravity) {
          // This equals current - child.getLeft(), the parent's right edge in the child's
          // coordinates. For right gravity, -getLeft() is the parent's left edge.
          localX = current - child.getRight() + child.getWidth();
        } else {
          localX = -child.getLeft();
        }
        child.setPivotX(localX);
        float localScale = -child.getTop();
        // Pivot on the parent's top edge, as measured from the child.
        child.setPivotY(localScale);
        float scaleInverseX = fromLeft ? 1 - shiftX : 1;
        // From the anchored side the child gets 1 - shiftX on X, so the net X scale is 1.03 * 0.97
        // ≈ 0.999 in the example above. Y is scaled so the net vertical scale matches the net X
        // scale, and the content keeps its size and aspect.
        float scaleInverseY = scaledY != 0 ? scaledX / scaledY * scaleInverseX : 1;
        child.setScaleX(scaleInverseX);
        child.setScaleY(scaleInverseY);
      }
    }
  }

}
