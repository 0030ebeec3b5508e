/*
 * Handles the reply to SolveErrorActivity's request. On success it parses the "error" array into
 * SolveErrorModel rows and appends them to the activity's errors list. It then puts a new
 * MultiTypeAdapter over that list on recyclerView, dismisses the loader and hides retryButton. A
 * network failure, or a JSON error while parsing, ends in onFailure, which shows a toast,
 * dismisses the loader and shows retryButton.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;

import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.model.SolveErrorModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

public final class SolveErrorResponseListener implements FailureListener, ResponseListener {
    /**
     * The activity whose loader, retryButton, errors list and recyclerView both callbacks update.
     */
    public final SolveErrorActivity activity;

    public SolveErrorResponseListener(final SolveErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        final SolveErrorActivity activity = this.activity;
        Toast.makeText(activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        activity.loader.dismiss();
        activity.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(final String s) {
        final SolveErrorActivity activity = this.activity;
        try {
            // A missing key makes getJSONArray or getString throw JSONException. The catch prints
            // the trace and handles it as a failure; rows added before the throw stay in errors.
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("error");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The image value is kept twice: once prefixed with ServerUrls.ERROR_IMAGES and once as received.
                activity.errors.add(new SolveErrorModel(jsonObject.getString("id"), ServerUrls.ERROR_IMAGES + jsonObject.getString("image"), jsonObject.getString("image"), jsonObject.getString("description"), jsonObject.getString("solved")));
            }
            // A new layout manager and adapter are set on every successful response. errors is
            // never cleared here, so rows from earlier responses stay in the list the adapter
            // shows.
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            final ArrayList items = activity.errors;
            // Built with argument 1, then given the activity as data and the errors list itself,
            // not a copy, as items before it is attached and notified.
            final MultiTypeAdapter errorAdapter = new MultiTypeAdapter(1);
            errorAdapter.data = activity;
            errorAdapter.items = items;
            activity.errorAdapter = errorAdapter;
            activity.recyclerView.setAdapter(errorAdapter);
            activity.errorAdapter.notifyDataSetChanged();
            activity.loader.dismiss();
            activity.retryButton.setVisibility(View.GONE);
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Reusing onFailure makes a malformed reply end with the same toast, dismissed loader
            // and visible retryButton as a network failure.
            onFailure();
        }
    }
}
