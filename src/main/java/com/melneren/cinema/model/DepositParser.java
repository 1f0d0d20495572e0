/*
 * Runs the parent parse, then maps the whole body onto a Deposit with Gson; nothing here catches a
 * Gson failure.
 */
package com.melneren.cinema.model;

import com.melneren.cinema.api.JsonParser;
import com.google.gson.Gson;

public class DepositParser extends JsonParser {
    private Deposit deposit;

    public Deposit getDeposit(){
        return this.deposit;
    }

    @Override
    public void parserData(String mResponseData) {
        super.parserData(mResponseData);
        Gson gson = new Gson();
        deposit = gson.fromJson(mResponseData, Deposit.class);
    }
}
