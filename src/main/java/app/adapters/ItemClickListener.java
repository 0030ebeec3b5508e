/*
 * Handles a row tap for three adapters, chosen by the type code given at bind time: 0 for
 * ChapterAdapter, 1 for ContentAdapter, and any other value for QuizAdapter. For the first two it
 * stores the row position on the adapter, then shows an ad if one is loaded or opens the item at
 * once. The quiz case starts QueDetailActivity directly.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.sqlActivities.QueDetailActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int index;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.index = position;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                int idx0 = this.index;
                ChapterAdapter chapterAdapter = (ChapterAdapter) this.adapter;
                // Stored before the ad starts because the show listener later opens the chapter
                // from this field, not from the listener's index.
                chapterAdapter.selectedIndex = idx0;
                if (chapterAdapter.adReady) {
                    Context context = chapterAdapter.context;
                    // UnityAds.show needs an Activity, so the adapter's context must be one or
                    // this cast throws ClassCastException.
                    UnityAds.show((Activity) context, context.getString(2131951616), new UnityAdsShowOptions(), chapterAdapter.showListener);
                } else {
                    chapterAdapter.openSelectedChapter();
                }
                return;
            }
            case 1: {
                int idx1 = this.index;
                ContentAdapter contentAdapter = (ContentAdapter) this.adapter;
                contentAdapter.position = idx1;
                if (contentAdapter.adPending) {
                    Context context = contentAdapter.context;
                    UnityAds.show((Activity) context, context.getString(2131951616), new UnityAdsShowOptions(), (UnityAdShowListener) contentAdapter.showListener);
                } else {
                    contentAdapter.openQuestions();
                }
                return;
            }
            default: {
                QuizAdapter quizAdapter = (QuizAdapter) this.adapter;
                Context ctx = quizAdapter.context;
                // Sends the tapped position together with the adapter's question and answer
                // fields, which are the same for every row of that adapter.
                Intent intent = new Intent(ctx, QueDetailActivity.class);
                intent.putExtra("position", this.index);
                intent.putExtra("question", quizAdapter.question);
                intent.putExtra("answer", quizAdapter.answer);
                ctx.startActivity(intent);
                return;
            }
        }
    }
}
