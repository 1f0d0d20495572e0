/*
 * Shows the activity_member page under a title bar titled 会员权益 with back enabled, using the
 * titleBar field inherited from the base class.
 */
package com.melneren.cinema.view;

import android.os.Bundle;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.TitleBar;

public class MemberActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("会员权益");
        titleBar.setBackEnable(true);

    }
}
