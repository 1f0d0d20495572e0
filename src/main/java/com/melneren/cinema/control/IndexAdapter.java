/*
 * Backs an expandable list on the index screen. Each group is a raw List whose children are
 * WillsModel entries, and each child row shows three films side by side, with poster, title and
 * date. The group view is a static layout with no per-group data. A child holder remembers which
 * group and child it is showing, so its three click handlers can look up the same WillsModel
 * again. They then pass the chosen film id to the fragment, which must implement
 * ImgOnClickListener.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.model.WillsModel;
import com.melneren.cinema.utils.PhotoLoader;

import java.util.List;

public class IndexAdapter extends BaseExpandableListAdapter {
    /**
     * Raw lists: children are cast to WillsModel when read.
     */
    private List<List> mGroupList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Used only as an ImgOnClickListener; it is cast when a film slot is clicked, so a fragment
     * that does not implement it fails only at that point.
     */
    private Fragment fragment;

    public IndexAdapter(Context context, List<List> groupList,Fragment fragment) {
        mInflater = LayoutInflater.from(context);
        mGroupList = groupList;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The number of children is the size of the inner list, so each inner list element becomes
        // one row of three films.
        return mGroupList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroupList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just child positions, so they repeat across groups; hasStableIds returning
        // false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every group row uses the same inflated layout, and groupPosition and isExpanded do not
     * change what is shown.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_group_wills, parent, false);
            new GroupHolder(convertView);
        }

        return convertView;
    }

    @Override
    public View getChildView( int groupPosition,  int childPosition, boolean isLastChild,  View convertView,  ViewGroup parent) {
        // Inflates only when there is no recycled row; the ChildHolder constructor stores itself
        // as the tag that is read just below.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_child_index, parent, false);
            new ChildHolder(convertView);
        }

        ChildHolder viewHolder = (ChildHolder) convertView.getTag();
        // The positions are saved on every bind, including on recycled rows, so the click handlers
        // read the model this row shows now.
        viewHolder.groupPosition = groupPosition;
        viewHolder.childPosition = childPosition;

        // Every child object must be a WillsModel, or this cast throws.
        WillsModel willsModel = (WillsModel) mGroupList.get(groupPosition).get(childPosition);
        // When non-empty, firmInfos must hold at least three entries: index 0, 1 and 2 fill the
        // columns 1, 2 and 3. For example, a list of three films fills all three columns, and a
        // list of two throws at index 2.
        if (willsModel.getFirmInfos().size() != 0){
            viewHolder.title_1.setText(willsModel.getFirmInfos().get(0).getFullName());
            viewHolder.title_2.setText(willsModel.getFirmInfos().get(1).getFullName());
            viewHolder.title_3.setText(willsModel.getFirmInfos().get(2).getFullName());

            viewHolder.date_1.setText(willsModel.getFirmInfos().get(0).getFdate());
            viewHolder.date_2.setText(willsModel.getFirmInfos().get(1).getFdate());
            viewHolder.date_3.setText(willsModel.getFirmInfos().get(2).getFdate());

            // Each poster uses ic_default as the placeholder while its URL loads.
            PhotoLoader.display(convertView.getContext(), viewHolder.paper_1, willsModel.getFirmInfos().get(0).getFphoto(),context.getResources().getDrawable(R.mipmap.ic_default));
            PhotoLoader.display(convertView.getContext(), viewHolder.paper_2, willsModel.getFirmInfos().get(1).getFphoto(),context.getResources().getDrawable(R.mipmap.ic_default));
            PhotoLoader.display(convertView.getContext(), viewHolder.paper_3, willsModel.getFirmInfos().get(2).getFphoto(),context.getResources().getDrawable(R.mipmap.ic_default));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Binds nothing and only tags the view.
     */
    public class GroupHolder {
        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public class ChildHolder {
        @Bind(R.id.date_1)
        TextView date_1;
        @Bind(R.id.date_2)
        TextView date_2;
        @Bind(R.id.date_3)
        TextView date_3;
        @Bind(R.id.paper_1)
        ImageView paper_1;
        @Bind(R.id.paper_2)
        ImageView paper_2;
        @Bind(R.id.paper_3)
        ImageView paper_3;
        @Bind(R.id.title_1)
        TextView title_1;
        @Bind(R.id.title_2)
        TextView title_2;
        @Bind(R.id.title_3)
        TextView title_3;
        /**
         * Set by getChildView on each bind; these are the only link from a click back to the data.
         */
        int groupPosition;
        int childPosition;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * Each handler passes the film id at slot 0, 1 or 2 of the WillsModel this row shows.
         */
        @OnClick(R.id.ll_one)
        public void ll_one(View view) {
            // Reads the model again at click time from the stored positions, not from a reference
            // kept during binding.
            WillsModel willsModel = (WillsModel) mGroupList.get(groupPosition).get(childPosition);
            ImgOnClickListener listener = (ImgOnClickListener) fragment;
            LogUtils.e(willsModel.getFirmInfos().get(0).getFilmId());
            listener.OnClick(willsModel.getFirmInfos().get(0).getFilmId());
        }

        @OnClick(R.id.ll_two)
        public void ll_two(View view) {
            WillsModel willsModel = (WillsModel) mGroupList.get(groupPosition).get(childPosition);
            ImgOnClickListener listener = (ImgOnClickListener) fragment;
            // Slot 1 sends the second film's id; slots 0 and 2 also log the id before sending it.
            listener.OnClick(willsModel.getFirmInfos().get(1).getFilmId());
        }

        @OnClick(R.id.ll_three)
        public void ll_three(View view) {
            WillsModel willsModel = (WillsModel) mGroupList.get(groupPosition).get(childPosition);
            ImgOnClickListener listener = (ImgOnClickListener) fragment;
            LogUtils.e(willsModel.getFirmInfos().get(2).getFilmId());
            listener.OnClick(willsModel.getFirmInfos().get(2).getFilmId());
        }
    }

    /**
     * Callback implemented by the hosting fragment; it receives the film id of the clicked slot.
     */
    public interface ImgOnClickListener{
        void OnClick(String filmId);
    }
}
