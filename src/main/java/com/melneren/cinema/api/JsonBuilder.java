/*
 * Base for every request builder. Subclass constructors put the routing keys into mRequestMap.
 * postDate fills mDataMap and stores it as JSON under biz_data. getRequest then adds fixed
 * envelope fields and serializes the whole request map, so postDate must run first or biz_data is
 * missing.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.model.UserInfo;
import com.melneren.cinema.utils.Config;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class JsonBuilder implements IBuilder {

	protected Map<String,String> mRequestMap = new HashMap<>();
	protected Map<String,String> mDataMap = new HashMap<>();

	public String getRequest() {
		mRequestMap.put("session","000000");
		mRequestMap.put("user_agent","1.0");
		mRequestMap.put("api_version",Config.API_VERSION);
		mRequestMap.put("digest","digest");
		mRequestMap.put("os_type", "ANDROID");
		// biz_data was stored as a String, so it comes out as an escaped JSON string, for example
		// "biz_data":"{\"userId\":...}", and not as a nested object.
		return new Gson().toJson(mRequestMap);
	};

	@Override
	public void postDate(String... params) {
		mDataMap.put("userId", UserInfo.getInstance().getmUserId());
	}

	public String getApiName() {
		return mRequestMap.get("api_name");
	}
}
