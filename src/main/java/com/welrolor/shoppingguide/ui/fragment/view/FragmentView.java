/*
 * Gives the rush-hour tab presenter the tab background, the pager, the loading layout, the
 * fragment itself and the host activity.
 */
package com.welrolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.HackyViewPager;

/** The rush-hour (DDQ) tab as its presenter sees it. */
public interface FragmentView {

    RelativeLayout getTabBackground();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    BaseFragment getFragment();

    Activity getHostActivity();
}
