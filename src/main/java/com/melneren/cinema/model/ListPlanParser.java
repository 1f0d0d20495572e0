/*
 * Turns a "filmPlans" object whose keys are dates into two lists: the date keys, and for each date
 * its showings, parsed by Gson as FilmsPlans.Plans.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPlanParser extends JsonParser {
    /**
     * dateList and films are parallel, so films.get(i) holds the showings for dateList.get(i);
     * neither is cleared, so a second parserData call appends to the first.
     */
    private List<String> dateList = new ArrayList<>();
    private List<List<FilmsPlans.Plans>> films = new ArrayList<>();

    public List<List<FilmsPlans.Plans>> getFilms() {
        return films;
    }

    public List<String> getDateList() {
        return dateList;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject object = new JSONObject(mResponseData);
            if (object.has("filmPlans")) {
                Gson gson = new Gson();
                JSONObject jsonObject = object.optJSONObject("filmPlans");
                // Dates come in the JSONObject's key iteration order; nothing sorts them.
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String date = iterator.next();
                    dateList.add(date);
                    String listStr = jsonObject.optString(date);
                    List<FilmsPlans.Plans> list = gson.fromJson(listStr, new TypeToken<List<FilmsPlans.Plans>>() {
                    }.getType());
                    films.add(list);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
