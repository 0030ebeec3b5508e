/*
 * Shows each SubQueModel as a numbered question row in a RecyclerView. Binding turns the question
 * and its detailed answer from HTML into text and keeps them in the question and answer fields. It
 * then attaches an ItemClickListener with action 2 and the row position. questions and context
 * must be set before the list draws, since counting and inflation read them directly.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SubQueModel;

import androidx.recyclerview.widget.RecyclerView;

import util.TextFormatter;

import java.util.List;

public final class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list: each element must be a SubQueModel, or binding throws ClassCastException.
     */
    public List questions;
    /**
     * Overwritten on every bind, so it holds the answer of the row bound most recently, not always
     * the one on screen or clicked.
     */
    public String answer;
    public String question;
    public Context context;

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextHolder textHolder = (TextHolder)holder;
        SubQueModel model = (SubQueModel)this.questions.get(position);
        // From API 24 (N) onward the conversion goes through TextFormatter; older releases use the
        // one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.question = String.valueOf(TextFormatter.fromHtml(model.getQuestion()));
            this.answer = String.valueOf(TextFormatter.fromHtml(model.getDetailAns()));
        } else {
            this.question = String.valueOf(Html.fromHtml(model.getQuestion()));
            this.answer = String.valueOf(Html.fromHtml(model.getDetailAns()));
        }
        // Numbering starts at one: position 0 shows "Q1. " followed by the question text.
        textHolder.textView.setText("Q" + (position + 1) + ". " + this.question);
        ItemClickListener clickListener = new ItemClickListener(this, position, 2);
        textHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context field rather than the parent's, so that field must be
        // non-null.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_box_question_detail, parent, false);
        TextHolder textHolder = new TextHolder(view);
        textHolder.textView = view.findViewById(R.id.textView);
        return textHolder;
    }
}
