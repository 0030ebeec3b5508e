/*
 * Shows the subject categories in a grid. onCreate sets up the toolbar, shows the loading dialog,
 * then attaches a DataEventListener to the database's "Categories" node. That listener receives
 * this activity together with its subjects list, grid and loadingHelper. Up-navigation finishes
 * the activity.
 */
package com.dravaro.class10th;

import app.adapters.SelectionAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import listeners.DataEventListener;

import dialogs.LoadingDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryActivity extends AppCompatActivity {

    public ArrayList subjects;
    public final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    public SelectionAdapter adapter;
    public GridView grid;
    public LoadingDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);
        // Called on the root reference, so the whole tree is kept synced locally, not just
        // Categories.
        database.keepSynced(true);
        Toolbar toolbar = findViewById(R.id.category_toolbar_2);
        toolbar.setTitle("Subjects");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        grid = findViewById(R.id.categories_grid);

        // Starts empty here.
        subjects = new ArrayList<>();

        loadingHelper = new LoadingDialog(this);
        // Shown before the listener is attached, so it is up before any data can arrive.
        loadingHelper.show();
        // addValueEventListener stays registered. It fires with the current value and again on
        // each change for as long as it is attached.
        database.child("Categories").addValueEventListener(new DataEventListener(this, 24));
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
