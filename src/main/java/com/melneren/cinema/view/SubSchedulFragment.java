/*
 * Lists every film showing on one date as an expandable list of films and their plans. When the
 * page becomes visible with a date and an empty list, or on pull-to-refresh, refreshData posts a
 * PlansBuilder request. handleResponse parses the reply, and if its api name matches,
 * handleReqData refills mGroupInfo, expands each group and refreshes the adapter. Tapping a film
 * opens its details, and tapping a plan opens its hall.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.api.PlansBuilder;
import com.melneren.cinema.control.SchedulAdapter;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.PlansParser;
import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播出列表子页面
 */
public class SubSchedulFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener{

    @Bind(R.id.expandableLv)
    ExpandableListView expandableListView;
    @Bind(R.id.refresh)
    RefreshLayout refresh;

    /**
     * Reads mGroupInfo directly, so refilling that list in place is enough for new data to show.
     */
    private SchedulAdapter mAdapter;
    /**
     * Also serves as the loaded flag: a reply with zero films leaves it empty, so the next time
     * the page becomes visible the date is requested again.
     */
    private List<FilmsPlans> mGroupInfo=new ArrayList<>();
    private String mDate;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter=new SchedulAdapter(getActivity(),mGroupInfo);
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
       // Before onCreate mDate is null, so an early call does nothing; onCreate asks again.
       if (!TextUtils.isEmpty(mDate)&&isVisibleToUser&&mGroupInfo.size()==0){ //只加载一次
           refreshData();
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_sub_schedul,null);
        ButterKnife.bind(this,view);
        // Gives the bound layout to the refreshLayout field inherited from BaseFragment.
        refreshLayout=refresh;
        refreshLayout.setOnRefreshListener(this);

        expandableListView.setAdapter(mAdapter);
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);

        return view;
    }
    /**
     * Sends the plans request for mDate and turns on the loading indicator.
     */
    private void refreshData(){
        IBuilder builder=new PlansBuilder();
        builder.postDate(mDate);
        postData(builder);
        showLoading(true);
    }
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        Bundle bundle=new Bundle();
        bundle.putString("filmId",mGroupInfo.get(groupPosition).getFilmId());
        startActivity(FilmInfoDetailActivity.class, bundle);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Bundle bundle=new Bundle();
        // The selected plan object is passed whole under "PLAN".
        bundle.putSerializable("PLAN", mGroupInfo.get(groupPosition).getPlans().get(childPosition));
        startActivity(PlanHallActivity.class,bundle);
        return true;
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        // A new parser is made for each reply; its data is used only when the reply's api_name
        // equals apiName.
        PlansParser parser=new PlansParser();
        parser.parserData(response);
        if (parser.getBaseResponse().getApi_name().equals(apiName)){
            handleReqData(parser);
        }
    }

    private void handleReqData(PlansParser parser){
        // Failure shows the server's error text; a success without a list keeps the current rows.
        if (parser.getBaseResponse().isSuccess()){
            if (parser.getFilmsPlansList()!=null){
                mGroupInfo.clear();
                mGroupInfo.addAll(parser.getFilmsPlansList());
                // The count is read after mGroupInfo is refilled, so every new film gets expanded.
                for (int i = 0; i< mAdapter.getGroupCount(); i++) {
                    LogUtils.e(expandableListView==null);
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
        // Releases the bound views when the view goes away; mGroupInfo keeps its data.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads even when data is already shown.
        refreshData();
    }
}
