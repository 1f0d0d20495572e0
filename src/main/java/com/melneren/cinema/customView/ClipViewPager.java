/*
 * Gallery ViewPager whose side pages are drawn outside its own bounds. A tap on a side page
 * switches the pager to that page; a tap is a touch whose movement stays within the touch slop.
 */
package com.melneren.cinema.customView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 画廊ViewPager：两侧的页面画在自身范围之外，点击两侧页面时切换到该页
 */
public class ClipViewPager extends ViewPager {
    private float downX;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getAdapter() != null
                && Math.abs(ev.getRawX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // 按屏幕坐标算出点中的是当前页左右第几页
            int[] location = new int[2];
            getLocationOnScreen(location);
            // Screen coordinates are used because the tap may fall outside the view. Example: with
            // width 300 and margin 20, a tap 400 px right of the left edge gives floor(400/320) =
            // 1, the next page, and a tap 50 px left of it gives -1, the previous page.
            int page = getCurrentItem() + (int) Math.floor((ev.getRawX() - location[0]) / (getWidth() + getPageMargin()));
            if (page != getCurrentItem() && page >= 0 && page < getAdapter().getCount()) {
                setCurrentItem(page);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
