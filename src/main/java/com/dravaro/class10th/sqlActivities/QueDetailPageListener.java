/*
 * Keeps QueDetailActivity's bookmark button in step with the ViewPager. On each page selection it
 * calls the activity's isBookmarked(), passing no page index, and sets the button to one of two
 * drawables. Scroll callbacks do nothing.
 */
package com.dravaro.class10th.sqlActivities;

import androidx.viewpager.widget.ViewPager;

public final class QueDetailPageListener implements ViewPager.OnPageChangeListener {
    public final QueDetailActivity activity;

    public QueDetailPageListener(final QueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int n, float n2, int n3) {
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
    }

    @Override
    public final void onPageSelected(int n) {
        final QueDetailActivity activity = this.activity;
        // Show the bookmarked or the plain icon for the newly selected page
        if (activity.isBookmarked()) {
            activity.bookmarkButton.setImageDrawable(activity.getDrawable(2131230846));
        } else {
            activity.bookmarkButton.setImageDrawable(activity.getDrawable(2131230892));
        }
    }
}
