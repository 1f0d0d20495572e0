/*
 * Builds the ticket "paybuy" request for an existing trade. biz_data holds the ids from UserInfo
 * plus, in argument order, the trade number, pay channel and amount.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class PayBuyBuilder extends JsonBuilder {

    public PayBuyBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "ticket");
        mRequestMap.put("api_name", "paybuy");
    }

    /**
     * At least three arguments are required. Fewer throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void postDate(String... params) {
        super.postDate(params);
        mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
        mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
        mDataMap.put("tradeNo", params[0]);
        mDataMap.put("payChannel", params[1]);
        mDataMap.put("amount", params[2]);
        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
