package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;

/**
 * 抢购专区商品列表
 */
public class RushBuyGoodsListPresenter implements GoodsListPresenter {

    private RushBuyGoodsListView view;

    public RushBuyGoodsListPresenter(RushBuyGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void loadGoodsList(int loadType) {
    }
}
