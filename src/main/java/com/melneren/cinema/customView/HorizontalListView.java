/*
 * Horizontal list built on AdapterView. setAdapter creates every item view at once and adds it as
 * a child; onMeasure sizes the row to its tallest child; onLayout places children left to right
 * and records the total content width; the touch methods turn horizontal drags into scrolling that
 * is clamped to that width. Views are not recycled and nothing is ever selected, so all items
 * exist together.
 */
package com.melneren.cinema.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：adapter的每一项从左到右排成一行，可左右拖动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Total width of all children plus the left and right padding. It is set in onLayout and used
     * as the scroll limit in onTouchEvent.
     */
    private int mContentWidth;
    /**
     * X position of the previous touch event; each move scrolls by the distance from it.
     */
    private float mLastX;

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // Old children are removed and the scroll is reset, so a new adapter starts at the left
        // edge.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Children that have no layout params get wrap-content width and full height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width is measured as unspecified so each child takes its natural width, while height
            // follows the parent's constraint.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        mContentWidth = left + getPaddingRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mLastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A drag beyond the touch slop takes the gesture away from the children and stops
            // ancestors from intercepting it.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: content 900 wide in a view 300 wide gives a max of 600. Dragging left by 50
            // from scrollX 580 asks for 630, which is clamped to 600.
            int max = Math.max(0, mContentWidth - getWidth());
            scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (mLastX - ev.getX()))), 0);
        }
        mLastX = ev.getX();
        return true;
    }
}
