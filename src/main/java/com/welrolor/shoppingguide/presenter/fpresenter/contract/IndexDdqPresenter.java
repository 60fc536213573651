package com.welrolor.shoppingguide.presenter.fpresenter.contract;

/** What the rush-hour tab asks of its presenter. */
public interface IndexDdqPresenter {

    /**
     * The only call the tab makes; the presenter reaches the tab's views itself.
     */
    void loadData();
}
