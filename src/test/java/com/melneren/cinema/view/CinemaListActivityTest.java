/*
 * Checks that the cinema picked from the cinema list is the one later requests use, by watching
 * what the schedule tab loads afterwards. The test starts on the main screen and follows the
 * cinema-list entry. It builds the list activity from the intent that entry started, taps the
 * second cinema, then switches back to the schedule tab and reads today's showings. The cinema id
 * lives on the shared UserInfo singleton, so it is put back after every test.
 */
package com.melneren.cinema.view;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melneren.cinema.view.OnSaleFragmentTest.page;
import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CinemaListActivityTest {

    @Before
    public void setUp() {
        // Each test asserts fixed cinema names and showings, so the backend is prepared afresh
        // before it runs.
        Ui.freshBackend();
    }

    @After
    public void restoreCinema() {
        // UserInfo is reached through getInstance, so the cinema chosen here would stay set for
        // later tests unless it is reset to "4".
        UserInfo.getInstance().setmCinemaId("4");
    }

    @Test
    public void chosenCinemaIsTheOneLaterRequestsSend() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ViewGroup entry = main.findViewById(R.id.ll_rightView);
        // Confirms that the view about to be clicked is the cinema-list entry, whose first child
        // carries the label.
        assertEquals("影院列表", ((TextView) entry.getChildAt(0)).getText().toString());
        entry.performClick();
        // Robolectric only records the activity a click starts, so the list activity is built from
        // that intent by hand.
        CinemaListActivity a = Robolectric.buildActivity(CinemaListActivity.class, Ui.next()).setup().get();
        ListView list = a.findViewById(R.id.cinemaListView);
        // Rows appear only once the list's answer has been handled, so the test polls until all
        // three cinemas are laid out.
        Ui.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("星光影城(中心店) 星光影城(江滨店) 星光影城(北城店)", text(list.getChildAt(0), android.R.id.text1) + " "
                + text(list.getChildAt(1), android.R.id.text1) + " " + text(list.getChildAt(2), android.R.id.text1));
        // Position 1 is the second cinema, 星光影城(江滨店), and its showings are the ones expected
        // below.
        list.performItemClick(list.getChildAt(1), 1, 1);

        main.findViewById(R.id.main_test_layout).performClick();
        // Gives the schedule fragment time to attach before the test reads its date pager.
        Ui.settle(50);
        ViewPager days = main.findViewById(R.id.vp_view);
        // The date adapter can be empty, and page 0's view null, until the plans arrive, so both
        // conditions are polled.
        Ui.waitUntil(() -> days.getAdapter().getCount() > 0 && page(days, 0) != null);
        ExpandableListView today = page(days, 0).findViewById(R.id.expandableLv);
        // Child 0 is the film's group row and child 1 is its single showing, which supplies the
        // time and hall.
        Ui.waitUntil(() -> today.getChildCount() == 2);
        assertEquals("雾港疑云 18:30 VIP厅", text(today.getChildAt(0), R.id.title) + " " + text(today.getChildAt(1), R.id.startTime)
                + " " + text(today.getChildAt(1), R.id.hall));
    }
}
