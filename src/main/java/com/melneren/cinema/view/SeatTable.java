/*
 * Draws a cinema seat map under a screen banner and toggles seats on tap. The host gives the grid
 * size through setData and each seat's state through a SeatChecker; without a checker only the
 * banner is drawn and taps are ignored. onMeasure, seatSize and seatLeft share one geometry:
 * square cells, as large as both the width and the height left under the banner allow, centered
 * horizontally. The selection is kept as "row,col" strings, capped at maxSelected, and each change
 * is reported back through checked or unCheck.
 */
package com.melneren.cinema.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 选座控件：顶部画屏幕名称，下面按行列画座位（可选/已选/已售三种颜色，无效座位不画），点击可选座位切换选中
 */
public class SeatTable extends View {

    /**
     * Validity and sold state are asked again on every draw and every tap; checked and unCheck are
     * called after the selection list has already changed.
     */
    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);
    }

    private static final int COLOR_AVAILABLE = Color.LTGRAY;
    private static final int COLOR_SELECTED = 0xFF4CAF50;
    private static final int COLOR_SOLD = 0xFFE53935;

    private String screenName = "";
    /**
     * Stays 0 until setMaxSelected is called, so before that every tap on a free seat gets the
     * limit toast instead of selecting it.
     */
    private int maxSelected;
    private int rows;
    private int cols;
    private SeatChecker seatChecker;
    /**
     * 选中的座位 "行,列"，从0开始，按选择顺序
     */
    private ArrayList<String> selectedSeats = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float screenHeight;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The banner band is 40dp tall, e.g. 120px at density 3, and its text is a third of that.
        screenHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(screenHeight / 3);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    /**
     * The selection is cleared because its keys belong to the previous grid. requestLayout is
     * needed because the measured height depends on rows and cols.
     */
    public void setData(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        selectedSeats.clear();
        requestLayout();
        invalidate();
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

    /**
     * Returns the live field, not a copy, with entries in tap order.
     */
    public ArrayList<String> getSelectedSeats() {
        return selectedSeats;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is the banner plus square cells sized by the width. For example, width 900
        // with 8 rows and 10 cols at density 3 gives 120 + 8 × 900 / 10 = 840px. The cols check
        // avoids division by zero, and resolveSize lets an exact or smaller parent limit win.
        int height = (int) screenHeight + (cols == 0 ? 0 : rows * width / cols);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * 座位边长：整个座位表放得进控件的宽和高
     */
    private float seatSize() {
        // An empty grid gives size 0, which also makes onTouchEvent ignore taps.
        if (rows == 0 || cols == 0) {
            return 0;
        }
        // In a 900×840 view with 8 rows and 10 cols this is min(90, 720 / 8) = 90. If the parent
        // allows only 600px of height, it is min(90, 480 / 8) = 60.
        return Math.min((float) getWidth() / cols, (getHeight() - screenHeight) / rows);
    }

    private float seatLeft() {
        // With 60px seats, 10 columns fill 600 of 900px, so the grid starts 150px in.
        return (getWidth() - seatSize() * cols) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        paint.setColor(Color.GRAY);
        // The banner fills the middle half of the width, from 1/8 to 5/8 of the band height, and
        // the text baseline sits at half the band.
        canvas.drawRect(w / 4, screenHeight / 8, w * 3 / 4, screenHeight * 5 / 8, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(screenName, w / 2, screenHeight / 2, paint);
        // The banner is drawn even when there is no checker.
        if (seatChecker == null) {
            return;
        }
        float size = seatSize();
        // A tenth of the cell is inset on each side. A 60px cell gets 6px gaps and a 48px square.
        float gap = size / 10;
        float left = seatLeft();
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (!seatChecker.isValidSeat(row, col)) {
                    continue;
                }
                // Sold is tested first, so a sold seat is drawn red even if its key is in
                // selectedSeats.
                if (seatChecker.isSold(row, col)) {
                    paint.setColor(COLOR_SOLD);
                } else if (selectedSeats.contains(row + "," + col)) {
                    paint.setColor(COLOR_SELECTED);
                } else {
                    paint.setColor(COLOR_AVAILABLE);
                }
                float x = left + col * size;
                // Row 0 starts right under the banner band.
                float y = screenHeight + row * size;
                canvas.drawRect(x + gap, y + gap, x + size - gap, y + size - gap, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, so a tap counts once, when the finger lifts. The size check keeps
        // the divisions below away from zero.
        if (event.getAction() == MotionEvent.ACTION_UP && seatChecker != null && seatSize() > 0) {
            // floor is used rather than a plain cast, so a tap just left of or above the grid maps
            // to -1 and is rejected. With left at 150 and 60px seats, x = 140 gives floor(-0.17) =
            // -1, where a cast would give seat 0.
            int col = (int) Math.floor((event.getX() - seatLeft()) / seatSize());
            int row = (int) Math.floor((event.getY() - screenHeight) / seatSize());
            if (row >= 0 && row < rows && col >= 0 && col < cols
                    && seatChecker.isValidSeat(row, col) && !seatChecker.isSold(row, col)) {
                String seat = row + "," + col;
                // remove returns true only for a seat that was selected, so a second tap deselects
                // it. The view is redrawn before the host is told.
                if (selectedSeats.remove(seat)) {
                    invalidate();
                    seatChecker.unCheck(row, col);
                } else if (selectedSeats.size() >= maxSelected) {
                    ToastUtil.showToast(getContext(), "最多只能选择" + maxSelected + "个座位");
                } else {
                    selectedSeats.add(seat);
                    invalidate();
                    seatChecker.checked(row, col);
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view until ACTION_UP.
        return true;
    }
}
