/*
 * Row holder exposing a title text and an image button; both stay null until the creating code
 * assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageButton button;

    public ActionViewHolder(View view) {
        super(view);
    }
}
