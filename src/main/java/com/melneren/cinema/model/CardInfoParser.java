/*
 * Runs the parent parse, then maps the whole body onto a CardInfo with Gson; nothing here catches
 * a Gson failure.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class CardInfoParser extends JsonParser {
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        Gson gson = new Gson();
        cardInfo = gson.fromJson(mResponseData, CardInfo.class);
    }
}
