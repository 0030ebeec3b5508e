package app.adapters;

import android.view.View;

/**
 * Returning true marks the long press as handled, so no context menu is shown for it.
 */
public final class LongClickConsumer implements View.OnLongClickListener {
    // Consumes every long click without further action.
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
