/*
 * Builds the user "cardInfo" request. Its biz_data carries only the user, merchant and cinema ids
 * from UserInfo, and any caller arguments are accepted but not read.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class CardInfoBuilder extends JsonBuilder {
    public CardInfoBuilder(){
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "user");
        mRequestMap.put("api_name", "cardInfo");
    }

    @Override
    public void postDate(String... params) {
        super.postDate();
        mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
        mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
