/*
 * Builds the sms "userCheck" request. postDate puts the user id, the mobile and the SMS type in
 * biz_data. It also adds a code field, made by encrypting "mobile smsType" with RSACoder's public
 * key and encoding the bytes through encryptBASE64.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.utils.RSACoder;
import com.google.gson.Gson;

public class UserCheckBuilder extends JsonBuilder {

    public UserCheckBuilder() {
        mRequestMap.put("namespace", "appset");
        mRequestMap.put("busi_type", "sms");
        mRequestMap.put("api_name", "userCheck");
    }

    @Override
    public void postDate(String... params) {
        super.postDate(params);

        mDataMap.put("mobile", params[0]);
        mDataMap.put("smsType", params[1]);

        RSACoder rsaCoder = new RSACoder();
        String mobile_sms = params[0]+ " " +params[1];
        // If encryption throws, the trace is printed, and this empty array is encoded as the code
        // instead.
        byte[] encryptedData = new byte[0];
        try {
            encryptedData = rsaCoder.encrypt(rsaCoder.getPublicKey(), mobile_sms.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encodedData = RSACoder.encryptBASE64(encryptedData);
        mDataMap.put("code", encodedData);

        mRequestMap.put("biz_data", new Gson().toJson(mDataMap));
    }
}
