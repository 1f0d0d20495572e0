/*
 * Parses a response string with Gson into a BaseResponse and keeps it for getBaseResponse. Each
 * parserData call replaces the previous result.
 */
package com.melneren.cinema.api;

import com.google.gson.Gson;

public class JsonParser {

	private BaseResponse baseResponse;

	public BaseResponse getBaseResponse() {
		return baseResponse;
	}

	public void parserData(String mResponseData) {
		baseResponse = new Gson().fromJson(mResponseData, BaseResponse.class);
	}
}
