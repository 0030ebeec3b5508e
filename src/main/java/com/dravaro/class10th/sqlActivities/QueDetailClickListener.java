/*
 * Handles three buttons of QueDetailActivity, chosen by mode. Share and bookmark both read the
 * question at the pager's current position from the static SubQueActivity.questions list, so that
 * list must still hold the set the pager is showing. The bookmark toggle changes the activity's
 * bookmarks list and swaps the button icon. The close button checks the activity's initialized
 * flag before trying to show an interstitial.
 */
package com.dravaro.class10th.sqlActivities;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SubQueModel;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class QueDetailClickListener implements View.OnClickListener {

    public final QueDetailActivity activity;

    public QueDetailClickListener(QueDetailActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    public final int mode;

    /*
    utilizes a switch statement on the mode variable to choose the action:
    sharing the current question, toggling its bookmark, or showing an ad and closing the activity.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = QueDetailActivity.defaultFlag;
                // The same pager position is looked up twice. Html.fromHtml renders the "<br>"
                // tags as line breaks and toString() drops the markup, so plain text goes into
                // EXTRA_TEXT.
                String string = Html.fromHtml(((SubQueModel) SubQueActivity.questions.get(activity.viewPager.getCurrentItem())).getQuestion() +
                        "<br> " + ((SubQueModel) SubQueActivity.questions.get(activity.viewPager.getCurrentItem())).getDetailAns() +
                        "<br> Download App:- <br> https://play.google.com/store/apps/details?id=" + activity.getPackageName()).toString();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, string);
                sendIntent.setType("text/html");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
                activity.startActivity(shareIntent);
                break;
            case 1:
                int j = QueDetailActivity.defaultFlag;
                // isBookmarked() decides the branch. Removal is keyed on activity.currentIndex,
                // while adding appends the question at the current pager position.
                if (activity.isBookmarked()) {
                    activity.bookmarks.remove(activity.currentIndex);
                    activity.bookmarkButton.setImageDrawable(activity.getDrawable(R.drawable.fav_empty));
                    Toast.makeText(activity, "Removed", Toast.LENGTH_SHORT).show();
                } else {
                    // No duplicate check is made here; this relies on isBookmarked() having
                    // returned false for this question.
                    activity.bookmarks.add((SubQueModel) SubQueActivity.questions.get(activity.viewPager.getCurrentItem()));
                    activity.bookmarkButton.setImageDrawable(activity.getDrawable(R.drawable.fav_fill));
                    Toast.makeText(activity, "Bookmarked", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                int k = QueDetailActivity.defaultFlag;
                // show() only starts the ad. finish() below runs in this branch too, without
                // waiting for backCallback.
                if (activity.initialized) {
                    UnityAds.show(activity, activity.getString(R.string.unity_ads_interstitial),
                            new UnityAdsShowOptions(), activity.backCallback);
                } else activity.finish();
                activity.finish();
                break;
        }
    }
}
