package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.DdqGoodsListView;

/**
 * 每日抢：跨场次的商品时间轴
 */
public class DdqGoodsListPresenterImpl implements DdqGoodsListPresenter {

    private DdqGoodsListView view;

    public DdqGoodsListPresenterImpl(DdqGoodsListView view) {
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
