/*
 * Shows the sets of one chapter in a grid. The chapter is looked up by the "position" extra in the
 * static QListActivity.qLists, so that list must already hold it from the QListActivity that
 * started this screen. The "title" extra goes into a static field and becomes the toolbar title.
 */
package com.dravaro.class10th;

import app.adapters.SelectionAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.dravaro.class10th.model.QListModel;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Objects;

public class SetActivity extends AppCompatActivity {

    public List sets;
    public GridView grid;
    public static String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558442);
        title = getIntent().getStringExtra("title");
        Toolbar toolBar = findViewById(R.id.set_tool_bar);
        setSupportActionBar(toolBar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        grid = findViewById(R.id.set_grid);

        // Position defaults to 0 when the extra is missing; an index at or beyond the list's size
        // throws.
        sets = ((QListModel) QListActivity.qLists.get(getIntent().getIntExtra("position", 0))).getSets();

        // The adapter takes the chapter's sets list directly as its data.
        SelectionAdapter adapter = new SelectionAdapter(this, sets);
        grid.setAdapter(adapter);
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
