/*
 * Holds the image and text views of a RecyclerView row. The constructor leaves both fields null,
 * so they must be assigned before use.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
