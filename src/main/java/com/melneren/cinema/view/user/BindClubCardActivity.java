/*
 * Lets the user link a club card by number and password. A click on the bind button reads both
 * fields and checks that neither is empty. It then sends a card-login request through the base
 * activity's postData while showing a loading indicator. The reply arrives in handleResponse,
 * which parses it and either shows a success toast and closes the screen or shows the server's
 * error message.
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
import com.melneren.cinema.api.JsonParser;
import com.melneren.cinema.api.MCardLoginBuilder;
import com.melneren.cinema.utils.ToastUtil;
import com.melneren.cinema.view.BaseFragmentActivity;

public class BindClubCardActivity extends BaseFragmentActivity {

    @Bind(R.id.et_clubNumber)
    EditText et_clubNumber;

    @Bind(R.id.et_clubCardPwd)
    EditText et_clubCardPwd;

    @OnClick(R.id.btn_bindClubCard)
    public void bindClubCardClick(View view) {
        postData();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_card_bink);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initViews uses titleBar, so it runs after initTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    private void initViews(){
        titleBar.setTitle(getString(R.string.mine_club_card_bind));
        titleBar.setBackEnable(true);
    }

    private void postData() {
        String cardId = et_clubNumber.getText().toString();
        String cardPwd = et_clubCardPwd.getText().toString();
        // On empty input checkInput has already toasted the reason, so nothing is sent and the
        // loading indicator is not shown.
        if(checkInput(cardId,cardPwd)){
            MCardLoginBuilder mCardLoginBuilder = new MCardLoginBuilder();
            mCardLoginBuilder.postDate(cardId,cardPwd);
            postData(mCardLoginBuilder);
            showLoading(true);
        }


    }

    @Override
    public void handleResponse(String response, String apiName) {
        super.handleResponse(response, apiName);
        LogUtils.e(response);
        JsonParser jsonParser = new JsonParser();
        jsonParser.parserData(response);
        // A reply whose api name differs from apiName is ignored without any toast.
        if (jsonParser.getBaseResponse().getApi_name().equals(apiName)) {
            if (jsonParser.getBaseResponse().isSuccess()) {
                ToastUtil.showToast(BindClubCardActivity.this,"绑定成功");
                finish();
            } else {
                ToastUtil.showToast(BindClubCardActivity.this,jsonParser.getBaseResponse().
                        getError_msg());
            }
        }

    }

    /**
     * Card number is checked before password, and the method stops at the first empty one, so a
     * form with both fields empty reports only the missing card number.
     */
    private boolean checkInput(String cardId, String cardPwd){
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast(this, "请输会员卡号");
            return false;
        } else if (TextUtils.isEmpty(cardPwd)) {
            ToastUtil.showToast(this, "请输入密码");
            return false;
        } else{
           return true;
        }
    }
}
