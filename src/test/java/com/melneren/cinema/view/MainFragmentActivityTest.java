/*
 * Tests the main screen's five bottom tabs. The test arrays are parallel, so index i gives one
 * tab's layout, icon view, label, normal icon, selected icon and fragment class. assertTab uses
 * them to check that exactly one tab is highlighted and that the visible fragment matches it.
 * Other tests cover switching through newIntent's INDICATOR_INDEX, the activities tab's title, and
 * double back to exit. Each test gets its own controller because JUnit creates a new instance per
 * test method.
 */
package com.melneren.cinema.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.view.user.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {
    /**
     * This array and the five below are indexed by tab number: 0 home, 1 on sale, 2 schedule, 3
     * mine, 4 activities.
     */
    private static final int[] LAYOUTS = {R.id.main_asset_layout, R.id.main_preferred_layout, R.id.main_test_layout,
            R.id.main_mine_layout, R.id.main_active_layout};
    private static final int[] IMAGES = {R.id.main_asset_image, R.id.main_preferred_image, R.id.main_test_image,
            R.id.main_mine_image, R.id.main_active_image};
    private static final int[] TEXTS = {R.id.main_asset_text, R.id.main_preferred_text, R.id.main_test_text,
            R.id.main_mine_text, R.id.main_active_text};
    private static final int[] ICONS = {R.mipmap.menu_index, R.mipmap.menu_onsale, R.mipmap.menu_schedul,
            R.mipmap.menu_mine, R.mipmap.menu_active};
    private static final int[] SELECTED = {R.mipmap.menu_index_seleted, R.mipmap.menu_onsale_seleted,
            R.mipmap.menu_schedul_seleted, R.mipmap.menu_mine_seleted, R.mipmap.menu_active_seleted};
    private static final Class<?>[] FRAGMENTS = {IndexFragment.class, OnSaleFragment.class, SchedulFragment.class,
            MineFragment.class, ActiveFragment.class};

    /**
     * The same controller is used first to set up the activity and later to recreate it or deliver
     * new intents.
     */
    private final ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class);

    @Test
    public void tabTapShowsItsFragmentAndHighlightsIt() {
        Ui.freshBackend();
        MainFragmentActivity activity = controller.setup().get();
        assertTab(activity, 0);
        // Visits every tab once, out of order, and ends on 0, so each switch away from and back to
        // a tab is checked.
        for (int tab : new int[]{3, 1, 4, 2, 0}) {
            activity.findViewById(LAYOUTS[tab]).performClick();
            // Running the looper commits the fragment transaction that the tab click queued.
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(activity, tab);
        }
        // the date tabs have their first lists, so no answer is left for the fragments recreate ends
        Ui.waitUntil(() -> firstListFilled(activity, OnSaleFragment.class) && firstListFilled(activity, SchedulFragment.class));
        // recreated, the screen shows and hides the tab fragments it restored and adds none
        MainFragmentActivity again = controller.recreate().get();
        assertTab(again, 0);
        again.findViewById(LAYOUTS[2]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(again, 2);
        // Five fragments, one per tab, show that recreation added no duplicates.
        assertEquals(5, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void indicatorIndexOfANewIntentSelectsThatTab() {
        MainFragmentActivity activity = controller.setup().get();
        // home's 热映 menu starts this singleTask activity again with INDICATOR_INDEX 1
        activity.findViewById(R.id.onSaleBtn).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Delivers the started intent to the existing activity rather than building a new one.
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, 1);
    }

    @Test
    public void activitiesTabShowsItsTitledPage() {
        MainFragmentActivity activity = controller.setup().get();
        activity.findViewById(R.id.main_active_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activities tab's fragment has its own title bar with tv_title.
        TextView title = shownFragment(activity).getView().findViewById(R.id.tv_title);
        assertEquals("活动", title.getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryActivity() {
        MainFragmentActivity activity = controller.setup().get();
        // A second activity is created so the test can check that exiting finishes more than the
        // activity where back was pressed.
        Activity other = Robolectric.buildActivity(MemberActivity.class).setup().get();
        back(activity);
        // The first back press only shows the exit prompt and leaves the activity running.
        assertEquals(activity.getString(R.string.exit_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    private static void back(Activity activity) {
        // Sends both key down and key up, the same as a full press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * For each of the five tabs, checks that the icon was created from the selected resource and
     * the label is #8952f1 only for the given tab. The other tabs must show the normal icon and
     * #666666. It then checks that the visible fragment has the tab's class.
     */
    private static void assertTab(MainFragmentActivity activity, int tab) {
        for (int i = 0; i < 5; i++) {
            ImageView image = activity.findViewById(IMAGES[i]);
            assertEquals(i == tab ? SELECTED[i] : ICONS[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            int color = ((TextView) activity.findViewById(TEXTS[i])).getCurrentTextColor();
            assertEquals(Color.parseColor(i == tab ? "#8952f1" : "#666666"), color);
        }
        assertEquals(FRAGMENTS[tab], shownFragment(activity).getClass());
    }

    /**
     * Checks the first fragment of the given class and reports whether its list has at least one
     * group. It returns false when no such fragment exists or it has no list.
     */
    private static boolean firstListFilled(MainFragmentActivity activity, Class<?> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                ExpandableListView list = fragment.getView().findViewById(R.id.expandableLv);
                return list != null && list.getExpandableListAdapter().getGroupCount() > 0;
            }
        }
        return false;
    }

    /**
     * Returns the single visible fragment, or null if none is visible. The assert fails if a
     * second visible fragment turns up.
     */
    private static Fragment shownFragment(MainFragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
