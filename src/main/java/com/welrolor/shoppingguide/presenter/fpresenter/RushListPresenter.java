/*
 * Only init and path differ between subclasses; loading and the ListPageHelper callback run here.
 * Each load fetches the whole list in one request and sets each item's round state against the
 * current time. It then passes the banners to the adapter and reports the list size as the total.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;

import com.welrolor.shoppingguide.adapter.RecEveryRushBaseAdapter;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.model.RushGoodsListBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.welrolor.shoppingguide.util.RoundStateUtil;

/**
 * 抢购列表（咚咚抢场次、每日抢）共用：一次取回整个列表（一页），按时钟算出场次状态，横幅交给表头。
 * 子类在 init 里设好 activity、adapter、listPage，path 给出请求路径。
 */
public abstract class RushListPresenter implements DdqGoodsListPresenter, ListPageHelper.PageSource<EveryRushGoodsBean> {

    /**
     * All three fields are null until the subclass init runs. loadData uses listPage without a
     * check, so init must come first.
     */
    protected Activity activity;
    protected RecEveryRushBaseAdapter<?, ?> adapter;
    protected ListPageHelper<EveryRushGoodsBean> listPage;

    protected abstract String path();

    @Override
    public void setFirstVisibleItem(int position) {
        // 页面在 init 之前也会调用
        if (listPage != null) {
            listPage.updatePosition(position);
        }
    }

    @Override
    public void loadData(int loadType) {
        listPage.load(loadType);
    }

    @Override
    public void loadPage(int page, final ListPageHelper.Result<EveryRushGoodsBean> result) {
        ApiClient.get(activity, path(), RushGoodsListBean.class, new ApiClient.Callback<RushGoodsListBean>() {
            @Override
            public void onSuccess(RushGoodsListBean data) {
                // States are set against the device clock at the moment the response arrives,
                // before the list reaches the adapter. They stay as set until the next load.
                RoundStateUtil.apply(data.getList(), data.getRound_starts(), System.currentTimeMillis());
                adapter.setBanners(data.getBanners());
                // The page argument is unused; every load returns the same full list as one page.
                result.done(data.getList(), data.getList().size());
            }

            @Override
            public void onError(String message) {
                result.fail();
            }
        });
    }
}
