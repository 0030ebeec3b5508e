/*
 * Each successful reply sets a new LinearLayoutManager on questionList and attaches a
 * MultiTypeAdapter built with argument 3 over the activity's questions list. It then dismisses
 * loadingDialog and hides actionButton. Malformed JSON is routed through onFailure, so it ends the
 * same way as a network failure.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;

import com.dravaro.class10th.model.QueModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

/**
 * Turns the "queAns" array into QueModel rows for WebActivity's questionList. On failure it shows a
 * toast and actionButton.
 */
public final class WebResponseListener implements FailureListener, ResponseListener {
    public final WebActivity activity;

    public WebResponseListener(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final WebActivity activity = this.activity;
        // Uses fixed text, while SubQueResponseListener and SubjectiveResponseListener take theirs
        // from a string resource.
        Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final WebActivity activity = this.activity;
        try {
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("queAns");
            // Appends to questions without clearing it. An empty array still installs the adapter and
            // hides actionButton.
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every row gets false as its last argument. The four strings come straight from
                // the JSON object, and a missing one throws JSONException, leaving earlier rows in
                // questions.
                activity.questions.add(new QueModel(jsonObject.getString("id"), jsonObject.getString("question"), jsonObject.getString("answer"), jsonObject.getString("chapID"), false));
            }
            activity.questionList.setLayoutManager(new LinearLayoutManager(activity));
            // items refers to the same list as activity.questions, not a copy, so the adapter
            // shows rows kept from earlier replies.
            final ArrayList items = activity.questions;
            final MultiTypeAdapter questionAdapter = new MultiTypeAdapter(3);
            questionAdapter.data = activity;
            questionAdapter.items = items;
            activity.questionAdapter = questionAdapter;
            activity.questionList.setAdapter(questionAdapter);
            activity.questionAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
            activity.actionButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Reuses onFailure, so a bad reply shows the toast, dismisses loadingDialog and brings
            // back actionButton.
            onFailure();
        }
    }
}
