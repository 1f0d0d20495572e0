/*
 * Builds the activities tab. It inflates the fragment's layout, sets up the BaseFragment title bar
 * on that view, then sets the title text.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melneren.cinema.R;

/**
 * 活动页
 */
public class ActiveFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, null);
        // The title is set only after initTitleBar has been given the inflated view.
        initTitleBar(view);
        titleBar.setTitle("活动");
        return view;
    }
}
