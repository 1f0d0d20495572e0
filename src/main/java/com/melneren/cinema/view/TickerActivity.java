/*
 * Shows the user's ticket screen: it sets the layout, then sets up the BaseFragmentActivity title
 * bar with a title and a back button.
 */
package com.melneren.cinema.view;

import android.os.Bundle;

import com.melneren.cinema.R;

/**
 * 我的影票
 */
public class TickerActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticker);
        initTitleBar();
        titleBar.setTitle("我的影票");
        titleBar.setBackEnable(true);
    }
}
