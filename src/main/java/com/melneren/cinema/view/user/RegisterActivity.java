/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. The code
 * button validates the number and asks the server for a code; the register button runs checkInput
 * and sends phone, code and password. Replies come back through handleResponse, which sends the
 * register api's reply to handleRegister and every other reply to the code handler. As on the
 * mobile login screen, a sent code or a SMS_INTERVAL_IS_ERROR reply starts a countdown on the code
 * button, and a successful registration signs the user in.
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
import com.melneren.cinema.api.MobileRegisterBuilder;
import com.melneren.cinema.api.RegisterBuilder;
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

public class RegisterActivity extends BaseFragmentActivity {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_yanMa)
    EditText et_yanMa;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_re_pwd)
    EditText et_re_pwd;
    @Bind(R.id.btn_getMa)
    Button btn_getMa;
    private ACache mCache;
    private CountDownTimer mCountDownTimer;
    /**
     * Builds the code request; its reply is recognized only by not being the register api's.
     */
    private MobileRegisterBuilder builder = new MobileRegisterBuilder();
    /**
     * Its getApiName tells handleResponse which replies are registration results.
     */
    private RegisterBuilder registerBuilder = new RegisterBuilder();

    @OnClick(R.id.btn_getMa)
    public void getMaClick(View view) {
        postMaData();
    }

    @OnClick(R.id.btn_register)
    public void registerClick(View view) {
        postData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_or_forgot);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        // Must be set before a registration reply arrives, since handleRegister stores the reply
        // in it.
        mCache = ACache.get(this);
    }

    /**
     * Same countdown as the login screen: the button stays disabled while it runs and the label
     * shows whole seconds left, so 30900 ms shows "30s".
     */
    private void initCountDownTimer(long totalTime) {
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
        // Cancelling here keeps the timer from updating views after destroy.
        recycleCountDownTimer();
    }

    private void initViews() {
        titleBar.setTitle(getString(R.string.mine_register_title));
        titleBar.setBackEnable(true);
        titleBar.setTitleLayoutBackground(R.color.transparent);
    }

    private void postMaData() {
        String phone = et_phone.getText().toString();
        // An invalid number only gets a toast; no request is sent and no loading indicator is
        // shown.
        if (!Utils.phoneCheck(phone)) {
            ToastUtil.showToast(this, "请输入正确手机号");
        } else {
            builder.postDate(phone, SmsType.REGISTER);
            postData(builder);
            showLoading(true);
        }
    }

    private void postData() {
        String phone = et_phone.getText().toString();
        String code = et_yanMa.getText().toString();
        String userPwd = et_pwd.getText().toString();
        String userRePwd = et_re_pwd.getText().toString();
        // Nothing is sent unless every check passes; checkInput shows the toast for the first
        // failure.
        if (checkInput(phone, code, userPwd, userRePwd)) {
            registerBuilder.postDate(phone, code, userPwd);
            postData(registerBuilder);
            showLoading(true);
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        // Any reply not from the register api is treated as a code-request reply.
        if (registerBuilder.getApiName().equals(apiName)) {
            handleRegister(response);
        } else {
            handleSendRegisterSMS(response);
        }
    }

    /**
     * On success, the reply is cached under the same key mobile login uses, the user is set, LOGIN
     * is posted and the main screen opens. This activity is not finished here.
     */
    private void handleRegister(String response) {
        RegisterParser parser = new RegisterParser();
        parser.parserData(response);
        // On failure the server's error message is shown and the typed fields are left as they
        // are.
        if (parser.getBaseResponse().isSuccess()) {
            ToastUtil.showToast(this, "注册成功");
            mCache.put("RegResponse", parser.getRegisterResponse());
            UserInfo.getInstance().setmUserId(parser.getRegisterResponse().getUserId());
            UserInfo.getInstance().setmMobile(parser.getRegisterResponse().getMobile());
            EventBus.getDefault().post(new EventMessage(EventMessage.LOGIN));//注册了
            startOtherActivity(MainFragmentActivity.class, null);
        } else {
            ToastUtil.showToast(this, parser.getBaseResponse().getError_msg());
        }
    }

    private void handleSendRegisterSMS(String response) {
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

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty phone,
     * phone format, empty code, empty password, password rule, then match with the repeat. For
     * example, a valid phone with an empty code toasts about the code and never looks at the
     * passwords.
     */
    private boolean checkInput(String phone, String code, String pwd, String rePwd) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输手机号");
            return false;
        } else if (!Utils.phoneCheck(phone)) {
            ToastUtil.showToast(this, "手机号有误");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(this, "请输入密码");
            return false;
        } else if (!Utils.passwordCheck(pwd)) {
            ToastUtil.showToast(this, "密码长度应大于6位");
            return false;
        } else if (!Utils.passwordEqualCheck(pwd, rePwd)) {
            ToastUtil.showToast(this, "两次密码输入不一致");
            return false;
        } else {
            return true;
        }
    }
}
