/*
 * Loads the upcoming-films list from a fresh backend and checks three rows and the first row's
 * texts. Clicking the second row must start the film detail screen with film id 1007. A
 * pull-to-refresh must end with the same three rows, so a refresh replaces the list rather than
 * adding to it.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.widget.ListView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.customView.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WillsListActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void upcomingFilmsListLeadsToDetailAndRefreshes() {
        WillsListActivity a = Robolectric.buildActivity(WillsListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listview);
        Ui.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("深海回声 12034人想看 2027-01-15", text(list.getChildAt(0), R.id.title) + " "
                + text(list.getChildAt(0), R.id.star) + " " + text(list.getChildAt(0), R.id.date));
        // Position 1 is the second row, whose film id the detail intent must carry.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilmInfoDetailActivity.class.getName() + " 1007", detail.getComponent().getClassName() + " " + detail.getStringExtra("filmId"));
        RefreshLayout refresh = a.findViewById(R.id.refresh);
        Ui.pull(refresh);
        // Waiting for refreshing to stop means the reload has finished before the rows are
        // counted.
        Ui.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(3, list.getChildCount());
    }
}
