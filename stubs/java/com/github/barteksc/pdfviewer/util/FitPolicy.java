package com.github.barteksc.pdfviewer.util;

/** Stand-in for the android-pdf-viewer fit policy (see PDFView). */
public enum FitPolicy {
    /**
     * Only WIDTH; the library also has HEIGHT and BOTH.
     */
    WIDTH
}
