/*
 * Handles two buttons of BookDetailActivity, picked by the flag fixed at construction. The
 * listener only reads state kept elsewhere: the pager's current position, the static bookmark list
 * held by SubBookFragment, and the activity's initialized flag, which the ad listeners maintain.
 * It writes nothing back.
 */
package com.dravaro.class10th.sqlActivities;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.dravaro.class10th.R;
import com.dravaro.class10th.fragments.SubBookFragment;
import com.dravaro.class10th.model.SubQueModel;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class BookDetailClickListener implements View.OnClickListener {
    public final BookDetailActivity activity;

    public BookDetailClickListener(BookDetailActivity host, int flag) {
        this.flag = flag;
        this.activity = host;
    }

    public final int flag;

    /*
    Flag 0 shares the current question and its answer; any other flag shows the interstitial ad
    (when one is loaded) and closes the activity.
     */
    @Override
    public final void onClick(View view) {
        switch (flag) {
            case 0:
                int i = BookDetailActivity.defaultFlag;
                // Both lookups use the same pager position, which must be a valid index into
                // SubBookFragment.bookmarkedList. Html.fromHtml renders the "<br>" tags as line
                // breaks, and toString() keeps only the plain text that goes into EXTRA_TEXT.
                String string = Html.fromHtml(((SubQueModel) SubBookFragment.bookmarkedList.get(activity.viewPager.getCurrentItem())).getQuestion() +
                        "<br> " + ((SubQueModel) SubBookFragment.bookmarkedList.get(activity.viewPager.getCurrentItem())).getDetailAns() +
                        "<br> Download App:- <br> https://play.google.com/store/apps/details?id=" + activity.getPackageName()).toString();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                sendIntent.setType("text/html");
                // The chooser lets the user pick the target app each time, even if a default
                // handler exists.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
                activity.startActivity(shareIntent);
                break;
            default:
                int j = BookDetailActivity.defaultFlag;
                if (activity.initialized) {
                    // show() only starts the ad. finish() below still runs in this branch, without
                    // waiting for backCallback.
                    UnityAds.show(activity, activity.getString(R.string.unity_ads_interstitial),
                            new UnityAdsShowOptions(), activity.backCallback);
                } else activity.finish();
                activity.finish();
                break;
        }
    }
}
