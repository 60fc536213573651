/*
 * Holds a today category's name, tag and header image, exposed only through getters.
 */
package com.welrolor.shoppingguide.model;

/**
 * 今日分类。
 */
public class CategoryBean {
    private String name;
    private String tag;
    private String image;   // 分类页头图

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }
}
