/*
 * Turns the outcome of the apps request into screen state for AppsActivity. The "apps" array of a
 * JSON reply becomes AppModel entries appended to the activity's list, and then showApps renders
 * them. A parse error or a request failure shows a toast and the retry button instead. On every
 * path the loading dialog ends dismissed.
 */
package com.dravaro.class10th;

import android.view.View;
import android.widget.Toast;

import com.dravaro.class10th.model.AppModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.FailureListener;
import request.ResponseListener;

/**
 * Handles both outcomes of the apps request: onFailure() on failure, onResponse() with the
 * response body.
 */
public final class AppsResponseHandler implements ResponseListener, FailureListener {

	public final AppsActivity activity;

	public AppsResponseHandler(AppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		final AppsActivity activity = this.activity;
		Toast.makeText(activity, 2131951745, Toast.LENGTH_SHORT).show();
		activity.loadingHelper.dismiss();
		activity.retryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResponse(String response) {
		final AppsActivity activity = this.activity;
		try {
			// Expects an object with an "apps" array whose items each have string fields id, name,
			// icon and link. A missing field throws JSONException and stops the loop part way,
			// leaving earlier entries in the list.
			JSONArray appsArray = new JSONObject(response).getJSONArray("apps");

			for (int i = 0; i < appsArray.length(); i++) {
				JSONObject obj = appsArray.getJSONObject(i);
				String id = obj.getString("id");
				String name = obj.getString("name");
				// The icon value is appended to ServerUrls.APP_ICONS, and the model keeps the
				// joined string.
				String icon = ServerUrls.APP_ICONS + obj.getString("icon");
				String link = obj.getString("link");

				activity.apps.add(new AppModel(id, name, icon, link));
			}

			activity.showApps(activity.apps);
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed reply is treated like a network failure, so the user still gets the
			// retry button.
			onFailure();
		} finally {
			// Runs on every path out of the try, including an exception other than JSONException.
			activity.loadingHelper.dismiss();
		}
	}
}
