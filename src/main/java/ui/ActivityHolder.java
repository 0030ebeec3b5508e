/*
 * Holds one final activity reference; DataEventListener builds one and hands it to every option's
 * QuestionOptionClickListener.
 */
package ui;

import android.app.Activity;

/** Hands an activity to a listener that serves several screens. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
