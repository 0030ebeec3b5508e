/*
 * Lists the questions of one chapter through a MultiTypeAdapter. onCreate reads the chapter
 * extras, sets up a toolbar with an Up arrow, finds the list and action button, and posts the
 * chapter id through IdParamRequest. WebResponseListener receives both the reply and any error.
 */
package com.dravaro.class10th.sqlActivities;

import app.adapters.MultiTypeAdapter;
import dialogs.LoadingDialog;
import listeners.ActionClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Q&A for one chapter. It must be opened with the extras "chapID" and "chapName", and the
 * chapter name becomes the toolbar title.
 */
public class WebActivity extends AppCompatActivity {
    public RecyclerView questionList;
    public MultiTypeAdapter questionAdapter;
    public ArrayList questions;
    public Button actionButton;
    public static final int PDF_TYPE = 0;
    public LoadingDialog loadingDialog;
    /**
     * Instance fields, unlike the static chapter fields in SubQueActivity, so each WebActivity
     * keeps its own chapter.
     */
    public String chapterId, chapterName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // getExtras() returns null when the intent has no extras, and the next line then throws
        // NullPointerException. A missing key just yields null.
        Bundle extras = getIntent().getExtras();
        chapterId = extras.getString("chapID");
        chapterName = extras.getString("chapName");
        Toolbar toolbar = findViewById(R.id.web_toolbar);
        toolbar.setTitle(chapterName);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // Throws NullPointerException if no action bar was set; the call above normally sets one.
        Objects.requireNonNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        questionList = findViewById(R.id.web_list);
        actionButton = findViewById(R.id.web_action_button);
        questions = new ArrayList();
        loadingDialog = new LoadingDialog(this);
        // Queued only after questions and loadingDialog exist.
        loadQuestions(chapterId);
        // Volley delivers replies on the main thread, so no reply can arrive before this listener
        // is attached.
        actionButton.setOnClickListener(new ActionClickListener(this, 17));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public final void loadQuestions(String id) {
        // Each call shows the dialog and queues a new POST; questions is not cleared here.
        loadingDialog.show();
        // Mode 3 falls to the default branch of IdParamRequest.getParams(), which posts "id" = chapterId.
        IdParamRequest request = new IdParamRequest(ServerUrls.QUESTIONS, new WebResponseListener(this), new WebResponseListener(this), id, 3);
        Network.requestQueue(this).add(request);
    }
}
