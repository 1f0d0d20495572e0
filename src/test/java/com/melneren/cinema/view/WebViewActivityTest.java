/*
 * Starts the web page activity with a URL extra while a user id is set. It checks that the web
 * view loaded that URL, and that the object registered under the name AndroidForJs reports the
 * same user id.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.webkit.WebView;

import com.melneren.cinema.R;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.AndroidForJs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web page loads its URL with AndroidForJs handed to it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * UserInfo is a shared singleton, so the id set in the test is cleared to keep it from leaking
     * into later tests.
     */
    @After
    public void logOut() {
        UserInfo.getInstance().cleanData();
    }

    @Test
    public void loadsTheUrlWithAndroidForJs() {
        UserInfo.getInstance().setmUserId("101");
        String url = "http://127.0.0.1/appset/www/my_orders.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEBURL", url);
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The bridge object is fetched by its registered name; its user id comes from the login
        // state set before the activity started.
        assertEquals("101", ((AndroidForJs) shadowOf(webView).getJavascriptInterface("AndroidForJs")).getUserId());
    }
}
