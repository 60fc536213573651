package com.welrolor.shoppingguide.ui.fragment.base;

/**
 * Base of the pages inside another fragment's pager (built with its child fragment manager):
 * their visibility comes from the pager through setUserVisibleHint.
 */
public abstract class BaseChildFragment extends BaseFragment {
}
