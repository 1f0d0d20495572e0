/*
 * Builds the mcard "list" request. postDate reads no caller values and fills biz_data with the
 * user, merchant and cinema ids from UserInfo.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class MCardListBuilder extends JsonBuilder {

	public MCardListBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "mcard");
		mRequestMap.put("api_name", "list");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
