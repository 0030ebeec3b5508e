/*
 * Lets a listener ignore the VolleyError: the default onErrorResponse drops it and calls
 * onFailure, so implementers write only that method.
 */
package request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hears that a request failed, whatever the cause. */
public interface FailureListener extends Response.ErrorListener {
    void onFailure();

    @Override
    default void onErrorResponse(VolleyError error) {
        onFailure();
    }
}
