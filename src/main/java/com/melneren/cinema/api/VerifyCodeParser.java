/*
 * Parses a response into BaseResponse through JsonParser, then also reads an optional top-level
 * "interval" number with org.json.
 */
package com.melneren.cinema.api;

import org.json.JSONObject;

public class VerifyCodeParser extends JsonParser {

	private long interval;

	public long getInterval() {
		return interval;
	}

	@Override
	public void parserData(String mResponseData) {
		super.parserData(mResponseData);
		try {
			JSONObject jsonObject = new JSONObject(mResponseData);
			// Without the key, or if org.json parsing fails, interval keeps its previous value,
			// which is 0 on a new parser.
			if (jsonObject.has("interval")) {
				interval = jsonObject.getLong("interval");
			}
		} catch (Exception e) {

		}
	}
}
