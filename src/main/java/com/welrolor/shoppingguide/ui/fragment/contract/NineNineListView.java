/*
 * Gives the 9.9 list presenter the page's views and context without tying it to a fragment class.
 * These cover the loading and error state views, the swipe layout and list, the header views, the
 * sort bar and the category tag.
 */
package com.welrolor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;

/** A 9.9 list page as its presenter sees it. */
public interface NineNineListView {

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    LinearLayout getNavLayout();

    /**
     * A grid manager, where the other list contracts hand out a LinearLayoutManager.
     */
    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getHeaderContainer();

    TextView getTitleView();

    TextView getSubtitleView();

    /**
     * getOrder on this bar gives 0, 1 or 2.
     */
    GoodsListOrderByView getOrderView();
}
