/*
 * Shows one rush-buy tab's goods as a vertical list with pull-to-refresh, and serves as the view
 * for a RushBuyGoodsListPresenter. inflateView restores the TabEntity from the arguments,
 * onCreateView binds the views, and initView builds the list and calls lazyLoad. lazyLoad loads
 * the goods the first time the page is visible and prepared, and after that only reports the first
 * visible row. The float button, counters and back-to-top view come from static getters on
 * DdqActivity and are shared by all tabs. Resume and pause write a static pauseState, and
 * visibility changes open and close a stat page named after the class and the tab title.
 */
package com.welrolor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.welrolor.shoppingguide.presenter.fpresenter.RushBuyGoodsListPresenter;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.welrolor.shoppingguide.ui.activity.DdqActivity;
import com.welrolor.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;
import com.welrolor.shoppingguide.ui.widget.tablayout.TabEntity;
import com.welrolor.shoppingguide.util.SpaceItemDecoration;
import com.welrolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RushBuyGoodsListView {


    private int page = 0;

    /**
     * Public and static, so it can be read without an instance; onResume and onPause write it.
     */
    public static int pauseState = 0;

    /**
     * The tab travels as a Serializable argument and inflateView restores it. Create the
     * fragment through this method only, because without the argument indicator becomes null and
     * later getTitle calls fail.
     */
    public static RushBuyGoodsListFragment newInstance(TabEntity indicator) {
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // The field initializer below runs at construction, before this method, so the tab from
        // the arguments replaces the default TabEntity.
        indicator = (TabEntity) getArguments().getSerializable("indicator");
    }

    /**
     * Default value until inflateView runs.
     */
    private TabEntity indicator = new TabEntity();

    /**
     * Created in initView and used by lazyLoad and getLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Set by initPresenter; lazyLoad and onRefresh use it without a null check.
     */
    private GoodsListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    protected void onVisible() {
        super.onVisible();
        // getClass() gives the runtime class name, so a tab titled "A" starts the page
        // "RushBuyGoodsListFragment_A".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is called only while the base-class flag wasVisible is true.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    // 初始化视图相关方法
    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);
        // A vertical list in normal order, built with the host activity as its context.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));

        // Set prepared before lazyLoad, or the first load is skipped for a page that is
        // already visible.
        prepared = true;
        lazyLoad();

        // The refresh listener is attached after the first load; a pull then calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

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
    protected void lazyLoad() {
        // This logs on every call, including calls where nothing loads.
        Logger.log("isVisible-->" + visible);
        if (visible && prepared) {
            // Starts at 1 and is replaced by the first visible row when the list is already built.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // While there is no activity nothing loads and the adapter stays null, so a later
                // visible pass tries again.
                if (activity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoodsList(70004);
                }
            } else {
                // If rows 3 to 8 are on screen, 3 is passed; an empty list gives -1.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RushBuyGoodsListPresenter(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the LOAD_REFRESH mode.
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
    public RelativeLayout getEmptyLayout() {
        // The presenter gets this view for the empty state; NineNineListView has no such getter.
        return relativeEmptyBase;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public TabEntity getIndicator() {
        return indicator;
    }

    @Override
    public LinearLayout getNavLayout() {
        // The back-to-top view, the float button, the counter area and both count texts come from
        // static getters on DdqActivity, so they are shared by every tab.
        return DdqActivity.getFloatBtnToTop();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return DdqActivity.getFloatBtn();
    }

    @Override
    public LinearLayout getHeaderContainer() {
        return DdqActivity.getFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseState is static and shared by every instance. It holds 0 after a resume and 1
        // after a pause, and the most recent event of any tab wins.
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks a pause; the next onResume of any instance sets it back to 0.
        pauseState = 1;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the @Bind fields are null, so getters such as getRecyclerView return
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * ButterKnife sets these fields by id in onCreateView; they need at least package access for
     * that.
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
}
