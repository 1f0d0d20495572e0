/*
 * Shows a list of cinemas: on creation it binds the views, attaches an adapter over an in-memory
 * list and posts one cinema-list request through the base activity. The reply arrives in
 * handleResponse, which parses it. When the api name matches and the call succeeded, it refills
 * the list and refreshes the adapter; otherwise it toasts the server's error. Tapping a row stores
 * that cinema's id in the UserInfo singleton.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.CinemaListBuilder;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.control.CinemaAdapter;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.Cinema;
import com.melneren.cinema.model.CinemaListParser;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 影院信息列表
 */
public class CinemaListActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.cinemaListView)
    ListView cinemaListView;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<Cinema> cinemaList = new ArrayList<Cinema>();
    private CinemaAdapter mAdapter;
    private CinemaListParser parser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinemalist);

        // Must run after setContentView and before initViews, which uses titleBar and
        // cinemaListView.
        ButterKnife.bind(this);

        initViews();
        refreshData();
    }

    private void initViews() {
        titleBar.setTitle(getString(R.string.cinema_list_title));
        titleBar.setBackEnable(true);
        mAdapter = new CinemaAdapter(this, cinemaList);
        cinemaListView.setAdapter(mAdapter);
        cinemaListView.setOnItemClickListener(this);
    }

    private void refreshData() {
        IBuilder builder = new CinemaListBuilder();
        builder.postDate("100000");
        postData(builder);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        parser = new CinemaListParser();
        parser.parserData(response);

        // A reply whose api name differs from apiName is ignored, and the list stays as it was.
        if (parser.getBaseResponse().getApi_name().equals(apiName)) {
            if (parser.getBaseResponse().isSuccess()) {
                cinemaList.clear();
                cinemaList.addAll(parser.getCinemaList());
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(this, parser.getBaseResponse().getError_msg());
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is read from the parser's list for the last reply, at the tapped row's position.
        UserInfo.getInstance().setmCinemaId(parser.getCinemaList().get(position).getCid());
    }
}
