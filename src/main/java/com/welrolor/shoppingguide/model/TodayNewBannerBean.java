/*
 * Holds one banner image address, exposed through a getter.
 */
package com.welrolor.shoppingguide.model;

/**
 * 轮播图。
 */
public class TodayNewBannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
