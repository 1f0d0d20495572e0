/*
 * Builds the films "discountplans" request for one date. biz_data joins the user, merchant and
 * cinema ids from UserInfo with the pdate passed as the first argument.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class DiscountPlansBuilder extends JsonBuilder {

	public DiscountPlansBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "films");
		mRequestMap.put("api_name", "discountplans");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mDataMap.put("pdate", params[0]);
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
