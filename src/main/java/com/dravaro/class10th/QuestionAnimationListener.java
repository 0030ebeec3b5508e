/*
 * Chains the animations that bring a new question and its four options onto the quiz screen. When
 * a phase 0 animation starts, it launches phase 0 on the next option, so one call on the question
 * text cascades through every option. When a phase 0 animation ends, it writes the new text, tag
 * and progress, then starts phase 1 on the same view, and the end of phase 1 unlocks the options.
 */
package com.dravaro.class10th;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class QuestionAnimationListener implements Animator.AnimatorListener {
    public final int phase;
    public final View target;
    public final String text;
    public final QuestionsActivity activity;

    public QuestionAnimationListener(int phase, View target, QuestionsActivity activity, String text) {
        this.activity = activity;
        this.phase = phase;
        this.target = target;
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (phase == 0) {
            // optionIndex counts the options already started, and the chain stops at 4. Example:
            // at 0, child 0 gets option A and the index becomes 1; the start of child 0's
            // animation then launches child 1 with B, and so on through D.
            if (activity.optionIndex < 4) {
                String option = activity.optionIndex == 0 ? activity.setQuestions.get(activity.questionIndex).getA() : activity.optionIndex == 1 ? activity.setQuestions.get(activity.questionIndex).getB() : activity.optionIndex == 2 ? activity.setQuestions.get(activity.questionIndex).getC() : activity.optionIndex == 3 ? activity.setQuestions.get(activity.questionIndex).getD() : "";
                QuestionsActivity.animateOption(0, activity.optionsLayout.getChildAt(activity.optionIndex), activity, option);
                activity.optionIndex++;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Phase 0 puts the new text in place and starts phase 1; phase 1 re-enables the options
        if (phase == 0) {
            try {
                ((TextView) target).setText(text);
                // Shows a one-based position, e.g. questionIndex 2 of 10 questions gives 3/10.
                activity.progressText.setText(activity.questionIndex + 1 + "/" + activity.setQuestions.size());

                if (QuestionsActivity.locateCurrentQuestion(activity)) {
                    activity.fab.setImageDrawable(activity.getDrawable(2131230846));
                } else {
                    activity.fab.setImageDrawable(activity.getDrawable(2131230892));
                }

            } catch (ClassCastException ex) {
                ((Button) target).setText(text);
            }
            // The tag stores the displayed text so the option click listener can find the correct
            // button with findViewWithTag(answer).
            target.setTag(text);
            QuestionsActivity.animateOption(1, target, activity, text);
        } else {
            activity.setOptionsEnabled(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
