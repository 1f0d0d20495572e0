/*
 * A member top-up screen. The user picks Alipay or WeChat and types an amount, which the text
 * watcher limits to two decimals. Submit posts a charge request carrying the channel, the
 * formatted amount, and the card id and card channel of the card passed in as the M_CARD extra.
 * handleResponse passes only that request's reply to handlePay. For Alipay, handlePay runs the
 * SDK's blocking pay call on a worker thread, and the result comes back through mHandler on the
 * main thread. For WeChat, it builds a PayReq and sends it through the IWXAPI.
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
import com.apkfuns.logutils.LogUtils;
import com.melneren.cinema.R;
import com.melneren.cinema.api.JsonParser;
import com.melneren.cinema.api.MCardRegisterBuilder;
import com.melneren.cinema.customView.TitleBar;
import com.melneren.cinema.model.ClubCardInfoResponse;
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

/**
 * 会员充值页
 */
public class MChargeActivity extends BaseFragmentActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.radio_alipay)
    ImageView radio_alipay;
    @Bind(R.id.radio_weixin)
    ImageView radio_weixin;

    @Bind(R.id.charge_txt)
    TextView charge_txt;
    /**
     * payChannel defaults to Alipay, and onCreate sets the radio images to match.
     */
    private String payChannel=MapValue.Alipay;
    /**
     * The "0.00" pattern always gives two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat mFormat=new DecimalFormat("0.00");
    /**
     * The builder is created on submit. handleResponse reads its API name, which identifies this
     * screen's request.
     */
    private MCardRegisterBuilder mCardBuilder;
    /**
     * The card is read from the M_CARD intent extra in onCreate. Submit reads its card id and
     * channel.
     */
    private ClubCardInfoResponse.CardListBean cardListBean;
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
        mCardBuilder = new MCardRegisterBuilder();
        // An empty amount only shows a toast, and nothing is posted.
        if (TextUtils.isEmpty(charge_txt.getText())) {
            ToastUtil.showToast(this, "请输入充值金额");
        } else {
            double charge=Double.parseDouble(charge_txt.getText().toString());
            // A zero amount such as "0" or "0.00" parses to 0 and is rejected.
            if(charge==0){
                ToastUtil.showToast(this, "请输入有效金额");
            }else{
                String chargeStr=mFormat.format(charge);
                // Arguments in order: the channel, the two-decimal amount, and the card id and
                // channel of the card being charged.
                mCardBuilder.postDate(payChannel, chargeStr, cardListBean.getCardId(),cardListBean.getChannel());
                postData(mCardBuilder);
                showLoading(true);
            }

        }
    }


    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2's worker thread sent.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(MChargeActivity.this, "支付成功");
                        // On success MINE_REFRESH is posted, and the main activity
                        // opens on its Mine tab.
                        EventBus.getDefault().post(new EventMessage(EventMessage.MINE_REFRESH));
                        Bundle bundle=new Bundle();
                        bundle.putInt("INDICATOR_INDEX",IndicatorUIHelper.MINE);
                        startOtherActivity(MainFragmentActivity.class,bundle);
                    } else {
                        ToastUtil.showToast(MChargeActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        titleBar.setTitle("会员充值");
        // This IWXAPI instance sends the WeChat pay request in handlePay.
        api=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        setPayWay(MapValue.Alipay);
        cardListBean= (ClubCardInfoResponse.CardListBean) getIntent().getSerializableExtra("M_CARD");
        charge_txt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            // Worked examples: ".5" has its dot at index 0, which is deleted, giving "5". "1.234"
            // has the dot at 1 and 3 digits after it, so the char at index 4 is deleted, giving
            // "1.23".
            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                if (posDot == 0) {
                    // 如果小数点是第一个字符,则删除
                    edt.delete(posDot, posDot + 1);
                } else if (posDot >= 0 && temp.length() - posDot - 1 > 2) {
                    // 小数点后最多保留两位
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    /**
     * This keeps payChannel and the two radio images in step. Values other than the two channel
     * constants change nothing.
     */
    private void setPayWay(String payWay) {
        switch (payWay) {
            case MapValue.Alipay:
                payChannel=MapValue.Alipay;
                radio_alipay.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn_seleted));
                radio_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn));
                break;
            case MapValue.Weixin:
                payChannel=MapValue.Weixin;
                radio_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn_seleted));
                radio_alipay.setImageDrawable(getResources().getDrawable(R.mipmap.radio_btn));
                break;
        }
    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);

        // Replies to other requests made by this screen are not passed to handlePay.
        if (apiName.equals(mCardBuilder.getApiName())) {
            handlePay(response);
        }
    }

    private void handlePay(String response) {
        JsonParser jsonParser = new JsonParser();
        jsonParser.parserData(response);
        if (jsonParser.getBaseResponse().isSuccess()) {
            // The parser is chosen by the channel selected when the reply arrives.
            if (payChannel.equals(MapValue.Alipay)) {
                MCardPayParser parser=new MCardPayParser();
                parser.parserData(response);
                payV2(parser.getmCardPay().getOrderInfo());
            } else {
                DepositParser depositParser = new DepositParser();
                depositParser.parserData(response);
                // The server reply supplies every signed field of the WeChat request; only extData
                // is set here.
                PayReq req = new PayReq();
                req.appId = depositParser.getDeposit().getAppid();
                req.partnerId = depositParser.getDeposit().getPartnerid();
                req.prepayId = depositParser.getDeposit().getPrepayid();
                req.nonceStr = depositParser.getDeposit().getNoncestr();
                req.timeStamp = depositParser.getDeposit().getTimestamp();
                req.packageValue = depositParser.getDeposit().getPackageStr();
                req.sign = depositParser.getDeposit().getSign();
                req.extData = "app data";
                api.sendReq(req);
            }
        } else {
            ToastUtil.showToast(this, jsonParser.getBaseResponse().getError_msg());
        }
    }

    /**
     * The Alipay SDK's payV2 blocks until payment ends, so it runs on a new thread. Passing true
     * lets the SDK show its own loading UI.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map travels to the main thread tagged SDK_PAY_FLAG, the only message
                // mHandler acts on.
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
