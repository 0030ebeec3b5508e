/*
 * One object is both the success and the failure listener of SubChapActivity's chapter request.
 * Success appends the parsed rows to activity.chapters, installs a new adapter over that list,
 * closes the loading dialog and hides the retry button; any parse error is routed to the same
 * failure path, which toasts, closes the dialog and shows the retry button.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ContentAdapter;

import com.dravaro.class10th.model.ChapterModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

/**
 * Parses the "chapter" array into SubChapActivity's list. The failure toast text comes from a
 * string resource.
 */
public final class SubChapResponseListener implements FailureListener, ResponseListener {
    public final SubChapActivity activity;

    public SubChapResponseListener(final SubChapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final SubChapActivity activity = this.activity;
        // The toast text is a string resource id; onFailure is also reached from a parse error, so
        // the dialog is closed on every failing path.
        Toast.makeText(activity, 2131951745, Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final SubChapActivity activity = this.activity;
        try {
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("chapter");
            // Rows are appended to what the list already holds, so rows added before a failing row
            // stay in it.
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each row needs id, chap and subID. A missing key throws JSONException, which is
                // printed and handled as a failure.
                activity.chapters.add(new ChapterModel(jsonObject.getString("id"), jsonObject.getString("chap"), jsonObject.getString("subID")));
            }
            // The layout manager and adapter are set again on every success, replacing any earlier
            // adapter.
            activity.chapterList.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter is built over activity.chapters itself, so it shares that list rather
            // than holding a copy.
            final ContentAdapter chapterAdapter = new ContentAdapter(activity, activity.chapters);
            activity.chapterAdapter = chapterAdapter;
            activity.chapterList.setAdapter(chapterAdapter);
            activity.chapterAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
            // GONE hides the retry button once chapters are shown; onFailure makes it VISIBLE
            // again.
            activity.actionButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            onFailure();
        }
    }
}
