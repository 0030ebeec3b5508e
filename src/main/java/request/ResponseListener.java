package request;

import com.android.volley.Response;

/** Receives a request's response body. */
public interface ResponseListener extends Response.Listener<String> {
}
