/*
 * Lists the chapters of one subject. It must be launched with the extras "id", "subject" and
 * "icon". It posts the id through IdParamRequest, and SubChapResponseListener receives both the
 * reply and any error. subject and icon are kept in static fields, so later screens such as
 * SubQueActivity read them after this one has started.
 */
package com.dravaro.class10th.sqlActivities;

import app.adapters.ContentAdapter;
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

public class SubChapActivity extends AppCompatActivity {
    /**
     * Static and overwritten by each onCreate, so it holds the subject of the most recently
     * created SubChapActivity. SubQueActivity uses it as its toolbar title.
     */
    public static String subject;
    public static String icon;
    public ContentAdapter chapterAdapter;
    public RecyclerView chapterList;
    public ArrayList chapters;
    public Button actionButton;
    public String subjectId;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_chap);
        // getExtras() returns null when the intent carries no extras, and the next line then
        // throws NullPointerException. A missing key just yields null.
        Bundle extras = getIntent().getExtras();
        subjectId = extras.getString("id");
        subject = extras.getString("subject");
        icon = extras.getString("icon");
        Toolbar toolbar = findViewById(R.id.subjective_chapter_toolbar);
        toolbar.setTitle(subject);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // Throws NullPointerException if no action bar was set; the call above normally sets one.
        Objects.requireNonNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        chapterList = findViewById(R.id.subjective_chapter_list);
        actionButton = findViewById(R.id.sub_chap_action_button);
        chapters = new ArrayList();
        // Built before loadChapters(), which calls show() on it.
        loadingDialog = new LoadingDialog(this);
        loadChapters(subjectId);
        // Volley delivers replies on the main thread, so none can reach the listeners before
        // onCreate returns.
        actionButton.setOnClickListener(new ActionClickListener(this, 14));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    public final void loadChapters(String id) {
        // Each call shows the dialog and queues a new POST; chapters is not cleared here.
        loadingDialog.show();
        // Mode 1 picks a branch of IdParamRequest.getParams(). That branch posts the same single "id"
        // entry as every other mode.
        IdParamRequest chapterRequest = new IdParamRequest(ServerUrls.SUBJECTIVE_CHAPTERS, new SubChapResponseListener(this), new SubChapResponseListener(this), id, 1);
        Network.requestQueue(this).add(chapterRequest);
    }
}
