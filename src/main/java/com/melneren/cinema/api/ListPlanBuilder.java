/*
 * Builds the film "listPlan" request, sending the inherited user id and the film id passed as the
 * first argument.
 */
package com.melneren.cinema.api;

import com.google.gson.Gson;

public class ListPlanBuilder extends JsonBuilder {

	public ListPlanBuilder() {
		mRequestMap.put("namespace", "appset");
		mRequestMap.put("busi_type", "film");
		mRequestMap.put("api_name", "listPlan");
	}

	@Override
	public void postDate(String... params) {
		super.postDate(params);
		mDataMap.put("filmId", params[0]);
		mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
	}
}
