package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Shared state for back-gesture animations. The view, the three durations and the progress curve
 * are fixed at construction from the view's context. Only backProgress changes afterwards.
 */
public abstract class BackAnimationBase {
  public final View view;
  public final int showDuration;
  public final int mediumDuration;
  public final int shortDuration;
  public final TimeInterpolator interpolator;
  public BackEventCompat backProgress;

  public BackAnimationBase(View root) {
    this.view = root;
    Context context = view.getContext();
    this.interpolator =
        com.bumptech.glide.c_2.X(
            context,
                0x7f04033b, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
    this.showDuration =
        com.bumptech.glide.c_2.W(0x7f04032a, context, /* defaultValue= */ 300);
    this.mediumDuration =
        com.bumptech.glide.c_2.W(0x7f04032f, context, /* defaultValue= */ 150);
    this.shortDuration =
        com.bumptech.glide.c_2.W(0x7f04032e, context, /* defaultValue= */ 100);
  }
}
