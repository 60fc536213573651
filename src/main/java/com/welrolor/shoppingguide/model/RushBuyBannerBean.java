/*
 * Holds one banner image address, exposed through a getter.
 */
package com.welrolor.shoppingguide.model;

/**
 * 轮播图。
 */
public class RushBuyBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
