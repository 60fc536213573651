/*
 * Loads one Today category's goods, page by page. The order bar sits in the adapter's header, and
 * its listener stores the chosen order and restarts loading. loadPage reads the category tag and
 * the stored order on each request. The floating button views belong to the host Today fragment
 * and are reached through its static getters.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.RecTodayCategoryListAdapter;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.ui.fragment.TodayCategoryListFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日页分类列表：本分类的商品，按排序栏排序，分页加载；悬浮按钮用今日页的
 */
public class TodayCategoryListPresenter implements ListPageHelper.PageSource<GoodsNormalBean> {

    private final TodayCategoryListFragment view;
    private ListPageHelper<GoodsNormalBean> listPage;
    /**
     * Starts at 0 and is changed only by the order bar. loadPage reads it on every request.
     */
    private int order;

    public TodayCategoryListPresenter(TodayCategoryListFragment view) {
        this.view = view;
    }

    public void initGoodsList() {
        RecTodayCategoryListAdapter adapter = new RecTodayCategoryListAdapter(view.getCurrentActivity(),
                view.getCategoryImage(), new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int newOrder) {
                // Stored before the reload so the first page request already uses the new order.
                // listPage is assigned below, which is before any user can tap the bar.
                order = newOrder;
                listPage.load(70002);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        listPage = new ListPageHelper<>(view.getRecyclerView(), adapter, view.getSwipeToLoadLayout(),
                view.getView().findViewById(R.id.linear_loading), view.getView().findViewById(R.id.linear_error_reload),
                view.getView().findViewById(R.id.btn_error_reload), 2, this);
        // Every category page passes the same host views, so the floating button shows the state
        // of whichever list last set it.
        listPage.setFloatButton(IndexTodayNewsFragment.getRelativeFloatBtn(), IndexTodayNewsFragment.getLinearFloatBtnToTop(),
                IndexTodayNewsFragment.getLinearFloatBtnNum(), IndexTodayNewsFragment.getTvFloatBtnNumCurrent(),
                IndexTodayNewsFragment.getTvFloatBtnNumTotal());
    }

    public void loadGoodsList(int loadType) {
        listPage.load(loadType);
    }

    @Override
    public void loadPage(int page, ListPageHelper.Result<GoodsNormalBean> result) {
        // Example: a tag "t" with order 1 gives "cat=t&order=1". The page number is passed on
        // unchanged.
        ListPageHelper.loadGoodsPage(view.getCurrentActivity(), "cat=" + view.getCategoryTag() + "&order=" + order, page, result);
    }
}
