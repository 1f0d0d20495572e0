/*
 * Builds the film "info" request, sending the inherited user id and the film id passed as the
 * first argument.
 */
package com.melneren.cinema.api;

import com.google.gson.Gson;

public class CinemaInfoDetailBuilder extends JsonBuilder {

    public CinemaInfoDetailBuilder() {

        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "film");
        mRequestMap.put("api_name", "info");
    }

    @Override
    public void postDate(String... params) {

        super.postDate();
        // A call with no arguments throws ArrayIndexOutOfBoundsException here.
        mDataMap.put("filmId", params[0]);
        mRequestMap.put("biz_data",new Gson().toJson(mDataMap));
    }
}
