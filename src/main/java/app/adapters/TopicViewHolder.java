/*
 * Holds a row's title and image views; the constructor leaves both null, so whoever creates the
 * holder must assign them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public TopicViewHolder(View itemView) {
        super(itemView);
    }
}
