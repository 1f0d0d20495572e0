/*
 * Scales and fades each ViewPager page by its distance from the center. A page at position 0 keeps
 * full size and opacity; at ±1 or beyond it is drawn at 0.85 scale and 0.5 alpha.
 */
package com.melneren.cinema.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊切换动画: 两侧页卡缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Clamping at 1 stops pages further away from shrinking below the minimums. For example,
        // position -0.4 gives scale 1 - 0.4 × 0.15 = 0.94 and alpha 1 - 0.4 × 0.5 = 0.8.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1 - offset * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - offset * (1 - MIN_ALPHA));
    }
}
