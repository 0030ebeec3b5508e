package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder whose image and text fields are assigned by its creator after construction.
 */
public final class ImageTextHolder extends ItemHolder {
    public ImageView imageView;
    public TextView textView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
