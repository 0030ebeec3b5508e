/*
 * Each retry reads the id to reload from the activity at click time rather than when the listener
 * is built, so a later change to that id is the one used.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.dravaro.class10th.sqlActivities.SubActivity;
import com.dravaro.class10th.sqlActivities.SubChapActivity;
import com.dravaro.class10th.sqlActivities.SubQueActivity;
import com.dravaro.class10th.sqlActivities.SubjectiveActivity;
import com.dravaro.class10th.sqlActivities.WebActivity;

/**
 * The retry buttons: each mode reloads its screen's list, 13 SubActivity, 14 SubChapActivity,
 * 15 SubQueActivity, 16 SubjectiveActivity and any other WebActivity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ActionClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The mode must match the activity's class or the cast throws; any mode not listed is
        // handled as WebActivity.
        switch (mode) {
            case 13:
                ((SubActivity) activity).loadSubjects();
                break;
            case 14:
                ((SubChapActivity) activity).loadChapters(((SubChapActivity) activity).subjectId);
                break;
            case 15:
                ((SubQueActivity) activity).loadQuestions(SubQueActivity.chapterId);
                break;
            case 16:
                ((SubjectiveActivity) activity).loadSubjects();
                break;
            default:
                ((WebActivity) activity).loadQuestions(((WebActivity) activity).chapterId);
                break;
        }
    }
}
