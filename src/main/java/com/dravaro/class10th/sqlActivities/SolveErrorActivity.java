/*
 * Lists reported errors fetched from the errors URL, under a toolbar titled Errors. onCreate
 * creates the empty errors list and the loading dialog, then calls loadErrors. loadErrors shows
 * the dialog and queues a GET whose success and failure each go to a separate
 * SolveErrorResponseListener built with this activity. The retry button calls loadErrors again.
 */
package com.dravaro.class10th.sqlActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.adapters.MultiTypeAdapter;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SolveErrorModel;

import dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.Objects;

public class SolveErrorActivity extends AppCompatActivity {

    public ArrayList<SolveErrorModel> errors;
    public RecyclerView recyclerView;
    public MultiTypeAdapter errorAdapter;
    public LoadingDialog loader;
    public Button retryButton;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve_error);
        Toolbar toolbar = findViewById(R.id.error_chap_toolbar);
        toolbar.setTitle("Errors");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.error_chap_list);
        retryButton = findViewById(2131362254);
        // The list is created before the first request, so it is never null when a response
        // arrives.
        errors = new ArrayList<>();
        loader = new LoadingDialog(this);
        loadErrors();
        retryButton.setOnClickListener(v -> loadErrors());
    }

    public final void loadErrors() {
        // Each call, including every retry, shows the dialog before a new request is queued.
        loader.show();
        StringRequest request = new StringRequest(Request.Method.GET, ServerUrls.ERRORS, new SolveErrorResponseListener(this), new SolveErrorResponseListener(this));
        Network.requestQueue(this).add(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes this screen instead of navigating to a parent, and
            // the event still reaches super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
