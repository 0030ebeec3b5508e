package com.dravaro.class10th;

import androidx.viewpager2.adapter.c_2;

import base.BaseActivity;

public final class TabPagerAdapter extends c_2 {

    public TabPagerAdapter(BaseActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Returns the constant 2; no field or argument can change it.
     */
    @Override
    public int a() {
        return 2;
    }
}
