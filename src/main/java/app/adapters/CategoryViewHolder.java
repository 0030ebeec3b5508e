package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f0.b0_2;

/**
 * title and image start null; whoever creates the holder must assign them before binding.
 */
public final class CategoryViewHolder extends b0_2 {

    public TextView title;
    public ImageView image;


    public static final int DEFAULT_ID = 0;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
