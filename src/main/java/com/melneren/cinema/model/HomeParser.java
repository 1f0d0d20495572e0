/*
 * Reads a JSON response holding up to three arrays, hotspots, wills and banners, into lists of
 * FirmInfo and Banner, after first passing the text to JsonParser.parserData.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeParser extends JsonParser {

    /**
     * Each list starts empty, so a getter returns an empty list, not null, when its key is absent.
     */
    private List<FirmInfo> firmInfos = new ArrayList<>();
    private List<FirmInfo> wills = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();

    public List<Banner> getBanners() {
        return banners;
    }

    public List<FirmInfo> getFirmInfos() {
        return firmInfos;
    }

    public List<FirmInfo> getWills() {
        return wills;
    }


    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject jsonObject = new JSONObject(mResponseData);
            // Keys are checked one by one; a missing key leaves that list untouched.
            if (jsonObject.has("hotspots")) {
                String hotspotsStr = jsonObject.optString("hotspots");
                firmInfos = new Gson().fromJson(hotspotsStr, new TypeToken<List<FirmInfo>>() {
                }.getType());
            }
            if (jsonObject.has("wills")) {
                String willsStr = jsonObject.optString("wills");
                wills = new Gson().fromJson(willsStr, new TypeToken<List<FirmInfo>>() {
                }.getType());
            }

            if (jsonObject.has("banners")) {
                String bannerStr = jsonObject.optString("banners");
                banners = new Gson().fromJson(bannerStr, new TypeToken<List<Banner>>() {
                }.getType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
