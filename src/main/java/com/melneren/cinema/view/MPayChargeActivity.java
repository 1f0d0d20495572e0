/*
 * Runs a recharge screen for an order passed in the intent as tradeNo and tradeMoney. The amount
 * is shown read-only, the user picks Alipay or WeChat, and submitting posts the order through
 * PayBuyBuilder. The server reply reaches handleResponse, which hands it to handlePay; on success
 * that either starts the Alipay SDK on a worker thread or sends a WeChat PayReq. The Alipay
 * outcome returns to the main thread through mHandler, which toasts the result and, on success,
 * posts a refresh event and reopens MainFragmentActivity on its mine tab. payChannel is shared
 * state, read both at submit time and when the reply arrives.
 */
package com.melneren.cinema.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melneren.cinema.R;
import com.melneren.cinema.api.JsonParser;
import com.melneren.cinema.api.PayBuyBuilder;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.DepositParser;
import com.melneren.cinema.model.MCardPayParser;
import com.melneren.cinema.utils.EventMessage;
import com.melneren.cinema.utils.IndicatorUIHelper;
import com.melneren.cinema.utils.MapValue;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.utils.alipay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.Map;

public class MPayChargeActivity extends BaseFragmentActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.radio_alipay)
    ImageView radio_alipay;
    @Bind(R.id.radio_weixin)
    ImageView radio_weixin;
    @Bind(R.id.charge_txt)
    TextView charge_txt;

    private String tradeNo;
    private String tradeMoney;
    private PayBuyBuilder payBuyBuilder = new PayBuyBuilder();
    /**
     * Must match the option shown as selected; onCreate selects MapValue.Alipay, so both start on
     * Alipay.
     */
    private String payChannel = MapValue.Alipay;
    private DecimalFormat mFormat = new DecimalFormat("0.00");
    private IWXAPI api;

    @OnClick(R.id.ll_alipay)
    public void alipayClick(View view) {
        setPayWay(MapValue.Alipay);
    }

    @OnClick(R.id.ll_weixin)
    public void weixinClick(View view) {
        setPayWay(MapValue.Weixin);
    }

    @OnClick(R.id.submitBtn)
    public void submitClick(View view) {
        // Only checks that the field is non-empty; the amount actually sent is tradeMoney from the
        // intent, because onCreate fills the field from it and then disables it.
        if (TextUtils.isEmpty(charge_txt.getText())) {
            ToastUtil.showToast(this, "请输入充值金额");
        } else {
            payBuyBuilder.postDate(tradeNo, payChannel, tradeMoney);
            postData(payBuyBuilder);
            showLoading(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        titleBar.setTitle("立即充值");
        titleBar.setBackEnable(true);
        // Makes the icons match the initial payChannel; the radio images change only through
        // setPayWay.
        setPayWay(MapValue.Alipay);
        tradeNo = this.getIntent().getStringExtra("tradeNo");
        tradeMoney = this.getIntent().getStringExtra("tradeMoney");
        charge_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                // Keeps the text a two-decimal amount. A leading dot is removed, and when more
                // than two digits follow the dot, the digit in the third place is deleted. For
                // "12.345", posDot is 2 and 6-2-1 = 3 > 2, so index 5 goes, giving "12.34". Each
                // deletion fires this watcher again, so a longer tail is trimmed one digit at a
                // time.
                int posDot = temp.indexOf(".");
                if (posDot == 0) {
                    edt.delete(posDot, posDot + 1);
                } else if (posDot >= 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        edt.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        // Set after the watcher is added, so the incoming amount is trimmed as well; disabling
        // afterwards stops the user from editing it.
        charge_txt.setText(tradeMoney);
        charge_txt.setEnabled(false);
    }

    /**
     * A value other than the two channels matches no case and leaves both payChannel and the icons
     * unchanged.
     */
    private void setPayWay(String payWay) {
        switch (payWay) {
            case MapValue.Alipay:
                payChannel = MapValue.Alipay;
                radio_alipay.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn_seleted));
                radio_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn));
                break;
            case MapValue.Weixin:
                payChannel = MapValue.Weixin;
                radio_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn_seleted));
                radio_alipay.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn));
                break;
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        // Only the reply to the pay request is handled here; other api names get just the base
        // class handling.
        if (apiName.equals(payBuyBuilder.getApiName())) {
            handlePay(response);
        }
    }

    private void handlePay(String response) {
        JsonParser jsonParser = new JsonParser();
        jsonParser.parserData(response);
        if (jsonParser.getBaseResponse().isSuccess()) {
            // The parser is chosen by payChannel as it stands when the reply arrives. Alipay
            // replies carry an order string for PayTask, while WeChat replies carry the fields
            // copied into the PayReq below.
            if (payChannel.equals(MapValue.Alipay)) {
                MCardPayParser parser = new MCardPayParser();
                parser.parserData(response);
                payV2(parser.getmCardPay().getOrderInfo());
            } else {
                DepositParser depositParser = new DepositParser();
                depositParser.parserData(response);
                PayReq req = new PayReq();
                req.appId = depositParser.getDeposit().getAppid();
                req.partnerId = depositParser.getDeposit().getPartnerid();
                req.prepayId = depositParser.getDeposit().getPrepayid();
                req.nonceStr = depositParser.getDeposit().getNoncestr();
                req.timeStamp = depositParser.getDeposit().getTimestamp();
                req.packageValue = depositParser.getDeposit().getPackageStr();
                req.sign = depositParser.getDeposit().getSign();
                req.extData = "app data";
                // Nothing in this class receives the WeChat payment result; only the Alipay path
                // reports back, through mHandler.
                api.sendReq(req);
            }
        } else {
            // On a failed reply the server's error message is shown and neither SDK is called.
            ToastUtil.showToast(this, jsonParser.getBaseResponse().getError_msg());
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; every other status shows the failure
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(MPayChargeActivity.this, "支付成功");
                        // 通知充值成功
                        EventBus.getDefault().post(new EventMessage(EventMessage.MINE_REFRESH));
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDICATOR_INDEX", IndicatorUIHelper.MINE);
                        // MainFragmentActivity reads INDICATOR_INDEX in onNewIntent.
                        startOtherActivity(MainFragmentActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(MPayChargeActivity.this, "支付失败");
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is sent to mHandler tagged SDK_PAY_FLAG.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MPayChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
