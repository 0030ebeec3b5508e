/*
 * Shows a fixed layout and nothing else; inflate gets false because the fragment manager attaches
 * the view to the container.
 */
package com.dravaro.class10th.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BlankFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558466, container, false);
    }
}
