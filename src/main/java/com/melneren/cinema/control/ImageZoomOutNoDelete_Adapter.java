/*
 * Pages through a list of image URLs in a HackyViewPager, one zoomable PhotoView per page. Pages
 * are created in instantiateItem and removed in destroyItem, and each PhotoView is its own page
 * key. Tapping a photo finishes the hosting activity with no transition, so the context must be an
 * Activity.
 */
package com.melneren.cinema.control;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melneren.cinema.R;
import com.melneren.cinema.customView.HackyViewPager;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看的Adapter控制类
 */
public class ImageZoomOutNoDelete_Adapter extends PagerAdapter {
    ArrayList<String> imagePathList = new ArrayList<>();
    Context context;

    public ImageZoomOutNoDelete_Adapter(ArrayList<String> imagePathList, Context context) {
        this.context = context;
        this.imagePathList = imagePathList;
    }

    @Override
    public int getCount() {
        return imagePathList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the PhotoView itself as the page
        // key.
        return view == object;
    }

    /**
     * 每次都刷新
     * @see PagerAdapter#getItemPosition(Object)
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged
        // instead of keeping existing ones.
        return POSITION_NONE;
    }

    /**
     * The container is cast to HackyViewPager here and when adding; any other container type
     * throws ClassCastException.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((HackyViewPager)container).removeView((View)object);
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // A new PhotoView is created for each page instead of reusing one; the default image shows
        // until the URL finishes loading.
        PhotoView photoView = new PhotoView(container.getContext());
        PhotoLoader.display(context, photoView, imagePathList.get(position),context.getResources().getDrawable(R.mipmap.ic_default));

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float v, float v2) {
                ((Activity)context).finish();

                ((Activity)context).overridePendingTransition(0, 0);
            }
        });

        ((HackyViewPager)container).addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is saved with the pager's instance state.
        return null;
    }
}
