/*
 * onCreate sets up the toolbar, creates the empty papers list and the loading dialog, and then
 * calls loadModelPapers. loadModelPapers shows the dialog and queues a GET of the model-paper URL.
 * One CategoryResponseListener receives the response and a separate one receives the error, and
 * both are built with this activity. When showPapers is called, it attaches a linear layout and a
 * new ContentAdapter over papers, dismisses the dialog and hides the retry button.
 */
package com.dravaro.class10th.sqlActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.adapters.ContentAdapter;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.CategoryModel;

import dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists model papers, held as CategoryModel entries and fetched over the network, with a retry
 * button.
 */
public class ModelChapActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<CategoryModel> papers;
    public static final int defaultFlag = 0;
    public ContentAdapter adapter;
    public LoadingDialog loader;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_chap);
        Toolbar toolbar = findViewById(R.id.model_paper_toolbar);
        toolbar.setTitle("Model Paper");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The list is created before the first request, so it is never null when any response
        // arrives.
        papers = new ArrayList<>();
        recyclerView = findViewById(R.id.model_paper_list);
        retryButton = findViewById(R.id.no_internet_retry);
        loader = new LoadingDialog(this);
        loadModelPapers();
        // Each retry repeats the whole GET and shows the loading dialog again.
        retryButton.setOnClickListener(v -> loadModelPapers());
    }

    public final void loadModelPapers() {
        loader.show();
        StringRequest request = new StringRequest(Request.Method.GET, ServerUrls.MODEL_PAPERS, new CategoryResponseListener(this), new CategoryResponseListener(this));
        Network.requestQueue(this).add(request);
    }

    /**
     * Each call builds a new adapter over the same papers list. Calling it again after a retry
     * rebuilds the list view from whatever papers holds at that moment.
     */
    public final void showPapers() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentAdapter(ModelChapActivity.this, papers);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loader.dismiss();
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes this activity, and the event still falls through to
            // super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
