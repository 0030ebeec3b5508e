/*
 * Holds the shared state for animating a view during a back gesture: the target view, an easing
 * curve and three durations. The curve and durations come from the view's theme, with fixed
 * fallbacks. Subclasses run gesture progress through the interpolator and use the durations for
 * their settle animations. backProgress holds the gesture event that a subclass is tracking.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.BackEventCompat;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class BackAnimationBase {
  public final View view;
  public final int showDuration;
  public final int mediumDuration;
  public final int shortDuration;
  public final TimeInterpolator interpolator;
  public BackEventCompat backProgress;

  public BackAnimationBase(View root) {
    this.view = root;
    // The theme lookups use the view's own context, so the values follow the theme that view was
    // inflated with.
    Context context = view.getContext();
    this.interpolator =
        themeInterpolator(
            context,
                0x7f04033b, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
    // If the theme does not define the attribute, the durations default to 300, 150 and 100
    // milliseconds.
    this.showDuration =
        themeDuration(0x7f04032a, context, /* defaultValue= */ 300);
    this.mediumDuration =
        themeDuration(0x7f04032f, context, /* defaultValue= */ 150);
    this.shortDuration =
        themeDuration(0x7f04032e, context, /* defaultValue= */ 100);
  }

  /** The interpolator resource that the theme gives for attr, else the default. */
  private static TimeInterpolator themeInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
    TypedValue value = new TypedValue();
    // Only a reference counts here, since loadInterpolator needs a resource id; any other value
    // type falls back to the default.
    if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_REFERENCE) {
      return AnimationUtils.loadInterpolator(context, value.resourceId);
    }
    return defaultInterpolator;
  }

  /** The integer that the theme gives for attr, else the default duration. */
  private static int themeDuration(int attr, Context context, int defaultDuration) {
    TypedValue value = new TypedValue();
    // Only a decimal integer is accepted; a hex or any other typed value falls back to the
    // default.
    if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
      return value.data;
    }
    return defaultDuration;
  }
}
