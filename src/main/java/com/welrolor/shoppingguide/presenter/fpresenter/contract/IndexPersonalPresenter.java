package com.welrolor.shoppingguide.presenter.fpresenter.contract;

/** What the personal tab asks of its presenter. */
public interface IndexPersonalPresenter {

    void loadData();

    /**
     * type picks which page opens; the caller and the implementation must agree on its values.
     */
    void openPage(int type);

    void openTradePage(int type);

    /**
     * The cache size shown on the tab (getTvPersonalCacheSize) is expected to change after this.
     */
    void clearCache();

    void share();

    void checkUpdate();
}
