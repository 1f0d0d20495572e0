/*
 * Runs the parent parse, then maps the whole body onto a ClubCardInfoResponse with Gson. Failures
 * are printed and swallowed, so the getter stays null until a parse succeeds.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class ClubCardListParser extends JsonParser {
    private ClubCardInfoResponse clubCardInfoResponse;

    public ClubCardInfoResponse getClubCardInfoResponse() {
        return clubCardInfoResponse;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            Gson gson = new Gson();
            clubCardInfoResponse = gson.fromJson(mResponseData, ClubCardInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
