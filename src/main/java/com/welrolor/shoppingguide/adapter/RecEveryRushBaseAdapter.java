/*
 * Shows a rush-buy list as one header row, one row per goods bean, and one footer row. Nothing is
 * shown until the first setItems. Subclasses create and bind the header and goods holders; this
 * class maps positions to view types, inflates the layouts, and keeps the goods, the banners and
 * the footer state. The usual order is setBanners, then setItems for page one, then addItems for
 * later pages, with setFooterState redrawing the last row.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购列表（咚咚抢场次、每日抢）：表头横幅一行，商品行，底部一行；没有商品时显示页面的空布局。
 * 子类给出表头 holder H 和商品行 holder G。
 */
public abstract class RecEveryRushBaseAdapter<H extends RecyclerView.ViewHolder, G extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListPageHelper.Rows<EveryRushGoodsBean> {

    /**
     * The three view types: position 0 is the header, the positions after it are goods, and the
     * final position is the footer.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_FOOTER = 2;

    protected final Activity activity;
    // 商品行 holder 持有这个列表本身，所以只改内容不换列表
    protected final List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    private final View emptyLayout;
    private final int headerLayout, goodsLayout;
    /**
     * Stays null until setBanners is called; bindHeader receives whatever value is present when
     * the header binds.
     */
    private List<DdqBannerBean> banners;
    private boolean loaded;    // 第一次回答之前没有行
    /**
     * 1 is the state ListPageHelper sets while more pages remain.
     */
    private int footerState = 1;

    protected RecEveryRushBaseAdapter(Activity activity, View emptyLayout, int headerLayout, int goodsLayout) {
        this.activity = activity;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.goodsLayout = goodsLayout;
    }

    protected abstract H createHeader(View view);

    protected abstract void bindHeader(H holder, List<DdqBannerBean> banners);

    protected abstract G createGoods(View view);

    protected abstract void bindGoods(G holder, EveryRushGoodsBean bean, int index);

    /** The answer's banners, bound with the next setItems. */
    public void setBanners(List<DdqBannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        // Once loaded, the count is the goods plus the header and footer. For example, 3 goods
        // give 5 rows, and an empty page still gives 2 rows.
        return loaded ? goodsList.size() + 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, position 0 is the header, positions 1 to 3 are goods, and position 4 is
        // the footer.
        return position == 0 ? TYPE_HEADER : position <= goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_HEADER:
                return createHeader(inflater.inflate(headerLayout, parent, false));
            case TYPE_GOODS:
                return createGoods(inflater.inflate(goodsLayout, parent, false));
            default:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer_view, parent, false), activity);
        }
    }

    /**
     * The unchecked casts hold because onCreateViewHolder built each holder for the same view type
     * that getItemViewType reports here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeader((H) holder, banners);
                break;
            case TYPE_GOODS:
                // The header occupies position 0, so goods row p shows bean p-1; that bean's index
                // is passed on too.
                bindGoods((G) holder, goodsList.get(position - 1), position - 1);
                break;
            default:
                ((FooterViewHolder) holder).setFooterState(footerState, "");
                break;
        }
    }

    @Override
    public void setItems(List<EveryRushGoodsBean> items) {
        // loaded must be true before the notify, otherwise getItemCount would still report no
        // rows.
        loaded = true;
        // Clearing and refilling, rather than assigning a new list, keeps the list object that the
        // goods holders were given.
        goodsList.clear();
        goodsList.addAll(items);
        // On an empty page the page's empty layout appears, while the header and footer rows stay
        // visible.
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<EveryRushGoodsBean> items) {
        // Appends without touching loaded or the empty layout, so it only shows rows after a
        // setItems has run.
        goodsList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, so its position is the count minus one.
        notifyItemChanged(getItemCount() - 1);
    }
}
