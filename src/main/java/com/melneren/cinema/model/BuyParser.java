/*
 * Parses a purchase response: the parent parser runs first, then the payment amount and trade
 * number are read as strings when their keys exist. A missing key leaves that field as it was, and
 * malformed JSON is printed and swallowed, so either getter can return null.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;

import org.json.JSONObject;

/**
 * @Description : 类描述(手机实际付款金额)
 */
public class BuyParser extends JsonParser {
    private String tradeMoney;
    private String tradeNo;

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        try {
            JSONObject jsonObject = new JSONObject(mResponseData);
            if (jsonObject.has("tradeMoney"))
                tradeMoney = jsonObject.getString("tradeMoney");
            if (jsonObject.has("tradeNo"))
                tradeNo = jsonObject.getString("tradeNo");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
