/*
 * Shows one date's on-sale films as a swipeable gallery header above an expandable list of one
 * film's plans. When a visible page has a date, refreshData posts a DiscountPlansBuilder request.
 * handleResponse parses the reply into mGroupInfo, which feeds the pager, and copies the first
 * film into mCinmaInfo, which feeds the list adapter. Selecting a pager page swaps that page's
 * film into mCinmaInfo and re-expands the list. Tapping a film row opens its details, and tapping
 * a plan opens its hall.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.DiscountPlansBuilder;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.control.OnSalePageAdapter;
import com.melneren.cinema.control.SchedulAdapter;
import com.melneren.cinema.customView.ChildViewPager;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.PlansParser;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 上映的订单子页面
 */
public class SubOnSaleFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener,
        ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.expandableLv)
    ExpandableListView expandableListView;
    @Bind(R.id.refresh)
    RefreshLayout refresh;

    /**
     * List adapter over mCinmaInfo, so the list shows only the film currently picked in the pager.
     */
    private SchedulAdapter mAdapter;
    /**
     * Every film returned for the date; the pager adapter wraps this same list object, so it is
     * refilled in place and never replaced.
     */
    private List<FilmsPlans> mGroupInfo=new ArrayList<>();
    /**
     * Holds at most one film after loading: the one whose plans the list shows.
     */
    private List<FilmsPlans> mCinmaInfo=new ArrayList<>();
    private String mDate;
    private ChildViewPager viewPager;
    private OnSalePageAdapter pageAdapter;
    /**
     * Kept as a field so onPageSelected can tell whether any reply has been parsed yet.
     */
    private PlansParser parser;
    private LinearLayout page_container;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter=new SchedulAdapter(getActivity(),mCinmaInfo);
        if (getArguments()!=null){
            mDate=getArguments().getString("DATE");
        }
        // The pager marks the first page visible before onCreate, so its list loads here.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(isVisibleToUser+mDate);
        // Loads only when a date was passed, the page is visible and nothing has been loaded yet.
        // Before onCreate reads the arguments mDate is null, so an early call does nothing;
        // onCreate asks again.
        // Pull-to-refresh reloads after that.
        if (!TextUtils.isEmpty(mDate)&&isVisibleToUser&&mGroupInfo.size()==0){ //只加载一次
            refreshData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_sub_onsale,null);
        ButterKnife.bind(this,view);
        // Hands the bound layout to the refreshLayout field inherited from BaseFragment.
        refreshLayout=refresh;
        refreshLayout.setOnRefreshListener(this);

        expandableListView.setAdapter(mAdapter);
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);

        View headerView_grally=getActivity().getLayoutInflater().inflate(R.layout.head_grally_onsale,null);//头部广告
        page_container = (LinearLayout) headerView_grally.findViewById(R.id.page_container);
        // The gallery sits in the list as a header row and scrolls with it.
        expandableListView.addHeaderView(headerView_grally);
        viewPager = (ChildViewPager) headerView_grally.findViewById(R.id.view_pager);
        //将父布局的事件分发给子布局
        page_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        // Built here but attached to the pager only in handleReqData, after mGroupInfo has been
        // filled.
        pageAdapter=new OnSalePageAdapter(getActivity(),mGroupInfo);
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);//当viewpager页卡发生变化的时候会回调这个接口

        // 设置一个滑动事件的动画
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        return view;
    }
    /**
     * Builds a discount-plans request for mDate, passes it to postData and turns on the loading
     * indicator; pull-to-refresh runs it too.
     */
    private void refreshData(){
        IBuilder builder=new DiscountPlansBuilder();
        builder.postDate(mDate);
        postData(builder);
        showLoading(true);
    }
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        Bundle bundle=new Bundle();
        bundle.putString("filmId",mCinmaInfo.get(groupPosition).getFilmId());
        startActivity(FilmInfoDetailActivity.class, bundle);
        return true;
    }
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("PLAN", mCinmaInfo.get(groupPosition).getPlans().get(childPosition));
        startActivity(PlanHallActivity.class,bundle);
        return true;
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        parser=new PlansParser();
        parser.parserData(response);
        if (parser.getBaseResponse().getApi_name().equals(apiName)){
            handleReqData(parser);
        }
    }

    /**
     * On success with a list, it refills mGroupInfo and reattaches the pager adapter so the pager
     * rebuilds its pages from the new list. On failure, it shows the server's error message.
     */
    private void handleReqData(PlansParser parser){
        if (parser.getBaseResponse().isSuccess()){
            if (parser.getFilmsPlansList()!=null){
                mGroupInfo.clear();
                mGroupInfo.addAll(parser.getFilmsPlansList());
                viewPager.setAdapter(pageAdapter);

                mCinmaInfo.clear();
                // A date without films leaves the list empty.
                if (!mGroupInfo.isEmpty()) {
                    // The list starts on the first film, matching the pager's first page.
                    mCinmaInfo.add(parser.getFilmsPlansList().get(0));
                }
                // Expands each group the adapter reports, so plans show without a tap.
                for (int i = 0; i< mAdapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtil.showToast(getActivity(),parser.getBaseResponse().getError_msg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // parser stays null until the first response, so page changes before that do nothing.
        // position indexes mGroupInfo, the list the pager was filled from.
        if (parser!=null){
            mCinmaInfo.clear();
            // For example, selecting page 2 leaves only mGroupInfo's third film in the list.
            mCinmaInfo.add(mGroupInfo.get(position));
            for (int i = 0; i< mAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull-to-refresh is off while the pager is dragged or settling and comes back when it is
        // idle, so a sideways swipe is not taken as a pull.
        enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);//当页面空闲的时候，则恢复刷新功能
    }

    @Override
    public void onRefresh() {
        // Reloads even when mGroupInfo already holds data.
        refreshData();
    }
}
