/*
 * A BaseAdapter that shows subjects as rows. Each row shows a SubModel's name and its icon loaded
 * by Glide, and a click passes the model to a SubjectClickListener. The viewType given at
 * construction only changes the action number sent to that listener: 0 for type 0 and 1 for any
 * other value. Counting, item lookup and ids are the same in both cases. items and context must be
 * assigned before the host view asks for rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravaro.class10th.model.SubModel;

import java.util.List;

public final class SubModelAdapter extends BaseAdapter {
    public final int viewType;
    public Context context;
    /**
     * Raw list: every element must be a SubModel, or getView throws ClassCastException.
     */
    public List items;

    public SubModelAdapter(int viewType) {
        this.viewType = viewType;
    }


    @Override
    public int getCount() {
        // Both branches return the list size; a null items list throws NullPointerException here.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }

            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every index in both branches, so code needing the model must read items
        // itself.
        switch (this.viewType) {
            case 0: {
                return null;
            }

            default: {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0, whatever the view type.
        switch (this.viewType) {
            case 0: {
                return 0L;
            }

            default: {
                return 0L;
            }
        }
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0: {
                View v = view;
                Context context = this.context;
                // Reuses the recycled view when one is passed in and inflates only when it is
                // null. The inflated layout must contain the two ids looked up next.
                if (v == null) {
                    v = LayoutInflater.from(context).inflate(2131558472, viewGroup, false);
                }

                ImageView imageSubject = v.findViewById(2131361920);
                TextView textSubjectName = v.findViewById(2131361921);
                final SubModel model = (SubModel)this.items.get(i);
                textSubjectName.setText(model.getSubName());
                // Glide loads the icon asynchronously, center-cropped, and shows the placeholder
                // drawable until it arrives. Calling into on a reused ImageView replaces any
                // earlier request for that view.
                RequestBuilder requestBuilder = Glide.with(context).load(model.getSubIcon());
                RequestBuilder styledRequest = (RequestBuilder) requestBuilder.centerCrop();
                RequestBuilder completeRequest = (RequestBuilder) styledRequest.placeholder(2131230845);
                completeRequest.into(imageSubject);
                // A new listener is made on every call, so a recycled row always carries the model
                // it now shows.
                SubjectClickListener clickListener = new SubjectClickListener(this, model, 0);
                v.setOnClickListener(clickListener);
                return v;
            }

            default: {
                View v = view;
                Context context = this.context;
                if (v == null) {
                    v = LayoutInflater.from(context).inflate(2131558472, viewGroup, false);
                }

                ImageView imageSubject = v.findViewById(2131361920);
                TextView textSubjectName = v.findViewById(2131361921);
                final SubModel model = (SubModel)this.items.get(i);
                textSubjectName.setText(model.getSubName());
                RequestBuilder requestBuilder = Glide.with(context).load(model.getSubIcon());
                RequestBuilder styledRequest = (RequestBuilder) requestBuilder.centerCrop();
                RequestBuilder completeRequest = (RequestBuilder) styledRequest.placeholder(2131230845);
                completeRequest.into(imageSubject);
                // Same as type 0 except that the listener gets action 1.
                SubjectClickListener clickListener = new SubjectClickListener(this, model, 1);
                v.setOnClickListener(clickListener);
                return v;
            }
        }
    }
}
