/*
 * Wraps one non-cancelable Dialog whose only content is a spinner; show and dismiss check the
 * current state first, so calling either one twice does nothing more.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A progress dialog that the screens show while they load and dismiss when a response arrives.
 */
public final class LoadingDialog {
    public final Activity activity;
    public final Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses and outside taps can't close it, so only dismiss() ends it.
        dialog.setCancelable(false);
    }

    public void show() {
        // Not shown once the activity is finishing.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
