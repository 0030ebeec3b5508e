/*
 * Lists chapters in a RecyclerView and opens the tapped one in WebActivity, showing an ad first
 * when one is loaded. The constructor starts an ad load whose listener sets adReady. Each row's
 * ItemClickListener stores its position in selectedIndex and then either shows the ad or calls
 * openSelectedChapter at once. The show listener calls openSelectedChapter after the ad and loads
 * the next one.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.model.ChapterModel;
import com.dravaro.class10th.sqlActivities.ChapterActivity;
import com.dravaro.class10th.sqlActivities.WebActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List chapters;
    public final String iconUrl;
    /**
     * Written by ItemClickListener just before the ad or the chapter opens; openSelectedChapter
     * reads it later, after the ad has closed.
     */
    public int selectedIndex;
    public boolean adReady = false;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to UnityAds.load.
     */
    public final ChapterAdLoadListener loadListener = new ChapterAdLoadListener(this);
    public final ChapterAdShowListener showListener = new ChapterAdShowListener(this);

    public ChapterAdapter(Context ctx, ArrayList list) {
        // Read once here, so every row shows the same image and later changes to
        // ChapterActivity.subjectIcon do not reach this adapter.
        this.iconUrl = ChapterActivity.subjectIcon;
        this.context = ctx;
        this.chapters = list;
        UnityAds.load(ctx.getString(2131951616), loadListener);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChapterViewHolder holder = (ChapterViewHolder) viewHolder;
        ChapterModel chap = (ChapterModel) chapters.get(i);
        String name = chap.getChapName();
        holder.titleView.setText(name);

        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(iconUrl)
            .centerCrop())
            .placeholder(2131230845))
            .into(holder.imageView);

        ItemClickListener clickAction = new ItemClickListener(this, i, 0);
        holder.itemView.setOnClickListener(clickAction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayout = LayoutInflater.from(context).inflate(2131558545, viewGroup, false);
        ChapterViewHolder holder = new ChapterViewHolder(itemLayout);
        holder.titleView = (TextView) itemLayout.findViewById(2131362227);
        holder.imageView = (ImageView) itemLayout.findViewById(2131361920);
        return holder;
    }

    public final void openSelectedChapter() {
        Context ctx = context;
        Intent intent = new Intent(ctx, WebActivity.class);
        List items = chapters;
        int idx = selectedIndex;
        // An index outside the list throws IndexOutOfBoundsException; for selectedIndex 2, the
        // third chapter's id and name are sent as chapID and chapName.
        intent.putExtra("chapID", ((ChapterModel) items.get(idx)).getId());
        intent.putExtra("chapName", ((ChapterModel) items.get(selectedIndex)).getChapName());
        ctx.startActivity(intent);
    }
}
