package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.ui.fragment.view.IndexTabView;

/**
 * 今日页的数据与视图逻辑
 */
public class IndexTodayPresenter {

    private IndexTabView view;

    public IndexTodayPresenter(IndexTabView view) {
        this.view = view;
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void refreshViews() {
    }

    public void initViewEvents() {
    }

    public void loadIndexAd() {
    }

    public void initDeployGrid() {
    }

    public void toSearch() {
    }
}
