/*
 * Maps the whole response text onto PayToolQuery with Gson after the JsonParser step; the getter
 * returns null until parserData has run.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class PayToolQueryParser extends JsonParser {

    private PayToolQuery payToolQuery;

    public PayToolQuery getPayToolQuery() {
        return payToolQuery;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        payToolQuery = new Gson().fromJson(mResponseData, PayToolQuery.class);
    }
}
