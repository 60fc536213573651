/*
 * Gives the today tab presenter its title logo and hot-search text, the fragment and host
 * activity, and the grid. It also exposes the pager with its CustomTabLayout and indicator cut
 * line, the error-reload layout, and the draggable floating ad with its image.
 */
package com.welrolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.DragFloatView;
import com.welrolor.shoppingguide.ui.widget.HackyViewPager;
import com.welrolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/** The today tab as its presenter sees it. */
public interface IndexTabView {

    LinearLayout getLinearIndexTitleLogo();

    TextView getTvTitleHotSearchDesc();

    ImageView getImageTitleLogo();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    DragFloatView getDragFloatView();

    ImageView getImageFloatIndexAd();

    View getViewCutLineIndicator();
}
