/*
 * Home page advertisement entry that holds only the banner's image address.
 */
package com.melneren.cinema.model;

/**
 * 首页广告
 */
public class Banner {
    private String bannerImg;

    public String getBannerImg() {
        return bannerImg;
    }
}
