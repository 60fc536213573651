/*
 * Shows one category of the today tab as a goods list page inside a pager, configured by a tag and
 * an image passed as arguments. The view is built in inflateView and set up in initView. The first
 * load waits until the page is both shown and prepared; TodayCategoryListPresenter then fills the
 * list, reading the arguments and views through this fragment's getters. Pull-to-refresh reloads
 * through the same presenter.
 */
package com.welrolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.fpresenter.TodayCategoryListPresenter;
import com.welrolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 今日页的一个分类：头图、排序栏、商品列表
 */
public class TodayCategoryListFragment extends BaseChildFragment implements OnRefreshListener {

    private TodayCategoryListPresenter presenter;
    private BetterRecyclerView recyclerGoodsList;
    private SwipeToLoadLayout swipeLayout;

    public static TodayCategoryListFragment newInstance(String tag, String image) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("image", image);
        TodayCategoryListFragment fragment = new TodayCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryListPresenter(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the rush list layout; swipe_target and swipeToLoadLayout are the ids bound below.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        recyclerGoodsList = rootView.findViewById(R.id.swipe_target);
        swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeLayout.setOnRefreshListener(this);
        // prepared is set before lazyLoad, so a page that is already visible loads now; a page not
        // yet visible loads later from onVisible.
        prepared = true;
        lazyLoad();
    }

    // 第一次显示且视图已建好时加载
    @Override
    protected void lazyLoad() {
        // Reached from initView and from each onVisible. The null-adapter test keeps later visits
        // from loading again once the list has an adapter, and a rebuilt view starts with a new
        // list that has none.
        if (visible && prepared && recyclerGoodsList.getAdapter() == null) {
            presenter.initGoodsList();
            presenter.loadGoodsList(70002);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadGoodsList(ListPageHelper.LOAD_REFRESH);
    }

    public Activity getCurrentActivity() {
        return activity;
    }

    public String getCategoryTag() {
        // getArguments is only set when the fragment was made by newInstance.
        return getArguments().getString("tag");
    }

    public String getCategoryImage() {
        return getArguments().getString("image");
    }

    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }
}
