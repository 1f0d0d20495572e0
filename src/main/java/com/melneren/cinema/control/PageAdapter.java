/*
 * Pager adapter for the home poster gallery: each page is a poster ImageView for one FirmInfo,
 * loaded through PhotoLoader. A tap on a poster reports that page's position to the listener given
 * at construction.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melneren.cinema.R;
import com.melneren.cinema.model.FirmInfo;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.List;

/**
 * 首页海报画廊, 点击海报回调其位置
 */
public class PageAdapter extends PagerAdapter {
    private Context context;
    private List<FirmInfo> list;
    private ImgOnClickListener listener;

    /**
     * Callback the host implements to react to a poster tap; it receives the adapter position of
     * the tapped page.
     */
    public interface ImgOnClickListener {
        void onClick(int position);
    }

    public PageAdapter(Context context, List<FirmInfo> list, ImgOnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        PhotoLoader.display(context, imageView, list.get(position).getFphoto(), context.getResources().getDrawable(R.mipmap.ic_default));
        // position is captured as a final value, so each page reports the index it was created
        // for. The listener must be non-null, or a tap throws.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
