/*
 * Robolectric tests of the registration screen, which fill its fields through the Ui helpers and
 * check toasts, the logged-in UserInfo and the next activity started. Each test starts from a
 * fresh backend, so users and SMS codes from one test don't carry into the next.
 */
package com.melneren.cinema.view.user;

import android.widget.Button;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.view.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void registerWithTheCodeLogsIn() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.btn_getMa);
        Button button = a.findViewById(R.id.btn_getMa);
        // A countdown text such as "60s" shows the code request was answered, so the code can be
        // fetched next; fetching it before that could give null.
        Ui.waitUntil(() -> button.getText().toString().matches("\\d+s"));
        // The code is looked up under this mobile and SMS type "0", which is the type the
        // backend's register call checks the code against.
        type(a, R.id.et_yanMa, Backend.smsCode("13900000009", "0"));
        type(a, R.id.et_pwd, "abc12345");
        type(a, R.id.et_re_pwd, "abc12345");
        click(a, R.id.btn_register);
        Ui.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's register hands out 101 plus the current user count, so "104" holds only
        // while the fresh data has three users.
        assertEquals("104", UserInfo.getInstance().getmUserId());
        assertEquals("13900000009", UserInfo.getInstance().getmMobile());
        assertEquals(MainFragmentActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void takenMobileAndEachBadFieldAreRefusedWithTheirToast() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.btn_getMa);
        Ui.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.btn_getMa).isEnabled());
        // Each row is phone, code, password, repeat password and expected toast, with one bad
        // field per row. For example, "abc123" has six characters and is refused, so a password
        // needs more than six. Each assert follows its click without waiting, so these refusals
        // must be shown before any request.
        String[][] cases = {{"", "1", "abc12345", "abc12345", "请输手机号"},
                {"139000000", "1", "abc12345", "abc12345", "手机号有误"},
                {"13900000009", "", "abc12345", "abc12345", "请输入验证码"},
                {"13900000009", "1", "", "", "请输入密码"},
                {"13900000009", "1", "abc123", "abc123", "密码长度应大于6位"},
                {"13900000009", "1", "abc12345", "abc12346", "两次密码输入不一致"}};
        for (String[] c : cases) {
            type(a, R.id.et_phone, c[0]);
            type(a, R.id.et_yanMa, c[1]);
            type(a, R.id.et_pwd, c[2]);
            type(a, R.id.et_re_pwd, c[3]);
            click(a, R.id.btn_register);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        Ui.settle(300);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }
}
