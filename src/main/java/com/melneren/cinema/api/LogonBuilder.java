/*
 * Builds the user "logon" request from a username and a password. The password is replaced by its
 * MD5Util digest before it goes into biz_data, next to the inherited user id.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.utils.MD5Util;
import com.google.gson.Gson;

public class LogonBuilder extends JsonBuilder {

    public LogonBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "user");
        mRequestMap.put("api_name", "logon");
    }

    @Override
    public void postDate(String... params) {
        super.postDate(params);
        mDataMap.put("username", params[0]);
	    mDataMap.put("password", MD5Util.getMD5String(params[1]));
        mRequestMap.put("biz_data", new Gson().toJson(mDataMap));
    }
}
