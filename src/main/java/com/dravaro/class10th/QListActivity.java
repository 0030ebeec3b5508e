package com.dravaro.class10th;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import loading.LoadingDialog;

import d.n_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Chapter list for one category, read from the "Chapters" node under that category.
 */
public class QListActivity extends n_2 {

    public final e2.c_2 database = e2.e.a().b();
    /**
     * Static because SetActivity indexes into it by position. It must still hold the loaded
     * entries when that screen opens.
     */
    public static ArrayList qLists;
    /**
     * Shared across instances; each new launch overwrites the previous category and icon.
     */
    public static String icon, category;
    public MultiTypeAdapter adapter;
    public RecyclerView chaptersList;
    public LoadingDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);
        // The launching intent must carry extras. With none, getExtras returns null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        category = bundle.getString("qCat");
        icon = bundle.getString("icon");
        database.d();

        Toolbar toolBar = findViewById(R.id.toolbar_3);
        u(toolBar);

        P3.b actionBar = j();
        Objects.requireNonNull(actionBar);
        actionBar.x0(true);
        j().H0(category);

        // Reset on each creation, so positions passed on refer to the latest load.
        qLists = new ArrayList<>();

        chaptersList = findViewById(R.id.chapters_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.e1(1);
        chaptersList.setLayoutManager(layoutManager);

        loadingHelper = new LoadingDialog(this);

        loadingHelper.show();
        database.b("Chapters").b(category).a(new LoadingDialog(this, 27));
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
