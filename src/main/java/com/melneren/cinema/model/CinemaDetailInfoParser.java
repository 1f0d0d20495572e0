/*
 * Runs the parent parse, then maps the whole body onto a CinemaDetailInfoResponse with Gson.
 * Errors are printed and swallowed, leaving the field null or at its earlier value.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class CinemaDetailInfoParser extends JsonParser {
    private CinemaDetailInfoResponse cinemaDetailInfoResponse;

    public CinemaDetailInfoResponse getCinemaDetailInfoResponse() {
        return cinemaDetailInfoResponse;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            Gson gson = new Gson();
            cinemaDetailInfoResponse = gson.fromJson(mResponseData, CinemaDetailInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
