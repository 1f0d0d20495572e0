/*
 * Opens the main screen's schedule page against a fresh backend and checks the first date page.
 * The page must show three date tabs matching OnSaleFragmentTest.dateLabels, and an expanded list
 * where each film header row is followed by that film's showing rows. The showing rows are read
 * through the plan helper, which joins six of the row's texts into one string so that a single
 * assertion checks them all.
 */
package com.melneren.cinema.view;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.melneren.cinema.view.OnSaleFragmentTest.dateLabels;
import static com.melneren.cinema.view.OnSaleFragmentTest.page;
import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The 1200dp tall screen gives the list enough height to lay out all nine rows, since a list only
 * creates child views for rows it has room to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp-xhdpi")
public class SchedulFragmentTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void scheduleShowsEveryFilmWithItsPlans() {
        MainFragmentActivity a = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Switches the main screen to the page that holds the date tabs.
        a.findViewById(R.id.main_test_layout).performClick();
        Ui.settle(50);
        TabLayout tabs = a.findViewById(R.id.tab_title);
        Ui.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals(dateLabels(), tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        ExpandableListView list = page(a.findViewById(R.id.vp_view), 0).findViewById(R.id.expandableLv);
        // Nine rows here are four film headers, at positions 0, 3, 5 and 7, plus five showing rows
        // under them.
        Ui.waitUntil(() -> list.getChildCount() == 9);
        View film = list.getChildAt(0), plain = list.getChildAt(1), sale = list.getChildAt(2);
        assertEquals("星河彼岸 片长：128分钟 8.6", text(film, R.id.title) + " " + text(film, R.id.time) + " " + text(film, R.id.score));
        // The leave time is the start plus the film length: 10:00 plus 128 minutes gives 12:08.
        assertEquals("10:00 12:08离场 1号厅 ￥35.00 ￥45.00 国语/3D", plan(plain));
        assertEquals("14:00 16:08离场 2号厅 ￥25.00 ￥45.00 国语/3D", plan(sale));
        // Masks the paint flags so that only the strike-through bit is compared; the original
        // price is drawn crossed out.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, ((TextView) plain.findViewById(R.id.oriPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.onSale_Tag).getVisibility());
        // the dimen is already in pixels, so the density does not scale it again
        assertEquals(a.getResources().getDimension(R.dimen.start_time_size), ((TextView) plain.findViewById(R.id.startTime)).getTextSize(), 0.01);
        assertEquals(View.VISIBLE, sale.findViewById(R.id.onSale_Tag).getVisibility());
        // Rows 3, 5 and 7 are the next three film headers, each followed by one showing row.
        assertEquals("雾港疑云 小熊的冬天 长风", text(list.getChildAt(3), R.id.title) + " " + text(list.getChildAt(5), R.id.title)
                + " " + text(list.getChildAt(7), R.id.title));
    }

    /**
     * Joins start, end, hall, price, original price and type with single spaces, in that order.
     */
    private static String plan(View row) {
        return text(row, R.id.startTime) + " " + text(row, R.id.endTime) + " " + text(row, R.id.hall) + " "
                + text(row, R.id.price) + " " + text(row, R.id.oriPrice) + " " + text(row, R.id.type);
    }
}
