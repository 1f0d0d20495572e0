/*
 * Builds the film "willPlan" request. postDate reads no caller values and sends the user, merchant
 * and cinema ids from UserInfo.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class WillPlanBuilder extends JsonBuilder {

	public WillPlanBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "film");
		mRequestMap.put("api_name", "willPlan");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
