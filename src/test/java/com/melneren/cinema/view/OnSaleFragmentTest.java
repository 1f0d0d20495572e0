/*
 * Tests the on-sale tab: three date tabs, each with a poster pager whose centred film heads an
 * expandable list of discount showings. Clicks on list items open film detail or the seat map.
 * Failed and empty answers are fed to a date page's handleResponse directly. The class also holds
 * the static helpers page, text and dateLabels, which other tests import.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.FilmsPlans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1200dp-high screen lets all list rows be laid out, and the child counts below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OnSaleFragmentTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void onSaleShowsDiscountPlansPerDate() {
        MainFragmentActivity a = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // Opens the on-sale tab, the second bottom tab.
        a.findViewById(R.id.main_preferred_layout).performClick();
        Ui.settle(50);
        TabLayout tabs = a.findViewById(R.id.tab_title);
        // The date tabs appear once dates are known, and there are three of them.
        Ui.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals(dateLabels(), tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // Page 0 is today. Its poster pager and list are read below.
        View page = page(a.findViewById(R.id.vp_view), 0);
        ViewPager posters = page.findViewById(R.id.view_pager);
        ExpandableListView list = page.findViewById(R.id.expandableLv);
        Ui.waitUntil(() -> list.getChildCount() == 3);
        // 1001 has a 10:00 showing too, but only 14:00 is a discount (recommand 99)
        assertEquals("2 星河彼岸 14:00 3", posters.getChildCount() + " " + text(page, R.id.title) + " "
                + text(page, R.id.startTime) + " " + list.getCount());
        // Centring poster 1 switches the heading to that film's discount showing, 小熊的冬天 at 19:30.
        posters.setCurrentItem(1);
        Ui.settle(50);
        assertEquals("小熊的冬天 19:30", text(page, R.id.title) + " " + text(page, R.id.startTime));
        // Position 1 is the film's group row and opens detail for film 1003.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FilmInfoDetailActivity.class.getName() + " 1003", detail.getComponent().getClassName() + " " + detail.getStringExtra("filmId"));
        // Position 2 is a showing row. It opens the seat map with the showing, plan 5004, as the
        // "PLAN" extra.
        list.performItemClick(list.getChildAt(2), 2, 0);
        Intent hall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlanHallActivity.class.getName() + " 5004", hall.getComponent().getClassName() + " "
                + ((FilmsPlans.Plans) hall.getSerializableExtra("PLAN")).getFilmPlanId());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // After the second date tab is clicked, page 1 of the date pager holds tomorrow's list.
        View tomorrow = page(a.findViewById(R.id.vp_view), 1);
        Ui.waitUntil(() -> ((ExpandableListView) tomorrow.findViewById(R.id.expandableLv)).getChildCount() == 3);
        assertEquals("雾港疑云 15:00", text(tomorrow, R.id.title) + " " + text(tomorrow, R.id.startTime));

        // after a failed refresh the posters still lead to the films shown; a date without films shows none
        SubOnSaleFragment today = (SubOnSaleFragment) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_view)).getAdapter()).getItem(0);
        // A "20001" answer for today must leave the posters in place, so centring poster 0 still
        // shows 星河彼岸 at 14:00.
        today.handleResponse("{\"api_name\":\"discountplans\",\"code\":\"20001\",\"error_msg\":\"当天暂无特价场次\"}", "discountplans");
        posters.setCurrentItem(0);
        Ui.settle(50);
        assertEquals("星河彼岸 14:00", text(page, R.id.title) + " " + text(page, R.id.startTime));
        // A "10000" answer with no films still leaves the list counting one row.
        today.handleResponse("{\"api_name\":\"discountplans\",\"code\":\"10000\",\"filmsPlans\":[]}", "discountplans");
        assertEquals(1, list.getCount());
    }

    /** Tab labels of today and the next two days: 今天, 明天, then the weekday, each with month and day. */
    static String dateLabels() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            String day = i == 0 ? "今天" : i == 1 ? "明天" : "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
            sb.append(i == 0 ? "" : " ").append(day).append(d.getMonthValue()).append("月").append(d.getDayOfMonth()).append("日");
        }
        return sb.toString();
    }

    /** The view of a date page of the pager. */
    static View page(ViewPager pager, int i) {
        // Returns the page fragment's view, which is null until that fragment has been created.
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i)).getView();
    }

    static String text(View v, int id) {
        // Reads a TextView's text under v. It throws NullPointerException if no view has that id.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
