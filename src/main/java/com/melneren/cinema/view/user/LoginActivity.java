/*
 * Logs a user in by phone number and password, with links to registration, password reset and
 * mobile login. loginClick validates the two fields and sends a logon request through the base
 * activity, and the reply reaches handleResponse, which parses it with RegisterParser. On success
 * it posts a LOGIN event and caches the reply under RegResponse. It then stores the user id and
 * mobile in the UserInfo singleton, opens the main screen and finishes. On failure the server's
 * error message is toasted.
 */
package com.melneren.cinema.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.LogonBuilder;
import com.melneren.cinema.model.RegisterParser;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.ACache;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.Utils;
import com.melneren.cinema.view.BaseFragmentActivity;
import com.melneren.cinema.view.MainFragmentActivity;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseFragmentActivity {


    @Bind(R.id.et_userName)
    EditText et_userName;

    @Bind(R.id.et_pwd)
    EditText et_pwd;

    private ACache mCache;

    @OnClick(R.id.btn_login)
    public void loginClick(View view) {
        postData();
    }

    @OnClick(R.id.tv_goRegister)
    public void gpRegisterClick(View view) {
        startOtherActivity(RegisterActivity.class, null);
    }

    @OnClick(R.id.tv_forgotPwd)
    public void forgotPwdClick(View view) {
        startOtherActivity(ForgotPasswordActivity.class, null);
    }

    @OnClick(R.id.tv_goMobileLogin)
    public void goMobileLoginClick(View view) {
        startOtherActivity(LoginMobileActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        ButterKnife.bind(this);
        // initViews uses titleBar, so it must follow initTitleBar, and both need the layout set
        // and bound first.
        initTitleBar();
        initViews();
        mCache = ACache.get(this);
    }

    private void initViews() {
        titleBar.setTitle(getString(R.string.mine_login_title));
        titleBar.setBackEnable(true);
        titleBar.setTitleLayoutBackground(R.color.transparent);
    }

    private void postData() {
        String userName = et_userName.getText().toString();
        String userPwd = et_pwd.getText().toString();
        // Nothing is sent when validation fails; checkInput has already shown the reason.
        if (checkInput(userName, userPwd)) {
            LogonBuilder mb = new LogonBuilder();
            mb.postDate(userName, userPwd);
            postData(mb);
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        RegisterParser registerParser = new RegisterParser();
        registerParser.parserData(response);
        // Replies for another api name are ignored without a toast.
        if (registerParser.getBaseResponse().getApi_name().equals(apiName)) {
            if (registerParser.getBaseResponse().isSuccess()) {
                // LOGIN is posted before the cache and UserInfo are updated. A
                // subscriber that reads them synchronously while handling the event sees the
                // previous values.
                EventBus.getDefault().post(new EventMessage(EventMessage.LOGIN));
              mCache.put("RegResponse", registerParser.getRegisterResponse());
                UserInfo.getInstance().setmUserId(registerParser
                        .getRegisterResponse().getUserId());
                // The mobile number is stored along with the user id, which the reset screen does
                // not do.
                UserInfo.getInstance().setmMobile(registerParser.getRegisterResponse().getMobile());

                startOtherActivity(MainFragmentActivity.class, null);
                // Finishing after starting the main screen removes this screen, so pressing back
                // from the main screen does not return to the login form.
                finish();
            } else {
                ToastUtil.showToast(LoginActivity.this, registerParser.getBaseResponse().getError_msg());
            }
        }

    }

    /**
     * userName must pass the phone check, so only a phone number is accepted as a user name; the
     * password goes through the same passwordCheck as the reset screen, and only the first failing
     * rule is toasted.
     */
    private boolean checkInput(String userName, String userPwd) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "请输手机号");
            return false;
        } else if (!Utils.phoneCheck(userName)) {
            ToastUtil.showToast(this, "手机号有误");
            return false;
        } else if (TextUtils.isEmpty(userPwd)) {
            ToastUtil.showToast(this, "请输入密码");
            return false;
        } else if (!Utils.passwordCheck(userPwd)) {
            ToastUtil.showToast(this, "密码长度应大于6位");
            return false;
        } else {
            return true;
        }
    }
}
