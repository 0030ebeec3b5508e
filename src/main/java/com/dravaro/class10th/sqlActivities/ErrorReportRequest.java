package com.dravaro.class10th.sqlActivities;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import listeners.DataEventListener;

/**
 * Holds the activity rather than the image, so the map carries whatever imagePath holds when
 * getParams() runs.
 */
public final class ErrorReportRequest extends StringRequest {

    public final ErrorActivity activity;
    public final String description;

    public ErrorReportRequest(ErrorActivity activity, String url, DataEventListener responseListener, ImagePickResultListener errorListener, String des) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.activity = activity;
        this.description = des;
    }

    /*
    creates the request parameters: "image" (the Base64-encoded JPEG held by the activity) and "description".
     */
    @Override
    public final Map getParams() {
        Map<String,String> map = new HashMap<>();
        map.put("image", activity.imagePath);
        map.put("description", description);
        return map;
    }
}
