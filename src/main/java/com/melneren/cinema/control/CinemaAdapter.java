/*
 * List adapter that shows one cinema per row in the platform two-line item layout, with the name
 * on the first line and the address on the second. It keeps the caller's list itself rather than a
 * copy, so it always reads whatever that list holds.
 */
package com.melneren.cinema.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneren.cinema.model.Cinema;

import java.util.ArrayList;

/**
 * 影院列表, 每行显示影院名称和地址
 */
public class CinemaAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Cinema> mDatas;

    public CinemaAdapter(Context context, ArrayList<Cinema> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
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
        // The row position serves as the item id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in, and both texts are
        // always rebound below.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Cinema cinema = mDatas.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(cinema.getCname());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(cinema.getAddress());
        return convertView;
    }
}
