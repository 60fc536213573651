/*
 * Feeds a paged goods grid for one price tag. initGoodsList builds the adapter and ListPageHelper
 * and hooks up the order bar. After that, loadGoodsList and order changes both go through
 * ListPageHelper, which calls loadPage with a page number. The query is rebuilt on every page
 * request from the view's category tag and current order, so a new order applies from the next
 * request on.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.net.Uri;

import com.welrolor.shoppingguide.adapter.RecGoodsListAdapter;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.contract.NineNineListView;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 9.9包邮：本页价格标签（getCategoryTag）下的商品，两列网格，按排序栏排序，分页加载
 */
public class NineNineListPresenter implements GoodsListPresenter, ListPageHelper.PageSource<GoodsNormalBean> {

    private final NineNineListView view;
    private ListPageHelper<GoodsNormalBean> listPage;

    public NineNineListPresenter(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(view.getCurrentActivity());
        view.getRecyclerView().setAdapter(adapter);
        listPage = new ListPageHelper<>(view.getRecyclerView(), adapter, view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), 2, this);
        listPage.setFloatButton(view.getHeaderLayout(), view.getNavLayout(), view.getHeaderContainer(),
                view.getTitleView(), view.getSubtitleView());
        // 换了排序：从第一页重新加载
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int order) {
                listPage.load(70002);
            }
        });
    }

    @Override
    public void loadGoodsList(int loadType) {
        // listPage is null until initGoodsList runs, so this must be called after it.
        listPage.load(loadType);
    }

    @Override
    public void updatePosition(int position) {
        // The page calls this before initGoodsList too; there is no list to show then.
        if (listPage != null) {
            listPage.updatePosition(position);
        }
    }

    @Override
    public void loadPage(int page, ListPageHelper.Result<GoodsNormalBean> result) {
        // Example: a tag "a b" with order 2 gives "tab=a%20b&order=2". Uri.encode keeps the tag
        // from breaking the query. The page number is passed on unchanged.
        ListPageHelper.loadGoodsPage(view.getCurrentActivity(), "tab=" + Uri.encode(view.getCategoryTag())
                + "&order=" + view.getOrderView().getOrder(), page, result);
    }
}
