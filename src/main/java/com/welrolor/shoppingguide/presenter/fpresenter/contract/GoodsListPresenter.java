package com.welrolor.shoppingguide.presenter.fpresenter.contract;

/** What the 9.9 and rush-buy list pages ask of their presenter. */
public interface GoodsListPresenter {

    void updatePosition(int firstVisibleItem);

    /**
     * Prepares the list; a page calls this before its first loadGoodsList.
     */
    void initGoodsList();

    /**
     * loadType takes the same values as ListPageHelper's loads, e.g. LOAD_REFRESH for a pull.
     */
    void loadGoodsList(int loadType);
}
