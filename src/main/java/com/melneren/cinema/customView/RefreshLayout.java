/*
 * Pull-to-refresh container that adds nothing to SwipeRefreshLayout beyond the two standard view
 * constructors used when it is built from code or from layouts.
 */
package com.melneren.cinema.customView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
