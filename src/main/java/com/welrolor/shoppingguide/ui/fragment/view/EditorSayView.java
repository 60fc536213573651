/*
 * Gives the editor-say presenter the swipe layout, the AdvancedWebView showing the content, its
 * progress bar and the host activity.
 */
package com.welrolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/** The editor-say tab as its presenter sees it. */
public interface EditorSayView {

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    Activity getViewActivity();
}
