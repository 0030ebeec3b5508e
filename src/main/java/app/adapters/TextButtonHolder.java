package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder whose button and text fields are assigned by its creator after construction.
 */
public final class TextButtonHolder extends ItemHolder {
    public ImageButton button;
    public TextView textView;

    public TextButtonHolder(View itemView) {
        super(itemView);
    }
}
