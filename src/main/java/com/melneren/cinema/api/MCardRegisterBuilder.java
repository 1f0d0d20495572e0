/*
 * Builds the mcard request whose api_name is "deposit". biz_data holds the ids from UserInfo plus,
 * in argument order, the pay channel, amount, card id and channel.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.google.gson.Gson;

public class MCardRegisterBuilder extends JsonBuilder {

	public MCardRegisterBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "mcard");
		mRequestMap.put("api_name", "deposit");
	}

	/**
	 * At least four arguments are required. Fewer throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("merchantId", UserInfo.getInstance().getMERCHANTID());
		mDataMap.put("cinemaId", UserInfo.getInstance().getmCinemaId());
		mDataMap.put("payChannel", params[0]);
		mDataMap.put("amount", params[1]);
		mDataMap.put("cardId", params[2]);
		mDataMap.put("channel", params[3]);
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
