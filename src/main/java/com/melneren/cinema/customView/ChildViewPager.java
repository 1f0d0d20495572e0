/*
 * ViewPager meant to sit inside a scrolling parent. It records where a touch starts, and once a
 * move is more horizontal than vertical it asks the parent to stop intercepting, so the swipe
 * stays with the pager.
 */
package com.melneren.cinema.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在列表里的ViewPager：横向滑动时不让父布局拦截事件
 */
public class ChildViewPager extends ViewPager {
    private float downX, downY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // The request lasts for the rest of the gesture, while a mostly vertical move leaves
            // the parent free to scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
