/*
 * Click handler for a subject row that opens ChapterActivity in mode 0 or SubChapActivity in any
 * other mode. It passes the SubModel's id, name and icon as the id, subject and icon extras. The
 * model is captured when the listener is built, so a rebound row needs a new listener.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.dravaro.class10th.model.SubModel;
import com.dravaro.class10th.sqlActivities.ChapterActivity;
import com.dravaro.class10th.sqlActivities.SubChapActivity;

public final class SubjectClickListener implements View.OnClickListener {
    public final SubModel model;
    public final BaseAdapter adapter;
    public final int mode;

    public SubjectClickListener(BaseAdapter adapter, SubModel model, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                // The adapter is stored as a BaseAdapter but cast to SubModelAdapter for its
                // context, so any other adapter type throws ClassCastException on click.
                Intent intent = new Intent(((SubModelAdapter) adapter).context, ChapterActivity.class);

                intent.putExtra("id", model.getId());
                intent.putExtra("subject", model.getSubName());
                intent.putExtra("icon", model.getSubIcon());
                ((SubModelAdapter) adapter).context.startActivity(intent);
                break;
            default:
                Intent intent1 = new Intent(((SubModelAdapter) adapter).context, SubChapActivity.class);

                intent1.putExtra("id", model.getId());
                intent1.putExtra("subject", model.getSubName());
                intent1.putExtra("icon", model.getSubIcon());
                ((SubModelAdapter) adapter).context.startActivity(intent1);
        }

    }
}
