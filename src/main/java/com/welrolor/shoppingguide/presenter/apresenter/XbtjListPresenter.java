package com.welrolor.shoppingguide.presenter.apresenter;

/**
 * 小编推荐列表
 */
public class XbtjListPresenter {

    public static void loadYesterdayGoods() {
    }
}
