/*
 * Supplies an AdapterView with one row per showtime plan. getView inflates item_child_schedul when
 * no row is offered and stores a ChildHolder as that row's tag. On reuse it reads the holder back
 * from convertView's tag. Each bind writes the start time in a digital font from the app's assets,
 * the price and a struck-through original price from string formats, the end time, the hall,
 * language/vision and the sale tag.
 */
package com.melneren.cinema.model;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melneren.cinema.R;

import java.util.List;

public class AppointSchedulAdapter extends BaseAdapter {

    private List<FilmsPlans.Plans> mGroupList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Loaded once in the constructor and shared by every row, not created again on each bind.
     */
    Typeface typeFace;

    public class ChildHolder {
        @Bind(R.id.onSale_Tag)
        ImageView onSale_Tag;
        @Bind(R.id.startTime)
        TextView startTime;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.oriPrice)
        TextView oriPrice;
        @Bind(R.id.endTime)
        TextView endTime;
        @Bind(R.id.hall)
        TextView hall;

        /**
         * Binding and tagging happen together, so every inflated row carries its holder; getView
         * relies on this when it reads the tag back.
         */
        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }


    public AppointSchedulAdapter(Context context, List<FilmsPlans.Plans> group) {
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is held by reference, so getCount follows later changes to it once the
        // caller calls notifyDataSetChanged.
        this.mGroupList = group;
        this.context = context;
        typeFace = Typeface.createFromAsset(context.getAssets(), "Digital.ttf");
    }

    public int getCount() {
        return mGroupList.size();
    }

    public Object getItem(int position) {
        return mGroupList.get(position);
    }

    /**
     * The position serves as the id, so ids are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ChildHolder viewHolder;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_child_schedul, parent, false);
            viewHolder = new ChildHolder(view);
        } else {
            view = convertView;
        }

        // The tag is read in both branches; a recycled view must have come from this adapter, or
        // the cast fails.
        viewHolder = (ChildHolder) view.getTag();
        FilmsPlans.Plans plans = mGroupList.get(position);
        viewHolder.startTime.setText(plans.getPdatetime());
        viewHolder.startTime.setTypeface(typeFace);
        viewHolder.price.setText(context.getString(R.string.schedul_price, plans.getFilmPlanPrice()));
        viewHolder.endTime.setText(plans.getPendtime() + "离场");
        viewHolder.hall.setText(plans.getHallName());
        // ORing in the strike-through flag has no further effect when a recycled row already has
        // it.
        viewHolder.oriPrice.getPaint().setFlags(viewHolder.oriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.oriPrice.setText(context.getString(R.string.schedul_ori_price, plans.getOriginalPrice()));
        viewHolder.type.setText(plans.getFplanguage() + "/" + plans.getFpvision());
        // "99" shows the sale tag; "0" and any other value hide it.
        if (plans.getRecommand().equals("0")) {//普通时间 非特价
            viewHolder.onSale_Tag.setVisibility(View.INVISIBLE);
        } else if (plans.getRecommand().equals("99")) {//特价
            viewHolder.onSale_Tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.onSale_Tag.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
