/*
 * Lists goods that take part in rush rounds as a paged list. initGoodsList creates the adapter,
 * ListPageHelper and floating button wiring. loadGoodsList then hands load codes to
 * ListPageHelper, which calls loadPage for each page.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.adapter.RecGoodsListAdapter;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;

/**
 * 抢购专区商品列表：参加抢购场次的商品，分页加载
 */
public class RushBuyGoodsListPresenter implements GoodsListPresenter, ListPageHelper.PageSource<GoodsNormalBean> {

    private RushBuyGoodsListView view;
    private ListPageHelper<GoodsNormalBean> listPage;

    public RushBuyGoodsListPresenter(RushBuyGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // 页面在 initGoodsList 之前也会调用
        if (listPage != null) {
            listPage.updatePosition(position);
        }
    }

    @Override
    public void initGoodsList() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(view.getCurrentActivity());
        view.getRecyclerView().setAdapter(adapter);
        listPage = new ListPageHelper<>(view.getRecyclerView(), adapter, view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), 2, this);
        listPage.setFloatButton(view.getHeaderLayout(), view.getNavLayout(), view.getHeaderContainer(),
                view.getTitleView(), view.getSubtitleView());
    }

    @Override
    public void loadGoodsList(int loadType) {
        // listPage exists only after initGoodsList, so this must be called after it.
        listPage.load(loadType);
    }

    @Override
    public void loadPage(int page, ListPageHelper.Result<GoodsNormalBean> result) {
        // The filter is fixed, with no category or order parameter; only the page number changes
        // between requests.
        ListPageHelper.loadGoodsPage(view.getCurrentActivity(), "rush=1", page, result);
    }
}
