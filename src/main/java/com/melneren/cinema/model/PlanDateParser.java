/*
 * Maps the full response onto PlanDate with Gson, so pdates must be a top-level key; getPlanDate
 * returns null before parserData runs.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class PlanDateParser extends JsonParser {

    private PlanDate planDate;

    public PlanDate getPlanDate() {
        return planDate;
    }



    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        planDate = new Gson().fromJson(mResponseData, PlanDate.class);
    }
}
