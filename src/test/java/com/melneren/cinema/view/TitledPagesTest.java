/*
 * Checks that the member page and the ticket page each show their own title in the shared title
 * bar, and that the visible back area finishes the activity.
 */
package com.melneren.cinema.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melneren.cinema.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member and ticket pages, closed by the title bar's back area. */
@RunWith(RobolectricTestRunner.class)
public class TitledPagesTest {

    @Test
    public void memberPage() {
        assertTitledAndBackCloses(MemberActivity.class, "会员权益");
    }

    @Test
    public void tickerPage() {
        assertTitledAndBackCloses(TickerActivity.class, "我的影票");
    }

    /**
     * Builds the page through its full start-up, reads tv_title, then clicks ll_back and expects
     * the activity to be finishing.
     */
    private static void assertTitledAndBackCloses(Class<? extends Activity> page, String title) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View back = activity.findViewById(R.id.ll_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
