/*
 * Banner page holder: createView makes one stretched ImageView, and UpdateUI loads the given image
 * address into it, showing the default image while loading or on failure. createView must run
 * before UpdateUI, because that is where the image view is made.
 */
package com.melneren.cinema.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.melneren.cinema.R;
import com.melneren.cinema.utils.PhotoLoader;

/**
 * 首页广告页: 一张网络图片, data是Banner的图片地址
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        PhotoLoader.display(context, imageView, data, context.getResources().getDrawable(R.mipmap.ic_default));
    }
}
