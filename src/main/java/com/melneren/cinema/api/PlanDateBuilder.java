/*
 * Builds the films "plandate" request. postDate ignores its arguments and sends only the user,
 * merchant and cinema ids from UserInfo.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class PlanDateBuilder extends JsonBuilder {

	public PlanDateBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "films");
		mRequestMap.put("api_name", "plandate");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
