/*
 * Row holder exposing a title text and an image view; both stay null until the code creating the
 * holder assigns them.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView image;


    public static final int DEFAULT_ID = 0;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
