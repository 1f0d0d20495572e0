/*
 * Builds the user "mobileLogon" request. biz_data carries the user id, the mobile, the SMS type
 * and the received message code, all as passed. Unlike LoginSmsBuilder, which uses the same
 * api_name under busi_type "sms", nothing here is encrypted.
 */
package com.melneren.cinema.api;

import com.google.gson.Gson;

public class MobileLogonBuilder extends JsonBuilder {

    public MobileLogonBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "user");
        mRequestMap.put("api_name", "mobileLogon");
    }

    public String getBUSI_TYPE() {
        return mRequestMap.get("busi_type");

    }

    @Override
    public void postDate(String... params) {
        super.postDate(params);

        mDataMap.put("mobile", params[0]);
        mDataMap.put("smsType", params[1]);
        mDataMap.put("msgCode", params[2]);
        mRequestMap.put("biz_data", new Gson().toJson(mDataMap));
    }
}
