/*
 * Member card list response: a list of cards, each with an id and a channel. Each card is
 * Serializable, so it can be written out as a whole.
 */
package com.melneren.cinema.model;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡列表
 */
public class ClubCardInfoResponse {
    private List<CardListBean> cardList;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public static class CardListBean implements Serializable {
        private String cardId;
        private String channel;

        public String getCardId() {
            return cardId;
        }

        public String getChannel() {
            return channel;
        }
    }
}
