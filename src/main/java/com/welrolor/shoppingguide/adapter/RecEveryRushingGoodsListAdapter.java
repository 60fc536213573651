/*
 * Builds one round of the rush list on top of the shared rush adapter. It fills in the round
 * header holder and the round goods holder, and passes the banners and each bean with its list
 * index through unchanged.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.view.View;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.DdqListHeaderVH;
import com.welrolor.shoppingguide.adapter.holder.EveryRushingGoodsListVH;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/** 咚咚抢一个场次：DdqListHeaderVH 横幅，EveryRushingGoodsListVH 商品行。 */
public class RecEveryRushingGoodsListAdapter extends RecEveryRushBaseAdapter<DdqListHeaderVH, EveryRushingGoodsListVH> {

    public RecEveryRushingGoodsListAdapter(Activity activity, View emptyLayout) {
        // The base inflates the first layout for position 0 and the second for every goods row.
        super(activity, emptyLayout, R.layout.item_ddq_list_header, R.layout.item_every_rushing_goods_list);
    }

    @Override
    protected DdqListHeaderVH createHeader(View view) {
        return new DdqListHeaderVH(view, activity);
    }

    @Override
    protected void bindHeader(DdqListHeaderVH holder, List<DdqBannerBean> banners) {
        holder.bindBanners(banners);
    }

    @Override
    protected EveryRushingGoodsListVH createGoods(View view) {
        // The holder gets the activity in two argument slots, this adapter, and the shared
        // goodsList, so it reads the same list the base changes in place.
        return new EveryRushingGoodsListVH(view, activity, activity, this, goodsList);
    }

    @Override
    protected void bindGoods(EveryRushingGoodsListVH holder, EveryRushGoodsBean bean, int index) {
        // index is the bean's position in goodsList, which is one less than its adapter position.
        holder.bindData(bean, index);
    }
}
