/*
 * Resets a password by phone number using two requests that share one response path. getMaClick
 * validates the phone and sends a verification-code request, keeping that builder in a field;
 * registerClick validates all inputs and sends the reset request. handleResponse tells the replies
 * apart by comparing apiName with the stored builder's api name and passes everything else to the
 * reset handler. A countdown timer disables the code button until the server's interval runs out
 * and is cancelled on destroy.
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
import com.melneren.cinema.api.ForgetPwdBuilder;
import com.melneren.cinema.api.SmsType;
import com.melneren.cinema.api.UserCheckBuilder;
import com.melneren.cinema.api.VerifyCodeParser;
import com.melneren.cinema.model.RegisterParser;
import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.ACache;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.Utils;
import com.melneren.cinema.view.BaseFragmentActivity;
import com.melneren.cinema.view.MainFragmentActivity;

public class ForgotPasswordActivity extends BaseFragmentActivity {


    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_yanMa)
    EditText et_yanMa;

    @Bind(R.id.et_pwd)
    EditText et_pwd;

    @Bind(R.id.et_re_pwd)
    EditText et_re_pwd;

    @Bind(R.id.btn_register)
    Button btn_register;

    @Bind(R.id.btn_getMa)
    Button btn_getMa;

    /**
     * Set only once a code request is sent; while it is null, handleResponse treats every reply as
     * a reset reply.
     */
    private UserCheckBuilder builder;
    private CountDownTimer mCountDownTimer;
    private ACache mCache;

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
        mCache = ACache.get(this);
    }
    /**
     * totalTime is in milliseconds and ticks come every second; with 60000 the label counts down
     * in whole seconds from about 60s, and onFinish re-enables the button and restores its text.
     */
    private void initCountDownTimer(long totalTime) {
        // Cancelling any earlier timer first keeps two timers from writing to the button when a
        // new code reply arrives mid-countdown.
        recycleCountDownTimer();
        btn_getMa.setEnabled(false);
        mCountDownTimer = new CountDownTimer(totalTime, 1000) {
            public void onTick(long millisUntilFinished) {
                btn_getMa.setText(millisUntilFinished / 1000 + "s");
            }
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
        // Cancelling here stops onTick and onFinish from touching the button after the screen is
        // destroyed.
        recycleCountDownTimer();
    }

    private void initViews(){
        titleBar.setTitle(getString(R.string.mine_rforgot_pwd_title));
        titleBar.setBackEnable(true);
        titleBar.setTitleLayoutBackground(R.color.transparent);
        btn_register.setText(getString(R.string.mine_forgot_sure));
    }

    private void postMaData(){
        String phone  = et_phone.getText().toString();
        if(!Utils.phoneCheck(phone)){
            ToastUtil.showToast(ForgotPasswordActivity.this,"请输入正确手机号");
        }else{
            builder = new UserCheckBuilder();
            builder.postDate(phone,SmsType.FORFOT_PWD);
            postData(builder);
        }

    }

    private void postData() {
        String phone = et_phone.getText().toString();
        String yanMa = et_yanMa.getText().toString();
        String pwd = et_pwd.getText().toString();
        String rePwd = et_re_pwd.getText().toString();
        if (checkInput(phone, yanMa,pwd, rePwd)) {
            ForgetPwdBuilder mb = new ForgetPwdBuilder();
            mb.postDate(phone,yanMa,pwd);
            postData(mb);
        }

    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        if(builder != null && builder.getApiName().equals(apiName)){
            handleSendSMS(response);

        }else{
            handleForgetPwd(response);
        }

    }

    private void handleForgetPwd(String response){
        RegisterParser parser = new RegisterParser();
        parser.parserData(response);
        // No api name check is made, so any reply routed here is parsed as a reset result; on
        // success the reply is cached under RegResponse and the user id set before the main screen
        // opens, and this activity is not finished.
        if (parser.getBaseResponse().isSuccess()) {
            mCache.put("RegResponse",parser.getRegisterResponse());
            UserInfo.getInstance().setmUserId(parser.getRegisterResponse().getUserId());
            ToastUtil.showToast(ForgotPasswordActivity.this,"设置新密码成功");
            startOtherActivity(MainFragmentActivity.class,null);

        } else {
            ToastUtil.showToast(ForgotPasswordActivity.this,parser.getBaseResponse().getError_msg());
        }
    }

    private void handleSendSMS(String response){
        VerifyCodeParser parser = new VerifyCodeParser();
        parser.parserData(response);
        if(parser.getBaseResponse().isSuccess()){

            initCountDownTimer(parser.getInterval());
        }else{
            // This failure code still starts the countdown with the interval the server returns,
            // so the button is locked instead of an error being shown.
            if(parser.getBaseResponse().getCode().equals("SMS_INTERVAL_IS_ERROR")){
                initCountDownTimer(parser.getInterval());
            }else{
                ToastUtil.showToast(ForgotPasswordActivity.this,
                        parser.getBaseResponse().getError_msg());
            }
        }
    }

    /**
     * Checks run in order: phone empty, phone format, code empty, password empty, password rule,
     * then match with the repeat; only the first failure is toasted, and rePwd is checked only
     * through the match.
     */
    private boolean checkInput(String phone, String yanMa, String pwd, String rePwd){
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输手机号");
            return false;
        } else if (!Utils.phoneCheck(phone)) {
            ToastUtil.showToast(this, "手机号有误");
            return false;
        } else if (TextUtils.isEmpty(yanMa)) {
            ToastUtil.showToast(this, "请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(this, "请输入密码");
            return false;
        } else if (!Utils.passwordCheck(pwd)) {
            ToastUtil.showToast(this, "密码长度应大于6位");
            return false;
        } else if (!Utils.passwordEqualCheck(pwd,rePwd)) {
            ToastUtil.showToast(this, "两次密码输入不一致");
            return false;
        }else{
            return true;
        }
    }
}
