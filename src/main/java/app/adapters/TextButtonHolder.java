/*
 * Holds an image button and a text view for a RecyclerView row; both start null and must be
 * assigned after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextButtonHolder extends RecyclerView.ViewHolder {
    public ImageButton button;
    public TextView textView;

    public TextButtonHolder(View itemView) {
        super(itemView);
    }
}
