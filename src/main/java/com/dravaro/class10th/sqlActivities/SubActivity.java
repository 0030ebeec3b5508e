/*
 * Shows a grid of subjects. onCreate sets up a toolbar with an Up arrow, finds the grid and action
 * button, and queues a GET for the subject list; SubjectResponseListener receives both the reply
 * and any error. Pressing Up finishes the activity.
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

public class SubActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_sub);
        Toolbar toolbar = findViewById(R.id.subject_toolbar);
        toolbar.setTitle("Subjects");
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // Throws NullPointerException if there is no action bar. setSupportActionBar just above
        // normally supplies one.
        Objects.requireNonNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        subjectGrid = findViewById(R.id.subject_grid);
        actionButton = findViewById(R.id.sub_action_button);
        subjects = new ArrayList();
        // Must be built before loadSubjects(), which calls show() on it; swapping these two lines
        // would throw NullPointerException.
        loadingDialog = new LoadingDialog(this);
        loadSubjects();
        // Attached after the request is queued. Volley delivers replies on the main thread, so
        // none can arrive before onCreate returns.
        actionButton.setOnClickListener(new ActionClickListener(this, 13));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, but the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public final void loadSubjects() {
        // Each call shows the dialog and queues a new request; subjects is not cleared here.
        loadingDialog.show();
        // Unlike IdParamRequest, which always sends a POST, this sends a GET and has no id parameter.
        StringRequest request = new StringRequest(Request.Method.GET, ServerUrls.SUBJECTS, new SubjectResponseListener(this), new SubjectResponseListener(this));
        Network.requestQueue(this).add(request);
    }
}
