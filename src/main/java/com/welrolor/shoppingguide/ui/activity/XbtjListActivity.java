/*
 * Shows the editor-recommended list. onCreate creates an XbtjListPresenter over this activity,
 * hooks pull-to-refresh to a LOAD_REFRESH load, and starts the first load with type 70002 right
 * away.
 */
package com.welrolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.ListPageHelper;
import com.welrolor.shoppingguide.presenter.apresenter.XbtjListPresenter;

/**
 * 小编推荐
 */
public class XbtjListActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xbtj_list);
        // Declared final so the refresh listener can capture it; the listener is set before the
        // first load starts.
        final XbtjListPresenter presenter = new XbtjListPresenter(this);
        ((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.load(ListPageHelper.LOAD_REFRESH);
            }
        });
        presenter.load(70002);
    }
}
