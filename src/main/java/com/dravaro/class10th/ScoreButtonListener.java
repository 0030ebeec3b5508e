package com.dravaro.class10th;

import android.content.Intent;
import android.view.View;

/**
 * Action 0 restarts the quiz; any other value only closes the score screen.
 */
public final class ScoreButtonListener implements View.OnClickListener {

    public final ScoreActivity activity;
    public final int action;

    public ScoreButtonListener(ScoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Replay the same question set
                Intent intent = new Intent(activity, QuestionsActivity.class);
                // Replay reads the static setId and chapterName on QuestionsActivity, so they must
                // still hold the last played set when this runs.
                intent.putExtra("setId", QuestionsActivity.setId);
                intent.putExtra("chName", QuestionsActivity.chapterName);
                activity.startActivity(intent);
                activity.finish();
                break;
            }

            default:
                activity.finish();
                break;
        }
    }
}
