/*
 * Shows a tabbed pager of two NineNineListFragment pages. inflateView builds the layout and stores
 * its floating-button views in static fields, onCreateView binds the tab frame, divider, tab row
 * and pager, and initView mounts the custom tab bar, creates the child pages and wires adapter,
 * pager and tabs together. Visibility callbacks flip the static isTabShowing flag and write start
 * and end log lines. The static getters let other classes reach the floating-button views.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.welrolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.welrolor.shoppingguide.ui.fragment.NineNineListFragment;
import com.welrolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.welrolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首頁-九块九包邮
 */

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private CustomTabLayout tabLayout;
    private BaseChildFragmentAdapter adapter;
    private String[] tabNames;
    private List<TabEntity> tabItems = new ArrayList<>();
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    public static boolean isTabShowing = false;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    public IndexNineNineFragment() {
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine, tab, false)); // FrameLayout tab中加载tab布局文件
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab); // 获取自定义tablayout
        // The array needs at least two entries because indexes 0 and 1 are read below. With fewer,
        // an ArrayIndexOutOfBoundsException is thrown.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment.
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        // This local list shadows the array field of the same name. The loop below iterates over
        // it and creates one TabEntity per name, in array order.
        List<String> tabNames = Arrays.asList(this.tabNames);
        adapter.setData(tabNames, childFragments);

        viewpager.setAdapter(adapter);

        for (String name : tabNames) {
            TabEntity tab = new TabEntity();
            tab.setTitle(name);
            tabItems.add(tab);
        }

        // Runs after the adapter is set and tabItems is filled, so the tab bar receives the
        // complete entry list.
        tabLayout.setViewPager(viewpager, tabItems); // 加载标签
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // tabs both list fragments stay created while switching.
        viewpager.setOffscreenPageLimit(2); // 设置缓存
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared here. The static floating-button views keep pointing
        // at this layout until the next inflateView replaces them.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // resetState on NineNineListFragment is called each time this tab becomes visible, right
        // after the flag is raised.
        isTabShowing = true;
        Logger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.resetState();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // wasVisible is a BaseFragment field. When it is false, neither the END log nor clearing
        // isTabShowing happens, so the flag keeps its previous value.
        if (wasVisible) {
            Logger.log("STAT_LOG_TAG-END->tab_nine");
            isTabShowing = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }
}
