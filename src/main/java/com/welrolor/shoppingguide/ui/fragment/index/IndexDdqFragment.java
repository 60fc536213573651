/*
 * Shows the hourly rush-buy screen. inflateView builds the layout and copies its floating-button
 * views into static fields, onCreateView then binds the annotated fields, and initView sets the
 * title, mounts the custom tab bar and asks the presenter to load data. The presenter gets this
 * fragment as its FragmentView and reads the pager, tab background and loading layout back through
 * the getters. Static getters let other classes reach the floating-button views and the tab bar
 * without holding a fragment instance.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.FragmentView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.HackyViewPager;
import com.welrolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页整点限时抢（咚咚抢）页面
 */

public class IndexDdqFragment extends BaseFragment implements FragmentView {

    private String title = "Title";
    private IndexDdqPresenter presenter;
    public static List<TabEntity> tabItems = new ArrayList<>();
    /**
     * These static views are reassigned on each inflateView, so they always point at the most
     * recently inflated layout, and cleared in onDestroyView.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    /**
     * Static and null until initView runs and after onDestroyView. It is assigned in initView and
     * returned by getCustomTabLayout.
     */
    static CustomTabLayout customTabLayout;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    public IndexDdqFragment() {
    }

    /**
     * Stores the tag under the key "tag" in the arguments bundle handed to setArguments.
     */
    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {

        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab, false)); // FrameLayout tab中加载tab布局文件
        customTabLayout = tab.findViewById(R.id.custom_smart_text_tab_rush_hour); // 获取自定义tablayout
        // Loading starts only after the tab bar is mounted and customTabLayout is set.
        // initPresenter must already have created presenter, otherwise this call throws
        // NullPointerException.
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment through the FragmentView interface, whose getters
        // below expose the pager, tab background, loading layout, fragment and host activity.
        presenter = new IndexDdqPresenterImpl(this);
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the inflated
        // view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs only after super.onCreateView returns, so the @Bind fields are still null
        // inside that call. The returned view is the root the annotated ids are searched under.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the five bound fields, and the lines after do the same for the statics.
        // From here on the static getters return null until a new layout is inflated and initView
        // runs again.
        ButterKnife.unbind(this);
        currentNumText = totalNumText = null;
        floatBtnNum = floatBtnToTop = null;
        floatBtn = null;
        customTabLayout = null;
    }

    /**
     * 返回自定义标签栏
     */
    public static CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

}
