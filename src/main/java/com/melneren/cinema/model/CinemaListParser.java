/*
 * Takes the cinemas array from a response after the parent parser has handled the body, and maps
 * it to Cinema objects with Gson. optString turns the array back into text, which Gson then parses
 * through a TypeToken that supplies the generic element type.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CinemaListParser extends JsonParser {
    /**
     * Starts as an empty list, never null. It stays empty when "cinemas" is absent or null, or
     * parsing fails.
     */
    private List<Cinema> cinemaList = new ArrayList<Cinema>();

    public List<Cinema> getCinemaList() {
        return cinemaList;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject jsonObject = new JSONObject(mResponseData);
            if (!jsonObject.isNull("cinemas")) {
                String cinemaListStr = jsonObject.optString("cinemas");
                Gson gson = new Gson();
                // Gson builds a new list that replaces the field, so each parse holds only that
                // response's cinemas.
                cinemaList = gson.fromJson(cinemaListStr, new TypeToken<List<Cinema>>() {
                }.getType());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
