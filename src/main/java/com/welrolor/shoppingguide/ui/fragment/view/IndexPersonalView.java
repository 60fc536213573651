/*
 * Gives the personal tab presenter the host activity, the text views for cache size and version
 * details, the version row and the top logo image.
 */
package com.welrolor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The personal tab as its presenter sees it. */
public interface IndexPersonalView {

    Activity getHostActivity();

    TextView getTvPersonalCacheSize();

    TextView getTvPersonalVersionNameRemind();

    TextView getTvPersonalVersionName();

    TextView getTvPersonalVersionNameNotification();

    LinearLayout getLinearVersionName();

    ImageView getImagePersonalTopLogo();
}
