/*
 * Contract for a pull-to-zoom view over a root of type T: header, zoom and root views,
 * styled-attribute setup, and state flags.
 */
package com.melneren.cinema.customView.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {

    void handleStyledAttributes(TypedArray typedArray);
    View getHeaderView();
    View getZoomView();
    T getPullRootView();
    boolean isParallax();

    boolean isPullToZoomEnabled();

    boolean isZooming();

    boolean isHideHeader();
}
