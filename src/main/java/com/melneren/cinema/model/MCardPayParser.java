/*
 * Maps the whole response text onto MCardPay with Gson after the JsonParser step, replacing the
 * previous object on each call.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class MCardPayParser extends JsonParser {

	private MCardPay mCardPay;

	public MCardPay getmCardPay() {
		return mCardPay;
	}

	@Override
	public void parserData(String mResponseData) {
		super.parserData(mResponseData);
		mCardPay = new Gson().fromJson(mResponseData, MCardPay.class);
	}
}
