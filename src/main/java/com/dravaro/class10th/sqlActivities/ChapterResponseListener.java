package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import app.adapters.ChapterAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravaro.class10th.model.ChapterModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;
/**
 * Serves as both the error callback onFailure() and the response callback onResponse() of
 * ChapterActivity's chapter request.
 */
public final class ChapterResponseListener implements ResponseListener, FailureListener {
    public final ChapterActivity activity;

    public ChapterResponseListener(ChapterActivity host) {
        this.activity = host;
    }

    @Override
    public void onFailure() {
        String icon = ChapterActivity.subjectIcon;
        Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        activity.loader.dismiss();
        activity.retryButton.setVisibility(View.VISIBLE);
    }

    /*
    retrieves chapter information from a JSON response, creates ChapterModel objects, and populates a list (activity.chapters).
    It then configures a RecyclerView (activity.chapterList) with a LinearLayoutManager, updates the adapter (activity.chapterAdapter), and dismisses the loader (activity.loader).
    Additionally, it hides the retry button (activity.retryButton) since the data has been successfully loaded.
     */
    @Override
    public void onResponse(String response) {
        String icon = ChapterActivity.subjectIcon;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Expects {"chapter":[{"id","chap","subID"},...]}. A missing key throws JSONException,
            // which is logged and handled as a failure: the loader goes and retry shows.
            JSONArray array = jsonObject.getJSONArray("chapter");
            for(int i=0; i<array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String id = object.getString("id");
                String chapter = object.getString("chap");
                String subId = object.getString("subID");
                // Appends without clearing, so a second successful response adds its chapters
                // after the existing ones.
                activity.chapters.add(new ChapterModel(id,chapter,subId));
            }
            // An empty array still installs an empty adapter and hides retry. A new adapter is
            // built on every response.
            activity.chapterList.setLayoutManager(new LinearLayoutManager(activity));
            activity.chapterAdapter = new ChapterAdapter(activity, activity.chapters);
            activity.chapterList.setAdapter(activity.chapterAdapter);
            activity.chapterAdapter.notifyDataSetChanged();
            activity.loader.dismiss();
            activity.retryButton.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
        }
    }
}
