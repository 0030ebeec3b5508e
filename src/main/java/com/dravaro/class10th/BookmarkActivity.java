package com.dravaro.class10th;

import T1.m_2;
import T1.o_2;
import T1.p_2;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.x_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import d.n_2;

import tabs.TabTitleStrategy;

import java.util.ArrayList;

/**
 * Bookmark screen with tabs over a pager. It may show an interstitial ad when the user leaves
 * through the Up button.
 */
public class BookmarkActivity extends n_2 {

    public TabLayout tabLayout;
    public ViewPager2 pager;
    /**
     * Checked when leaving. While it is false, the ad is skipped and the screen just closes.
     */
    public boolean adReady = false;
    public final BookmarkAdLoadListener adLoadListener = new BookmarkAdLoadListener(this);
    public final BookmarkAdShowListener adShowListener = new BookmarkAdShowListener(this);

    public static final int initialCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        u(findViewById(R.id.bookmark_toolbar));
        j().H0("Bookmarks");
        j().x0(true);
        // Loading starts at creation so the ad can be ready by exit. The same placement string is
        // used for both load and show.
        UnityAds.load(getString(2131951616), adLoadListener);

        h().a(this, new x_2(this, 1));

        pager = findViewById(R.id.simple_viewpager);
        tabLayout = findViewById(R.id.simple_tabview);

        // The adapter must be set first: the mediator below throws if the pager has no adapter
        // yet.
        pager.setAdapter(new TabPagerAdapter(this));

        // attach the tabs to the pager
        p_2 mediator = new p_2(tabLayout, pager, new TabTitleStrategy(0));
        // A mediator may be attached only once. The flag is set just after both checks pass.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        o_2 pageCallback = new o_2(tabLayout);
        ((ArrayList) pager.l.b).add(pageCallback);
        m_2 tabSelectedListener = new m_2(pager, 1);
        ArrayList tabListeners = tabLayout.U;
        // Guarded so the same selection listener is never registered twice.
        if (!tabListeners.contains(tabSelectedListener)) {
            tabListeners.add(tabSelectedListener);
        }
        T1.n_2 adapterObserver = new T1.n_2(mediator, 0);
        mediator.d.a.registerObserver(adapterObserver);
        mediator.a();
        // Moves the tab indicator to the pager's current page so both start in sync.
        tabLayout.l(pager.getCurrentItem(), 0.0F, true, true, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The ad show call does not wait; finish() runs right after it whether or not the
                // ad appears.
                if(adReady){
                    UnityAds.show(this, getString(2131951616),
                            new UnityAdsShowOptions(), adShowListener);
                }
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
