/*
 * Drives the seat map with real touch events at seat centres on a 2 × 4 grid and records every
 * checked and unchecked callback. The checker treats seat (0,0) as no seat and (0,1) as sold. The
 * limit is two selections, so a third tap is refused with a toast. After one seat is tapped again
 * and unchecked, a new seat can be picked. The test then checks the callback order and the
 * selection list.
 */
package com.melneren.cinema.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The seat map's selection limit, driven by taps at seat centres. */
@RunWith(RobolectricTestRunner.class)
public class SeatTableTest {
    /**
     * These sizes must match the setData call; the tap helper uses them to work out seat centres.
     */
    private static final int ROWS = 2, COLS = 4;

    @Test
    public void tapsSelectFreeSeatsUpToTheLimit() {
        SeatTable table = new SeatTable(Robolectric.buildActivity(Activity.class).setup().get());
        final List<String> calls = new ArrayList<>();
        table.setSeatChecker(new SeatTable.SeatChecker() {
            public boolean isValidSeat(int row, int column) {
                // Only row 0, column 0 gives a sum of zero, so that is the one grid cell with no
                // seat.
                return row + column > 0;
            }

            public boolean isSold(int row, int column) {
                return row == 0 && column == 1;
            }

            public void checked(int row, int column) {
                calls.add("+" + row + "," + column);
            }

            public void unCheck(int row, int column) {
                calls.add("-" + row + "," + column);
            }
        });
        table.setData(ROWS, COLS);
        table.setMaxSelected(2);
        // The exact width of 400 with an unspecified height lets the view pick its own height from
        // the grid. Each seat is then 400 / 4 = 100 pixels wide.
        table.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, 400, table.getMeasuredHeight());

        tap(table, 0, 0); // no seat there
        tap(table, 0, 1); // sold
        tap(table, 1, 0);
        tap(table, 1, 3);
        tap(table, 0, 2); // a third seat: refused
        assertEquals("最多只能选择2个座位", ShadowToast.getTextOfLatestToast());
        tap(table, 1, 0); // tapped again: unchecked
        tap(table, 0, 2);
        // Only accepted changes reach the checker: the taps on the missing seat, the sold seat and
        // the refused third seat leave no entry.
        assertEquals(Arrays.asList("+1,0", "+1,3", "-1,0", "+0,2"), calls);
        // The selection keeps pick order as "row,column" strings, so 1,3 comes before the later
        // 0,2.
        assertEquals(Arrays.asList("1,3", "0,2"), table.getSelectedSeats());
    }

    /** The seats fill the width and the bottom of the view. */
    private static void tap(SeatTable table, int row, int col) {
        float size = (float) table.getWidth() / COLS;
        // Rows count up from the bottom edge. For row 1, column 3 with 100-pixel seats, x is 350
        // and y is the height minus 50.
        float x = (col + 0.5f) * size, y = table.getHeight() - (ROWS - row - 0.5f) * size;
        // A down and an up event at the same point make one tap.
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
