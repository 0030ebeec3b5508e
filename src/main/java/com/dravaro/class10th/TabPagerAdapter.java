/*
 * Feeds a ViewPager2 two bookmark pages, creating a new fragment whenever the pager asks for a
 * position.
 */
package com.dravaro.class10th;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravaro.class10th.fragments.ObjBookFragment;
import com.dravaro.class10th.fragments.SubBookFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // Must stay 2 to match createFragment, which returns SubBookFragment for every position
        // other than 0.
        return 2;
    }

    /**
     * Page 0 lists the objective bookmarks, page 1 the subjective ones.
     */
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new ObjBookFragment() : new SubBookFragment();
    }
}
