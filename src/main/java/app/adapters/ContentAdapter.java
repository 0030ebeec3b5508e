/*
 * RecyclerView adapter with two modes fixed by which constructor runs: mode 0 binds CategoryModel
 * rows with a fixed drawable, and mode 1 binds ChapterModel rows with SubChapActivity's icon. Each
 * constructor wires mode-specific Unity Ads listeners and starts an ad load at once. openPdf and
 * openQuestions launch the next screen for the row in the shared position field rather than for an
 * argument, so that field must name the clicked row before they run.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.CategoryModel;
import com.dravaro.class10th.model.ChapterModel;
import com.dravaro.class10th.sqlActivities.PdfActivity;
import com.dravaro.class10th.sqlActivities.SubChapActivity;
import com.dravaro.class10th.sqlActivities.SubQueActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * Nothing in this class updates it, so it stays 0 until it is set from outside.
     */
    public int position = 0;
    public boolean adPending = false;

    public final int mode;

    public final IUnityAdsLoadListener loadListener;
    public final IUnityAdsShowListener showListener;


    /**
     * Overloads are chosen by declared type, so a List-typed variable holding an ArrayList still
     * reaches this category-mode constructor.
     */
    public ContentAdapter(Context context, List items) {
        mode = 0;

        loadListener = new SolveAdLoadListener(this);
        showListener = new SolveAdShowListener(this);
        this.context = context;
        this.items = items;
        // ad placement id
        UnityAds.load(this.context.getString(2131951616), loadListener);
    }

    /**
     * Items must be ChapterModel, since binding and openQuestions cast them to that type.
     */
    public ContentAdapter(Context context, ArrayList items) {
        mode = 1;

        loadListener = new UnityAdLoadListener(this);
        showListener = new UnityAdShowListener(this);
        this.context = context;
        this.items = items;
        UnityAds.load(this.context.getString(2131951616), loadListener);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout and look up the same ids; only the holder class
        // differs. The cast in onBindViewHolder depends on it, so the two switches must stay in step.
        switch(mode){
            case 0:
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(2131558545, parent, false);
                TopicViewHolder holder = new TopicViewHolder(view);
                holder.titleView = view.findViewById(R.id.text);
                holder.imageView = view.findViewById(R.id.cardImg);
                return holder;

            default:
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View itemView = layoutInflater.inflate(2131558545, parent, false);
                TextImageHolder itemHolder = new TextImageHolder(itemView);
                itemHolder.textView = itemView.findViewById(R.id.text);
                itemHolder.imageView = itemView.findViewById(R.id.cardImg);
                return itemHolder;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode){
            case 0:
                // This cast holds because onCreateViewHolder built a TopicViewHolder in the same
                // mode.
                TopicViewHolder dHolder = (TopicViewHolder) holder;
                CategoryModel item = (CategoryModel) items.get(position);
                dHolder.titleView.setText(item.getName());

                Glide.with(context)
                        .load(2131230933)
                        .into(dHolder.imageView);


                // A fresh listener on each bind keeps a recycled view from carrying the index of
                // the row it showed before.
                ClickActionListener listener = new ClickActionListener(this, position, 2);
                dHolder.itemView.setOnClickListener(listener);

                break;

            default:
                final TextImageHolder iHolder = (TextImageHolder) holder;
                ChapterModel cItem = (ChapterModel) items.get(position);
                iHolder.textView.setText(cItem.getChapName());

                // A static field supplies the icon, so every chapter row shows the same image,
                // with a placeholder drawable until it loads.
                Glide.with(context)
                        .load(SubChapActivity.icon)
                        .centerCrop()
                        .placeholder(2131230845)
                        .into(iHolder.imageView);


                ItemClickListener itemListener = new ItemClickListener(this, position, 1);
                iHolder.itemView.setOnClickListener(itemListener);

    }
    }

    @Override
    public int getItemCount() {
        // Both modes report the full list size, so an empty list shows no rows.
        switch(mode){
            case 0: return items.size();
            default:return items.size();
        }

    }


    /**
     * Chapter mode only: it casts the item at position to ChapterModel and sends its id and name
     * as chapID and chapName. With position 2, the third chapter opens.
     */
    public void openQuestions() {
        Intent intent = new Intent(context, SubQueActivity.class);
        intent.putExtra("chapID", ((ChapterModel)items.get(position)).getId());
        intent.putExtra("chapName", ((ChapterModel)items.get(position)).getChapName());
        context.startActivity(intent);
    }

    /**
     * Category mode only: it sends the name and URL of the CategoryModel at adapter.position to
     * PdfActivity as pdfName and pdfUrl. A position past the end of the list makes List.get throw.
     */
    public static void openPdf(ContentAdapter adapter) {
        Intent intent = new Intent(adapter.context, PdfActivity.class);

        intent.putExtra("pdfName", ((CategoryModel)adapter.items.get(adapter.position)).getName());
        intent.putExtra("pdfUrl", ((CategoryModel)adapter.items.get(adapter.position)).getUrl());
        adapter.context.startActivity(intent);
    }

}
