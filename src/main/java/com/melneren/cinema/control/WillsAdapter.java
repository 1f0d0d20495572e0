/*
 * Shows a flat list of WillsInfo entries, one row each, taken from the list handed to the
 * constructor. getView inflates item_wills only when no row is offered for reuse and keeps that
 * row's views in a ViewHolder stored as the row's tag. Every field is then refilled from the entry
 * at that position.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.model.WillsInfo;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.List;

public class WillsAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private List<WillsInfo> mDatas;
    private Context context;


    public WillsAdapter(Context context, List<WillsInfo> datas){
        mInflater=LayoutInflater.from(context);
        mDatas=datas;
        this.context=context;

    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row position, so it changes whenever entries are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null==convertView){
            convertView=mInflater.inflate(R.layout.item_wills,parent,false);
            // the holder stores itself as the view's tag
            viewHolder =new ViewHolder(convertView);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        WillsInfo willsInfo=mDatas.get(position);
        // The poster goes through PhotoLoader with the launcher icon passed along as the default
        // drawable.
        PhotoLoader.display(convertView.getContext(),viewHolder.photo,willsInfo.getFphoto(),context.getResources().getDrawable(R.mipmap.ic_launcher));

        viewHolder.title.setText(willsInfo.getFullName());
        // The star line is built by passing the getWseeNum value to the star_text string resource.
        viewHolder.star.setText(context.getString(R.string.star_text, willsInfo.getWseeNum()));
        viewHolder.info.setText(willsInfo.getFintro());
        viewHolder.date.setText(willsInfo.getFdate());


        return convertView;
    }
    public class ViewHolder{
        @Bind(R.id.photo)
        ImageView photo;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.star)
        TextView star;
        @Bind(R.id.info)
        TextView info;
        @Bind(R.id.date)
        TextView date;
        /**
         * Binding and tagging both happen here, so getView can read the tag right after it creates
         * the holder.
         */
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }
}
