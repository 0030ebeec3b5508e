package com.dravaro.class10th;

import app.adapters.SelectionAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import listeners.DataEventListener;

import loading.LoadingDialog;

import d.n_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Grid of subjects read from the "Categories" database node.
 */
public class CategoryActivity extends n_2 {

    public ArrayList subjects;
    public final e2.c_2 database = e2.e.a().b();
    public SelectionAdapter adapter;
    public GridView grid;
    public LoadingDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);
        database.d();
        Toolbar toolbar = findViewById(R.id.category_toolbar_2);
        toolbar.setTitle("Subjects");
        u(toolbar);
        P3.b actionBar = j();
        Objects.requireNonNull(actionBar);
        actionBar.x0(true);

        grid = findViewById(R.id.categories_grid);

        // Starts empty on every creation, so results from an earlier instance are not carried
        // over.
        subjects = new ArrayList<>();

        loadingHelper = new LoadingDialog(this);
        // Shown before the read starts. Nothing in onCreate hides it, so it stays up until the
        // data listener acts.
        loadingHelper.show();
        database.b("Categories").a(new DataEventListener(this, 24));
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
