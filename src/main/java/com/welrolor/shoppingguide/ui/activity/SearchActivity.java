/*
 * Searches goods by the keyword typed in the edit box and shows the results in a paged list. The
 * search button and pull-to-refresh both call search, which hands the load to ListPageHelper. The
 * helper calls back loadPage for each page, and loadPage builds the query from the keyword saved
 * by the last search.
 */
package com.welrolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.RecGoodsListAdapter;
import com.welrolor.shoppingguide.model.GoodsNormalBean;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 搜索：标题含关键词的商品，分页加载；空关键词不搜
 */
public class SearchActivity extends Activity implements ListPageHelper.PageSource<GoodsNormalBean> {

    private EditText editSearch;
    private SwipeToLoadLayout swipeLayout;
    /**
     * Built in onCreate from the list, its adapter, the swipe layout, the loading and error views
     * and the reload button, with this activity as its page source.
     */
    private ListPageHelper<GoodsNormalBean> listPage;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        editSearch = findViewById(R.id.edit_search);
        swipeLayout = findViewById(R.id.swipeToLoadLayout);
        BetterRecyclerView list = findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        RecGoodsListAdapter adapter = new RecGoodsListAdapter(this);
        list.setAdapter(adapter);
        listPage = new ListPageHelper<>(list, adapter, swipeLayout, findViewById(R.id.linear_loading),
                findViewById(R.id.linear_error_reload), findViewById(R.id.btn_error_reload), 2, this);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
    }

    private void search() {
        // keyword is replaced on every call, before the empty test, and loadPage reads it for
        // every page.
        keyword = editSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            // Ends the pull-to-refresh indicator when the call came from a pull; nothing is loaded
            // in that case.
            swipeLayout.setRefreshing(false);
            return;
        }
        // When called from the pull listener the layout is refreshing, so LOAD_REFRESH is passed;
        // a call from the button passes the other load type.
        listPage.load(swipeLayout.isRefreshing() ? ListPageHelper.LOAD_REFRESH : 70002);
    }

    @Override
    public void loadPage(int page, ListPageHelper.Result<GoodsNormalBean> result) {
        // The keyword is URI-encoded first, e.g. "red shoe" becomes keyword=red%20shoe.
        ListPageHelper.loadGoodsPage(this, "keyword=" + Uri.encode(keyword), page, result);
    }
}
