/*
 * Holds a button, a text view and a WebView for a RecyclerView row; all three fields start null
 * until assigned.
 */
package app.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WebHolder extends RecyclerView.ViewHolder {
    public Button button;
    public TextView textView;
    public WebView webView;

    public WebHolder(View itemView) {
        super(itemView);
    }
}
