/*
 * Handles the questions reply for SubQueActivity. It parses the "queAns" array into SubQueModel
 * rows and appends them to the static SubQueActivity.questions list. It then shows the list's size
 * in titleView and binds a new QuizAdapter to questionList. Network failure and malformed JSON
 * both end in onFailure, which shows a toast from a string resource, dismisses loadingDialog and
 * shows actionButton.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.QuizAdapter;

import com.dravaro.class10th.model.SubQueModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

public final class SubQueResponseListener implements FailureListener, ResponseListener {
    public final SubQueActivity activity;

    public SubQueResponseListener(final SubQueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final SubQueActivity activity = this.activity;
        Toast.makeText(activity, 2131951745, Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
        activity.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final SubQueActivity activity = this.activity;
        try {
            // A missing "queAns" key or a missing field throws JSONException. It is caught below
            // and handled as a failure.
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("queAns");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // questions is static, so its rows are not tied to this activity instance, and
                // this method never clears it before adding.
                SubQueActivity.questions.add(new SubQueModel(jsonObject.getString("id"), jsonObject.getString("question"), jsonObject.getString("answer"), jsonObject.getString("chapID")));
            }
            // The count is the size of the whole static list, not of this reply. For example, 5
            // rows already held plus 3 parsed gives "Total Questions : 8".
            activity.titleView.setText("Total Questions : " + String.valueOf(SubQueActivity.questions.size()));
            activity.questionList.setLayoutManager(new LinearLayoutManager(activity));
            final ArrayList items = SubQueActivity.questions;
            // QuizAdapter gets its context and questions fields set after construction, before it
            // is attached to questionList and notified.
            final QuizAdapter questionAdapter = new QuizAdapter();
            questionAdapter.context = activity;
            questionAdapter.questions = items;
            activity.questionAdapter = questionAdapter;
            activity.questionList.setAdapter(questionAdapter);
            activity.questionAdapter.notifyDataSetChanged();
            activity.loadingDialog.dismiss();
            activity.actionButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            onFailure();
        }
    }
}
