/*
 * Handles a click on a MultiTypeAdapter row, choosing by the view type given at construction. Type
 * 0 opens BookDetailActivity with the row position as the "pos" extra. Any other type removes that
 * row from the adapter's items and refreshes the list.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravaro.class10th.sqlActivities.BookDetailActivity;

public final class ItemActionListener implements View.OnClickListener {
    public final int action;
    public final MultiTypeAdapter owner;
    public final int position;

    public ItemActionListener(MultiTypeAdapter owner, int position, int viewType) {
        this.action = viewType;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                MultiTypeAdapter owner = this.owner;
                // owner.data must be a Context for the activity to start.
                Context context = (Context) owner.data;
                Intent intent = new Intent(context, BookDetailActivity.class);
                intent.putExtra("pos", this.position);
                context.startActivity(intent);
                break;
            }

            default: {
                MultiTypeAdapter owner = this.owner;
                // Removal is by int index; a position past the end of the list throws
                // IndexOutOfBoundsException.
                owner.items.remove(this.position);
                owner.notifyDataSetChanged();
            }
        }

    }
}
