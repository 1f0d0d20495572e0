/*
 * Base fragment that connects subclasses to the network and the event bus. postData sends a
 * builder's request to Config.POST_URL and routes the reply to handleResponse under the builder's
 * api name. The loading dialog and an optional refreshLayout are shown and cleared around each
 * request. onCreate creates the dialog and registers with EventBus, so showLoading and postData
 * need it to have run first; onDestroy unregisters.
 */
package com.melneren.cinema.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class BaseFragment extends Fragment implements IBase {

    protected CApplication mApp;
    /**
     * Null unless a subclass assigns it; every use here checks for null first.
     */
    protected RefreshLayout refreshLayout;
    protected LoadingDialog loadingDialog;
    protected TitleBar titleBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs the concrete subclass name, then defers to the base Fragment, which supplies no
        // view, so subclasses that show a layout override this.
        LogUtils.d("thisClassName==>", this.getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    protected void initTitleBar(View view){
        titleBar=(TitleBar)view.findViewById(R.id.titleBar);
    }
    /**
     * 开始网络加载等显示加载框（无网络时请求未发出，不显示）
     */
    public void showLoading(boolean isShow){
        // Shown only when the network check passes, the same check postData makes before sending.
        if(isShow && Utils.isNetworkAvailable(getActivity()))
            loadingDialog.show();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * post网络 数据请求
     */
    public void postData(final IBuilder builder){
        if(Utils.isNetworkAvailable(getActivity()))
            OkHttpUtils.postString().url(Config.POST_URL)
                    .content(builder.getRequest()).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e.toString());
                            // On failure handleResponse is not called, so the dialog and refresh
                            // spinner are cleared here instead.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if(refreshLayout != null && refreshLayout.isRefreshing()){
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The builder's api name travels with the reply so an override can
                            // match it against the parsed response.
                            handleResponse(response, builder.getApiName());
                        }
                    });
        else {

            if(refreshLayout != null && refreshLayout.isRefreshing()){
                refreshLayout.setRefreshing(false);
            }
            // When offline, no request is sent, so the dialog and spinner are cleared at once and
            // a network_error toast is shown.
            loadingDialog.dismiss();
            ToastUtil.showToast(getActivity(), R.string.network_error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This EventBus finds handlers by the onEvent name and rejects a subscriber that has none;
        // the empty onEvent below lets every subclass register.
        EventBus.getDefault().register(this);
        // Assumes the app's Application class is CApplication; otherwise this cast throws
        // ClassCastException.
        mApp = (CApplication) getActivity().getApplication();
        loadingDialog=new LoadingDialog(getActivity());
    }

    /**
     * Subclasses override this to react to EventMessage codes.
     */
    public void onEvent(EventMessage eventMessage) {

    }

    /**
     *  Activity 的跳转，供子类调用
     */
    protected void startActivity(Class<?> className, Bundle param) {
        Intent intent = new Intent();
        intent.setClass(getActivity().getApplicationContext(), className);
        if (param != null) {
            intent.putExtras(param);
        }
        startActivity(intent);
    }

    protected void enableDisableSwipeRefresh(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so EventBus stops holding and calling this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void handleResponse(String response, String apiName) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
