/*
 * Turns the server's HTML string into styled text through Html.fromHtml in legacy mode, so tags
 * become spans rather than characters.
 */
package util;

import android.text.Html;
import android.text.Spanned;

/** Renders the HTML that the server sends for questions and answers. */
public final class TextFormatter {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
