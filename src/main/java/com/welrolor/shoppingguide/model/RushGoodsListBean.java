/*
 * Groups one rush-buy answer: the banners, the goods, and the start times of every round that day.
 */
package com.welrolor.shoppingguide.model;

import java.util.List;

/**
 * 抢购商品列表和轮播图（一个场次，或每日抢的全部场次）。
 */
public class RushGoodsListBean {
    /**
     * Banners for the rush adapters' header row.
     */
    private List<DdqBannerBean> banners;
    private List<EveryRushGoodsBean> list;
    private List<String> round_starts;   // 当天所有场次的开始时间，给 RoundStateUtil

    public List<DdqBannerBean> getBanners() {
        return banners;
    }

    public List<EveryRushGoodsBean> getList() {
        return list;
    }

    public List<String> getRound_starts() {
        return round_starts;
    }
}
