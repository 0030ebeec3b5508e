/*
 * Keeps only progress and swipe edge; the androidx class also has touch coordinates.
 */
package androidx.activity;

import android.window.BackEvent;

/**
 * Stand-in for androidx.activity's BackEventCompat, which exists from activity 1.8; that version's
 * androidx.core needs resources that Debian's aapt cannot compile. It holds a platform BackEvent's
 * progress and swipe edge.
 */
public final class BackEventCompat {
    private final float progress;
    private final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        progress = backEvent.getProgress();
        swipeEdge = backEvent.getSwipeEdge();
    }

    public float getProgress() {
        return progress;
    }

    public int getSwipeEdge() {
        return swipeEdge;
    }
}
