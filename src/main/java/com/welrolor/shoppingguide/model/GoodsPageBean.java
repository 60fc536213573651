/*
 * Pairs one page of goods with the number of items across all pages.
 */
package com.welrolor.shoppingguide.model;

import java.util.List;

/**
 * 一页商品和总数。
 */
public class GoodsPageBean {
    /**
     * Total over all pages; paging code compares the loaded count against it to decide whether to
     * fetch more.
     */
    private int total;
    private List<GoodsNormalBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsNormalBean> getList() {
        return list;
    }
}
