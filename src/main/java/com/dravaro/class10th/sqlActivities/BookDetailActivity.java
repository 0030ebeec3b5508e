/*
 * Shows pages in a swipeable pager titled Bookmarks, opened at the position passed in the intent
 * extra "pos". onCreate binds the views and builds a WebPagerAdapter with flag 0 and this activity
 * as its context. It then links the tab strip to the pager and wires the floating button, the
 * close image and a back-press handler. It also starts loading an interstitial ad through Unity
 * Ads with adListener.
 */
package com.dravaro.class10th.sqlActivities;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapters.WebPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dravaro.class10th.BackPressCallback;
import com.dravaro.class10th.R;
import com.unity3d.ads.UnityAds;

public class BookDetailActivity extends AppCompatActivity {

    public ImageView imageView;
    public TextView titleText;
    public ViewPager viewPager;
    public WebPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public FloatingActionButton fab;
    public int startPosition;
    public static final int defaultFlag = 0;
    public boolean initialized = false;
    /**
     * Both listeners are built once per activity instance and receive this activity in their
     * constructors.
     */
    public final BookDetailAdLoadListener adListener = new BookDetailAdLoadListener(this);
    public final BookDetailAdShowListener backCallback = new BookDetailAdShowListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        // getExtras() is used without a null check, so the activity must be started with extras.
        // If the "pos" key is missing, Bundle.getInt returns 0 and the pager opens at the first
        // page.
        startPosition = getIntent().getExtras().getInt("pos");
        imageView = findViewById(2131361896);
        titleText = findViewById(2131361897);
        fab = findViewById(R.id.details_fab);
        tabLayout = findViewById(R.id.details_tab);
        viewPager = findViewById(R.id.details_vp);
        titleText.setText("Bookmarks");
        pagerAdapter = new WebPagerAdapter(defaultFlag);
        pagerAdapter.context = this;
        viewPager.setAdapter(pagerAdapter);
        // Jump straight to the chosen page without scrolling
        // The page is chosen before the data-changed notice below, with no scroll animation.
        viewPager.setCurrentItem(startPosition, false);
        // Tell the pager and its observers that the data changed
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
        fab.setOnClickListener(new BookDetailClickListener(this, 0));
        UnityAds.load(getString(R.string.interstitial_ad_id), adListener);
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed. Back presses go to BackPressCallback with code 3 instead
        // of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
        imageView.setOnClickListener(view -> finish());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
