package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.IndexDdqListView;

/**
 * 咚咚抢：单个场次的商品列表
 */
public class IndexDdqListPresenterImpl implements DdqGoodsListPresenter {

    private IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setFirstVisibleItem(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
