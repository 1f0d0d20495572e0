/*
 * Reads the "filmsPlans" array of a response into FilmsPlans objects with Gson, after the
 * JsonParser step.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class PlansParser extends JsonParser {

    /**
     * Null until a response with the filmsPlans key is parsed, so callers need a null check,
     * unlike HomeParser's lists, which start empty.
     */
    private List<FilmsPlans> filmsPlansList;

    public List<FilmsPlans> getFilmsPlansList() {
        return filmsPlansList;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject jsonObject = new JSONObject(mResponseData);
            if (jsonObject.has("filmsPlans")) {
                String plansStr = jsonObject.getString("filmsPlans");
                filmsPlansList = new Gson().fromJson(plansStr, new TypeToken<List<FilmsPlans>>() {
                }.getType());
            }

        } catch (Exception e) {
            // Errors are only printed; the list then keeps its earlier value.
            e.printStackTrace();
        }
    }
}
