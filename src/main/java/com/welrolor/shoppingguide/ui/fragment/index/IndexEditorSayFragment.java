/*
 * Shows the editor's-note page in a web view with pull-to-refresh. inflateView builds the layout
 * and stores the web view in a static field, onCreateView binds the title, progress bar and
 * refresh layout, and initView sets the title, registers this fragment as refresh listener and has
 * the presenter initialise and load content. The presenter receives this fragment as its
 * EditorSayView and reads the widgets back through the getters. Visibility changes pause and
 * resume the web view, and onDestroyView destroys it.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.fpresenter.IndexEditorSayPresenterImpl;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.EditorSayView;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

/**
 * 显示首页小编说的页面
 */

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, EditorSayView {

    private static IndexEditorSayPresenter presenter;
    /**
     * Static and assigned in inflateView. It is null until the first inflate and after
     * onDestroyView, which is why onVisible and onInvisible check it.
     */
    static AdvancedWebView webView;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    public IndexEditorSayFragment() {
    }

    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Works without an instance by going through the static presenter, which holds the one built
     * by the latest initPresenter call. Before any such call it is null, and this throws
     * NullPointerException.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        return presenter.onKeyDown(keyCode, event);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (visible && !prepared) return;
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this); // 刷新控件设置刷新监听
        // The presenter is initialised before content is requested, and both calls depend on
        // initPresenter having run first.
        presenter.init();
        presenter.loadContent();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorSayPresenterImpl(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout looks for as its content child, so the web view
        // is what the refresh gesture acts on.
        webView = rootView.findViewById(R.id.swipe_target);
        // prepared is set before lazyLoad is called, so the guard inside sees the view as ready.
        prepared = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The three @Bind fields are set only after super.onCreateView has returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // destroy releases the web view. Setting the static to null afterwards makes getWebView
        // return null and the visibility checks skip the web view until the next inflate.
        webView.destroy();
        webView = null;
    }

    @Override
    public void onRefresh() {
        presenter.refresh(); // 下拉刷新内容
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Activity getViewActivity() {
        return activity;
    }
}
