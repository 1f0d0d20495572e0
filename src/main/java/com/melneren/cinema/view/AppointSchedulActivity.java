/*
 * Schedule screen for one film. onCreate reads the film id, refreshData posts a ListPlanBuilder
 * request, and handleResponse parses the reply into one tab per date. Each tab is backed by a
 * SubAppointSchedulFragment holding that date's plans. mTitleList and mViewList are index-aligned,
 * rebuilt together on every successful reply, and handed to a fresh SchedulPagerAdapter.
 */
package com.melneren.cinema.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.api.ListPlanBuilder;
import com.melneren.cinema.control.SchedulPagerAdapter;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.CDate;
import com.melneren.cinema.model.FilmsPlans;
import com.melneren.cinema.model.ListPlanParser;
import com.melneren.cinema.model.PlansModel;
import com.melneren.cinema.utils.DateTools;
import com.melneren.cinema.utils.MapKey;
import com.melneren.cinema.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointSchedulActivity extends BaseFragmentActivity {

    @Bind(R.id.tab_title)
    TabLayout tab_title;
    @Bind(R.id.vp_view)
    ViewPager vp_view;
    private SchedulPagerAdapter schedulPagerAdapter;
    /**
     * Kept the same length as mViewList; entry i labels page i.
     */
    private List<CDate> mTitleList =new ArrayList<>();
    private List<BaseFragment> mViewList = new ArrayList<>();
    private String filmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_schedul);
        ButterKnife.bind(this);
        // Read under the literal name filmId; it is null if the launching Intent omitted it, and
        // it goes straight into the request.
        filmId=getIntent().getStringExtra("filmId");
        titleBar=(TitleBar)findViewById(R.id.titleBar);
        titleBar.setTitle("排期");

        refreshData();
    }

    private void refreshData(){
        IBuilder builder=new ListPlanBuilder();
        builder.postDate(filmId);
        // The reply arrives asynchronously, so a dialog shown after posting is still up when
        // handleResponse's super call dismisses it; when offline, showLoading skips the dialog.
        postData(builder);
        showLoading(true);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        ListPlanParser parser=new ListPlanParser();
        parser.parserData(response);
        // Replies whose api name differs from this request's are ignored.
        if(parser.getBaseResponse().getApi_name().equals(apiName)){
            handleReqData(parser);
        }
    }

    private void handleReqData(ListPlanParser parser){
        if(parser.getBaseResponse().isSuccess()){
            //清空之前的数据
            mTitleList.clear();
            mViewList.clear();
            // getFilms() is indexed by the same i, so it must have at least as many entries as
            // getDateList().
            for(int i=0;i<parser.getDateList().size();i++){
                CDate cDate=new CDate();
                //把日期转为yyyy-MM-dd格式
                String text= DateTools.formatDay(parser.getDateList().get(i));
                cDate.setShowDate(text);
                mTitleList.add(cDate);
                //添加当前日期对应的fragment
                putFragmentData(new SubAppointSchedulFragment(),parser.getFilms().get(i));
            }
            //让tablayout可滚动
            tab_title.setTabMode(TabLayout.MODE_SCROLLABLE);
            schedulPagerAdapter=new SchedulPagerAdapter(getSupportFragmentManager(),mViewList,mTitleList);
            vp_view.setAdapter(schedulPagerAdapter);
            //item缓存限制
            vp_view.setOffscreenPageLimit(mViewList.size());
            tab_title.setupWithViewPager(vp_view);
            tab_title.setTabsFromPagerAdapter(schedulPagerAdapter);

        }else{
            ToastUtil.showToast(this,parser.getBaseResponse().getError_msg());
        }
    }

    /**
     * Each page gets its own PlansModel, stored as Serializable in the fragment's argument Bundle
     * under MapKey.PLANS_MODEL.
     */
    private void putFragmentData(SubAppointSchedulFragment subAppointSchedulFragment, List<FilmsPlans.Plans> planses){
        SubAppointSchedulFragment fragment=new SubAppointSchedulFragment();
        Bundle bundle=new Bundle();
        PlansModel plansmodel=new PlansModel();
        plansmodel.setPlanses(planses);
        bundle.putSerializable(MapKey.PLANS_MODEL,plansmodel);
        fragment.setArguments(bundle);
        mViewList.add(fragment);
    }
}
