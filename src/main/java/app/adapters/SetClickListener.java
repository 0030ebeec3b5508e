package app.adapters;

import android.content.Intent;
import android.view.View;

import com.dravaro.class10th.SetActivity;

/**
 * Title and position are fixed when the listener is built. A listener left on a rebound holder
 * would send the old row's values. The context is read from holder.itemView at click time.
 */
public final class SetClickListener implements View.OnClickListener {
    public final CategoryViewHolder holder;
    public final String title;
    public final int position;

    public SetClickListener(CategoryViewHolder holder, String title, int position) {
        this.holder = holder;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), SetActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        holder.itemView.getContext().startActivity(intent);
    }
}
