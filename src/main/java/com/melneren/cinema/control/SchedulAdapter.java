/*
 * Feeds an expandable list in which each group is one film (FilmsPlans) and its children are that
 * film's showings (Plans). Counts, items and views are all read by position from the list passed
 * to the constructor, whose reference the adapter keeps. Group and child rows each get a holder
 * that binds its views through ButterKnife and stores itself in the row's tag, so a recycled row
 * reuses its holder instead of looking up its views again.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melneren.cinema.R;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.List;

public class SchedulAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    private List<FilmsPlans> mGroupList;
    Typeface typeFace;
    private Context context;

    public SchedulAdapter(Context context, List<FilmsPlans> groupList){
        mInflater=LayoutInflater.from(context);
        mGroupList=groupList;
        this.context=context;
        typeFace=Typeface.createFromAsset(context.getAssets(),"Digital.ttf");
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that film's plan list, so a film with no plans shows as a
        // group with nothing under it.
        return mGroupList.get(groupPosition).getPlans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupList.get(groupPosition).getPlans().get(childPosition);
    }

    /**
     * Ids are just positions, and child ids restart at 0 in every group (the second showing of any
     * film is 1); hasStableIds returns false, so the list does not treat them as lasting
     * identities.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to parent, which the list does itself. On both paths the holder is then
        // read back from the tag.
        if (null==convertView){
            convertView=mInflater.inflate(R.layout.item_group_schedul,parent,false);
            // the holder stores itself as the view's tag
            viewHolder =new GroupHolder(convertView);
        }
        viewHolder = (GroupHolder) convertView.getTag();
        FilmsPlans filmsPlans=mGroupList.get(groupPosition);


        // The running time is shown as 片长：<minutes>分钟, so 120 gives 片长：120分钟.
        PhotoLoader.display(convertView.getContext(), viewHolder.photo, filmsPlans.getFphoto(),context.getResources().getDrawable(R.mipmap.ic_default));
        viewHolder.mTitle.setText(filmsPlans.getFullName());
        viewHolder.time.setText("片长："+filmsPlans.getFlong()+"分钟");
        viewHolder.score.setText(filmsPlans.getScore());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder viewHolder;
        if (null==convertView){
            convertView=mInflater.inflate(R.layout.item_child_schedul,parent,false);
            // the holder stores itself as the view's tag
            viewHolder =new ChildHolder(convertView);
        }
        viewHolder = (ChildHolder) convertView.getTag();

        FilmsPlans.Plans plan=mGroupList.get(groupPosition).getPlans().get(childPosition);
        // Size and colour are set on every bind, not only after inflating, so a recycled row
        // always ends up with these values whatever it carried before.
        viewHolder.startTime.setText(plan.getPdatetime());
        viewHolder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.start_time_size));
        viewHolder.startTime.setTextColor(context.getResources().getColor(R.color.moive_start_time));
        viewHolder.endTime.setText(plan.getPendtime()+"离场");
        viewHolder.endTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.leave_time_size));
        viewHolder.endTime.setTextColor(context.getResources().getColor(R.color.leave_time));
        viewHolder.hall.setText(plan.getHallName());
        viewHolder.hall.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.leave_time_size));
        viewHolder.hall.setTextColor(context.getResources().getColor(R.color.leave_time));
        viewHolder.price.setText(context.getString(R.string.schedul_price, plan.getFilmPlanPrice()));
        // The strike-through flag is OR-ed into the existing paint flags, so other flags stay set,
        // and repeating it on a recycled row changes nothing.
        viewHolder.oriPrice.getPaint().setFlags(viewHolder.oriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.oriPrice.setText(context.getString(R.string.schedul_ori_price, plan.getOriginalPrice()));
        // The type reads language/vision, e.g. English and 3D give English/3D.
        viewHolder.type.setText(plan.getFplanguage()+"/"+plan.getFpvision());
        viewHolder.type.setTextColor(context.getResources().getColor(R.color.moive_start_time));
        // getRecommand must not be null. "99" shows the sale tag; "0" and any other value hide it
        // but keep its space.
        if (plan.getRecommand().equals("0")){
            viewHolder.onSale_Tag.setVisibility(View.INVISIBLE);
        }else if (plan.getRecommand().equals("99")){
            viewHolder.onSale_Tag.setVisibility(View.VISIBLE);
        }else {
            viewHolder.onSale_Tag.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one film row's views. The constructor fills the annotated fields through ButterKnife
     * and then stores the holder in the view's tag, which getGroupView reads back on both the
     * inflate and the recycle paths.
     */
    public class GroupHolder{
        @Bind(R.id.photo)
        ImageView photo;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.score)
        TextView score;

        public GroupHolder(View view){
            ButterKnife.bind(this,view);
            view.setTag(this);
        }
    }
    /**
     * Holds one showing row's seven views, filled and tagged the same way. getChildView depends on
     * the tag being set here, since it casts getTag directly.
     */
    public class ChildHolder{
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
        public ChildHolder(View view){
            ButterKnife.bind(this,view);
            view.setTag(this);
        }

    }

}
