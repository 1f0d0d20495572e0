/*
 * Drives the full-screen photo viewer as it is reached from a film's photo strip. The helper
 * parses a detail answer holding three photo URLs, feeds them to the strip adapter and clicks the
 * second poster. It then builds the viewer from the intent that click started. The tests check
 * that the title tracks the pager position and that back returns all paths. They also check that a
 * single tap closes the viewer only after the double-tap window has passed.
 */
package com.melneren.cinema.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melneren.cinema.R;
import com.melneren.cinema.control.FilmDetailHorizontalAdapter;
import com.melneren.cinema.model.CinemaDetailInfoParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo viewer, opened from the film detail's photo strip. */
@RunWith(RobolectricTestRunner.class)
public class ImageZoomOut_NoDelete_ActivityTest {
    /**
     * Three photo paths whose order is checked again in the result intent.
     */
    private static final String[] PATHS = {"file:///photos/a.jpg", "file:///photos/b.jpg", "file:///photos/c.jpg"};

    /** Taps the second photo of the strip as FilmInfoDetailActivity shows it. */
    private static ImageZoomOut_NoDelete_Activity openSecondPhoto() {
        CinemaDetailInfoParser parser = new CinemaDetailInfoParser();
        // Code "10000" is the answer the parser accepts, and only the photos part of filmInfo is
        // supplied.
        parser.parserData("{\"code\":\"10000\",\"filmInfo\":{\"photos\":[{\"photoUrl\":\"" + PATHS[0]
                + "\"},{\"photoUrl\":\"" + PATHS[1] + "\"},{\"photoUrl\":\"" + PATHS[2] + "\"}]}}");
        // A bare host activity is enough for the adapter to inflate a row and for its click to
        // start the viewer.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FilmDetailHorizontalAdapter strip = new FilmDetailHorizontalAdapter(host,
                parser.getCinemaDetailInfoResponse().getFilmInfo().getPhotos());
        // Position 1 is the second photo, and the FrameLayout serves only as the row's parent
        // during inflation.
        strip.getView(1, null, new FrameLayout(host)).findViewById(R.id.iv_haiBao).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImageZoomOut_NoDelete_Activity.class, intent).setup().get();
    }

    @Test
    public void titleFollowsThePageAndBackReturnsThePaths() {
        ImageZoomOut_NoDelete_Activity activity = openSecondPhoto();
        TextView title = activity.findViewById(R.id.tv_title);
        // The title is the 1-based page over the count, so position 1 of 3 reads "2/3".
        assertEquals("2/3", title.getText().toString());
        ((ViewPager) activity.findViewById(R.id.vp_image)).setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());

        // Only ACTION_DOWN is sent, and that alone must finish the viewer with result code 4.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
        // The "paths" extra must hold all three paths in their original order, not just the one
        // shown.
        assertEquals(Arrays.asList(PATHS), shadowOf(activity).getResultIntent().getStringArrayListExtra("paths"));
    }

    @Test
    public void aTapOnThePhotoCloses() {
        ImageZoomOut_NoDelete_Activity activity = openSecondPhoto();
        // Running the looper lets layout give the pager a size, and the tap coordinates below are
        // computed from that size.
        shadowOf(Looper.getMainLooper()).idle();
        View pager = activity.findViewById(R.id.vp_image);
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes it a tap rather
        // than a drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Right after the tap the viewer is still open, because a second tap could still arrive.
        assertFalse(activity.isFinishing());
        // a single tap is confirmed once no second tap can follow
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
        // Finishing only once the double-tap timeout has passed shows the close waits for the tap
        // to be confirmed.
        assertTrue(activity.isFinishing());
    }
}
