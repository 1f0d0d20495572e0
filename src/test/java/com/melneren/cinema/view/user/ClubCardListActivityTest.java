/*
 * Lists logged-in user 101's club cards and checks the one card, 880001. The right title button
 * must start the binding screen, and tapping the card must start the recharge screen with that
 * card passed as a serializable extra. Each next() call takes the next started intent, so the
 * assertions follow the order of the clicks.
 */
package com.melneren.cinema.view.user;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.ClubCardInfoResponse;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.view.MChargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melneren.cinema.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's club cards. */
@RunWith(RobolectricTestRunner.class)
public class ClubCardListActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
        UserInfo.getInstance().setmUserId("101");
    }

    @Test
    public void cardsAreListedAddOpensBindingACardOpensRecharge() {
        ClubCardListActivity a = Robolectric.buildActivity(ClubCardListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_clubCardList);
        // Waits for the first row to appear, then asserts there is exactly one.
        Ui.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals("880001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_clubCardNumber)).getText().toString());
        a.findViewById(R.id.ll_rightView).performClick();
        // This takes the binding intent off the queue, so the card click's intent comes next.
        assertEquals(BindClubCardActivity.class.getName(), next().getComponent().getClassName());
        list.getChildAt(0).performClick();
        // Runs the main looper's pending tasks so that the card click's activity start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent charge = next();
        assertEquals(MChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("880001", ((ClubCardInfoResponse.CardListBean) charge.getSerializableExtra("M_CARD")).getCardId());
    }
}
