/*
 * Click handler that works on QuestionsActivity's shared fields: questions is the saved list,
 * setQuestions the loaded set, and fab the button whose drawable resource is swapped to show which
 * state applies.
 */
package buttons;

import android.view.View;

import com.dravaro.class10th.QuestionsActivity;

/**
 * The quiz's bookmark button: removes the current question from the saved list when it is there,
 * else adds it, and sets the button's icon to match.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;
    public final int mode;

    public ButtonClickListener(QuestionsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Removal uses activity.currentIndex, while adding takes the shown question from
        // setQuestions at questionIndex, so the two indexes point into different lists.
        if (QuestionsActivity.locateCurrentQuestion(activity)) {
            activity.questions.remove(activity.currentIndex);
            activity.fab.setImageDrawable(activity.getDrawable(2131230892));
        } else {
            activity.questions.add(activity.setQuestions.get(activity.questionIndex));
            activity.fab.setImageDrawable(activity.getDrawable(2131230846));
        }
    }
}
