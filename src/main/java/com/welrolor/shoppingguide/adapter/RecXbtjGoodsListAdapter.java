/*
 * Adds one banner header and a custom footer to the goods list. The header shows the banner image
 * list. The footer hides its previous-day link when the footer state is 9, and shows it for any
 * other state.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.welrolor.shoppingguide.adapter.holder.XbtjHeaderVH;

import java.util.ArrayList;
import java.util.List;

/**
 * 小编推荐：轮播头（XbtjHeaderVH）、商品行，最后一行 XbtjFooterVH（看前一天）；底部状态 9：没有更早的推荐，收起按钮
 */
public class RecXbtjGoodsListAdapter extends RecGoodsListAdapter {

    /**
     * Starts empty. setBanners keeps the given list without notifying, so a new list shows on the
     * header's next bind.
     */
    private List<String> banners = new ArrayList<>();

    public RecXbtjGoodsListAdapter(Activity activity) {
        super(activity);
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    @Override
    protected int getHeaderCount() {
        // One header, so goods start at position 1.
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent, int index) {
        return new XbtjHeaderVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, parent, false), activity);
    }

    @Override
    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int index) {
        ((XbtjHeaderVH) holder).bindImages(banners);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup parent) {
        XbtjFooterVH footer = new XbtjFooterVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_footer, parent, false), activity);
        // The click listener is bound once, at creation.
        footer.bindClickListener();
        return footer;
    }

    @Override
    protected void onBindFooterHolder(RecyclerView.ViewHolder holder, int state) {
        // State 9 hides the previous-day link and every other state shows it; no other part of the
        // footer reacts to the state.
        holder.itemView.findViewById(R.id.item_xbtj_linear_yesterday).setVisibility(state == 9 ? View.GONE : View.VISIBLE);
    }
}
