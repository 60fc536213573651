package com.welrolor.shoppingguide.presenter.fpresenter.contract;

/** What the rush list pages (DdqGoodsListFragment, IndexDdqListFragment) ask of their presenter. */
public interface DdqGoodsListPresenter {

    /**
     * firstVisibleItem is a position in the page's list; the page passes it in as the list
     * scrolls.
     */
    void setFirstVisibleItem(int firstVisibleItem);

    void init();

    /**
     * loadType tells a first load from a pull-to-refresh, as with ListPageHelper.LOAD_REFRESH.
     */
    void loadData(int loadType);
}
