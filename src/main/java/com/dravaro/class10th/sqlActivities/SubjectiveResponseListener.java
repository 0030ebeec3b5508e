/*
 * Runs the same parsing as SubjectResponseListener, for SubjectiveActivity. Each entry of the
 * "subject" array becomes a SubModel with ServerUrls.SUBJECT_IMAGES prefixed to its image. The
 * rows are appended to subjects and shown in subjectGrid. Failure and JSON errors show a toast
 * from a string resource, dismiss loadingDialog and show actionButton.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import app.adapters.SubModelAdapter;

import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.model.SubModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

public final class SubjectiveResponseListener implements FailureListener, ResponseListener {
    public final SubjectiveActivity activity;

    public SubjectiveResponseListener(final SubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final SubjectiveActivity activity = this.activity;
        Toast.makeText(activity, 2131951745, Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final SubjectiveActivity activity = this.activity;
        try {
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("subject");
            // A missing id, name or image throws partway through the loop, and rows added before
            // it stay in subjects while onFailure runs.
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                activity.subjects.add(new SubModel(jsonObject.getString("id"), jsonObject.getString("name"), ServerUrls.SUBJECT_IMAGES + jsonObject.getString("image")));
            }
            final ArrayList items = activity.subjects;
            // Built with argument 1 rather than the 0 that SubjectResponseListener uses. In both,
            // context and items are set before the adapter is attached.
            final SubModelAdapter subjectAdapter = new SubModelAdapter(1);
            subjectAdapter.context = activity;
            subjectAdapter.items = items;
            activity.subjectAdapter = subjectAdapter;
            activity.subjectGrid.setAdapter(subjectAdapter);
            activity.subjectAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
            activity.actionButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            onFailure();
        }
    }
}
