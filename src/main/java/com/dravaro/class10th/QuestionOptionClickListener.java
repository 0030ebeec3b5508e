/*
 * Handles the quiz screen's buttons, with the action code chosen per button: 0 for an option, 1
 * for next, and anything else for share. Each case casts the ActivityHolder's activity to
 * QuestionsActivity, so the holder must wrap one. Each case then reads and updates the
 * questionIndex, optionIndex and score fields it shares with the animation listener.
 */
package com.dravaro.class10th;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dravaro.class10th.model.QuestionModel;

import ui.ActivityHolder;

public final class QuestionOptionClickListener implements View.OnClickListener {

    public final ActivityHolder host;
    public final int action;

    public QuestionOptionClickListener(ActivityHolder host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // An option was chosen: lock the options and mark right and wrong answers
                QuestionsActivity activity = (QuestionsActivity) host.activity;
                Button selectedOption = (Button) v;
                activity.setOptionsEnabled(false);
                activity.nextButton.setEnabled(true);
                activity.nextButton.setAlpha(1.0F);
                // Finds the button whose tag equals the answer text; tags hold each option's text
                // once it has animated in, so this is null if no option matches.
                Button correctOption = activity.optionsLayout.findViewWithTag(activity.setQuestions.get(activity.questionIndex).getAnswer());
                // If either button is missing, only an error is logged: the score stays unchanged,
                // the options stay locked and next stays enabled.
                if (selectedOption != null && correctOption != null) {
                    // Right and wrong are decided by an exact, case-sensitive comparison of the
                    // chosen button's text with the answer string.
                    if (selectedOption.getText().toString().equals(activity.setQuestions.get(activity.questionIndex).getAnswer())) {
                        activity.score++;
                        selectedOption.setBackgroundResource(2131230849);
                    } else {
                        selectedOption.setBackgroundResource(2131230850);
                        correctOption.setBackgroundResource(2131230849);
                    }
                } else {
                    Log.e("ButtonBackground", "selectedOption or correctOption is null");
                }
                break;
            }

            case 1: {
                // Next question, or the score screen after the last one
                QuestionsActivity activity = (QuestionsActivity) host.activity;
                activity.nextButton.setEnabled(false);
                activity.nextButton.setAlpha(0.5F);
                // The options stay locked until the next question has animated in.
                activity.setOptionsEnabled(false);
                // The pre-increment moves to the next question before the check. Example: with 10
                // questions, pressing next on index 9 makes it 10, so the score and a total of 10
                // go to ScoreActivity and this screen finishes.
                if (++activity.questionIndex == activity.setQuestions.size()) {
                    Intent intent = new Intent(activity, ScoreActivity.class);
                    intent.putExtra("score", activity.score);
                    intent.putExtra("total", activity.setQuestions.size());
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Resetting optionIndex lets the animation chain walk all four options again,
                    // starting from the question text.
                    activity.optionIndex = 0;
                    QuestionsActivity.animateOption(0, activity.questionText, activity, activity.setQuestions.get(activity.questionIndex).getQuestion());
                }
                break;
            }

            default: {
                QuestionsActivity activity = (QuestionsActivity) host.activity;
                // Shares the current question and its lettered options as plain text through the
                // system chooser.
                QuestionModel current = activity.setQuestions.get(activity.questionIndex);
                String shareText = current.getQuestion() + "\nA. " + current.getA() + "\nB. "
                        + current.getB() + "\nC. "
                        + current.getC() + "\nD. "
                        + current.getD()
                        + "\n https://play.google.com/store/apps/details?id=com.example.class10th";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Quiz Challenge");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                activity.startActivity(Intent.createChooser(intent, "Share Via"));
                break;
            }
        }
    }
}
