/*
 * Pager adapter that shows one stretched poster image for each film plan, loaded from its fphoto
 * address, with the default image shown while loading or on failure. Pages are plain ImageViews
 * that are created on demand and removed when the pager discards them.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melneren.cinema.R;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.List;

/**
 * 上映影片海报页卡
 */
public class OnSalePageAdapter extends PagerAdapter {
    private Context context;
    private List<FilmsPlans> list;

    public OnSalePageAdapter(Context context, List<FilmsPlans> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for each page is its ImageView, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        PhotoLoader.display(context, imageView, list.get(position).getFphoto(), context.getResources().getDrawable(R.mipmap.ic_default));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
