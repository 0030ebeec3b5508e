/*
 * Shows the questions of one chapter in a swipeable pager, opened at the intent extra "position",
 * and lets the user bookmark the visible one. Bookmarks are a list of SubQueModel stored as Gson
 * JSON under the key "QUESTIONS" in the "BOOKMARKED" preferences. The list is read in onCreate,
 * changed in memory by the bookmark button and written back in onPause. isBookmarked looks up the
 * current page's question, taken from SubQueActivity.questions by pager index, and records its
 * position in currentIndex, which the button's remove branch then uses.
 */
package com.dravaro.class10th.sqlActivities;

import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapters.WebPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravaro.class10th.BackPressCallback;
import com.dravaro.class10th.R;
import com.dravaro.class10th.model.SubQueModel;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class QueDetailActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public WebPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public FloatingActionButton fab, bookmarkButton;
    public TextView titleText;
    public ImageView closeButton;
    public List<SubQueModel> bookmarks;
    public static final int defaultFlag = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Gson gson;
    public int startPosition, currentIndex;
    public boolean initialized = false;
    public final UnityAdLoadListener adListener = new UnityAdLoadListener(this);
    public final UnityAdShowListener backCallback = new UnityAdShowListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_detail);
        prefs = getSharedPreferences("BOOKMARKED", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        gson = new Gson();
        String json = prefs.getString("QUESTIONS", "");
        // Gson returns null for an empty string, which is what a first run with no saved key
        // reads, so the null check below supplies an empty list.
        bookmarks = gson.fromJson(json, new TypeToken<List<SubQueModel>>() {
        }.getType());
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }
        startPosition = getIntent().getExtras().getInt("position");
        closeButton = findViewById(R.id.details_close);
        titleText = findViewById(R.id.details_txt);
        fab = findViewById(R.id.details_fab);
        bookmarkButton = findViewById(R.id.details_bookmark);
        tabLayout = findViewById(R.id.details_tab);
        viewPager = findViewById(R.id.details_vp);
        // The title comes from the static SubQueActivity.chapterName, so it shows whatever chapter
        // name that field held when this activity was created.
        titleText.setText(SubQueActivity.chapterName);
        pagerAdapter = new WebPagerAdapter(1);
        pagerAdapter.context = this;
        viewPager.setAdapter(pagerAdapter);
        // Jump straight to the chosen page without scrolling
        viewPager.setCurrentItem(startPosition, false);
        // Tell the pager and its observers that the data changed
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        // Keep the bookmark icon in step with the visible page
        viewPager.addOnPageChangeListener(new QueDetailPageListener(this));
        fab.setOnClickListener(new QueDetailClickListener(this, 0));
        bookmarkButton.setOnClickListener(view -> {
            // isBookmarked must run before the remove call, because it sets currentIndex to the
            // matching entry's position and remove uses that index.
            if (isBookmarked()) {
                bookmarks.remove(currentIndex);
                bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmark));
            } else {
                // New bookmarks are inserted at the front, so the list stays newest first. The
                // question is the entry of SubQueActivity.questions at the pager's current index.
                bookmarks.add(0, (SubQueModel) SubQueActivity.questions.get(viewPager.getCurrentItem()));
                bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmarked));
            }
        });
        UnityAds.load(getString(R.string.interstitial_ad_id), adListener);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
        closeButton.setOnClickListener(view -> finish());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The whole list is written each time the activity leaves the foreground. apply() writes
        // to disk asynchronously, so it does not block the UI thread.
        String json = gson.toJson(bookmarks);
        prefsEditor.putString("QUESTIONS", json);
        prefsEditor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The icon is refreshed on resume so it matches the current page's bookmark state when the
        // user returns.
        if (isBookmarked()) {
            bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmarked));
        } else {
            bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmark));
        }
    }

    /**
     * Scans every entry and matches on both id and chapter id, so questions with equal ids in
     * different chapters stay distinct. If more than one entry matches, currentIndex ends at the
     * last match. With an empty list it returns false and leaves currentIndex unchanged. For
     * example, bookmarks [id 5 chapter 2, id 5 chapter 3] checked against a current question with
     * id 5 and chapter 3 give true with currentIndex 1.
     */
    public final boolean isBookmarked() {
        boolean bookmarked = false;
        for (int i = 0; i < bookmarks.size(); i++) {
            if (bookmarks.get(i).getId().equals(((SubQueModel) SubQueActivity.questions.get(viewPager.getCurrentItem())).getId()) && bookmarks.get(i).getChapID().equals(((SubQueModel) SubQueActivity.questions.get(viewPager.getCurrentItem())).getChapID())) {
                currentIndex = i;
                bookmarked = true;
            }
        }
        return bookmarked;
    }

}
