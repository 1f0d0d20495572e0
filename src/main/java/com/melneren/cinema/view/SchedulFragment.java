/*
 * Shows one tab per screening date, each tab holding a SubSchedulFragment for that date.
 * onCreateView binds views, sets the title, requests the date list and attaches the adapter built
 * over mViewList and mTitleList. handleResponse passes the dates reply to handlePlanDate. That
 * method rebuilds both lists in step, one title and one fragment per date, and links the tabs to
 * the pager.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.PlanDateBuilder;
import com.melneren.cinema.control.SchedulPagerAdapter;
import com.melneren.cinema.model.CDate;
import com.melneren.cinema.model.PlanDateParser;
import com.melneren.cinema.utils.DateTools;
import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SchedulFragment extends BaseFragment {

    @Bind(R.id.tab_title)
    TabLayout tab_title; //tab标题
    @Bind(R.id.vp_view)
    ViewPager vp_view;    //绑定内容

    private SchedulPagerAdapter schedulPagerAdapter;

    private List<CDate> mTitleList = new ArrayList<>();//页卡标题集合
    private List<BaseFragment> mViewList = new ArrayList<>();//页卡视图集合

    private PlanDateBuilder planDateBuilder = new PlanDateBuilder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the bound fields from this view.
        View view = inflater.inflate(R.layout.fragment_schedul, null);
        ButterKnife.bind(this, view);
        initTitleBar(view);
        titleBar.setTitle(R.string.main_indicator_infos);

        refreshData();
        tab_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        schedulPagerAdapter = new SchedulPagerAdapter(getChildFragmentManager(), mViewList, mTitleList);
        vp_view.setAdapter(schedulPagerAdapter);
        return view;
    }

    private void refreshData() {
        planDateBuilder.postDate();
        postData(planDateBuilder);
        showLoading(true);
    }

    /**
     * Bundle : Date
     */
    private void putFragmentData(BaseFragment fragment, CDate date) {
        Bundle bundle = new Bundle();
        bundle.putString("DATE", date.getRealDate());
        fragment.setArguments(bundle);
        mViewList.add(fragment);
    }


    @Override
    public void handleResponse(String data, String apiName) {
        super.handleResponse(data, apiName);
        LogUtils.e(data);
        if (apiName.equals(planDateBuilder.getApiName())) {
            handlePlanDate(data);
        }
    }

    private void handlePlanDate(String data) {
        PlanDateParser parser = new PlanDateParser();
        parser.parserData(data);
        if (parser.getBaseResponse().isSuccess()) {
            // Both lists are emptied first, so a repeated reply replaces the tabs instead of
            // adding to them.
            mViewList.clear();
            mTitleList.clear();
            for (int i = 0; i < parser.getPlanDate().getPdates().size(); i++) {
                CDate date = new CDate();
                // The formatted date is passed to the page as "DATE", while its weekday label is
                // shown as the tab title.
                String time = DateTools.formatDay(parser.getPlanDate().getPdates().get(i));
                date.setRealDate(time);
                date.setShowDate(DateTools.getWeekOfday(time));
                mTitleList.add(date);
                putFragmentData(new SubSchedulFragment(), mTitleList.get(i));
                schedulPagerAdapter.notifyDataSetChanged();
            }
            // The limit equals the page count, so no page is dropped when the user moves away from
            // it.
            vp_view.setOffscreenPageLimit(mViewList.size());
            // Tabs are linked only after every page exists, so each page gets its tab.
            tab_title.setupWithViewPager(vp_view);
            tab_title.setTabsFromPagerAdapter(schedulPagerAdapter);
        } else {
            ToastUtil.showToast(getActivity(), parser.getBaseResponse().getError_msg());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
