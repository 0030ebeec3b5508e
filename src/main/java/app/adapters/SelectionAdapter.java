/*
 * BaseAdapter with two modes fixed by the constructor: mode 0 shows CategoryModel cards with a
 * Glide-loaded image, and mode 1 shows numbered tiles whose items are set id strings. Each
 * constructor wires its own Unity Ads listeners and starts an ad load, and after an ad those
 * listeners call openCategory or openSet. Both helpers read the shared position field, so it must
 * hold the clicked row first.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravaro.class10th.QListActivity;
import com.dravaro.class10th.QuestionsActivity;
import com.dravaro.class10th.R;
import com.dravaro.class10th.SetActivity;
import com.dravaro.class10th.model.CategoryModel;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public final class SelectionAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    /**
     * This class never updates it; openSet and openCategory read it.
     */
    public int position = 0;
    public boolean adReady = false;

    public final IUnityAdsLoadListener loadListener;
    public final IUnityAdsShowListener showListener;


    /**
     * Opposite of ContentAdapter: the List constructor gives 1 (sets) and the ArrayList one gives
     * 0 (categories), picked by the declared argument type.
     */
    public final int mode;

    public SelectionAdapter(Context context, List items) {
        mode = 1;
        loadListener =  new SetAdLoadListener(this);
        showListener = new SetAdShowListener(this);
        this.context = context;
        this.items = items;
        // ad placement id
        UnityAds.load(this.context.getString(2131951616), loadListener);
    }
    public SelectionAdapter(Context context, ArrayList items) {
        mode = 0;
        loadListener = new CategoryAdLoadListener(this);
        showListener = new CategoryAdShowListener(this);
        this.context = context;
        this.items = items;
        UnityAds.load(this.context.getString(2131951616), loadListener);
    }


    public int getCount() {
        switch(mode){
            case 0:return items.size();
            default:return items.size();
        }

    }


    /**
     * Returns null in both modes; row data is read from items directly.
     */
    public Object getItem(int position) {
        switch(mode){
            case 0: return null;
            default:return null;
        }
    }

    public long getItemId(int position) {
        switch(mode){
            case 0: return 0;
            default:return 0;
        }
    }

    public View getView(int position, View v, ViewGroup parent) {
        switch(mode){
            case 0:
                View rowview;

                // A recycled view is reused, so every field it shows is reset below.
                if (v == null) {
                    rowview = LayoutInflater.from(context).inflate(2131558472, parent, false);
                } else {
                    rowview = v;
                }

                TextView titleView = rowview.findViewById(R.id.cardTitle);
                ImageView imageView = rowview.findViewById(R.id.cardImg);

                CategoryModel item = (CategoryModel) items.get(position);
                titleView.setText(item.getName());
                Glide.with(context).load(item.getUrl())
                        .placeholder(2131230935)
                        .into(imageView);

                // Replaced on each call so a reused row reports its current position.
                rowview.setOnClickListener(new ClickActionListener(this, position, 3));

                return rowview;
            default:


                // Set mode inflates a different tile layout and reuses a recycled view the same
                // way.
                if (v == null) {
                    v = LayoutInflater.from(this.context).inflate(2131558549, parent, false);
                }
                ClickActionListener listener = new ClickActionListener(this, position, 4);
                v.setOnClickListener(listener);

                TextView numberText = v.findViewById(R.id.number_text_view);
                // 1-based label: position 0 shows 1 and position 4 shows 5.
                numberText.setText(String.valueOf(position + 1));  // Set the current position index

                return v;

        }
    }

    /**
     * Set mode only: the item at adapter.position must be a String set id, and SetActivity's
     * static title goes along as chName.
     */
    public static void openSet(SelectionAdapter adapter) {
        Intent intent = new Intent(adapter.context, QuestionsActivity.class);
        String setId = (String) adapter.items.get(adapter.position);
        intent.putExtra("setId", setId);
        intent.putExtra("chName", SetActivity.title);
        adapter.context.startActivity(intent);
    }

    /**
     * Category mode only: sends the CategoryModel name as qCat and its URL as icon to
     * QListActivity.
     */
    public static void openCategory(SelectionAdapter adapter) {
        Intent intent = new Intent(adapter.context, QListActivity.class);
        intent.putExtra("qCat", ((CategoryModel)adapter.items.get(adapter.position)).getName());
        intent.putExtra("icon", ((CategoryModel)adapter.items.get(adapter.position)).getUrl());
        adapter.context.startActivity(intent);
    }
}
