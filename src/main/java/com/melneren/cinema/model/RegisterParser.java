/*
 * Maps the whole response onto RegisterResponse with Gson after the JsonParser step; each call
 * replaces the stored object, which is null before the first call.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class RegisterParser extends JsonParser {

    private RegisterResponse registerResponse;

    public RegisterResponse getRegisterResponse() {
        return registerResponse;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        registerResponse = new Gson().fromJson(mResponseData, RegisterResponse.class);
    }
}
