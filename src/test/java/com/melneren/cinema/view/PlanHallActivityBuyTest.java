/*
 * Tests buying tickets on the seat map. Seats are chosen by tapping computed grid points, and the
 * label and price are checked. Then ticket/buy is answered with success, seat already sold, or no
 * bound card. A user who is not logged in is sent to login instead. The static helpers logIn, open
 * and tap are also used by the open-order payment test. Two of the tests reopen the same showing
 * to check that seats just bought can no longer be chosen.
 */
package com.melneren.cinema.view;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.view.user.BindClubCardActivity;
import com.melneren.cinema.view.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying: seats chosen on the seat map, then each answer of ticket/buy. */
@RunWith(RobolectricTestRunner.class)
public class PlanHallActivityBuyTest {

    @Before
    public void setUp() {
        // Fixed backend data decides which users have cards and balances and which seats are free.
        Ui.freshBackend();
    }

    @Test
    public void chosenSeatsAndPriceShowAndLoggedOutSubmitOpensLogin() {
        PlanHallActivity a = open("5001");
        tap(a, 8, 10, 1, 3);
        tap(a, 8, 10, 1, 9);
        tap(a, 8, 10, 4, 0);
        // Each seat shows as (row+1)*(column+1), so the taps at (1,3), (1,9) and (4,0) read 2*3,
        // 2*9 and 5*1.
        assertEquals("2*3,2*9,5*1", text(a, R.id.seatText));
        // Three seats at 35.00 each come to ￥105.00.
        assertEquals("￥105.00", text(a, R.id.price));
        // Tapping a chosen seat again deselects it, which leaves two seats at ￥70.00.
        tap(a, 8, 10, 4, 0);
        assertEquals("2*3,2*9", text(a, R.id.seatText));
        assertEquals("￥70.00", text(a, R.id.price));
        click(a, R.id.submitBtn);
        // The submit here is checked to open the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void boughtSeatsShowSoldAndTheBalanceIsTakenOnce() {
        logIn("101", "13800000001");
        PlanHallActivity a = open("5001");
        tap(a, 8, 10, 1, 3);
        tap(a, 8, 10, 1, 9);
        click(a, R.id.submitBtn);
        // A successful purchase closes the seat map and then opens the orders page in a web view.
        Ui.waitUntil(a::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        Intent orders = next();
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getStringExtra("WEBURL").endsWith("/appset/www/my_orders.html"));
        PlanHallActivity again = open("5001");
        tap(again, 8, 10, 1, 3);
        tap(again, 8, 10, 1, 9);
        // Seats bought earlier cannot be chosen, so the label stays empty after tapping them.
        assertEquals("", text(again, R.id.seatText));
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        // The mine tab first shows ￥0.0 until the balance loads, so the test waits for that to
        // change.
        Ui.waitUntil(() -> !text(main, R.id.money).equals("￥0.0"));
        // The balance shown after the purchase is ￥430.00, which shows it was charged only once.
        assertEquals("￥430.00", text(main, R.id.money));
    }

    @Test
    public void rightToLeftHallNumbersSeatsFromTheRight() {
        logIn("101", "13800000001");
        // Plan 5002's hall numbers seats from the right. Grid column 6 of 8 is labelled seat 1 in
        // row 1, and grid (3,3) reads 4*4.
        PlanHallActivity a = open("5002");
        tap(a, 6, 8, 3, 3);
        tap(a, 6, 8, 0, 6);
        assertEquals("4*4,1*1", text(a, R.id.seatText));
        click(a, R.id.submitBtn);
        Ui.waitUntil(a::isFinishing);
        PlanHallActivity again = open("5002");
        tap(again, 6, 8, 3, 3);
        tap(again, 6, 8, 0, 6);
        assertEquals("", text(again, R.id.seatText));
    }

    @Test
    public void seatSoldMeanwhileClosesTheScreen() {
        logIn("101", "13800000001");
        PlanHallActivity first = open("5001");
        // Both screens load the seat before either purchase, so each can pick the same seat.
        PlanHallActivity second = open("5001");
        tap(first, 8, 10, 1, 3);
        tap(second, 8, 10, 1, 3);
        click(first, R.id.submitBtn);
        Ui.waitUntil(first::isFinishing);
        click(second, R.id.submitBtn);
        // The second purchase finds the seat sold. The screen closes with a toast containing 已售出.
        Ui.waitUntil(second::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已售出"));
    }

    @Test
    public void noBoundCardOpensCardBinding() {
        logIn("103", "13800000003");
        PlanHallActivity a = open("5001");
        tap(a, 8, 10, 1, 3);
        click(a, R.id.submitBtn);
        assertEquals(BindClubCardActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("请先绑定会员卡", ShadowToast.getTextOfLatestToast());
        // Without a bound card, the screen stays open while card binding is started with a prompt.
        assertFalse(a.isFinishing());
    }

    /** As the login screen leaves it. */
    static void logIn(String userId, String mobile) {
        UserInfo.getInstance().setmUserId(userId);
        UserInfo.getInstance().setmMobile(mobile);
    }

    /** Opens the seat map of a showing of film 1001 as the schedule lists do, with its PLAN. */
    static PlanHallActivity open(String planId) {
        // The Plans object is built by lenient Gson from only filmId 1001 and the given
        // filmPlanId.
        FilmsPlans.Plans plan = new Gson().fromJson("{filmId:1001,filmPlanId:" + planId + "}", FilmsPlans.Plans.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanHallActivity.class).putExtra("PLAN", plan);
        PlanHallActivity a = Robolectric.buildActivity(PlanHallActivity.class, intent).setup().get();
        // The current date field is filled once the plan has loaded, so the seat map can be tapped
        // after that.
        Ui.waitUntil(() -> text(a, R.id.cur_date).length() > 0);
        return a;
    }

    /** A finger on the seat at grid row and column (0-based) of a hall of rows x cols. */
    static void tap(Activity a, int rows, int cols, int row, int col) {
        View seats = a.findViewById(R.id.seatView);
        float top = 40 * a.getResources().getDisplayMetrics().density;
        float size = Math.min((float) seats.getWidth() / cols, (seats.getHeight() - top) / rows);
        float x = (seats.getWidth() - size * cols) / 2 + (col + .5f) * size;
        // Only an ACTION_UP is sent. The seat view selects a seat from that event alone.
        seats.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, top + (row + .5f) * size, 0));
    }



}
