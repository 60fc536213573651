/*
 * Shows the daily rush page as two pager tabs, 每日抢 and 抢购专区, each backed by its own list fragment,
 * with a CustomTabLayout bound to the pager. onCreate also looks up the floating button views and
 * keeps them in static fields. Code that holds no reference to this activity can then reach those
 * views through the static getters.
 */
package com.welrolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.welrolor.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.welrolor.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.welrolor.shoppingguide.ui.widget.HackyViewPager;
import com.welrolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.Arrays;

/**
 * 每日抢：每日抢、抢购专区两个标签页
 */
public class DdqActivity extends FragmentActivity {

    /**
     * These fields are static, so each onCreate overwrites the views of the previous DdqActivity,
     * and the getters return null until the first onCreate has run.
     */
    private static RelativeLayout floatBtn;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static TextView currentNumText;
    private static TextView totalNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatBtn = findViewById(R.id.relative_float_btn);
        floatBtnNum = findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = findViewById(R.id.linear_float_btn_to_top);
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);

        TabEntity everyTab = new TabEntity();
        everyTab.setTitle("每日抢");
        TabEntity rushBuyTab = new TabEntity();
        rushBuyTab.setTitle("抢购专区");
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        // Titles and fragments are given in matching order, so page 0 is the every-day list and
        // page 1 is the rush-buy list, which also receives its own tab entity.
        adapter.setData(Arrays.asList(everyTab.getTitle(), rushBuyTab.getTitle()), Arrays.asList(
                DdqGoodsListFragment.newInstance(0), RushBuyGoodsListFragment.newInstance(rushBuyTab)));
        HackyViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter is set before the tab layout is bound. setViewPager then marks the pager's
        // current item, which is 0 on a fresh pager, so 每日抢 starts out marked.
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) findViewById(R.id.custom_tab_ddq)).setViewPager(viewPager, Arrays.asList(everyTab, rushBuyTab));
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
