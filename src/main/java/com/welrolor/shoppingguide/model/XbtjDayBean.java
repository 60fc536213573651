package com.welrolor.shoppingguide.model;

import java.util.List;

/**
 * 某一天的小编推荐。
 */
public class XbtjDayBean {
    private int day;               // 0 今天，1 昨天 …
    private String date;           // yyyy-MM-dd
    private List<String> banners;  // 轮播图地址
    private List<GoodsNormalBean> list;

    public int getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<GoodsNormalBean> getList() {
        return list;
    }
}
