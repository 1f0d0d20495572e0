package com.melneren.cinema.view;

import android.content.Intent;
import android.widget.TextView;

import com.melneren.cinema.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Test
    public void tabsSwitch() {
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        activity.findViewById(R.id.main_mine_layout).performClick();
        assertTrue(((TextView) activity.findViewById(R.id.main_mine_text)).getText().length() > 0);
    }
}
