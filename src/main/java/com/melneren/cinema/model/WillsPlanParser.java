/*
 * Reads the "wills" array of a response into WillsInfo objects with Gson, after the JsonParser
 * step.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class WillsPlanParser extends JsonParser {

	/**
	 * Null until a response containing wills is parsed; errors are only printed and leave it
	 * unchanged.
	 */
	private List<WillsInfo> willsInfos;

	public List<WillsInfo> getWillsInfos() {
		return willsInfos;
	}

	@Override
	public void parserData(String mResponseData) {
		super.parserData(mResponseData);
		try {
			JSONObject jsonObject = new JSONObject(mResponseData);
			if (jsonObject.has("wills")) {
				String willsStr = jsonObject.getString("wills");
				willsInfos = new Gson().fromJson(willsStr,
						new TypeToken<List<WillsInfo>>() {
						}.getType());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
