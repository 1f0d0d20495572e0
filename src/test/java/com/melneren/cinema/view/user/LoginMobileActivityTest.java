/*
 * Covers SMS login and how the backend guards its code requests. askCode opens a fresh activity,
 * types the mobile and waits for the countdown. The issued code, read back with Backend.smsCode,
 * then logs in user 101. A second request within the interval leaves the first code in place and
 * shows no toast. A request built for one mobile but sent with a different mobile in biz_data is
 * rejected, and no code is issued for the swapped number.
 */
package com.melneren.cinema.view.user;

import android.widget.Button;

import com.google.gson.Gson;
import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.api.LoginSmsBuilder;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.Config;
import com.melneren.cinema.view.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SMS login; the interval and the RSA code of SMS requests. */
@RunWith(RobolectricTestRunner.class)
public class LoginMobileActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void codeCountsDownAndLogsIn() {
        LoginMobileActivity a = askCode("13800000001");
        // Type value "9" is the one the login screen's requests use here; the code read back is
        // the one the backend issued.
        type(a, R.id.et_yanMa, Backend.smsCode("13800000001", "9"));
        click(a, R.id.btn_login);
        Ui.waitUntil(a::isFinishing);
        assertEquals("101", UserInfo.getInstance().getmUserId());
        assertEquals(MainFragmentActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void secondRequestInsideTheIntervalIsRefused() {
        askCode("13800000001");
        String code = Backend.smsCode("13800000001", "9");
        assertNotNull(code);
        // A second activity asks again for the same mobile at once, inside the backend's interval.
        askCode("13800000001");
        assertEquals(code, Backend.smsCode("13800000001", "9"));
        // The refusal is silent: no toast appears after either request.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestWhoseCodeIsNotItsOwnMobileIsRefused() throws Exception {
        // Overrides getRequest so that the mobile inside biz_data is swapped after postDate has
        // built the request's code for 13800000001.
        LoginSmsBuilder tampered = new LoginSmsBuilder() {
            @Override
            public String getRequest() {
                mDataMap.put("mobile", "13800000002");
                mRequestMap.put("biz_data", new Gson().toJson(mDataMap));
                return super.getRequest();
            }
        };
        // postDate fills the request maps for the original mobile; the overridden getRequest then
        // changes only the mobile.
        tampered.postDate("13800000001", "9");
        // Posts the tampered body straight to Config.POST_URL with a plain OkHttp call, without
        // going through any activity.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(Config.POST_URL)
                .post(RequestBody.create(MediaType.parse("application/json"), tampered.getRequest())).build())
                .execute().body().string();
        assertTrue(answer, answer.contains("校验码错误"));
        // The refused request must not have issued a code for the swapped mobile.
        assertNull(Backend.smsCode("13800000002", "9"));
    }

    /** Types the mobile and taps the code button; waits for the countdown on the button. */
    private static LoginMobileActivity askCode(String mobile) {
        // A new activity each time means the interval check is made by the backend, not by the
        // button's countdown.
        LoginMobileActivity a = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        type(a, R.id.et_phone, mobile);
        click(a, R.id.btn_getMa);
        Button button = a.findViewById(R.id.btn_getMa);
        Ui.waitUntil(() -> button.getText().toString().matches("\\d+s"));
        assertFalse(button.isEnabled());
        return a;
    }
}
