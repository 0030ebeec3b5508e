package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Stand-in for the android-pdf-viewer scroll handle (see PDFView); it draws nothing. */
public class DefaultScrollHandle {
    /**
     * Ignores the context and is not a view, unlike the library's handle, which is a
     * RelativeLayout.
     */
    public DefaultScrollHandle(Context context) {
    }
}
