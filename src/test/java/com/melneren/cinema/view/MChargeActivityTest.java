/*
 * Tests recharging a club card. The screen is opened the way a row of the card list opens it, with
 * the card as the "M_CARD" extra. One test walks through amount validation and the input
 * rewriting, then shows that a submit ends in the payment-failed toast. The other shadows the
 * payment SDK's payV2 so it reports success. It checks that success returns to the main screen's
 * mine tab.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.ClubCardInfoResponse;
import com.melneren.cinema.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static org.junit.Assert.assertEquals;

/** Recharge a club card. */
@RunWith(RobolectricTestRunner.class)
public class MChargeActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
        // A logged-in user id is set on the shared UserInfo before each recharge.
        UserInfo.getInstance().setmUserId("101");
    }

    @Test
    public void amountIsCheckedAndTheOrderStaysUnpaid() {
        MChargeActivity a = open();
        TextView amount = a.findViewById(R.id.charge_txt);
        click(a, R.id.submitBtn);
        // Submitting an empty amount is refused with a prompt to enter an amount.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0.00");
        click(a, R.id.submitBtn);
        // An amount of zero is refused as invalid.
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        amount.setText(".5");
        // The amount field rewrites input as it is set, so ".5" is left as "5".
        assertEquals("5", amount.getText().toString());
        amount.setText("12.345");
        // Digits past the second decimal are cut off, not rounded: "12.345" becomes "12.34".
        assertEquals("12.34", amount.getText().toString());
        click(a, R.id.submitBtn);
        // Without a shadow on the SDK, the submit ends in the payment-failed toast.
        Ui.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The payment app, had it paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * instrumentedPackages lets Robolectric instrument the SDK package, which the PaidPayTask
     * shadow needs in order to apply.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidRechargeReturnsToTheMineTab() {
        MChargeActivity a = open();
        ((TextView) a.findViewById(R.id.charge_txt)).setText("50");
        click(a, R.id.submitBtn);
        Intent main = next();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with INDICATOR_INDEX 3, the mine tab in
        // MainFragmentActivity's tab order.
        assertEquals(3, main.getIntExtra("INDICATOR_INDEX", 0));
    }

    /** As a row of the club card list opens it. */
    private static MChargeActivity open() {
        // Gson's lenient parsing accepts the unquoted keys. Only cardId and channel are set on the
        // card.
        ClubCardInfoResponse.CardListBean card = new Gson().fromJson("{cardId:880001,channel:'01'}",
                ClubCardInfoResponse.CardListBean.class);
        return Robolectric.buildActivity(MChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MChargeActivity.class).putExtra("M_CARD", card)).setup().get();
    }
}
