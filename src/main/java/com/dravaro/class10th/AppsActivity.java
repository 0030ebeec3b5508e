/*
 * Fetches a list of apps from the server and shows it in a recycler list. onCreate wires the views
 * and calls loadApps, which shows the loading dialog and queues a POST request.
 * AppsResponseHandler parses the reply into the shared apps list and calls showApps, or on failure
 * reveals the retry button, whose click calls loadApps again. The handler reads loadingHelper and
 * retryButton, so both are set in onCreate before the first request goes out.
 */
package com.dravaro.class10th;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import dialogs.LoadingDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class AppsActivity extends AppCompatActivity {

    public RecyclerView appList;
    /**
     * Raw list that the handler appends AppModel entries to; created once in onCreate and then
     * handed to the adapter by showApps.
     */
    public ArrayList apps;
    public MultiTypeAdapter adapter;
    public LoadingDialog loadingHelper;
    public Button retryButton;

    public static final int initialCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);
        Toolbar toolbar= findViewById(R.id.toolbar_2);
        toolbar.setTitle("Apps");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        appList = findViewById(R.id.all_apps_list);
        retryButton = findViewById(R.id.retry_to_get_apps_4);

        apps = new ArrayList<>();
        loadingHelper = new LoadingDialog(this);
        loadApps();
        retryButton.setOnClickListener(v -> loadApps());
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadApps(){
        // Shown here and dismissed either by showApps or by the handler, whichever path the reply
        // takes.
        loadingHelper.show();

        // One handler class serves as both listener arguments. Its onResponse() parses the response
        // body and its onFailure() reports a failure.
        StringRequest appRequest = new StringRequest(Request.Method.POST, ServerUrls.APPS,
                new AppsResponseHandler(this),
                new AppsResponseHandler(this));

        Network.requestQueue(this).add(appRequest);
    }

    public final void showApps(ArrayList apps){
        // A new layout manager and adapter are built on each call, so a load after a retry
        // replaces the list's adapter instead of reusing the old one.
        appList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(0);
        adapter.data = this;
        adapter.items = apps;
        appList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadingHelper.dismiss();
        // Hiding the button after success undoes the VISIBLE set by the failure path.
        retryButton.setVisibility(View.GONE);
    }
}
