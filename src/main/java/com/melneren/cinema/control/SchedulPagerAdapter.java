/*
 * Fragment pager adapter for schedule dates: page i shows the i-th fragment, and its title is the
 * display text of the i-th date.
 */
package com.melneren.cinema.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melneren.cinema.model.CDate;
import com.melneren.cinema.view.BaseFragment;

import java.util.List;

/**
 * 日期页卡: 每个日期一个Fragment, 标题为显示日期
 */
public class SchedulPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mViewList;
    private List<CDate> mTitleList;

    /**
     * The two lists are paired by index, and the title list needs an entry for every fragment
     * position, because getPageTitle reads it at the same index.
     */
    public SchedulPagerAdapter(FragmentManager fm, List<BaseFragment> viewList, List<CDate> titleList) {
        super(fm);
        mViewList = viewList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position).getShowDate();
    }
}
