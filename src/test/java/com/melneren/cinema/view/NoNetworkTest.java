/*
 * Shows that with no active network, requests made at start report a network error and leave no
 * loading dialog showing. The test clears the active network and then opens an activity that
 * requests on start and one whose home fragment does. After each, it checks that the latest toast
 * is the network-error text. Finally it checks every dialog shown during the test.
 */
package com.melneren.cinema.view;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.melneren.cinema.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Requests with no active network, from an activity and from a fragment. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Test
    public void requestsToastNetworkErrorAndLeaveNoLoadingDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting a null active network makes the connectivity service report no connection to the
        // app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // each posts on start (film/willPlan, the home tab's cinema/home) and shows its loading dialog for it
        for (Class<? extends BaseFragmentActivity> screen : new Class[]{WillsListActivity.class, MainFragmentActivity.class}) {
            // Resetting the toasts means each screen's network-error toast is checked on its own.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            // Runs the queued work so the request and its failure are handled before the assert.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        }
        // Every dialog shown during the test, loading dialogs included, must be closed by the end.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
