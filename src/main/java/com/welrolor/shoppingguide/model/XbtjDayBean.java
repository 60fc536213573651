/*
 * Groups one day's editor picks: banner addresses and goods.
 */
package com.welrolor.shoppingguide.model;

import java.util.List;

/**
 * 某一天的小编推荐。
 */
public class XbtjDayBean {
    private List<String> banners;  // 轮播图地址
    /**
     * Goods for that day, shown as the list's goods rows.
     */
    private List<GoodsNormalBean> list;

    public List<String> getBanners() {
        return banners;
    }

    public List<GoodsNormalBean> getList() {
        return list;
    }
}
