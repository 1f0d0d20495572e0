/*
 * Frame layout that wraps a ListView whose first header row is a container. The container holds an
 * optional zoom view, with an optional header view drawn over it. All pulling happens in
 * dispatchTouchEvent: while zooming is enabled and the list shows its top, half of each downward
 * drag is added to the container's height. On release or cancel the height snaps back to the
 * resting height set by setHeaderLayoutParams, and until that method sets a positive height
 * nothing zooms.
 */
package com.melneren.cinema.customView.pulltozoomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melneren.cinema.R;

/**
 * 下拉放大头部的ListView：头部容器里放zoomView，headerView盖在上面；列表在顶部时下拉把容器拉高，松手复原
 */
public class PullToZoomListViewEx extends FrameLayout implements IPullToZoom<ListView> {
    private ListView mListView;
    private FrameLayout mHeaderContainer;
    private View mHeaderView;
    private View mZoomView;
    /**
     * Resting height of the header container; while it is zero or less, dispatchTouchEvent does no
     * zooming.
     */
    private int mHeaderHeight;
    /**
     * Y position of the previous event, updated on every move, so each dy is measured per event
     * and not from the down point.
     */
    private float mLastY;
    /**
     * True while the container is taller than its resting height; it decides whether a release
     * must snap back and cancel the touch.
     */
    private boolean isZooming = false;
    private boolean isZoomEnabled = true;
    private boolean isParallax = false;
    private boolean isHideHeader = false;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mHeaderContainer = new FrameLayout(context);
        // The zoom and header layouts come from the zoomView and headerView attributes, and the
        // typed array is recycled once they are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullToZoomView);
        handleStyledAttributes(typedArray);
        typedArray.recycle();
        // The container becomes the list's first row, so a first visible position of 0 means it is
        // at least partly on screen.
        mListView.addHeaderView(mHeaderContainer);
    }

    @Override
    public void handleStyledAttributes(TypedArray typedArray) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int zoomViewId = typedArray.getResourceId(R.styleable.PullToZoomView_zoomView, 0);
        if (zoomViewId != 0) {
            mZoomView = inflater.inflate(zoomViewId, mHeaderContainer, false);
            // The zoom view fills the container, so it grows as the container is stretched; the
            // header view, added after it, is drawn on top.
            mHeaderContainer.addView(mZoomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int headerViewId = typedArray.getResourceId(R.styleable.PullToZoomView_headerView, 0);
        if (headerViewId != 0) {
            mHeaderView = inflater.inflate(headerViewId, mHeaderContainer, false);
            mHeaderContainer.addView(mHeaderView);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams layoutParams) {
        // Pulling only works after this call, because it sets both the resting height and the
        // params the container is later resized through.
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mHeaderContainer.getLayoutParams();
        layoutParams.height = height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 拉动距离的一半加到头部高度上
                int dy = (int) ((ev.getY() - mLastY) / 2);
                mLastY = ev.getY();
                // Zooming only starts when the container's top is not scrolled above the list,
                // meaning the list is fully at its top.
                if (isZoomEnabled && mHeaderHeight > 0 && mListView.getFirstVisiblePosition() == 0
                        && mHeaderContainer.getTop() >= 0) {
                    int height = mHeaderContainer.getLayoutParams().height + dy;
                    // Example: with a resting height of 400, a 30 px downward move gives dy 15, so
                    // height 415 is applied and the event is consumed, which keeps the list from
                    // scrolling. A move that would bring the height to 400 or less restores 400
                    // and lets the list scroll again.
                    if (height > mHeaderHeight) {
                        isZooming = true;
                        setHeaderHeight(height);
                        return true;
                    } else if (isZooming) {
                        isZooming = false;
                        setHeaderHeight(mHeaderHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isZooming) {
                    // 松手复原，列表收到取消而不是点击
                    isZooming = false;
                    setHeaderHeight(mHeaderHeight);
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        // Events that were not consumed above still reach the list through normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public ListView getPullRootView() {
        return mListView;
    }

    @Override
    public boolean isParallax() {
        return isParallax;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return isZoomEnabled;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public boolean isHideHeader() {
        return isHideHeader;
    }
}
