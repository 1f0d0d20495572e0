/*
 * Checks password login two ways. A wrong password must show the server's message and leave the
 * user logged out, while the right one logs in user 101 and starts the main screen. Invalid input
 * must be refused by local checks in a fixed order: empty mobile, wrong-length mobile, empty
 * password, short password. Each case gets its own toast, and none of them sends a request.
 */
package com.melneren.cinema.view.user;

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


import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void wrongPasswordShowsTheServerMessageRightOneLogsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_userName, "13800000001");
        type(a, R.id.et_pwd, "abc123456");
        click(a, R.id.btn_login);
        // The toast text comes from the server reply, so the test waits for it to arrive.
        Ui.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfo.isLogin());
        type(a, R.id.et_pwd, "abc12345");
        click(a, R.id.btn_login);
        Ui.waitUntil(a::isFinishing);
        assertEquals("101", UserInfo.getInstance().getmUserId());
        assertEquals("13800000001", UserInfo.getInstance().getmMobile());
        assertEquals(MainFragmentActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The ten-digit mobile fails the format check. The six-character password "abc123" is
        // refused while the eight-character "abc12345" passes.
        String[][] cases = {{"", "abc12345", "请输手机号"}, {"1380000000", "abc12345", "手机号有误"},
                {"13800000001", "", "请输入密码"}, {"13800000001", "abc123", "密码长度应大于6位"}};
        for (String[] c : cases) {
            type(a, R.id.et_userName, c[0]);
            type(a, R.id.et_pwd, c[1]);
            click(a, R.id.btn_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // After waiting, the latest toast is still the last local one, so none of the four cases
        // led to a later server reply.
        Ui.settle(300);
        assertEquals("密码长度应大于6位", ShadowToast.getTextOfLatestToast());
    }
}
