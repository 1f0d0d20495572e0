/*
 * Covers the home tab of the main screen: the poster gallery, the banner, pull-to-refresh, and the
 * links to other screens. The first test follows each link and delivers the on-sale intent back to
 * the same activity with newIntent. The second test feeds handleResponse a failed answer and then
 * an empty one, and checks that the gallery keeps its items and then clears. Started intents are
 * read from the application shadow one at a time, in the order the clicks started them.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.customView.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static com.melneren.cinema.view.OnSaleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Before
    public void setUp() {
        // The expected film ids, titles and counts come from fixed backend data, so it is reset
        // before each test.
        Ui.freshBackend();
    }

    @Test
    public void homeShowsFilmsAndLeadsOn() {
        ActivityController<MainFragmentActivity> main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        View v = main.get().getWindow().getDecorView();
        ViewPager gallery = v.findViewById(R.id.view_pager);
        ExpandableListView list = v.findViewById(R.id.expandableLv);
        RefreshLayout refresh = v.findViewById(R.id.refresh);
        // The gallery is filled from the home answer, and five children means all five posters are
        // in place.
        Ui.waitUntil(() -> gallery.getChildCount() == 5);
        assertEquals("Demo Cinema D", text(v, R.id.tv_title));
        ViewGroup banner = v.findViewById(R.id.convenientBanner);
        // The banner's first child is its pager, which holds three banner pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        Ui.pull(refresh);
        // After a pull, the test waits for refreshing to end and checks that the gallery still has
        // five posters rather than a doubled set.
        Ui.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(5, gallery.getChildCount());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Centres poster 1. Ui.settle gives the pager time to move before every poster is clicked.
        gallery.setCurrentItem(1);
        Ui.settle(50);
        // only the centred poster opens its film
        for (int i = 0; i < gallery.getChildCount(); i++) {
            gallery.getChildAt(i).performClick();
        }
        // Exactly one click started an activity, carrying film 1002, and the null that follows
        // shows no other poster started one.
        assertEquals("1002", app.getNextStartedActivity().getStringExtra("filmId"));
        assertNull(app.getNextStartedActivity());
        // The member button opens MemberActivity.
        v.findViewById(R.id.memBtn).performClick();
        assertEquals(MemberActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Scrolling to position 3 lays out the row of upcoming films, whose three titles are read
        // next.
        list.setSelection(3);
        Ui.settle(50);
        assertEquals("深海回声 年货大作战 山海行", text(v, R.id.title_1) + " " + text(v, R.id.title_2) + " " + text(v, R.id.title_3));
        // ll_two is the middle film of that row, 深海回声 年货大作战 山海行, and opens detail for film 1007.
        v.findViewById(R.id.ll_two).performClick();
        Intent detail = app.getNextStartedActivity();
        assertEquals(FilmInfoDetailActivity.class.getName() + " 1007", detail.getComponent().getClassName() + " " + detail.getStringExtra("filmId"));
        // Clicking position 3 itself, rather than one of its films, opens the full list of
        // upcoming films.
        list.performItemClick(list.getChildAt(0), 3, 0);
        assertEquals(WillsListActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Scrolls back to the top so the on-sale button is laid out and can be clicked.
        list.setSelection(0);
        Ui.settle(50);
        v.findViewById(R.id.onSaleBtn).performClick();
        // The intent the button started is delivered back to this same activity. The visible date
        // tabs then show that it switched to the on-sale tab.
        main.newIntent(app.getNextStartedActivity());
        Ui.settle(50);
        assertTrue(v.findViewById(R.id.tab_title).isShown());
    }

    @Test
    public void failedOrFilmlessAnswerKeepsHomeUsable() {
        MainFragmentActivity a = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ViewPager gallery = a.findViewById(R.id.view_pager);
        Ui.waitUntil(() -> gallery.getChildCount() == 5);
        // Takes the first fragment of the main screen as the home fragment, so handleResponse can
        // be fed answers directly.
        IndexFragment home = (IndexFragment) a.getSupportFragmentManager().getFragments().get(0);
        // A "20001" answer with an error message must leave the five posters in place.
        home.handleResponse("{\"api_name\":\"home\",\"code\":\"20001\",\"error_msg\":\"影院不存在\"}", "home");
        // Moving the gallery after the failed answer must still work with the old items.
        gallery.setCurrentItem(2);
        assertEquals(5, gallery.getAdapter().getCount());
        // A "10000" answer with empty hotspots, wills and banners empties the gallery to 0 items.
        home.handleResponse("{\"api_name\":\"home\",\"code\":\"10000\",\"hotspots\":[],\"wills\":[],\"banners\":[]}", "home");
        assertEquals(0, gallery.getAdapter().getCount());
    }
}
