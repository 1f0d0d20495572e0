/*
 * Sets a new password through the forgot-password form and then proves it works by logging in with
 * it. The code is requested first, and the button turns into a disabled seconds countdown. The
 * backend's issued code is read back with Backend.smsCode and typed in. Success logs user 102 in
 * and starts the main screen. After the login state is cleared, the password login screen accepts
 * the new password for the same user.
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
import static org.junit.Assert.assertFalse;

/** A new password set with an SMS code, then used to log in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void newPasswordIsSetAndLogsIn() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.btn_register);
        // Submitting with a mobile but no code is stopped locally, before a code has even been
        // asked for.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_getMa);
        Button button = a.findViewById(R.id.btn_getMa);
        // The button text becomes a number followed by "s" once the countdown starts, and the
        // button stays disabled while it runs.
        Ui.waitUntil(() -> button.getText().toString().matches("\\d+s"));
        assertFalse(button.isEnabled());
        // Reads the code the backend issued for this mobile with type value "2"; that is the same
        // code the request produced.
        type(a, R.id.et_yanMa, Backend.smsCode("13800000002", "2"));
        type(a, R.id.et_pwd, "newpass88");
        type(a, R.id.et_re_pwd, "newpass88");
        click(a, R.id.btn_register);
        Ui.waitUntil(() -> "设置新密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("102", UserInfo.getInstance().getmUserId());
        assertEquals(MainFragmentActivity.class.getName(), next().getComponent().getClassName());

        // Clears the stored login so that the next login must go through the server with the new
        // password.
        UserInfo.getInstance().cleanData();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_userName, "13800000002");
        type(login, R.id.et_pwd, "newpass88");
        click(login, R.id.btn_login);
        Ui.waitUntil(login::isFinishing);
        assertEquals("102", UserInfo.getInstance().getmUserId());
    }
}
