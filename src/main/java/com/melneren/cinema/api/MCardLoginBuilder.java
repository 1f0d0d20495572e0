/*
 * Builds the mcard "login" request. biz_data joins the user, merchant and cinema ids from UserInfo
 * with the card id and card password given as the first two arguments.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class MCardLoginBuilder extends JsonBuilder {

	public MCardLoginBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "mcard");
		mRequestMap.put("api_name", "login");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mDataMap.put("cardId", params[0]);
		mDataMap.put("cardPwd", params[1]);
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
