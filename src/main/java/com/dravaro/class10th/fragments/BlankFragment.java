package com.dravaro.class10th.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

/**
 * Inflates its layout unattached, leaving the container to add the returned view.
 */
public class BlankFragment extends o_2 {
    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131558466, container, false);
    }
}
