/*
 * Screen listing upcoming films. onCreate binds the views, sets the title and back button,
 * attaches a WillsAdapter over mWills and loads at once. refreshData posts a WillPlanBuilder
 * request without a date. handleResponse parses the reply with WillsPlanParser and, when the api
 * name matches, refills mWills and refreshes the list. Tapping a row opens that film's details,
 * and pull-to-refresh reloads.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.api.WillPlanBuilder;
import com.melneren.cinema.control.WillsAdapter;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.WillsInfo;
import com.melneren.cinema.model.WillsPlanParser;
import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WillsListActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener ,AdapterView.OnItemClickListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.refresh)
    RefreshLayout refresh;

    /**
     * Backs the adapter; it is refilled in place and never replaced, so the adapter keeps seeing
     * it.
     */
    private List<WillsInfo> mWills=new ArrayList<>();
    private WillsAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wills_list);
        ButterKnife.bind(this);
        titleBar.setTitle("即将上映");
        titleBar.setBackEnable(true);
        // Hands the bound layout to the refreshLayout field inherited from the base activity.
        refreshLayout=refresh;
        refreshLayout.setOnRefreshListener(this);

        mAdapter=new WillsAdapter(this,mWills);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        refreshData();
    }

    private void refreshData(){
        IBuilder builder=new WillPlanBuilder();
        builder.postDate();
        postData(builder);
        showLoading(true);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        WillsPlanParser parser=new WillsPlanParser();
        parser.parserData(response);
        // Replies whose api_name differs from apiName are parsed but ignored.
        if (parser.getBaseResponse().getApi_name().equals(apiName)){
            handleReqData(parser);
        }
    }

    private void handleReqData(WillsPlanParser parser){
        if (parser.getBaseResponse().isSuccess()){
            // A failed reply shows the error message; a success with no list keeps the old rows.
            if (parser.getWillsInfos()!=null){
                mWills.clear();
                mWills.addAll(parser.getWillsInfos());
                mAdapter.notifyDataSetChanged();
            }
        }else {
            ToastUtil.showToast(this,parser.getBaseResponse().getError_msg());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // position indexes mWills directly, since this list adds no header rows.
        bundle.putString("filmId",mWills.get(position).getFilmId());
        startOtherActivity(FilmInfoDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }
}
