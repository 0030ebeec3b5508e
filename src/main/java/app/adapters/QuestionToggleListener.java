/*
 * Flips whether a question's description is shown each time its row is clicked, then redraws only
 * that row.
 */
package app.adapters;

import android.view.View;

import com.dravaro.class10th.model.QueModel;

public final class QuestionToggleListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final QueModel question;

    public QuestionToggleListener(MultiTypeAdapter adapter, QueModel question, int position) {
        this.adapter = adapter;
        this.question = question;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        QueModel question = this.question;
        // The new state lives on the QueModel itself, so it outlasts the view that showed it.
        question.setDescriptionVisible(!question.isDescriptionVisible());
        // Unlike a full data-set refresh, this rebinds just the one position.
        this.adapter.notifyItemChanged(this.position);
    }
}
