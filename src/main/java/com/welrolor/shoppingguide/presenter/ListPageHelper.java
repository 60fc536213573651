package com.welrolor.shoppingguide.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.model.GoodsPageBean;
import com.welrolor.shoppingguide.network.ApiClient;

import java.util.List;

/**
 * 列表页的共同行为，各列表页的 presenter 共用：首次加载的 loading 层，下拉刷新（70001），
 * 底部一露出就加载下一页，第一页失败时的重新加载层，底部状态，空列表，悬浮按钮（当前/总数，回到顶部）。
 * The presenter sets its adapter on the RecyclerView, builds this once its views exist, then calls
 * load(code) and updatePosition(position); its PageSource fetches one page and answers the Result.
 */
public class ListPageHelper<T> {

    /** The list's rows, i.e. its adapter: items, then a footer row (or an empty row when there are none). */
    public interface Rows<T> {
        /** Page one: replaces the items. */
        void setItems(List<T> items);

        /** A later page: appends. */
        void addItems(List<T> items);

        /** FooterViewHolder.setFooterState on the footer row. */
        void setFooterState(int state);
    }

    /** Fetches page (from 1) and answers result, once. */
    public interface PageSource<T> {
        void loadPage(int page, Result<T> result);
    }

    public interface Result<T> {
        /** total: the number of items over all pages. */
        void done(List<T> items, int total);

        void fail();
    }

    /** A page of the server's goods list; query: the filter and order, e.g. "tab=...&order=1". */
    public static void loadGoodsPage(Context context, String query, int page, final Result<GoodsNormalBean> result) {
        // The page size is fixed at 10. Query "tab=1&order=1" with page 2 gives
        // "goods?tab=1&order=1&page=2&size=10".
        ApiClient.get(context, "goods?" + query + "&page=" + page + "&size=10", GoodsPageBean.class,
                new ApiClient.Callback<GoodsPageBean>() {
                    @Override
                    public void onSuccess(GoodsPageBean data) {
                        result.done(data.getList(), data.getTotal());
                    }

                    @Override
                    public void onError(String message) {
                        result.fail();
                    }
                });
    }

    public static final int LOAD_REFRESH = 70001;

    private final RecyclerView recyclerView;
    private final Rows<T> rows;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View errorLayout;
    private final int endState;
    private final PageSource<T> source;
    /**
     * These stay null until setFloatButton. The float-button code checks only floatBtn, so set all
     * five together.
     */
    private View floatBtn, floatBtnToTop, floatBtnNum;
    private TextView currentNumText, totalNumText;

    private int firstLoadCode;
    /**
     * page is the last page applied, loaded is the number of items shown so far, and total comes
     * from the latest answer.
     */
    private int page, loaded, total;
    private int request;    // 最近一次请求的序号，旧请求的回答丢弃
    private boolean loading;

    /** endState: the footer state once everything is loaded (2, or the page's own: 7, 9, 10). */
    public ListPageHelper(RecyclerView recyclerView, Rows<T> rows, SwipeToLoadLayout swipeLayout,
                          View loadingLayout, View errorLayout, View errorReloadButton,
                          int endState, PageSource<T> source) {
        this.recyclerView = recyclerView;
        this.rows = rows;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.endState = endState;
        this.source = source;
        errorReloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the code of the last first load, with the loading layer shown
                // again.
                load(firstLoadCode);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The layout manager must be a LinearLayoutManager; a GridLayoutManager also
                // qualifies.
                int last = layoutManager().findLastVisibleItemPosition();
                // 底部露出：加载下一页
                if (!loading && loaded < total && last == rv.getAdapter().getItemCount() - 1) {
                    // Runs only when nothing is loading, more items remain, and the last row is
                    // visible. Footer state 0 is shown while the next page loads.
                    rows.setFooterState(0);
                    request(page + 1);
                }
                // Shows the last visible position + 1, capped at loaded so the footer row is not
                // counted. With last = 4 and loaded = 20 it shows 5.
                updatePosition(Math.min(last + 1, loaded));
                showFloatBtn();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                showFloatBtn();
            }
        });
    }

    /**
     * The host's float button: floatBtn (header layout), toTop (nav/top layout), num (footer
     * layout/header container), current (title view), total (subtitle view). All five come from one
     * host; a null floatBtn (no host) leaves the button out.
     */
    public void setFloatButton(View floatBtn, View toTop, View num, TextView current, TextView total) {
        this.floatBtn = floatBtn;
        this.floatBtnToTop = toTop;
        this.floatBtnNum = num;
        this.currentNumText = current;
        this.totalNumText = total;
    }

    /** 70001: pull-to-refresh; any other code (70002, 70004, a new order): first load, with the loading layout. Both load page one. */
    public void load(int code) {
        // A refresh keeps the rows and the swipe spinner. Other codes cover the list with the
        // loading layer and hide the error layer.
        if (code != LOAD_REFRESH) {
            firstLoadCode = code;
            loadingLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }
        // Both start again at page 1. A request still pending is dropped because request() takes a
        // new id.
        request(1);
    }

    /** Shows position as the float button's current number (and this list's total). */
    public void updatePosition(int position) {
        if (floatBtn != null) {
            currentNumText.setText(String.valueOf(position));
            // total is the server's total over all pages, not the number loaded.
            totalNumText.setText(String.valueOf(total));
        }
    }

    private void request(final int page) {
        loading = true;
        // Ids only grow, and only the newest request's answer is applied. loading stays true until
        // that newest request answers.
        final int id = ++request;
        source.loadPage(page, new Result<T>() {
            @Override
            public void done(List<T> items, int total) {
                if (id != request) {
                    return;
                }
                // On either outcome this hides the loading layer and stops the refresh spinner
                // before the rows change.
                finish();
                ListPageHelper.this.page = page;
                ListPageHelper.this.total = total;
                if (page == 1) {
                    // The count restarts on page one, so a refresh does not add to the old count.
                    loaded = 0;
                    rows.setItems(items);
                    // After page one the list jumps to the top, so a refresh or new order starts
                    // at the first row.
                    recyclerView.scrollToPosition(0);
                } else {
                    rows.addItems(items);
                }
                loaded += items.size();
                // Footer 1 while items remain, endState after that. With total 25 and pages of 10,
                // page 3 brings loaded to 25 and sets endState.
                rows.setFooterState(loaded < total ? 1 : endState);
            }

            @Override
            public void fail() {
                if (id != request) {
                    return;
                }
                finish();
                // A page-one failure shows the error layer with its reload button. A later failure
                // sets footer 4 and keeps the rows; page is unchanged, so the next time the bottom
                // shows, the same page is requested again.
                if (page == 1) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    rows.setFooterState(4);
                }
            }
        });
    }

    private void finish() {
        loading = false;
        loadingLayout.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    // 顶部时隐藏；滚动中显示 当前/总数，停下时显示 顶部，点击回到顶部
    private void showFloatBtn() {
        if (floatBtn == null) {
            return;
        }
        // 0 means at the top and -1 means no rows; both hide the button.
        if (layoutManager().findFirstVisibleItemPosition() <= 0) {
            floatBtn.setVisibility(View.GONE);
            return;
        }
        boolean scrolling = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        floatBtnNum.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        floatBtnToTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        floatBtn.setVisibility(View.VISIBLE);
        // 几个页面共用宿主的按钮：正在显示它的页面接管点击
        floatBtn.setOnClickListener(toTop);
    }

    private final View.OnClickListener toTop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button reappears on the next scroll through showFloatBtn.
            recyclerView.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        }
    };
}
