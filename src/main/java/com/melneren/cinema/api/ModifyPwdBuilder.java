/*
 * Builds the user "modifyPwd" request from a username, an SMS code and a new password. The new
 * password is sent as its MD5Util digest, next to the inherited user id.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.utils.MD5Util;
import com.google.gson.Gson;

public class ModifyPwdBuilder extends JsonBuilder {

    public ModifyPwdBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "user");
        mRequestMap.put("api_name", "modifyPwd");
    }

    @Override
    public void postDate(String... params) {
        super.postDate(params);
        mDataMap.put("username", params[0]);
        mDataMap.put("msgCode", params[1]);
        mDataMap.put("newpassword", MD5Util.getMD5String(params[2]));
        mRequestMap.put("biz_data", new Gson().toJson(mDataMap));
    }
}
