/*
 * Keeps the question, answer and toggle views of one row, looking each one up once in the
 * constructor so that binds need no further findViewById calls. It also keeps the QuestionAdapter
 * that created it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final QuestionAdapter owner;
    public static final int DEFAULT_POSITION = 0;
    public final TextView questionView;
    public final TextView answerView;
    public final ImageButton toggleButton;

    public QuestionViewHolder(QuestionAdapter questionAdapter, View itemView) {
        super(itemView);
        owner = questionAdapter;
        questionView = itemView.findViewById(2131362247);
        answerView = itemView.findViewById(2131361878);
        toggleButton = itemView.findViewById(2131361971);
    }
}
