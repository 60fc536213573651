/*
 * Shows the editor-say web page. init installs the clients, loadContent fetches the config and
 * opens the URL it names, and refresh either repeats that fetch or reloads the page. onKeyDown
 * lets the back key step back through the web history first. init should run before loadContent so
 * that progress from the first page reaches the bar.
 */
package com.welrolor.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrolor.shoppingguide.model.ConfigBean;
import com.welrolor.shoppingguide.network.ApiClient;
import com.welrolor.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.welrolor.shoppingguide.ui.fragment.view.EditorSayView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说：网页显示配置里的小编说地址，进度条跟随加载，下拉重新加载，返回键先在网页里后退
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {

    private EditorSayView view;

    public IndexEditorSayPresenterImpl(EditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        AdvancedWebView webView = view.getWebView();
        webView.setWebViewClient(new WebViewClient()); // 页内链接在本页打开，留下后退记录
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                ProgressBar progressBar = view.getProgressBar();
                progressBar.setProgress(newProgress);
                // The bar is visible for any value below 100 and hidden at 100, so every new
                // navigation shows it again.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadContent() {
        ApiClient.get(view.getViewActivity(), "config", ConfigBean.class, new ApiClient.Callback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean data) {
                view.getWebView().loadUrl(data.getEditor_say_url());
            }

            @Override
            public void onError(String message) {
                // Only a toast is shown here. The WebView keeps no URL, so the next refresh
                // fetches the config again.
                Toast.makeText(view.getViewActivity(), "加载失败，请下拉重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void refresh() {
        // 还没有打开过页面（取配置失败）时重新取配置
        if (view.getWebView().getUrl() == null) {
            loadContent();
        } else {
            view.getWebView().reload();
        }
        // The refresh spinner stops right away in both branches, without waiting for the page or
        // the config request to finish.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            // true tells the host the back press was handled. false lets the host act normally,
            // for example when the web history is empty.
            return true;
        }
        return false;
    }
}
