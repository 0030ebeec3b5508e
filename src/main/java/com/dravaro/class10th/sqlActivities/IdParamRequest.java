/*
 * Posts a single "id" form field to a given URL through Volley. The String reply goes to a
 * ResponseListener and errors go to a FailureListener.
 */
package com.dravaro.class10th.sqlActivities;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import request.FailureListener;
import request.ResponseListener;

/**
 * Always sends a POST. mode only selects between identical branches.
 */
public final class IdParamRequest extends StringRequest {
    public final String id; public final int mode;

    /**
     * objL is cast to ResponseListener while the arguments are evaluated, so passing any other
     * type throws ClassCastException before the request is built.
     */
    public IdParamRequest(String url, Object objL, FailureListener listener, String id, int flag) {
        super(Request.Method.POST, url, (ResponseListener) objL, listener);
        this.mode = flag;
        this.id = id;
    }

    /*
    Builds the POST parameters; every mode sends the same "id" value.
     */
    @Override
    public final Map getParams() {
        // Volley calls getParams() when it encodes the POST body, so a new map is built on each
        // call. SubChapActivity passes mode 1, SubQueActivity mode 2, and WebActivity mode 3,
        // which lands in default.
        switch (mode) {
            case 0:
                Map<String, String> map0 = new HashMap<>();
                map0.put("id", id);
                return map0;
            case 1:
                Map<String, String> map1 = new HashMap<>();
                map1.put("id", id);
                return map1;
            case 2:
                Map<String, String> map2 = new HashMap<>();
                map2.put("id", id);
                return map2;
            default:
                Map<String, String> map3 = new HashMap<>();
                map3.put("id", id);
                return map3;
        }
    }
}
