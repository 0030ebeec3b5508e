/*
 * Returns true, so every long press counts as handled and goes no further.
 */
package app.adapters;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
