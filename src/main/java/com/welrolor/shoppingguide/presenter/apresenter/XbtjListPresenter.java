/*
 * Shows the editor's picks list in two ways that share the day cursor. ListPageHelper drives the
 * first load and pull-to-refresh through loadPage, which always asks for day 0 and returns banners
 * and goods through the Result callback. The footer button reaches the live presenter through the
 * static loadYesterdayGoods, which requests the day after the last one shown and appends it
 * straight to the adapter without going through ListPageHelper. The day field moves only when a
 * request succeeds.
 */
package com.welrolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.RecXbtjGoodsListAdapter;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.model.XbtjDayBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.presenter.ListPageHelper;

/**
 * 小编推荐列表：今天的推荐（一页，带轮播头），底部按钮追加最后显示那天的前一天
 */
public class XbtjListPresenter implements ListPageHelper.PageSource<GoodsNormalBean> {

    /**
     * Each constructor overwrites this, so footer presses go to whichever presenter was created
     * most recently.
     */
    private static XbtjListPresenter current;    // XbtjFooterVH 的按钮调静态方法：交给当前页面

    private final Activity activity;
    private final RecXbtjGoodsListAdapter adapter;
    private final ListPageHelper<GoodsNormalBean> listPage;
    /**
     * Changes only inside onSuccess, so after a failed request the next button press asks for the
     * same day again. Reloading today sets it back to 0.
     */
    private int day;    // 最后显示的是几天前

    public XbtjListPresenter(Activity activity) {
        current = this;
        this.activity = activity;
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecXbtjGoodsListAdapter(activity);
        list.setAdapter(adapter);
        listPage = new ListPageHelper<>(list, adapter, (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout),
                activity.findViewById(R.id.linear_loading), activity.findViewById(R.id.linear_error_reload),
                activity.findViewById(R.id.btn_error_reload), 2, this);
    }

    public static void loadYesterdayGoods() {
        // Example: while today is shown, day is 0, so this requests day=1. If that succeeds, day
        // becomes 1 and the next press requests day=2.
        current.loadDay(current.day + 1, null);
    }

    /** 70002 first load, 70001 pull-to-refresh: today again. */
    public void load(int code) {
        listPage.load(code);
    }

    @Override
    public void loadPage(int page, ListPageHelper.Result<GoodsNormalBean> result) {
        // The page number is ignored because today always comes back as one page. The list size is
        // passed to ListPageHelper as the total.
        loadDay(0, result);
    }

    // result: today through ListPageHelper; null: an earlier day appended (none left: footer state 9)
    private void loadDay(final int d, final ListPageHelper.Result<GoodsNormalBean> result) {
        ApiClient.get(activity, "xbtj?day=" + d, XbtjDayBean.class, new ApiClient.Callback<XbtjDayBean>() {
            @Override
            public void onSuccess(XbtjDayBean data) {
                // Set before the branches, so an earlier day that comes back empty still moves the
                // cursor past it.
                day = d;
                if (result != null) {
                    adapter.setBanners(data.getBanners());
                    result.done(data.getList(), data.getList().size());
                } else if (data.getList().isEmpty()) {
                    adapter.setFooterState(9);
                } else {
                    adapter.addItems(data.getList());
                }
            }

            @Override
            public void onError(String message) {
                // Appended days have no Result, so their errors are dropped without any message
                // and day keeps its old value.
                if (result != null) {
                    result.fail();
                }
            }
        });
    }
}
