/*
 * Builds the daily rush list on top of the shared rush adapter. The base class decides positions,
 * view types and inflation. This class fills in the daily header holder and the daily goods
 * holder, and passes the banners and each bean with its list index straight to them.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.view.View;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.EveryGoodsListVH;
import com.welrolor.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/** 每日抢：EveryRushListHeaderVH 横幅，EveryGoodsListVH 商品行（倒计时结束时刷新整个列表）。 */
public class RecEveryGoodsListAdapter extends RecEveryRushBaseAdapter<EveryRushListHeaderVH, EveryGoodsListVH> {

    public RecEveryGoodsListAdapter(Activity activity, View emptyLayout) {
        // The base inflates the first layout for position 0 and the second for every goods row.
        super(activity, emptyLayout, R.layout.item_every_rush_list_header, R.layout.item_every_goods_list);
    }

    @Override
    protected EveryRushListHeaderVH createHeader(View view) {
        return new EveryRushListHeaderVH(view, activity);
    }

    @Override
    protected void bindHeader(EveryRushListHeaderVH holder, List<DdqBannerBean> banners) {
        holder.bindBanners(banners);
    }

    @Override
    protected EveryGoodsListVH createGoods(View view) {
        // The holder gets the activity in two argument slots, this adapter, and the shared
        // goodsList. It therefore sees the same list object that setItems and addItems change in
        // place.
        return new EveryGoodsListVH(view, activity, activity, this, goodsList);
    }

    @Override
    protected void bindGoods(EveryGoodsListVH holder, EveryRushGoodsBean bean, int index) {
        holder.bindGoods(bean, index);
    }
}
