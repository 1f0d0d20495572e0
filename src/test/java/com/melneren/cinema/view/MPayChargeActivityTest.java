/*
 * Follows a ticket purchase that the backend leaves as an open order, into the payment screen that
 * settles it. User 102 picks one seat, and submitting opens MPayChargeActivity with the amount
 * due. That screen is built from the intent and checked for a fixed, read-only amount. It then
 * tries the WeChat path, which shows nothing, and the Alipay path, which ends in a failed payment.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.view.PlanHallActivityBuyTest.logIn;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.view.PlanHallActivityBuyTest.open;
import static com.melneren.cinema.view.PlanHallActivityBuyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Paying the order a ticket buy left open (ticket/buy answered 10003). */
@RunWith(RobolectricTestRunner.class)
public class MPayChargeActivityTest {

    @Before
    public void setUp() {
        // Fixed backend data decides that user 102's purchase gets the open-order answer.
        Ui.freshBackend();
    }

    @Test
    public void tooLittleBalanceOpensPaymentWhichStaysUnpaid() {
        logIn("102", "13800000002");
        PlanHallActivity hall = open("5001");
        // Picks the grid cell at row 1, column 3 of the 8 by 10 hall, which the seat label shows
        // as seat 2*3.
        tap(hall, 8, 10, 1, 3);
        click(hall, R.id.submitBtn);
        Intent pay = next();
        assertEquals(MPayChargeActivity.class.getName(), pay.getComponent().getClassName());
        // One seat costs 35.00, and that amount is passed on as "tradeMoney".
        assertEquals("35.00", pay.getStringExtra("tradeMoney"));
        MPayChargeActivity a = Robolectric.buildActivity(MPayChargeActivity.class, pay).setup().get();
        TextView amount = a.findViewById(R.id.charge_txt);
        assertEquals("35.00", amount.getText().toString());
        // The amount comes from the order and is shown but cannot be edited.
        assertFalse(amount.isEnabled());
        // WeChat is not on this device: its order is fetched and nothing is shown
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.ll_weixin);
        click(a, R.id.submitBtn);
        // The test waits for the loading dialog to close, then allows 300 ms more so any late
        // toast would already be counted.
        Ui.waitUntil(() -> !a.loadingDialog.isShowing());
        Ui.settle(300);
        assertEquals(toasts, ShadowToast.shownToastCount());
        click(a, R.id.ll_alipay);
        click(a, R.id.submitBtn);
        // The Alipay path ends in the payment-failed toast.
        Ui.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
