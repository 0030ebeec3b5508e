/*
 * Serves ModelChapActivity as both the success and the failure callback of a request. A reply is
 * parsed as a JSON object whose "chapter" array holds entries with "chap" and "pdf" strings. Each
 * entry becomes a CategoryModel appended to activity.papers, and showPapers() then displays the
 * list. A network error or a parse error both end in the same path: a short toast, a dismissed
 * loader and a visible retry button.
 */
package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.model.CategoryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;
public final class CategoryResponseListener implements ResponseListener, FailureListener {

    public final ModelChapActivity activity;

    public CategoryResponseListener(ModelChapActivity host) {
        this.activity = host;
    }

    @Override
    public void onFailure() {
        int i1 = ModelChapActivity.defaultFlag;
        Toast.makeText(activity, "\u0915\u0943\u092a\u092f\u093e Internet \u091a\u093e\u0932\u0942 \u0930\u0916\u0947\u0902!",
                Toast.LENGTH_SHORT).show();
        activity.loader.dismiss();
        activity.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response) {
        int i1 = ModelChapActivity.defaultFlag;
        try {
            JSONArray array = new JSONObject(response).getJSONArray("chapter");
            for (int i=0; i<array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("chap");
                // The stored link is ServerUrls.PAPERS followed by the raw "pdf" value, e.g. ServerUrls.PAPERS + "a.pdf".
                String pdf = ServerUrls.PAPERS + (object.getString("pdf"));
                // papers is not cleared here, so new items are appended after anything it already
                // holds.
                activity.papers.add(new CategoryModel(name, pdf));
            }
            activity.showPapers();
        } catch (JSONException e) {
            e.printStackTrace();
            // Entries added before the bad element stay in papers, and the retry button is still
            // shown.
            onFailure();
        }
    }
}
