/*
 * Shows one category of the 9.9 goods list as a two-column grid with pull-to-refresh, and serves
 * as the view for a NineNineListPresenter. inflateView inflates the layout and reads the category
 * tag from the arguments. onCreateView binds the views, and initView builds the grid and calls
 * lazyLoad. On the first pass where the page is visible and prepared, lazyLoad creates and loads
 * the list; after that it only reports the first visible position. The getters give the presenter
 * this fragment's own views together with float button, counter and back-to-top views that
 * IndexNineNineFragment holds statically, so every category page uses the same ones.
 */
package com.welrolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.fpresenter.NineNineListPresenter;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.welrolor.shoppingguide.ui.fragment.contract.NineNineListView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.welrolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.welrolor.shoppingguide.util.SpaceItemDecoration;
import com.welrolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @Description: 9.9包邮
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNineListView {

    /**
     * Prefix of the stat page name built in onVisible.
     */
    private static String className = NineNineListFragment.class.getSimpleName();

    /**
     * Starts as "" so that concat and the page name never meet null; inflateView replaces it only
     * with a non-empty tag, so a null or empty argument leaves "".
     */
    private String categoryTag = "";

    /**
     * Created in initView and read in lazyLoad and getLayoutManager, so it is null until initView
     * has run.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Set in initPresenter; lazyLoad and onRefresh call it without a null check, so initPresenter
     * must run before either of them.
     */
    private GoodsListPresenter presenter;

    /**
     * Static, so it can be called without an instance; it changes nothing when
     * IndexNineNineFragment holds no float button.
     */
    public static void resetState() {
        // Hides the 9.9 tab's float button; the shown page brings it back when scrolled.
        if (IndexNineNineFragment.getFloatBtn() != null) {
            IndexNineNineFragment.getFloatBtn().setVisibility(View.GONE);
        }
    }

    /**
     * The tag goes into the arguments Bundle so that it survives re-creation of the fragment.
     * inflateView reads it back under the same "category_tag" key.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() returns null for an instance that was not built by newInstance, so this
        // line depends on that factory.
        String categoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(categoryTag)) {
            this.categoryTag = categoryTag;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled from the view that the base class returns, and onDestroyView
        // clears them again.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabShowing);
        Logger.log("STAT_LOG_TAG-onVisible->".concat(categoryTag));
        // With the tag "food" the page name is "NineNineListFragment_categoryTag=food", which is
        // matched by onPageEnd in onInvisible.
        StatAgent.onPageStart(className + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is called only while the base-class flag wasVisible is true, and on other
        // calls no stat event is sent.
        if (wasVisible) {
            Logger.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabShowing);
            Logger.log("STAT_LOG_TAG-onInvisible->".concat(categoryTag));
            StatAgent.onPageEnd();
        }
    }

    // 初始化视图相关方法
    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row; lazyLoad later asks this manager for the first visible position.
        gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // prepared must be set before lazyLoad. Otherwise that call returns early and a page
        // that became visible before its view existed would never load.
        prepared = true;
        lazyLoad();

        // The refresh listener is attached after the first load, and a pull then runs onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold: visible comes from the base class and prepared is set in initView,
        // so this runs after the view exists and while the page is shown.
        if (visible && prepared) {
            Logger.log("STAT_LOG_TAG-->".concat(categoryTag));

            // The position starts at 1 and is replaced below when the list already has an adapter.
            presenter.updatePosition(1);

            // A missing adapter means the list has not been built yet. While activity is null
            // nothing loads and the adapter stays null, so the next visible pass tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoodsList(70002);
                }
            } else {
                // When the grid's top row begins at item 6, 6 is passed on; an empty grid gives
                // RecyclerView.NO_POSITION, which is -1.
                presenter.updatePosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * These getters give the presenter the loading, error and refresh views that were bound from
     * this fragment's layout.
     */
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter with the LOAD_REFRESH mode.
        presenter.loadGoodsList(ListPageHelper.LOAD_REFRESH);
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public LinearLayout getNavLayout() {
        // The back-to-top view is held statically by IndexNineNineFragment, so all category pages
        // share it.
        return IndexNineNineFragment.getFloatBtnToTop();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        // The header, container, title and subtitle views map to IndexNineNineFragment's float
        // button, float number area, current-count text and total-count text.
        return IndexNineNineFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getHeaderContainer() {
        return IndexNineNineFragment.getFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("STAT_LOG_TAG-onStart->".concat(categoryTag));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("STAT_LOG_TAG-onResume->".concat(categoryTag));
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("STAT_LOG_TAG-onPause->".concat(categoryTag));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every @Bind field is null, and so are the getters that return one of
        // them.
        ButterKnife.unbind(this);
    }

    /**
     * ButterKnife fills these fields by id in onCreateView, and they need at least package access
     * for that.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

}
