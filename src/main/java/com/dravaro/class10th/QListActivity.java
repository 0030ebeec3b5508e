/*
 * Lists the chapters of the one category passed in the "qCat" extra. onCreate reads the extras
 * into static fields, sets up a vertical list, shows the loading dialog and attaches a
 * DataEventListener, which receives this activity, to "Chapters/<category>". qLists, icon and
 * category are static so other screens can read them after this one, as SetActivity does with
 * qLists.
 */
package com.dravaro.class10th;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import listeners.DataEventListener;

import dialogs.LoadingDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Objects;

public class QListActivity extends AppCompatActivity {

    public final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    /**
     * Replaced with a new empty list in every onCreate, so SetActivity indexes whatever the latest
     * instance holds.
     */
    public static ArrayList qLists;
    public static String icon, category;
    public MultiTypeAdapter adapter;
    public RecyclerView chaptersList;
    public LoadingDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras with "qCat" and "icon", since getExtras is
        // dereferenced directly.
        category = bundle.getString("qCat");
        icon = bundle.getString("icon");
        database.keepSynced(true);

        Toolbar toolBar = findViewById(R.id.toolbar_3);
        setSupportActionBar(toolBar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(category);

        qLists = new ArrayList<>();

        chaptersList = findViewById(R.id.chapters_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL, the same as the default orientation.
        layoutManager.setOrientation(1);
        chaptersList.setLayoutManager(layoutManager);

        loadingHelper = new LoadingDialog(this);

        loadingHelper.show();
        // The category string is used as a child key in the path, so it must be a valid database
        // key.
        database.child("Chapters").child(category).addValueEventListener(new DataEventListener(this, 27));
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
}
