/*
 * Lists the goods of one rush round with the same setup as the every-day timeline but a different
 * adapter. The request path comes from the round title of the tab this page was created with.
 * RushListPresenter calls path on every load, so the title is read again each time.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.net.Uri;

import com.welrolor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.ui.fragment.view.IndexDdqListView;

/**
 * 咚咚抢：单个场次的商品列表
 */
public class IndexDdqListPresenterImpl extends RushListPresenter {

    private IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        adapter = new RecEveryRushingGoodsListAdapter(activity, view.getEmptyBaseLayout());
        view.getRecyclerView().setAdapter(adapter);
        listPage = new ListPageHelper<>(view.getRecyclerView(), adapter, view.getSwipeLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), 7, this);
        listPage.setFloatButton(view.getHeaderLayout(), view.getTopLayout(), view.getFooterLayout(),
                view.getTitleView(), view.getSubtitleView());
    }

    @Override
    protected String path() {
        // Uri.encode escapes characters such as spaces and colons in the round title, so they stay
        // inside the time parameter.
        return "round?time=" + Uri.encode(view.getIndicator().getTitle());
    }
}
