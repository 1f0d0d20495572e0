/*
 * Supplies poster images for the film detail screen, one row per PhotosBean. Each row loads its
 * photo URL into an ImageView, with the launcher icon as the placeholder. Tapping an image opens
 * the zoom viewer with the full URL list and the tapped index, so the viewer can page through
 * every photo. The context must be an Activity, because the tap handler casts it in order to set
 * the slide transition.
 */
package com.melneren.cinema.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.model.CinemaDetailInfoResponse;
import com.melneren.cinema.utils.PhotoLoader;
import com.melneren.cinema.view.ImageZoomOut_NoDelete_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片详细介绍界面的适配器
 */
public class FilmDetailHorizontalAdapter extends BaseAdapter {
    private List<CinemaDetailInfoResponse.FilmInfoBean.PhotosBean> list;
    private LayoutInflater mInflater;// 装载器
    private Context context;
    /**
     * URLs copied from list, in list order, at construction, so gallery index n matches row n for
     * the list as it was then.
     */
    private ArrayList<String> photoUrlList = new ArrayList<>();

    public FilmDetailHorizontalAdapter(Context context, List<CinemaDetailInfoResponse.FilmInfoBean.PhotosBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        photoUrlList.clear();
        for (CinemaDetailInfoResponse.FilmInfoBean.PhotosBean photosBean : list) {
            photoUrlList.add(photosBean.getPhotoUrl());
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; the ViewHolder constructor stores itself
        // as the view's tag, which the getTag call below depends on.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_image, parent, false);
            // the holder attaches itself to the view as its tag
            new ViewHolder(convertView);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        PhotoLoader.display(context, viewHolder.iv_haiBao, list.get(position).getPhotoUrl(),
                context.getResources().getDrawable(R.mipmap.ic_launcher));

        // Replaced on every getView, so a recycled image opens the position it shows now and not
        // the one it showed before.
        viewHolder.iv_haiBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes the whole URL list plus the final position captured from this
                // call; for example, a tap on the third image sends currentView 2.
                Intent intent = new Intent(context, ImageZoomOut_NoDelete_Activity.class);
                intent.putStringArrayListExtra("imagePathList", photoUrlList);
                intent.putExtra("currentView", position);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        @Bind(R.id.iv_haiBao)
        ImageView iv_haiBao;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
