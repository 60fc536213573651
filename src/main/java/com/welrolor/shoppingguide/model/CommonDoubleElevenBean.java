/*
 * Holds one banner image address, exposed through a getter.
 */
package com.welrolor.shoppingguide.model;

/**
 * 轮播图。
 */
public class CommonDoubleElevenBean {
    private String image;

    public String getImage() {
        return image;
    }
}
