/*
 * Drives the Today tab. loadData turns the category list into tabs and one
 * TodayCategoryListFragment per category, and keeps the names for the expanded category grid.
 * loadConfig is reached from both refreshViews and loadIndexAd. It fills the title logo, the
 * hot-search text and the floating ad from one config response. The error reload button and the
 * page-change hook reach IndexTodayNewsFragment through static methods, because the floating
 * button and the reload logic belong to that host fragment.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.reflect.TypeToken;
import com.welrolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.welrolor.shoppingguide.model.CategoryBean;
import com.welrolor.shoppingguide.model.ConfigBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.ui.activity.SearchActivity;
import com.welrolor.shoppingguide.ui.fragment.TodayCategoryListFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.welrolor.shoppingguide.ui.fragment.view.IndexTabView;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日页的数据与视图逻辑：分类标签与分类列表页、展开层的分类格子、标题 logo 与热搜、悬浮广告、搜索
 */
public class IndexTodayPresenter {

    private IndexTabView view;
    /**
     * Empty until loadData succeeds, so initDeployGrid should run after a successful load to show
     * any names. The grid's ArrayAdapter holds whichever list instance it was given.
     */
    private List<String> names = new ArrayList<>();

    public IndexTodayPresenter(IndexTabView view) {
        this.view = view;
    }

    public void initData() {
        // The error layout starts hidden. Its retry button goes through
        // IndexTodayNewsFragment.resetData rather than calling loadData here.
        view.getLinearErrorReload().setVisibility(View.GONE);
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.resetData();
            }
        });
    }

    // 分类 → 标签与页面（每个分类一个列表页）
    public void loadData() {
        ApiClient.get(view.getHostActivity(), "categories", new TypeToken<List<CategoryBean>>() {}.getType(),
                new ApiClient.Callback<List<CategoryBean>>() {
                    @Override
                    public void onSuccess(List<CategoryBean> data) {
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        // A new list is created rather than the old one being cleared, and this
                        // instance is handed to the pager adapter below.
                        names = new ArrayList<>();
                        List<TabEntity> tabs = new ArrayList<>();
                        List<TodayCategoryListFragment> pages = new ArrayList<>();
                        for (CategoryBean category : data) {
                            names.add(category.getName());
                            TabEntity tab = new TabEntity();
                            tab.setTitle(category.getName());
                            tabs.add(tab);
                            // Each page gets the category tag it uses for its own requests and the
                            // image it shows in its list header.
                            pages.add(TodayCategoryListFragment.newInstance(category.getTag(), category.getImage()));
                        }
                        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(
                                view.getFragment().getChildFragmentManager(), view.getHostActivity());
                        adapter.setData(names, pages);
                        view.getViewPager().setAdapter(adapter);
                        // Tabs and pages come from the same loop, so tab i always matches page i.
                        view.getCustomTabLayout().setViewPager(view.getViewPager(), tabs);
                    }

                    @Override
                    public void onError(String message) {
                        // On error only the reload layout is shown; existing tabs and pages stay
                        // as they were.
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 重新加载后：标题与悬浮广告
    public void refreshViews() {
        loadConfig();
    }

    public void initViewEvents() {
        // 各页共用今日页的悬浮按钮：换页时先藏起，新页滚动后再显示
        view.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            }
        });
    }

    // 标题 logo、热搜与悬浮广告都来自同一份配置，取一次
    public void loadIndexAd() {
        loadConfig();
    }

    private void loadConfig() {
        ApiClient.get(view.getHostActivity(), "config", ConfigBean.class, new ApiClient.Callback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean data) {
                ImageLoader.load(view.getHostActivity(), data.getLogo_url(), view.getImageTitleLogo());
                view.getTvTitleHotSearchDesc().setText(data.getHot_search());
                showAd(data.getFloat_ad());
            }

            // A failed config request is ignored, so the logo, hot search and ad keep their
            // earlier values.
            @Override
            public void onError(String message) {
            }
        });
    }

    private void showAd(final ConfigBean.FloatAd ad) {
        // A config without an ad hides the draggable view, so an ad shown earlier disappears.
        if (ad == null) {
            view.getDragFloatView().setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(view.getHostActivity(), ad.getImage(), view.getImageFloatIndexAd());
        view.getDragFloatView().setVisibility(View.VISIBLE);
        view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped link is opened with ACTION_VIEW by whatever app handles it.
                view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink())));
            }
        });
    }

    public void initDeployGrid() {
        // simple_list_item_1 gives one text row per category name.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }
}
