/*
 * Shows the chapters of one subject, whose id, name and icon arrive as the intent extras "id",
 * "subject" and "icon". onCreate titles the toolbar with the subject name and calls loadChapters.
 * loadChapters shows a loading dialog and queues an IdParamRequest to the chapters URL carrying
 * the subject id. Success goes to one ChapterResponseListener and failure to a second one; both
 * are built with this activity. The retry button sends the same request again.
 */
package com.dravaro.class10th.sqlActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChapterAdapter;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.ChapterModel;

import dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.Objects;

public class ChapterActivity extends AppCompatActivity {

    public ArrayList<ChapterModel> chapters;
    public String subjectId, subjectName;
    /**
     * This field is static, so the icon of the most recently opened subject can be read from other
     * classes without an instance, even after this activity is gone.
     */
    public static String subjectIcon;
    public RecyclerView chapterList;
    public ChapterAdapter chapterAdapter;
    public LoadingDialog loader;
    public Button retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        Bundle extra = getIntent().getExtras();
        subjectId = extra.getString("id");
        subjectName = extra.getString("subject");
        subjectIcon = extra.getString("icon");
        Toolbar toolbar = findViewById(R.id.chapter_toolbar);
        toolbar.setTitle(subjectName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        chapterList = findViewById(R.id.chapter_list);
        retryButton = findViewById(2131362253);
        chapters = new ArrayList<>();
        loader = new LoadingDialog(this);
        loadChapters(subjectId);
        retryButton.setOnClickListener(v -> loadChapters(subjectId));
    }

    public final void loadChapters(String subId) {
        // The dialog is shown before the request is queued, so it is already up when any response
        // arrives. Each retry shows it again.
        loader.show();
        IdParamRequest request = new IdParamRequest(ServerUrls.CHAPTERS, new ChapterResponseListener(this), new ChapterResponseListener(this), subId, 0);
        Network.requestQueue(this).add(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent
            // activity, and the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
