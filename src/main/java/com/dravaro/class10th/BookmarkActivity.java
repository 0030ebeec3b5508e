/*
 * Shows bookmarks in tabs: TabPagerAdapter feeds a ViewPager2, and TabLayoutMediator names each
 * tab through TabTitleStrategy. An ad is requested at creation. adLoadListener and adShowListener
 * both receive this activity, and adReady decides whether the ad is shown when the user navigates
 * up. Back presses go to a BackPressCallback registered with this activity.
 */
package com.dravaro.class10th;


import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import androidx.appcompat.app.AppCompatActivity;

import tabs.TabTitleStrategy;

import java.util.ArrayList;

public class BookmarkActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 pager;
    /**
     * Starts false; up-navigation shows the ad only while this is true.
     */
    public boolean adReady = false;
    public final BookmarkAdLoadListener adLoadListener = new BookmarkAdLoadListener(this);
    public final BookmarkAdShowListener adShowListener = new BookmarkAdShowListener(this);

    public static final int initialCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        setSupportActionBar(findViewById(R.id.bookmark_toolbar));
        getSupportActionBar().setTitle("Bookmarks");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loaded with the same placement string that show uses below.
        UnityAds.load(getString(2131951616), adLoadListener);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));

        pager = findViewById(R.id.simple_viewpager);
        tabLayout = findViewById(R.id.simple_tabview);

        // The adapter is set before attach, since the mediator builds its tabs from the pager's
        // adapter.
        pager.setAdapter(new TabPagerAdapter(this));

        // attach the tabs to the pager
        new TabLayoutMediator(tabLayout, pager, new TabTitleStrategy(0)).attach();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if(adReady){
                    UnityAds.show(this, getString(2131951616),
                            new UnityAdsShowOptions(), adShowListener);
                }
                // finish runs whether or not an ad was shown, right after show is called.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
