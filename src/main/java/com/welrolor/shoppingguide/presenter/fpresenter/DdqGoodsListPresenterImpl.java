/*
 * Plugs the every-day rush timeline into RushListPresenter. init fills the inherited activity,
 * adapter and listPage fields from the view, and path names the endpoint that the shared loadPage
 * requests. init must run before loadData, because loadData uses listPage without a null check.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import com.welrolor.shoppingguide.adapter.RecEveryGoodsListAdapter;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.ui.fragment.view.DdqGoodsListView;

/**
 * 每日抢：跨场次的商品时间轴
 */
public class DdqGoodsListPresenterImpl extends RushListPresenter {

    private DdqGoodsListView view;

    public DdqGoodsListPresenterImpl(DdqGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        adapter = new RecEveryGoodsListAdapter(activity, view.getEmptyBaseLayout());
        view.getRecyclerView().setAdapter(adapter);
        listPage = new ListPageHelper<>(view.getRecyclerView(), adapter, view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), 10, this);
        listPage.setFloatButton(view.getHeaderLayout(), view.getTopLayout(), view.getFooterLayout(),
                view.getTitleView(), view.getSubtitleView());
    }

    @Override
    protected String path() {
        // This is a fixed path with no query. The single-round list instead adds the round time
        // here.
        return "every_rush";
    }
}
