/*
 * Routes a click on a list row to the behaviour picked by the action number given at construction.
 * Action 0 opens an item's link in a viewer, and action 1 drops a question from its owner's list.
 * The content and selection adapters first store the clicked position on the adapter. They then
 * either show a loaded Unity ad, passing the adapter's own show listener, or open their screen
 * directly.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravaro.class10th.model.AppModel;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * One click handler for several adapters. Action 0 expects a MultiTypeAdapter, 1 a QuestionViewHolder, 2 a
 * ContentAdapter, and 3 or any other value a SelectionAdapter. A mismatched target throws
 * ClassCastException on click.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Cast to a different type on each click according to action, so its runtime type must match
     * the action it was built with.
     */
    public final Object target;
    /**
     * Adapter index captured when the listener was made; it is not updated if the list changes
     * before the click.
     */
    public final int position;
    public final int action;

    public ClickActionListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                 MultiTypeAdapter adapter = (MultiTypeAdapter)this.target;
                // The item at this position must be an AppModel, and adapter.data must be a
                // Context, or the casts throw.
                AppModel model = (AppModel)adapter.items.get(this.position);
                Uri uri = Uri.parse(model.getLink());
                // ACTION_VIEW lets the system pick an app for the parsed link; if none can handle
                // it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ((Context)adapter.data).startActivity(intent);
                 break;
            }
            case 1: {
                QuestionViewHolder holder = (QuestionViewHolder) this.target;
                // An int argument removes by index, not by value, so every later question shifts
                // down one place.
                holder.owner.questions.remove(this.position);
                holder.owner.notifyDataSetChanged();
                break;
            }
           case 2: {
                ContentAdapter adapter = (ContentAdapter)this.target;
                // The position is stored before the ad check so both branches work on the clicked
                // row.
                adapter.position = this.position;
                // UnityAdLoadListener sets adPending after a successful load, and failed loads and
                // finished shows clear it. While it is false, the PDF opens with no ad.
                if (adapter.adPending) {
                    Activity activity = (Activity)adapter.context;
                    // The string resource read here is passed to UnityAds.show as the placement
                    // id.
                    String unitId = adapter.context.getString(2131951616);
                    UnityAdsShowOptions options = new UnityAdsShowOptions();
                    // showListener must be a SolveAdShowListener or this cast fails.
                    SolveAdShowListener listener = (SolveAdShowListener)adapter.showListener;
                    UnityAds.show(activity, unitId, options, listener);
                } else {
                    ContentAdapter.openPdf(adapter);
                }
                break;
            }
           case 3: {
                SelectionAdapter adapter = (SelectionAdapter)this.target;
                adapter.position = this.position;
                // Case 3 and the default branch differ only in the listener type they cast to and
                // the fallback they call: openCategory or openSet.
                if (adapter.adReady) {
                    Activity activity = (Activity)adapter.context;
                    String unitId = adapter.context.getString(2131951616);
                    UnityAdsShowOptions options = new UnityAdsShowOptions();
                    CategoryAdShowListener listener = (CategoryAdShowListener)adapter.showListener;
                    UnityAds.show(activity, unitId, options, listener);
                } else {
                    SelectionAdapter.openCategory(adapter);
                }
                 break;
            } default: {
                SelectionAdapter adapter = (SelectionAdapter)this.target;
                adapter.position = this.position;
                if (adapter.adReady) {
                    Activity activity = (Activity)adapter.context;
                    String unitId = adapter.context.getString(2131951616);
                    UnityAdsShowOptions options = new UnityAdsShowOptions();
                    SetAdShowListener listener = (SetAdShowListener)adapter.showListener;
                    UnityAds.show(activity, unitId, options, listener);
                } else {
                    SelectionAdapter.openSet(adapter);
                }
            }
        }
    }
}
