/*
 * Drives the Mine tab of the main screen while logged out and while logged in. Logged out, the
 * header shows the login prompt and every row it taps starts the login screen. Logged in through
 * that screen, the tab shows the mobile, points and balance, and each row starts its own screen.
 * Binding a card and posting MINE_REFRESH updates the balance. Exiting clears the login and the
 * ACache directory, and the tab returns to its logged-out view.
 */
package com.melneren.cinema.view.user;

import android.content.Intent;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.view.MainFragmentActivity;
import com.melneren.cinema.view.TickerActivity;
import com.melneren.cinema.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import de.greenrobot.event.EventBus;

import static com.melneren.cinema.Ui.click;
import static com.melneren.cinema.Ui.next;
import static com.melneren.cinema.Ui.text;
import static com.melneren.cinema.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Mine tab of the main screen, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void loggedOutRowsLeadToLogin() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main, R.id.main_mine_layout);
        assertEquals("点击登录", text(main, R.id.userinfo_text));
        assertFalse(main.findViewById(R.id.ll_exit).isShown());
        // Each of these rows needs a login, so each tap must start LoginActivity.
        for (int row : new int[]{R.id.ll_header, R.id.ll_orderManager, R.id.ll_clubList}) {
            click(main, row);
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsCardInfoUntilExit() {
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = controller.get();
        click(main, R.id.main_mine_layout);
        click(main, R.id.ll_header);
        // Builds the login screen from the intent the header tap started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        type(login, R.id.et_userName, "13800000001");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        // The intent that the login started is delivered back to the running main screen, as a new
        // intent would be on a real device.
        controller.newIntent(next());
        click(main, R.id.main_mine_layout);
        // The balance shows "￥0.0" until card info arrives, so the test waits for that text to
        // change.
        Ui.waitUntil(() -> !text(main, R.id.money).equals("￥0.0"));
        assertEquals("13800000001", text(main, R.id.userinfo_text));
        assertEquals("积分:120", text(main, R.id.score));
        assertEquals("￥500.00", text(main, R.id.money));
        click(main, R.id.ll_orderManager);
        Intent orders = next();
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getStringExtra("WEBURL").endsWith("/appset/www/my_orders.html"));
        click(main, R.id.ll_clubList);
        assertEquals(ClubCardListActivity.class.getName(), next().getComponent().getClassName());
        click(main, R.id.ll_ticker);
        assertEquals(TickerActivity.class.getName(), next().getComponent().getClassName());

        // Binding card 880003 for the logged-in user changes the balance that the Mine tab shows.
        BindClubCardActivity bind = Robolectric.buildActivity(BindClubCardActivity.class).setup().get();
        type(bind, R.id.et_clubNumber, "880003");
        type(bind, R.id.et_clubCardPwd, "123456");
        click(bind, R.id.btn_bindClubCard);
        Ui.waitUntil(bind::isFinishing);
        // The tab reloads its card info only when it gets this event; the balance then goes from
        // ￥500.00 to ￥700.00.
        EventBus.getDefault().post(new EventMessage(EventMessage.MINE_REFRESH));
        Ui.waitUntil(() -> text(main, R.id.money).equals("￥700.00"));

        // While logged in, the ACache directory under the app cache holds at least one file, and
        // exit must empty it.
        File cache = new File(main.getCacheDir(), "ACache");
        assertTrue(cache.list().length > 0);
        click(main, R.id.ll_exit);
        assertFalse(UserInfo.isLogin());
        assertEquals(0, cache.list().length);
        assertEquals("点击登录", text(main, R.id.userinfo_text));
        // Exit resets the points text to zero and hides the exit row again.
        assertEquals("积分:0", text(main, R.id.score));
        assertFalse(main.findViewById(R.id.ll_exit).isShown());
    }




}
