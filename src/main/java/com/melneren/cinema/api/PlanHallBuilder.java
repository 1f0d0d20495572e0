/*
 * Builds the film "planHall" request from the film id and film plan id, the first two arguments,
 * plus the inherited user id.
 */
package com.melneren.cinema.api;

import com.google.gson.Gson;

public class PlanHallBuilder extends JsonBuilder {

    public PlanHallBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "film");
        mRequestMap.put("api_name", "planHall");
    }

    @Override
    public void postDate(String... params) {
        super.postDate();
        mDataMap.put("filmId", params[0]);
        mDataMap.put("filmPlanId", params[1]);
        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
