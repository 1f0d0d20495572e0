/*
 * Base activity paralleling BaseFragment. onCreate records the activity with CApplication, puts a
 * custom title view into the platform ActionBar when the theme has one, creates the loading dialog
 * and registers with EventBus. postData posts a builder's request to Config.POST_URL and hands the
 * reply to handleResponse with the builder's api name. showLoading and handleResponse show and
 * clear the dialog and an optional refreshLayout around each request.
 */
package com.melneren.cinema.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.IBuilder;
import com.melneren.cinema.control.CApplication;
import com.melneren.cinema.customView.RefreshLayout;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.utils.Config;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

public class BaseFragmentActivity extends FragmentActivity implements IBase {

    // ActionBar 的类型
    public static final int ACTIONBAR_TITLE = 0;
    protected CApplication mApp;
    protected View titleView;
    protected ActionBar actionBar;
    protected ImageButton mLeftImageButton;
    protected ImageButton mRightImageButton;
    protected TextView mTitleTextView;
    /**
     * Null unless a subclass sets it; checked before each use.
     */
    protected RefreshLayout refreshLayout;
    protected LoadingDialog loadingDialog;
    protected TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp=(CApplication)getApplication();
        mApp.addActivity(this);
        // 添加ActionBar
        initActionBarView();
        // Must follow initActionBarView, because loadActionBar installs the titleView it inflated;
        // it runs inside super.onCreate, before a subclass such as AppointSchedulActivity sets its
        // layout.
        loadActionBar(ACTIONBAR_TITLE);
        loadingDialog=new LoadingDialog(this);
        EventBus.getDefault().register(this);
    }

    protected void initTitleBar(){
        titleBar=(TitleBar)findViewById(R.id.titleBar);
        // Only logs a hint; titleBar stays null, so callers must check it before use.
        if(titleBar==null){
            LogUtils.d("提示：","请在布局中加入titleBar");
        }
    }

    private void initActionBarView() {
        LayoutInflater inflate = (LayoutInflater) (this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated with no parent, so its root layout params are dropped; loadActionBar supplies
        // MATCH_PARENT params instead.
        titleView = inflate.inflate(R.layout.action_bar_title, null);
    }

    // Actionbar 的setting
    public void loadActionBar(int flag) {
        // getActionBar() is null when the theme has no ActionBar; then nothing is set and the
        // three view fields stay null.
        actionBar = this.getActionBar();
        if (actionBar != null) {
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // Only ACTIONBAR_TITLE is handled; any other flag leaves the bar unchanged.
            if (flag == ACTIONBAR_TITLE) {
                actionBar.setCustomView(titleView, lp);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);

                mTitleTextView=(TextView) actionBar.getCustomView().findViewById(
                        R.id.action_bar_title);
                mLeftImageButton=(ImageButton)actionBar.getCustomView().findViewById(
                        R.id.action_bar_leftbutton);
                mRightImageButton=(ImageButton)actionBar.getCustomView().findViewById(
                        R.id.action_bar_rightbutton);
            }
        }
    }

    /**
     * 开始网络加载等显示加载框（无网络时请求未发出，不显示）
     */
    public void showLoading(boolean isShow){
        // When offline, the dialog is not shown, matching postData, which then sends nothing.
        if(isShow && Utils.isNetworkAvailable(this))
            loadingDialog.show();
    }

    /**
     * post网络 数据请求
     */
    public void postData(final IBuilder builder) {
        if (Utils.isNetworkAvailable(this)) {
            OkHttpUtils.postString().url(Config.POST_URL)
                    .content(builder.getRequest()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.toString());
                            // Only the dialog is cleared on failure; handleResponse is not called.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The api name stays with the reply so a subclass can discard
                            // responses meant for another request, as AppointSchedulActivity does.
                            handleResponse(response, builder.getApiName());
                        }
                    });
        } else {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Dismissing a dialog that is not showing is a no-op; the toast tells the user the
            // request was never sent.
            loadingDialog.dismiss();
            ToastUtil.showToast(this, R.string.network_error);
        }
    }

    /**
     * Empty handler so EventBus accepts the register call in onCreate; subclasses override it to
     * handle EventMessage codes.
     */
    public void onEvent(EventMessage eventMessage) {

    }

    /**
     * Activity 的跳转
     */
    protected void startOtherActivity(Class<?> className, Bundle param) {
        Intent intent = new Intent();
        // The application context only resolves the class; the launch itself goes through this
        // activity's startActivity.
        intent.setClass(mApp.getApplicationContext(), className);
        if (param != null) {
            intent.putExtras(param);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, the reverse of BaseFragment's order; either way
        // EventBus releases this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void handleResponse(String response, String apiName) {
        // Overrides should call super first so the dialog and refresh spinner are cleared before
        // parsing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
