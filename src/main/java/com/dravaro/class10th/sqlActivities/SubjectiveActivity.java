/*
 * Shows the subjective subjects in a grid. onCreate sets up a toolbar with an Up arrow, finds the
 * grid and action button, and then queues a GET to ServerUrls.SUBJECTIVE_SUBJECTS.
 * SubjectiveResponseListener receives the reply and any error, and pressing Up finishes the
 * activity.
 */
package com.dravaro.class10th.sqlActivities;

import app.adapters.SubModelAdapter;
import dialogs.LoadingDialog;
import listeners.ActionClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;

import java.util.ArrayList;
import java.util.Objects;

public class SubjectiveActivity extends AppCompatActivity {
    public GridView subjectGrid;
    /**
     * Raw list, created empty in onCreate before the request is queued.
     */
    public ArrayList subjects;
    public SubModelAdapter subjectAdapter;
    public Button actionButton;
    public static final int SUBJECT_TYPE = 0;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjective);
        Toolbar toolbar = findViewById(R.id.subjective_subject_toolbar);
        toolbar.setTitle("Subject");
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // Throws NullPointerException when no action bar exists; setSupportActionBar above
        // normally supplies one.
        Objects.requireNonNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        subjectGrid = findViewById(R.id.subjective_subject_grid);
        actionButton = findViewById(R.id.subjective_action_button);
        subjects = new ArrayList();
        // Must be created before loadSubjects(), which calls show() on it.
        loadingDialog = new LoadingDialog(this);
        loadSubjects();
        // Attached after the request is queued. Volley replies arrive on the main thread, so none
        // lands before onCreate returns.
        actionButton.setOnClickListener(new ActionClickListener(this, 16));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public final void loadSubjects() {
        // Each call shows the dialog and queues another GET; subjects is not cleared here.
        loadingDialog.show();
        // A GET with no id, as in SubActivity. Both callback slots get a
        // SubjectiveResponseListener.
        StringRequest request = new StringRequest(Request.Method.GET, ServerUrls.SUBJECTIVE_SUBJECTS, new SubjectiveResponseListener(this), new SubjectiveResponseListener(this));
        Network.requestQueue(this).add(request);
    }
}
