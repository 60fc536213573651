/*
 * Holds one promotion image address, exposed through a getter.
 */
package com.welrolor.shoppingguide.model.db;

/**
 * 推广广告图。
 */
public class Ad_Popularize_Data {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
