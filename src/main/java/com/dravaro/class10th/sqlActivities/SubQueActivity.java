/*
 * Lists the questions of one chapter. It must be launched with the extras "chapID" and "chapName".
 * It posts the chapter id through IdParamRequest in mode 2, and SubQueResponseListener receives
 * both the reply and any error. The question list and chapter fields are static, and
 * QueDetailClickListener reads SubQueActivity.questions directly.
 */
package com.dravaro.class10th.sqlActivities;

import app.adapters.QuizAdapter;
import dialogs.LoadingDialog;
import listeners.ActionClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;

import java.util.ArrayList;
import java.util.Objects;

public class SubQueActivity extends AppCompatActivity {
    /**
     * Static and replaced by a new empty list in each onCreate, so any reader sees the list of the
     * most recently created SubQueActivity.
     */
    public static ArrayList questions;
    public static String chapterId;
    public static String chapterName;
    public RecyclerView questionList;
    public QuizAdapter questionAdapter;
    public Button actionButton;
    public TextView chapterLabel, titleView;
    public LoadingDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_que);
        // getExtras() returns null when the intent has no extras, which makes the next line throw
        // NullPointerException.
        Bundle extras = getIntent().getExtras();
        chapterId = extras.getString("chapID");
        chapterName = extras.getString("chapName");
        Toolbar toolbar = findViewById(R.id.subjective_question_toolbar);
        // The title comes from SubChapActivity's static subject, set when that screen was created.
        // If no SubChapActivity has been created in this process, the title is null.
        toolbar.setTitle(SubChapActivity.subject);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        Objects.requireNonNull(bar);
        bar.setDisplayHomeAsUpEnabled(true);
        questionList = findViewById(R.id.subjective_question_list);
        actionButton = findViewById(R.id.sub_que_action_button);
        chapterLabel = findViewById(R.id.chapter_label);
        titleView = findViewById(R.id.title_view);
        questions = new ArrayList();
        // Built before loadQuestions(), which calls show() on it.
        loadingDialog = new LoadingDialog(this);
        loadQuestions(chapterId);
        actionButton.setOnClickListener(new ActionClickListener(this, 15));
        // Runs after the request is queued, which is harmless because Volley replies arrive on the
        // main thread after onCreate. String concatenation turns a missing chapName into "Chapter
        // : null".
        chapterLabel.setText("Chapter : " + chapterName);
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
        IdParamRequest queRequest = new IdParamRequest(ServerUrls.SUBJECTIVE_QUESTIONS, new SubQueResponseListener(this), new SubQueResponseListener(this), id, 2);
        Network.requestQueue(this).add(queRequest);
    }
}
