/*
 * Member card points and balance, both held as strings.
 */
package com.melneren.cinema.model;

/**
 * 会员卡积分和余额
 */
public class CardInfo {
    private String score;
    private String balance;

    public String getScore() {
        return score;
    }

    public String getBalance() {
        return balance;
    }
}
