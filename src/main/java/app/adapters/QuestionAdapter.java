/*
 * Shows a numbered list of questions with their answers, binding each QuestionModel into a
 * QuestionViewHolder that finds its own views. No constructor sets the questions list, so it must
 * be assigned before the list is laid out.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.model.QuestionModel;

import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {
    public List questions;

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        List items = this.questions;
        String question = ((QuestionModel) items.get(i)).getQuestion();
        String answer = ((QuestionModel) items.get(i)).getAnswer();
        int defaultPosition = QuestionViewHolder.DEFAULT_POSITION;
        // Position 0 becomes "1. " plus the question; the answer always gets an "Ans. " prefix.
        String qText = (i + 1) + ". " + question;
        holder.questionView.setText(qText);
        String aText = "Ans. " + answer;
        holder.answerView.setText(aText);
        // Rebuilt on every bind from the holder, the position and code 1, so a recycled holder
        // never keeps an old position.
        ClickActionListener clickAction = new ClickActionListener(holder, i, 1);
        holder.toggleButton.setOnClickListener(clickAction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(2131558449, viewGroup, false);
        return new QuestionViewHolder(this, itemLayout);
    }
}
