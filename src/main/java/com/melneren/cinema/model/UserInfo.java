/*
 * Process-wide holder for the user id, mobile, cinema id and merchant id, reached through
 * getInstance.
 */
package com.melneren.cinema.model;

import android.text.TextUtils;

/**
 * 个人信息单例模式
 */
public class UserInfo {
    /**
     * volatile, so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile UserInfo mInstance;
    private String mUserId;    // 用户登录时返回
    /**
     * mCinemaId and MERCHANTID start with fixed defaults and keep them until a setter replaces
     * them.
     */
    private String mCinemaId = "4";
    private String mMobile;
    private String MERCHANTID = "100003";

    private UserInfo() {
        mUserId = "";
    }

    public String getMERCHANTID() {
        return MERCHANTID;
    }

    public void setMERCHANTID(String MERCHANTID) {
        this.MERCHANTID = MERCHANTID;
    }

    public String getmMobile() {
        return mMobile;
    }

    public void setmMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getmCinemaId() {
        return mCinemaId;
    }

    public void setmCinemaId(String mCinemaId) {
        this.mCinemaId = mCinemaId;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public static UserInfo getInstance() {
        if (mInstance == null) {
            synchronized (UserInfo.class) {
                if (mInstance == null) {
                    mInstance = new UserInfo();
                }
            }
        }
        return mInstance;
    }

    public static boolean isLogin() {
        // Reads mInstance directly, so getInstance must have run first; an empty or null user id
        // counts as logged out.
        return !TextUtils.isEmpty(mInstance.mUserId);
    }

    public void cleanData() {
        // Clears only the user id; mobile, cinema id and merchant id stay as they were.
        mInstance.setmUserId("");
    }
}
