/*
 * Builds the paytool "query" request with the same biz_data as BuyBuilder. That is the ids from
 * UserInfo plus film plan, hall, ticket count, trade money and seat info, in argument order.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class PayToolQueryBuilder extends JsonBuilder {

    public PayToolQueryBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "paytool");
        mRequestMap.put("api_name", "query");
    }

    /**
     * Fewer than five arguments throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void postDate(String... params) {
        super.postDate(params);
        mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
        mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
        mDataMap.put("filmPlanId", params[0]);
        mDataMap.put("hallId", params[1]);
        mDataMap.put("ticketNum", params[2]);
        mDataMap.put("tradeMoney", params[3]);
        mDataMap.put("seatInfo", params[4]);
        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
