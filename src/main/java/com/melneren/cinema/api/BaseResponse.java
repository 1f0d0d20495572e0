/*
 * Common header on each API response: the service name, business type, result code and error
 * message, which are read through getters only.
 */
package com.melneren.cinema.api;

import com.melneren.cinema.utils.Config;

/**
 * 每个接口返回的公共报文头
 */
public class BaseResponse {
    private String api_name;
    private String busi_type;
    private String code;
    private String error_msg;

    public String getApi_name() {
        return api_name;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public String getCode() {
        return code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * The constant comes first in the comparison, so a null code gives false instead of throwing.
     */
    public boolean isSuccess() {
        return Config.SUCCESS_CODE.equals(code);
    }
}
