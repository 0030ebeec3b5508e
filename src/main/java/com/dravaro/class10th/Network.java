/*
 * Static helpers: requestQueue lazily builds one Volley queue and returns the same one to every
 * caller, and isConnected reports whether the active network is connected.
 */
package com.dravaro.class10th;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue, and whether a network connection is up.
 */
public final class Network {
    public static RequestQueue queue;

    /**
     * Synchronized so two threads can't both see null and build two queues; the application
     * context keeps the queue from holding an activity.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
