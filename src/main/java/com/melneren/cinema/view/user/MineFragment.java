/*
 * Shows the profile tab: the signed-in phone number, points and balance, plus rows that open
 * orders, club cards, tickets, or the login screen for signed-out users. Whenever the view is
 * created, or the tab is shown again while signed in, refreshData requests card info.
 * handleResponse then writes the points and balance from the reply. The exit row clears the stored
 * user and cache and resets the labels.
 */
package com.melneren.cinema.view.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.CardInfoBuilder;
import com.melneren.cinema.model.CardInfoParser;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.ACache;
import com.melneren.cinema.utils.Config;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.view.BaseFragment;
import com.melneren.cinema.view.TickerActivity;
import com.melneren.cinema.view.WebViewActivity;

public class MineFragment extends BaseFragment {
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.userinfo_text)
    TextView userinfo_text;
    /**
     * Opens login only when signed out; when signed in, a tap does nothing.
     */
    @OnClick(R.id.ll_header)
    public void goLoginClick(View v){
        if(!UserInfo.getInstance().isLogin()){
            startActivity(LoginActivity.class,null);
        }
    }
    /**
     * Signed-in users get the orders page in a web view at a path under Config.URL; others are
     * sent to login.
     */
    @OnClick(R.id.ll_orderManager)
    public void orderManagerClick(View v){
        if(UserInfo.getInstance().isLogin()){
            Bundle b = new Bundle();
            b.putString("WEBURL",Config.URL + "/appset/www/my_orders.html");
            startActivity(WebViewActivity.class,b);
        }else {
            startActivity(LoginActivity.class,null);
        }
    }
    @OnClick(R.id.ll_clubList)
    public void clubCardListClick(View v){
        if(UserInfo.getInstance().isLogin()){
            startActivity(ClubCardListActivity.class,null);
        }else{
            startActivity(LoginActivity.class,null);
        }
    }
    /**
     * Opens the tickets screen with no sign-in check.
     */
    @OnClick(R.id.ll_ticker)
    public void tickerClick(View v){
        startActivity(TickerActivity.class,null);
    }
    @OnClick(R.id.ll_contactWay)
    public void contactWayClick(View v){
    }

    @Bind(R.id.ll_exit)
    LinearLayout ll_exit;

    @OnClick(R.id.ll_exit)
    public void exitClick(View v){
        // Clears the stored user and the whole cache, including the reply cached under RegResponse
        // at login or registration.
        UserInfo.getInstance().cleanData();
        mCache.clear();
        score.setText("积分:"+0);
        // A double 0.00 concatenates as "0.0", so the balance reads ￥0.0.
        money.setText("￥"+0.00);
        userinfo_text.setText(getString(R.string.login_text));
        ll_exit.setVisibility(View.INVISIBLE);
    }

    private ACache mCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this,view);
        // Set here, before any click can reach exitClick, which clears it.
        mCache = ACache.get(getActivity());
        if (UserInfo.isLogin()) {
            userinfo_text.setText(UserInfo.getInstance().getmMobile());
            refreshData();
            ll_exit.setVisibility(View.VISIBLE);
        }else{
            ll_exit.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Sends the card info request through the base fragment and shows loading; the reply lands in
     * handleResponse.
     */
    private void refreshData() {
        CardInfoBuilder builder = new CardInfoBuilder();
        builder.postDate();
        postData(builder);
        showLoading(true);
    }

    @Override
    public void onEvent(EventMessage msg) {
        // LOGIN only updates the mobile label; points and balance are not fetched for it.
        if (msg.getMessageType()==EventMessage.LOGIN){
            userinfo_text.setText(UserInfo.getInstance().getmMobile());
        }
        // MINE_REFRESH fetches card info again.
        if (msg.getMessageType()==EventMessage.MINE_REFRESH) {
            refreshData();
        }
    }

    /**
     * Hiding and showing the fragment does not recreate its view, so the sign-in state and card
     * data are reread here each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(hidden);
        if(!hidden){
            if (UserInfo.isLogin()) {
                userinfo_text.setText(UserInfo.getInstance().getmMobile());
                refreshData();
                ll_exit.setVisibility(View.VISIBLE);
            }else{
                ll_exit.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        CardInfoParser parser = new CardInfoParser();
        parser.parserData(response);
        // A reply whose api_name differs from the apiName it arrived with is ignored.
        if (parser.getBaseResponse().getApi_name().equals(apiName)) {
            if (parser.getBaseResponse().isSuccess()) {
                score.setText("积分:"+parser.getCardInfo().getScore());
                money.setText("￥"+parser.getCardInfo().getBalance());
            }else{
                ToastUtil.showToast(getActivity(),parser.getBaseResponse().getError_msg());
            }
        }
    }
}
