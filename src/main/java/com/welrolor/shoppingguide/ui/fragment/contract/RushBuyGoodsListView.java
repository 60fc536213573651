/*
 * Gives the rush-buy list presenter the page's list, swipe layout, header, loading, error and
 * empty views, plus its tab entity, so the presenter works against this interface rather than the
 * fragment.
 */
package com.welrolor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;

/** The rush-buy list page (DdqActivity) as its presenter sees it. */
public interface RushBuyGoodsListView {

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Activity getCurrentActivity();

    BetterRecyclerView getRecyclerView();

    RelativeLayout getEmptyLayout();

    /**
     * In DdqActivity the rush-buy page is created with the 抢购专区 tab entity.
     */
    TabEntity getIndicator();

    LinearLayout getNavLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getHeaderContainer();

    TextView getTitleView();

    TextView getSubtitleView();
}
