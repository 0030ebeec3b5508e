package app.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder whose text field is assigned by its creator after construction.
 */
public final class TextHolder extends ItemHolder {
    public TextView textView;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
