package com.melneren.cinema.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.melneren.cinema.R;
import com.melneren.cinema.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

import static com.melneren.cinema.view.PlanHallActivityBuyTest.open;
import static com.melneren.cinema.Ui.text;
import static org.junit.Assert.assertEquals;

/** The showing half of seat choice: the hall's seat map and the neighbouring showings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanHallActivityShowingTest {
    private static final int SOLD = 0xFFE53935, FREE = Color.LTGRAY, NONE = 0;

    @Before
    public void setUp() {
        Ui.freshBackend();
    }

    @Test
    public void seatMapFollowsTheHallAndShowingsStep() {
        PlanHallActivity a = open("5001");
        String day0 = LocalDate.now().toString(), day1 = LocalDate.now().plusDays(1).toString();
        assertEquals(day0 + " 10:00 暂无场次 " + day0 + " 14:00", text(a, R.id.cur_date) + " " + text(a, R.id.pre_date) + " " + text(a, R.id.next_date));
        // hall 1 seats left to right, 8 x 10, column 3 blocked; sold 5*5, 5*6
        assertSeats(a, 8, 10, new int[][]{{4, 4, SOLD}, {4, 5, SOLD}, {4, 3, FREE}, {0, 0, FREE}, {0, 2, NONE}, {7, 2, NONE}});

        a.findViewById(R.id.ll_next).performClick();
        waitFor(a, day0 + " 14:00");
        assertEquals(day0 + " 10:00 " + day1 + " 11:00", text(a, R.id.pre_date) + " " + text(a, R.id.next_date));
        // hall 2 seats right to left, 6 x 8, blocked 1*1, 1*8, 4*5; grid seat 3*4 sold
        assertSeats(a, 6, 8, new int[][]{{2, 3, SOLD}, {2, 4, FREE}, {0, 0, NONE}, {0, 7, NONE}, {3, 4, NONE}, {0, 1, FREE}});

        a.findViewById(R.id.ll_pre).performClick();
        waitFor(a, day0 + " 10:00");
        // a failed load keeps the hall shown, and its next showing still opens
        a.handleResponse("{\"api_name\":\"planHall\",\"code\":\"20001\",\"error_msg\":\"场次不存在\"}", "planHall");
        a.findViewById(R.id.ll_next).performClick();
        waitFor(a, day0 + " 14:00");
    }

    private static void waitFor(PlanHallActivity a, String showing) {
        Ui.waitUntil(() -> text(a, R.id.cur_date).equals(showing));
        Ui.settle(50);
    }

    /** Colour drawn at the centre of each {row, column, colour} seat (0-based grid). */
    private static void assertSeats(PlanHallActivity a, int rows, int cols, int[][] seats) {
        SeatTable t = a.findViewById(R.id.seatView);
        Bitmap b = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_8888);
        t.draw(new Canvas(b));
        float top = 40 * t.getResources().getDisplayMetrics().density;
        float size = Math.min((float) t.getWidth() / cols, (t.getHeight() - top) / rows);
        float left = (t.getWidth() - size * cols) / 2;
        for (int[] s : seats) {
            assertEquals(s[0] + "," + s[1], Integer.toHexString(s[2]),
                    Integer.toHexString(b.getPixel((int) (left + (s[1] + 0.5f) * size), (int) (top + (s[0] + 0.5f) * size))));
        }
    }
}
