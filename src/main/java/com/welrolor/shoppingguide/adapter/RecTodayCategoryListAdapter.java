/*
 * Adds two header rows to the goods list: a category image first, then an order-by bar that
 * reports order changes to the listener from the constructor. Goods rows and the footer come from
 * the base class.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.welrolor.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;

/** 今日分类列表：头图、排序栏两行表头，然后是商品 */
public class RecTodayCategoryListAdapter extends RecGoodsListAdapter {

    /**
     * Image address shown by the first header.
     */
    private final String image;
    private final GoodsListOrderByView.OnOrderChangeListener orderListener;

    public RecTodayCategoryListAdapter(Activity activity, String image, GoodsListOrderByView.OnOrderChangeListener orderListener) {
        super(activity);
        this.image = image;
        this.orderListener = orderListener;
    }

    @Override
    protected int getHeaderCount() {
        // Two headers, so the first goods item sits at position 2.
        return 2;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent, int index) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Index 0 is the image header; any other index gets the order-by header.
        if (index == 0) {
            return new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_list_header1, parent, false), activity);
        }
        TodayCategoryListHeader2VH holder = new TodayCategoryListHeader2VH(
                inflater.inflate(R.layout.item_today_category_list_header2, parent, false), activity);
        // The listener is attached once, when the holder is created, not on each bind.
        holder.orderByView.setOnOrderChangeListener(orderListener);
        return holder;
    }

    @Override
    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int index) {
        // Index 0 shows the image, and the order-by header only has show called.
        if (index == 0) {
            ((TodayCategoryListHeader1VH) holder).bindImage(image);
        } else {
            ((TodayCategoryListHeader2VH) holder).show();
        }
    }
}
