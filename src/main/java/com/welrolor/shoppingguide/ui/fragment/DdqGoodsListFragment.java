/*
 * Shows one pull-to-refresh goods list for a numeric typeTag and lets a DdqGoodsListPresenterImpl
 * drive it through the DdqGoodsListView getters. newInstance stores the tag in the arguments and
 * inflateView reads it back. onCreateView binds the views, and initView sets up the list before
 * calling lazyLoad, which starts the first load only while the page is visible and prepared.
 * Pull-to-refresh reloads through the presenter with LOAD_REFRESH, while onVisible and onInvisible
 * open and close a StatAgent page named after the tag.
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
import com.welrolor.shoppingguide.presenter.fpresenter.DdqGoodsListPresenterImpl;
import com.welrolor.shoppingguide.ui.activity.DdqActivity;
import com.welrolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.welrolor.shoppingguide.ui.fragment.view.DdqGoodsListView;
import com.welrolor.shoppingguide.ui.widget.BetterRecyclerView;
import com.welrolor.shoppingguide.util.SpaceItemDecoration;
import com.welrolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        DdqGoodsListView {

    @Bind (R.id.swipe_target) BetterRecyclerView recyclerGoodsList;
    @Bind (R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind (R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind (R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind (R.id.btn_error_reload) Button btnErrorReload;
    @Bind (R.id.linear_error_reload) LinearLayout linearErrorReload;
    @Bind (R.id.linear_loading) LinearLayout linearLoading;
    @Bind (R.id.relative_empty_base) RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;
    private int typeTag = 0;
    private int lastPosition = 0;
    /**
     * Static, so one value is shared by every instance of this class: 0 after the latest onResume
     * and 1 after the latest onPause, whichever instance made the call.
     */
    public static int pauseState = 0;

    /**
     * Assigned in initPresenter; lazyLoad and onRefresh both call it, so it has to be set before
     * either runs.
     */
    private com.welrolor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter presenter;

    public DdqGoodsListFragment ( ) {
    }


    //实例化
    public static DdqGoodsListFragment newInstance ( int typeTag ) {
        Bundle args = new Bundle ();
        // The key must match the one read in inflateView, which falls back to 0 when the key
        // is absent.
        args.putInt ( "typeTag" , typeTag );
        DdqGoodsListFragment fragment = new DdqGoodsListFragment ();
        fragment.setArguments ( args );
        return fragment;
    }

    @Override
    protected void onInvisible ( ) {
        super.onInvisible ();
        // Ends the statistics page opened in onVisible, but only if one was started.
        if ( wasVisible ) {
            StatAgent.onPageEnd ();
        }
    }

    @Override
    protected void lazyLoad ( ) {
        Logger.log ( "isVisible-->" + visible );
        //Fragment已经初始化了并且可见
        if ( visible && prepared ) {
            presenter.setFirstVisibleItem ( 1 );

            // A missing adapter is taken to mean nothing is loaded yet, so init and the first load
            // run here and the presenter's first visible item stays 1. If activity is null the
            // load is skipped, and a later call that passes the visible and prepared check tries
            // again while the adapter is still absent.
            if ( null == recyclerGoodsList.getAdapter () ) {
                if ( null != activity ) {
                    //说明activity已被加载，我们可以去加载数据了
                    presenter.init ();
                    presenter.loadData ( 70004 );
                }
            } else {
                // Replaces the default 1 with the real top row, for example 5 when the list is
                // scrolled so item 5 is first on screen; LinearLayoutManager returns -1 when no
                // row is laid out.
                presenter.setFirstVisibleItem ( layoutManager.findFirstVisibleItemPosition () );

            }
        }
    }

    @Override
    protected void initView ( ) {

        recyclerGoodsList.setHasFixedSize ( true );
        /**
         * 创建布局管理器
         * context：上下文
         * orientation：内容的布局走向，可选参数，{@link LinearLayoutManager#HORIZONTAL } {@link LinearLayoutManager#VERTICAL }
         * reverseLayout：布局视图是否反转，可选参数，false 为从顶部开始向底部布局，true 为从底部布局向顶部开始布局
         */
        layoutManager = new LinearLayoutManager ( activity , LinearLayoutManager.VERTICAL , false );
        recyclerGoodsList.setLayoutManager ( layoutManager );
        recyclerGoodsList.addItemDecoration ( new SpaceItemDecoration ( 10010 , 8 ) );
        // prepared is raised only after the list has its layout manager, which lazyLoad reads.
        // Calling lazyLoad at once loads right away if the page is already visible, and the
        // refresh listener is set only after that.
        prepared = true;
        lazyLoad ();
        mSwipeToLoadLayout.setOnRefreshListener ( this );


    }

    @Override
    public void initPresenter ( ) {
        presenter = new DdqGoodsListPresenterImpl ( this );
    }

    @Override
    public Activity getHostActivity ( ) {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView ( ) {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag ( ) {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout ( ) {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager ( ) {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout ( ) {
        return relativeEmptyBase;
    }

    /**
     * Header, top, title, subtitle and footer come from DdqActivity's static getters, fetched anew
     * on each call and shared by every page of this class: header is getFloatBtn, top is
     * getFloatBtnToTop, title is getCurrentNumText, subtitle is getTotalNumText, and
     * getFooterLayout returns getFloatBtnNum.
     */
    @Override
    public RelativeLayout getHeaderLayout ( ) {
        return DdqActivity.getFloatBtn ();
    }

    @Override
    public LinearLayout getTopLayout ( ) {
        return DdqActivity.getFloatBtnToTop ();
    }

    @Override
    public TextView getTitleView ( ) {
        return DdqActivity.getCurrentNumText ();
    }

    @Override
    public TextView getSubtitleView ( ) {
        return DdqActivity.getTotalNumText ();
    }


    @Override
    public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
        View view = super.onCreateView ( inflater , container , savedInstanceState );
        // Binding follows super.onCreateView because the view it returns is the source searched
        // for the ids. initView dereferences the bound fields, so it needs this binding done
        // first.
        ButterKnife.bind ( this , view );
        return view;
    }

    @Override
    public void onItemClick ( int position ) {

    }

    @Override
    public void onAttach ( Context context ) {
        super.onAttach ( context );
    }

    @Override
    public LinearLayout getFooterLayout ( ) {
        return DdqActivity.getFloatBtnNum ();
    }

    @Override
    public LinearLayout getErrorReloadLayout ( ) {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout ( ) {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton ( ) {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
    }

    @Override
    protected void inflateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
        rootView = inflater.inflate ( R.layout.fragment_ddq_goods_list , container , false );
        // Falls back to 0 when the arguments lack the key. onVisible puts this value in the
        // page name.
        typeTag = getArguments ().getInt ( "typeTag" , 0 );
    }

    //下拉刷新
    @Override
    public void onRefresh ( ) {
        presenter.loadData ( ListPageHelper.LOAD_REFRESH );
    }

    @Override
    protected void onVisible ( ) {
        super.onVisible ();
        // The page name joins the simple class name and the tag, so typeTag 3 gives
        // DdqGoodsListFragment_typeTag=3.
        StatAgent.onPageStart ( this.getClass ().getSimpleName () + "_typeTag=" + typeTag );
    }


    @Override
    public void onDestroyView ( ) {
        super.onDestroyView ();
        // Unbinding after super nulls all eight bound fields, so getRecyclerView, getSwipeLayout
        // and the other field getters return null until views are bound again.
        ButterKnife.unbind ( this );
    }

    @Override
    public void onResume ( ) {
        super.onResume ();
        pauseState = 0;
        Logger.log ( "onFragment--->onResume" + pauseState );
    }

    @Override
    public void onPause ( ) {
        super.onPause ();
        pauseState = 1;
        Logger.log ( "onFragment--->onPause" + pauseState );
    }
}
