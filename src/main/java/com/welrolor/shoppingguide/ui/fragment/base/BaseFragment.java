package com.welrolor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every fragment: builds the view through inflateView, runs initView once the subclass
 * has bound its views, and reports visibility (pager page or shown/hidden tab) through
 * onVisible/onInvisible.
 */
public abstract class BaseFragment extends Fragment {

    // Static: the static handlers of the tab fragments use it.
    protected static Activity activity;
    protected View rootView;
    // visible: shown now; wasVisible: the value of visible before the latest change;
    // prepared: set by subclasses once their views are ready.
    protected boolean visible, wasVisible, prepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attach overwrites it, so it holds the activity of the fragment attached last.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before inflateView, so the view code can use it.
        initPresenter();
        inflateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after inflateView, so the subclass's view fields are bound here.
        initView();
        // A tab that is added and shown gets no onHiddenChanged: its first show is reported here.
        if (!visible && getUserVisibleHint() && !isHidden()) {
            changeVisibility(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views go away with the view; initView sets it again.
        prepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; subclasses check prepared in lazyLoad for
        // that case.
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    private void changeVisibility(boolean show) {
        wasVisible = visible;
        visible = show;
        if (show) {
            // Reported on every call, even when the value did not change.
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** Sets rootView. */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
