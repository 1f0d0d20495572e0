/*
 * Walks the club card binding form through its local checks and a server refusal, then a
 * successful bind. The card number is checked before the password, each empty field gets its own
 * toast, and a wrong password keeps the screen open. Only the correct password finishes the
 * activity.
 */
package com.melneren.cinema.view.user;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Bind a club card. */
@RunWith(RobolectricTestRunner.class)
public class BindClubCardActivityTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
        // Binding needs a logged-in user, so user 101 is set before the activity starts.
        UserInfo.getInstance().setmUserId("101");
    }

    @Test
    public void emptyFieldsThenWrongPasswordThenBound() {
        BindClubCardActivity a = Robolectric.buildActivity(BindClubCardActivity.class).setup().get();
        // Both fields are empty, so the card-number check fires first.
        click(a, R.id.btn_bindClubCard);
        assertEquals("请输会员卡号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_clubNumber, "880003");
        click(a, R.id.btn_bindClubCard);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_clubCardPwd, "654321");
        click(a, R.id.btn_bindClubCard);
        // The wrong password is answered by the backend, so the test waits for the toast instead
        // of asserting at once.
        Ui.waitUntil(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.et_clubCardPwd, "123456");
        click(a, R.id.btn_bindClubCard);
        // A successful bind finishes the activity; the success toast is checked only after that.
        Ui.waitUntil(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }
}
