/*
 * Click handler for one error row: on click it opens ErrorDetailActivity with the captured
 * SolveErrorModel's image and description as errImg and errDesc.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravaro.class10th.model.SolveErrorModel;
import com.dravaro.class10th.sqlActivities.ErrorDetailActivity;

public final class ErrorClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final SolveErrorModel model;

    public ErrorClickListener(MultiTypeAdapter adapter, SolveErrorModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // adapter.data serves as the Context, so it must be one, or the cast throws
        // ClassCastException on click.
        Intent intent = new Intent((Context) adapter.data, ErrorDetailActivity.class);
        intent.putExtra("errImg", model.getImg());
        intent.putExtra("errDesc", model.getDesc());
        ((Context) adapter.data).startActivity(intent);
    }
}
