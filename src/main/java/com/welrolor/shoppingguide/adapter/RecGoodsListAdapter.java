/*
 * Shows a paged goods list. Optional header rows come first, then one row per goods item, then a
 * single trailing row. That row is a footer showing the load state, or an empty-state row when
 * there are no goods. Subclasses add headers, or swap the footer, by overriding the protected
 * hooks. setItems, addItems and setFooterState are the calls that the list's paging code makes.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.holder.EmptyViewHolder;
import com.welrolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.welrolor.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：SnapUpGoodsListLinearVH 行，最后一行有商品时是 FooterViewHolder，没有时是 EmptyViewHolder。
 * Header rows: a subclass overrides getHeaderCount, onCreateHeaderHolder and onBindHeaderHolder
 * (index 0..count-1); they come first. In a grid, every row but the goods spans the full width.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListPageHelper.Rows<GoodsNormalBean> {

    /**
     * The fixed types stay below TYPE_HEADER, so no header type can clash with goods, footer or
     * empty.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_HEADER = 100;    // header i: TYPE_HEADER + i

    protected final Activity activity;
    private List<GoodsNormalBean> goods;    // null until the first page: no footer or empty row before it
    /**
     * 1 is the state shown while more pages remain.
     */
    private int footerState = 1;

    public RecGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * With the default of 0 there are no headers and goods start at position 0.
     */
    protected int getHeaderCount() {
        return 0;
    }

    /**
     * A subclass that returns a non-zero header count must override this; the default returns no
     * holder.
     */
    protected RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent, int index) {
        return null;
    }

    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int index) {
    }

    // 最后一行（有商品时）：默认 FooterViewHolder，子类可换
    protected RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup parent) {
        return new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_footer_view, parent, false), activity);
    }

    /**
     * Casts to FooterViewHolder, so a subclass that replaces onCreateFooterHolder has to replace
     * this too.
     */
    protected void onBindFooterHolder(RecyclerView.ViewHolder holder, int state) {
        ((FooterViewHolder) holder).setFooterState(state, "");
    }

    @Override
    public int getItemCount() {
        // Before setItems only the headers count. After it, for example, 2 headers and 10 goods
        // give 13 rows: 2 headers, 10 goods and 1 footer.
        return getHeaderCount() + (goods == null ? 0 : goods.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // index is the position relative to the first goods row; it is negative for headers.
        int index = position - getHeaderCount();
        if (index < 0) {
            // The header's position becomes part of its type; for example, header 1 gets type 101.
            return TYPE_HEADER + position;
        }
        // goods is non-null here, because before setItems getItemCount covers only header
        // positions.
        if (index < goods.size()) {
            return TYPE_GOODS;
        }
        // The one row after the goods: the empty row when the list has no items, otherwise the
        // footer.
        return goods.isEmpty() ? TYPE_EMPTY : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_GOODS:
                return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_snap_up_goods_list_linear, parent, false), activity);
            case TYPE_FOOTER:
                return onCreateFooterHolder(parent);
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_empty_view, parent, false), activity);
            default:
                // Reverses the encoding, so type 101 becomes header index 1.
                return onCreateHeaderHolder(parent, viewType - TYPE_HEADER);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position - getHeaderCount();
        switch (getItemViewType(position)) {
            case TYPE_GOODS:
                ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(index), index);
                break;
            case TYPE_FOOTER:
                onBindFooterHolder(holder, footerState);
                break;
            case TYPE_EMPTY:
                ((EmptyViewHolder) holder).applyEmptyState(goods);
                break;
            default:
                // Headers come first, so the adapter position equals the header index.
                onBindHeaderHolder(holder, position);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spans only matter in a grid; a linear layout keeps its default.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each goods row takes one column, and headers, footer and empty row take the
                    // full width.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void setItems(List<GoodsNormalBean> items) {
        // Copies the list, so later appends never change the caller's list.
        goods = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<GoodsNormalBean> items) {
        // Needs a prior setItems, since goods is null until then. New items go in at the old
        // footer position, pushing the footer down. For example, with 2 headers and 10 goods the
        // footer is at 12; adding 10 inserts rows 12 to 21 and moves the footer to 22.
        int footer = getItemCount() - 1;
        goods.addAll(items);
        notifyItemRangeInserted(footer, items.size());
    }

    @Override
    public void setFooterState(int state) {
        footerState = state;
        // The trailing row is always last, so only that position is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }
}
