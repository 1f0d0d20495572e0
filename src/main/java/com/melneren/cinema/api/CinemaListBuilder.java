/*
 * Builds the cinema "list" request for one region. biz_data holds the user and merchant ids from
 * UserInfo, and the caller's first argument goes under region01.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class CinemaListBuilder extends JsonBuilder {

    public CinemaListBuilder() {

        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "cinema");
        mRequestMap.put("api_name", "list");
    }
    @Override
    public void postDate(String... params) {
        super.postDate();
        mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
        mDataMap.put("region01", params[0]);

        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
