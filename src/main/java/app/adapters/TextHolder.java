/*
 * Holds one text view for a RecyclerView row; the field starts null and is set by whoever creates
 * the holder.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
