/*
 * Holds one goods row's image, mall flag, title, coupon value, price and sold count.
 */
package com.welrolor.shoppingguide.model;

/**
 * 普通商品（列表行）。
 */
public class GoodsNormalBean {
    private String image;
    /**
     * An int flag, not a boolean, as it arrives from the server.
     */
    private int is_tmall;
    private String title;
    private double coupon_value;
    private double price;
    /**
     * Sold count is kept as a string, unlike the numeric price fields.
     */
    private String sell_num;

    public String getImage() {
        return image;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getTitle() {
        return title;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public double getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }
}
