/*
 * The "personal" tab of the index screen, holding order, cart, logistics, after-sale, history,
 * feedback, service, about, cache, share and update entries. Annotated fields are filled by the
 * matching view binder, initView registers the fragment as click listener on eleven rows, and
 * onClick turns each row id into one presenter call. The fragment also serves as the presenter's
 * view, exposing its widgets through getters so the presenter can fill in cache size, version text
 * and logo. Data loads lazily: presenter.loadData runs only once the inherited visible and
 * prepared flags are both true, and prepared is only set at the end of initView.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.fpresenter.IndexPersonalPresenterImpl;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.IndexPersonalView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Acts as its own click listener for every row and as the IndexPersonalView handed to the
 * presenter.
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IndexPersonalView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Created in initPresenter; lazyLoad and onClick dereference it, so it must be set before
     * either runs.
     */
    private IndexPersonalPresenter presenter;

    /**
     * 返回键时为 false，其余按键为 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Factory that stores the caller's tag in the arguments bundle under the key "tag", readable
     * later through getArguments().getString("tag").
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Both flags must hold: prepared guarantees listeners and views are ready, visible is
        // inherited from the base fragment; if either is false nothing is loaded and a later call
        // must retry.
        if (visible && prepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {
        // Eleven rows get this listener; the version row, logo and text views get none, so taps on
        // them never reach onClick.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set only after the listeners are wired so lazyLoad cannot load into an unprepared
        // screen; the immediate call then loads at once if the fragment is already visible.
        prepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view so the presenter can reach the host activity and the
        // exposed widgets.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first; binding afterwards fills the annotated fields from
        // that returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public TextView getTvPersonalCacheSize() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getTvPersonalVersionNameRemind() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container adds the view itself; the result is
        // kept in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public TextView getTvPersonalVersionName() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getTvPersonalVersionNameNotification() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base cleanup drops all bound widget references, so getters return
        // null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getLinearVersionName() {
        return linearVersionName;
    }

    @Override
    public ImageView getImagePersonalTopLogo() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View view) {
        // No default branch: a click from any view id not listed here does nothing.
        switch (view.getId()) {
            /* 浏览足迹 */
            case R.id.linear_personal_foot:
                // Rows in the second group pass codes in the 20005 to 20008 range to openPage,
                // while the order rows pass 30001 to 30004 to openTradePage; the presenter chooses
                // the destination from the code.
                presenter.openPage(20005);
                break;
            /* 意见反馈 */
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            /* 客服中心 */
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            /* 清除缓存 */
            case R.id.linear_personal_clear_cache:
                // Cache clearing, sharing and update checks have their own presenter methods
                // rather than a page code.
                presenter.clearCache();
                break;
            /* 分享好友 */
            case R.id.linear_personal_share:
                presenter.share();
                break;
            /* 检测更新 */
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            /* 关于我们 */
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            /* 我的订单 */
            case R.id.linear_to_myorder:
                // Order 30002 and cart 30001 are out of numeric order; each code is tied to its
                // row id, not to its position in the switch.
                presenter.openTradePage(30002);
                break;
            /* 我的购物车 */
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            /* 物流查询 */
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            /* 售后中心 */
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
        }
    }

}
