/*
 * Loads the subject list for SubActivity. On success it reads the "subject" array into SubModel
 * rows and appends them to subjects. It then shows them in subjectGrid through a SubModelAdapter
 * built with argument 0. On failure or a JSON error it shows a toast, dismisses loadingDialog and
 * shows actionButton.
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

public final class SubjectResponseListener implements FailureListener, ResponseListener {
    public final SubActivity activity;

    public SubjectResponseListener(final SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final SubActivity activity = this.activity;
        Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final SubActivity activity = this.activity;
        try {
            // A reply without a "subject" key throws before any row is added and goes straight to
            // onFailure.
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("subject");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The image value is prefixed with ServerUrls.SUBJECT_IMAGES. A missing id, name or image key throws
                // and ends the loop, keeping rows already added.
                activity.subjects.add(new SubModel(jsonObject.getString("id"), jsonObject.getString("name"), ServerUrls.SUBJECT_IMAGES + jsonObject.getString("image")));
            }
            // Unlike the listeners that call setLayoutManager, this one only sets the adapter on
            // subjectGrid.
            final ArrayList items = activity.subjects;
            // Argument 0 is the one difference from SubjectiveResponseListener, which builds the
            // same adapter with 1 over the same kind of rows.
            final SubModelAdapter subjectAdapter = new SubModelAdapter(0);
            subjectAdapter.context = activity;
            subjectAdapter.items = items;
            activity.subjectAdapter = subjectAdapter;
            activity.subjectGrid.setAdapter(subjectAdapter);
            activity.subjectAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
            activity.actionButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Routes a parse error through the same toast, dialog dismissal and actionButton
            // display as a network failure.
            onFailure();
        }
    }
}
