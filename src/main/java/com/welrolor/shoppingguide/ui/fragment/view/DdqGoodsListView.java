/*
 * Gives the every-day rush list presenter the page's activity and its list with a linear layout
 * manager. It also hands over the header, top and footer views, the empty, loading and error
 * views, and the reload button.
 */
package com.welrolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;

/** The every-day rush list page (DdqActivity) as its presenter sees it. */
public interface DdqGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * An int, where IndexDdqListView has a TabEntity; DdqActivity creates this page with 0.
     */
    int getTypeTag();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getTopLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
