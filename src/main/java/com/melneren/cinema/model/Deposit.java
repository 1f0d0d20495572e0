/*
 * Payment request parameters, all held as strings: appid, partnerid, prepayid, noncestr,
 * timestamp, packageStr and sign. They are exposed through getters only.
 */
package com.melneren.cinema.model;

/**
 * 微信支付参数
 */
public class Deposit {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Named packageStr because package is a reserved word in Java.
     */
    private String packageStr;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }
}
