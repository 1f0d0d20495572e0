/*
 * Lets a user log in with a phone number and an SMS code: one button asks the server to send a
 * code, and another sends the phone and code to log in. Both requests are built by builders kept
 * as fields and sent through the base activity's postData. Every reply comes back through
 * handleResponse, which tells the two apart by the reply's busi_type. A sent code, or a reply with
 * code SMS_INTERVAL_IS_ERROR, starts a countdown that keeps the code button disabled. A successful
 * login caches the reply, fills UserInfo, posts a LOGIN event and moves to the main screen.
 */
package com.melneren.cinema.view.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.LoginSmsBuilder;
import com.melneren.cinema.api.MobileLogonBuilder;
import com.melneren.cinema.api.SmsType;
import com.melneren.cinema.api.VerifyCodeParser;
import com.melneren.cinema.model.RegisterParser;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.ACache;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.Utils;
import com.melneren.cinema.view.BaseFragmentActivity;
import com.melneren.cinema.view.MainFragmentActivity;

import de.greenrobot.event.EventBus;

public class LoginMobileActivity extends BaseFragmentActivity {
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_yanMa)
    EditText et_yanMa;
    @Bind(R.id.btn_getMa)
    Button btn_getMa;
    private ACache mCache;
    private CountDownTimer mCountDownTimer;
    /**
     * Both builders live as long as the activity because handleResponse compares each builder's
     * BUSI_TYPE with the reply's to tell which request answered.
     */
    private LoginSmsBuilder loginSmsBuilder = new LoginSmsBuilder();
    private MobileLogonBuilder builder = new MobileLogonBuilder();

    @OnClick(R.id.btn_getMa)
    public void getMaClick(View view) {
        postMaData();
    }

    @OnClick(R.id.btn_login)
    public void loginClick(View view) {
        postData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    private void initViews() {
        titleBar.setTitle(getString(R.string.mine_login_mobile_title));
        titleBar.setBackEnable(true);
        mCache = ACache.get(this);
    }


    /**
     * CountDownTimer reads totalTime as milliseconds and ticks once a second; the label floors to
     * whole seconds, so 45500 ms left shows "45s".
     */
    private void initCountDownTimer(long totalTime) {
        // Cancelling any running timer first keeps two timers from both writing the label and
        // re-enabling the button.
        recycleCountDownTimer();
        btn_getMa.setEnabled(false);
        mCountDownTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_getMa.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn_getMa.setEnabled(true);
                btn_getMa.setText(R.string.get_veritfy_code_text);
            }
        };
        mCountDownTimer.start();
    }

    private void recycleCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch this activity's views after it is
        // destroyed.
        recycleCountDownTimer();
    }

    private void postMaData() {
        String phone = et_phone.getText().toString();
        // An invalid number only shows a toast; no request is sent.
        if (!Utils.phoneCheck(phone)) {
            ToastUtil.showToast(this, "请输入正确手机号");
        } else {
            loginSmsBuilder.postDate(phone, SmsType.LOGONON);
            postData(loginSmsBuilder);
        }
    }

    /**
     * Checks the phone format, then that a code was typed; the code's content is left for the
     * server to judge.
     */
    private void postData() {
        String phone = et_phone.getText().toString();
        String code = et_yanMa.getText().toString();
        if (!Utils.phoneCheck(phone)) {
            ToastUtil.showToast(this, "手机号有误");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
        } else {
            builder.postDate(phone, SmsType.LOGONON, code);
            postData(builder);
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        RegisterParser parser = new RegisterParser();
        parser.parserData(response);
        // Only replies named mobileLogon reach either branch; busi_type then picks the send-code
        // path or the login path, and a reply matching neither is only logged.
        if (apiName.equals("mobileLogon")) {
            if (loginSmsBuilder.getBUSI_TYPE().equals(parser.getBaseResponse().getBusi_type())) {
                handleSendLoginSMS(response);
            } else if (builder.getBUSI_TYPE().equals(parser.getBaseResponse().getBusi_type())) {
                if (parser.getBaseResponse().isSuccess()) {
                    EventBus.getDefault().post(new EventMessage(EventMessage.LOGIN));//登录了
                    // Stored under the same key RegisterActivity uses after registering.
                    mCache.put("RegResponse", parser.getRegisterResponse());
                    UserInfo.getInstance().setmUserId(parser.getRegisterResponse().getUserId());
                    UserInfo.getInstance().setmMobile(parser.getRegisterResponse().getMobile());
                    startOtherActivity(MainFragmentActivity.class, null);
                    // Finishing removes the login screen, so going back from the main screen does
                    // not return to it.
                    finish();
                } else {
                    ToastUtil.showToast(this, parser.getBaseResponse().getError_msg());
                }
            }

        }
    }

    private void handleSendLoginSMS(String response) {
        VerifyCodeParser parser = new VerifyCodeParser();
        parser.parserData(response);
        if (parser.getBaseResponse().isSuccess()) {
            initCountDownTimer(parser.getInterval());
        } else if (parser.getBaseResponse().getCode().equals("SMS_INTERVAL_IS_ERROR")) {
            initCountDownTimer(parser.getInterval());
        } else {
            ToastUtil.showToast(this, parser.getBaseResponse().getError_msg());
        }
    }
}
