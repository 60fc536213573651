/*
 * Hosts the today hot-search tab: a title bar, a pager with a custom tab strip, and a deploy
 * pop-up grid that jumps the pager to the page picked from it. Views come from two places:
 * ButterKnife fields bound in onCreateView, and static fields filled by inflateView. Static
 * methods such as handleBackKey, refreshData and toggleDeployPop reach those static fields without
 * an instance. initPresenter creates the shared static presenter, and initView drives it through
 * initData, loadData, initViewEvents and loadIndexAd, while the presenter reads views back through
 * the IndexTabView getters. popState and whether layoutTodayPop is shown together track whether
 * the pop is open.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.IndexTabView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.widget.DragFloatView;
import com.welrolor.shoppingguide.ui.widget.HackyViewPager;
import com.welrolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.welrolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.core.StatEventAgent;

/**
 * @desc 今日热搜模块 Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements IndexTabView, View.OnClickListener {

    @Bind(R.id.image_title_today_logo)
    ImageView                   imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout                linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout                linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView                    tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout                linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout                linearTab;
    @Bind(R.id.tab)
    FrameLayout                 tab;
    @Bind(R.id.image_error_reminder)
    ImageView                   imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView                    tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button                      btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout                linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView                   imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView               dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View                        viewCutLineIndicator;
    /**
     * These static views are filled in inflateView and shared by every instance. The most recently
     * created view overwrites them, and onDestroyView clears them.
     */
    private static LinearLayout linearFloatBtnNum;
    private static TextView     tvFloatBtnNumCurrent;
    private static TextView     tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View           viewCutLine;

    /**
     * These static getters need no instance. Each returns whatever the last inflateView stored, or
     * null once onDestroyView has run.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }


    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static Animation deployRotateAnim;
    private static Animation popAnim;
    private static Animation layoutDismissAnim;
    private static TextView tvTodayChoseType;
    private static View     viewPopClose;
    // 0: deploy pop hidden, 1: deploy pop shown
    private static int      popState;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Public and static, so other code can reach the pager directly. It is set by inflateView and
     * nulled by onDestroyView.
     */
    public static  HackyViewPager viewPager;
    /**
     * Not static, unlike the views around it. It is filled in initView from the custom tab layout
     * inflated into tab.
     */
    private        CustomTabLayout    customTabLayout;
    /**
     * Set in initPresenter. refreshData, resetData and the deploy pop code call it without a
     * null check, so they throw if called before it is set.
     */
    private static IndexTodayPresenter presenter;

    /**
     * Reloads through the shared presenter without running initData again. resetData is the
     * variant that also reinitialises the data and refreshes the views.
     */
    public static void refreshData() {
        presenter.loadData();
    }

    /**
     * initData must run before loadData, the same order initView uses.
     */
    public static void resetData() {
        presenter.initData();
        presenter.loadData();
        presenter.refreshViews();
    }

    /**
     * Closes the pop first; that call does nothing if the pop is already hidden. It then
     * smooth-scrolls the pager to position.
     */
    private void switchPage(int position) {
        toggleDeployPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Back closes the deploy pop when it is shown and reports the key as consumed. Back with the
     * pop hidden, and any other key, returns false so the host can handle it.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Reads layoutTodayPop, so inflateView must have run and onDestroyView must not yet have
        // cleared the static views.
        boolean consumedBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && layoutTodayPop.isShown()) {
            toggleDeployPop(false);
        } else {
            consumedBack = false;
        }
        return consumedBack;
    }

    /**
     * Runs on every opening of the pop from the deploy click. The presenter fills the grid first,
     * then a new item listener replaces any earlier one.
     */
    private void initGridClick() {
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid items must be in
                // the same order as the pager's pages. Example: picking item 2 closes the pop,
                // shows page 2 and hides the float button.
                switchPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public LinearLayout getLinearIndexTitleLogo() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getTvTitleHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    /**
     * The tag goes into the fragment's arguments under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        IndexTodayNewsFragment instance = new IndexTodayNewsFragment();
        Bundle                 args     = new Bundle();
        args.putString("tag", tag);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // Only the search row gets this listener, set in initView. Any other id matches no case
        // and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClicked();
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Records the stat event first, then closes the pop so it is not left over the next screen,
     * then lets the presenter move on to search.
     */
    private void onSearchClicked() {
        StatEventAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleDeployPop(false);
        presenter.toSearch();
    }

    /**
     * Needs inflateView to have run and deployRotateAnim to be non-null. The deploy click loads that
     * animation before opening, and reset() is called on it in both branches.
     */
    private static void toggleDeployPop(boolean doPopIn) {
        // The open branch checks nothing about the current state; the deploy click guards it with
        // popState. The arrow rotates 0 to 180, and the layout is made visible before the grid's
        // show animation starts. popState then becomes 1.
        if (doPopIn) {
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // The close branch acts only while the layout is on screen. A close call while the pop
            // is hidden changes neither popState nor any view. The arrow rotates 180 to 360, back
            // to rest.
            if (layoutTodayPop.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden only when the grid's dismiss animation ends, so the grid
                // stays visible while that animation plays. The chosen-type text is hidden as soon
                // as the animation starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Set to 0 at once, before the layout is actually gone. A deploy click during the
                // dismiss animation therefore sees 0 and takes the open branch.
                popState = 0;
            }
        }
    }

    private OnTodayStateListener stateListener;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (stateListener != null) stateListener.onVisibilityChanged(false);
        // The end log depends on wasVisible, while the start log in onVisible is always written.
        if (wasVisible) Logger.info("STAT_LOG_TAG-END->tab_today");
    }

    @Override
    protected void initView() {
        // The tab layout is inflated against tab so it gets layout params, but it is not attached
        // during inflate. It is added once, by addView.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new,
                tab,
                false));
        customTabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // initData runs before loadData, and both run before initViewEvents and loadIndexAd.
        // initPresenter must have run before this point, because presenter is used here without a
        // check.
        presenter.initData();
        presenter.loadData();
        presenter.initViewEvents();
        presenter.loadIndexAd();
        linearTitleTodayRec.setOnClickListener(this);
        // Reset because popState is static and may still be 1 from an earlier view. The new view
        // starts with the pop hidden.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the opening rotation on every click. deployRotateAnim is therefore
                // non-null when toggleDeployPop calls reset() on it, even on the very first click.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);
                if (popState == 0) {
                    initGridClick();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);
                    // After the pop closes, the pager is also made non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after super.onCreateView returns, so the @Bind fields are null
        // until then.
        ButterKnife.bind(this, view);
        Logger.debug("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every static view comes from this one root. A second instance that inflates later
        // replaces these views for all instances.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        layoutTodayPop = rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getImageTitleLogo() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.info("STAT_LOG_TAG-START->tab_today");
        if (stateListener != null) stateListener.onVisibilityChanged(true);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields; the static views are cleared below. The presenter stays.
        ButterKnife.unbind(this);
        // Chained assignment works here because every target is set to null. deployRotateAnim,
        // popAnim, layoutDismissAnim and popState keep their values.
        linearFloatBtnNum = linearFloatBtnToTop = layoutTodayPop = linearTitleTodayNew = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = tvTodayChoseType = null;
        relativeFloatBtn = null;
        viewCutLine = viewPopClose = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        viewPager = null;
        Logger.debug("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getImageFloatIndexAd() {
        return imageFloatIndexAd;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("Frag_status------->", "onResume");
    }

    /**
     * Receives true from onVisible and false from onInvisible. stateListener is null-checked, so
     * with no listener set a visibility change is only logged.
     */
    public interface OnTodayStateListener {

        void onVisibilityChanged(boolean show);

    }

}
