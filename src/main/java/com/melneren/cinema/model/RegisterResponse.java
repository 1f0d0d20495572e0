/*
 * User id and mobile number returned after login or registration; Serializable so that ACache.put
 * can write it to a file.
 */
package com.melneren.cinema.model;

import java.io.Serializable;

/**
 * 登录或注册后返回的用户信息, 存入ACache
 */
public class RegisterResponse implements Serializable {
    private String userId;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }
}
