/*
 * Reads filmPlanHall, nearPlans and maxSelect from one JSON response, in that order, after the
 * JsonParser step.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class PlanHallParser extends JsonParser {
    private FilmPlanHall filmPlanHall;
    private List<NearPlan> nearPlanList;
    /**
     * An int, so it reads 0 when the key is absent or when parsing failed before reaching it.
     */
    private int maxSelect;

    public FilmPlanHall getFilmPlanHall() {
        return filmPlanHall;
    }

    public List<NearPlan> getNearPlanList() {
        return nearPlanList;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject jsonObject = new JSONObject(mResponseData);
            // Each key is optional; an absent one leaves its field as it was, which is null for
            // the first two on a fresh parser.
            if (jsonObject.has("filmPlanHall")) {
                String planHallStr = jsonObject.getString("filmPlanHall");
                filmPlanHall = new Gson().fromJson(planHallStr, FilmPlanHall.class);
            }

            if (jsonObject.has("nearPlans")) {
                String nearPlanStr = jsonObject.getString("nearPlans");
                nearPlanList = new Gson().fromJson(nearPlanStr, new TypeToken<List<NearPlan>>() {
                }.getType());
            }

            if (jsonObject.has("maxSelect")) {
                maxSelect = jsonObject.getInt("maxSelect");
            }

        } catch (Exception e) {
            // Any exception is only printed; values parsed before the failing key are kept.
            e.printStackTrace();
        }
    }
}
