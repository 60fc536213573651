/*
 * Fetches the day's rounds and builds one tab and one list page per round, then selects the round
 * that is running now. The tab entities go into IndexDdqFragment's static tabItems, which is
 * cleared first and then bound to the custom tab layout. Each page fragment is given the same
 * TabEntity, and its list presenter later reads the round title from it. The loading layout is
 * shown for the request and hidden on both success and error.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.welrolor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.welrolor.shoppingguide.model.RoundBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.welrolor.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.welrolor.shoppingguide.ui.fragment.view.FragmentView;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 咚咚抢：加载当天的场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private FragmentView view;

    public IndexDdqPresenterImpl(FragmentView view) {
        this.view = view;
    }

    /** 每个场次一个标签和一页，先选中正在抢的场次（还没开始时是第一场）。 */
    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get(view.getHostActivity(), "rounds", new TypeToken<List<RoundBean>>() {
        }.getType(), new ApiClient.Callback<List<RoundBean>>() {
            @Override
            public void onSuccess(List<RoundBean> rounds) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // Start times are compared as plain strings, which gives time order only because
                // both sides use this zero-padded layout. Locale.US keeps the digits ASCII, and
                // the time uses the device's default time zone.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                List<String> titles = new ArrayList<>();
                List<IndexDdqListFragment> pages = new ArrayList<>();
                IndexDdqFragment.tabItems.clear();
                int current = 0;
                for (RoundBean round : rounds) {
                    TabEntity tab = new TabEntity();
                    tab.setTitle(round.getRound());
                    // current ends as the index of the last round, in list order, whose start is
                    // not after now. Example: starts 08:00, 10:00 and 12:00 at 10:30 give index 1.
                    // If no round has started yet, it stays 0.
                    if (round.getStart_time().compareTo(now) <= 0) {
                        // Read before this round is added to titles, so it equals this round's
                        // index.
                        current = titles.size();
                    }
                    IndexDdqFragment.tabItems.add(tab);
                    titles.add(round.getRound());
                    pages.add(IndexDdqListFragment.newInstance(tab));
                }
                BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(
                        view.getFragment().getChildFragmentManager(), view.getHostActivity());
                adapter.setData(titles, pages);
                view.getViewPager().setAdapter(adapter);
                view.getViewPager().setCurrentItem(current);
                IndexDdqFragment.getCustomTabLayout().setViewPager(view.getViewPager(), IndexDdqFragment.tabItems);
            }

            @Override
            public void onError(String message) {
                view.getLoadingLayout().setVisibility(View.GONE);
            }
        });
    }
}
