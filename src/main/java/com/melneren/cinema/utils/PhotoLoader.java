/*
 * Shows a network image in an ImageView through the global image loader. The given default
 * drawable appears while loading, for an empty address and on failure, and loaded images are
 * cached in memory and on disk.
 */
package com.melneren.cinema.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片加载, 加载中、地址为空和失败时显示默认图
 */
public class PhotoLoader {

    public static void display(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        // A new options object is built on every call because each caller passes its own default
        // image.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultDrawable)
                .showImageForEmptyUri(defaultDrawable)
                .showImageOnFail(defaultDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
