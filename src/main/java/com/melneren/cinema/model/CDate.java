/*
 * Date tab value that pairs the text shown as the tab title with the real date it stands for; the
 * caller sets both.
 */
package com.melneren.cinema.model;

/**
 * 页卡日期: 显示的标题和实际日期
 */
public class CDate {
    private String showDate;
    private String realDate;

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getRealDate() {
        return realDate;
    }

    public void setRealDate(String realDate) {
        this.realDate = realDate;
    }
}
