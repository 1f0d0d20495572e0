/*
 * Opens AppointSchedulActivity for film 1001 against a freshly reset backend and follows it from
 * date tabs to seat selection. The test waits for three tabs labeled today and the next two days,
 * checks the first day's two screenings, then taps the third tab. It checks that day's single
 * screening and expects a click on it to start PlanHallActivity with that plan.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.FilmsPlans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static com.melneren.cinema.view.OnSaleFragmentTest.page;
import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointSchedulActivityTest {

    @Before
    public void setUp() {
        // The backend data and login are reset before each test, so earlier tests cannot change
        // what this one sees.
        Ui.freshBackend();
    }

    @Test
    public void filmScheduleHasATabPerDateAndLeadsToSeats() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointSchedulActivity.class).putExtra("filmId", "1001");
        AppointSchedulActivity a = Robolectric.buildActivity(AppointSchedulActivity.class, intent).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_title);
        // The tabs are built from a backend answer that arrives on another thread, so the test
        // waits instead of asserting at once.
        Ui.waitUntil(() -> tabs.getTabCount() == 3);
        LocalDate today = LocalDate.now();
        // Tab text is the plain ISO date, which is what LocalDate prints, e.g. 2024-03-01.
        assertEquals(today + " " + today.plusDays(1) + " " + today.plusDays(2),
                tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        ListView first = (ListView) page(a.findViewById(R.id.vp_view), 0);
        // List rows exist only after the day's plans arrive and the ListView lays them out.
        Ui.waitUntil(() -> first.getChildCount() == 2);
        assertEquals("10:00 14:00", text(first.getChildAt(0), R.id.startTime) + " " + text(first.getChildAt(1), R.id.startTime));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        ListView third = (ListView) page(a.findViewById(R.id.vp_view), 2);
        Ui.waitUntil(() -> third.getChildCount() == 1);
        assertEquals("12:00 2号厅", text(third.getChildAt(0), R.id.startTime) + " " + text(third.getChildAt(0), R.id.hall));
        // performItemClick runs the listener straight away, so the started intent can be read
        // without waiting.
        third.performItemClick(third.getChildAt(0), 0, 0);
        Intent hall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Class name and plan id are compared in one string, so either mismatch fails.
        assertEquals(PlanHallActivity.class.getName() + " 5009", hall.getComponent().getClassName() + " "
                + ((FilmsPlans.Plans) hall.getSerializableExtra("PLAN")).getFilmPlanId());
    }
}
