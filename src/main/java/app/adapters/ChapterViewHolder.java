/*
 * Holds a chapter row's title and image views; both stay null until
 * ChapterAdapter.onCreateViewHolder looks them up and assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public ChapterViewHolder(View itemView) {
        super(itemView);
    }
}
