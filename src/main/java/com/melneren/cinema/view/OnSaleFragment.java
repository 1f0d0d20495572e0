/*
 * Shows the dates returned by the plan-date request as scrollable tabs over a pager of per-date
 * fragments. onCreateView binds the views, builds an empty adapter over the shared mViewList and
 * mTitleList, then posts the request. handleResponse passes the reply to handlePlanDate, which
 * refills both lists with one page and one title per date and attaches the tabs to the pager.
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

public class OnSaleFragment extends BaseFragment {


    @Bind(R.id.tab_title)
    TabLayout tab_title;
    @Bind(R.id.vp_view)
    ViewPager vp_view;

    private SchedulPagerAdapter schedulPagerAdapter;
    private List<CDate> mTitleList = new ArrayList<>();
    private List<BaseFragment> mViewList = new ArrayList<>();
    private PlanDateBuilder planDateBuilder = new PlanDateBuilder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initTitleBar and initView use them, and the adapter exists before
        // refreshData's reply can fill it.
        View view = inflater.inflate(R.layout.fragment_onsale, null);
        ButterKnife.bind(this, view);
        initTitleBar(view);
        initView(view);
        refreshData();
        return view;
    }

    private void refreshData() {
        planDateBuilder.postDate();
        postData(planDateBuilder);
        showLoading(true);
    }

    private void initView(View view) {
        titleBar.setTitle(R.string.main_indicator_find);
        tab_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        schedulPagerAdapter = new SchedulPagerAdapter(getChildFragmentManager(), mViewList, mTitleList);
        vp_view.setAdapter(schedulPagerAdapter);
    }

    /**
     * Each page is a new SubOnSaleFragment given the date as its "DATE" argument; the fragment
     * passed in is replaced and not used.
     */
    private void putFragmentData(BaseFragment fragment, CDate date) {
        Bundle bundle = new Bundle();
        bundle.putString("DATE", date.getRealDate());
        fragment = new SubOnSaleFragment();
        fragment.setArguments(bundle);
        mViewList.add(fragment);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        if (apiName.equals(planDateBuilder.getApiName())) {
            handlePlanDate(response);
        }
    }

    private void handlePlanDate(String response) {
        PlanDateParser parser = new PlanDateParser();
        parser.parserData(response);
        if (parser.getBaseResponse().isSuccess()) {
            // Both lists are cleared before refilling so a repeated reply does not duplicate
            // pages; the adapter was built over these same lists.
            mViewList.clear();
            mTitleList.clear();
            for (int i = 0; i < parser.getPlanDate().getPdates().size(); i++) {
                CDate cDate = new CDate();
                // Each raw date becomes a CDate whose realDate is the formatted day and whose
                // showDate is the weekday label derived from it; realDate is what the page
                // receives.
                String temp = DateTools.formatDay(parser.getPlanDate().getPdates().get(i));
                cDate.setRealDate(temp);
                cDate.setShowDate(DateTools.getWeekOfday(temp));
                mTitleList.add(cDate);
                putFragmentData(new SubSchedulFragment(), mTitleList.get(i));
                schedulPagerAdapter.notifyDataSetChanged();
            }
            // Keeps every date page alive while swiping, since the limit equals the page count.
            vp_view.setOffscreenPageLimit(mViewList.size());
            tab_title.setupWithViewPager(vp_view);
            tab_title.setTabsFromPagerAdapter(schedulPagerAdapter);
        } else {
            // On failure the lists are left as they were and only the server's message is shown.
            ToastUtil.showToast(getActivity(), parser.getBaseResponse().getError_msg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed, since the fragment can outlive its
        // view.
        ButterKnife.unbind(this);
    }
}
