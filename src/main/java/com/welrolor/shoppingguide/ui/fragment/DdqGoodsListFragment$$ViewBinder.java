/*
 * Connects the eight view fields of DdqGoodsListFragment to the views with matching ids in an
 * inflated layout, and clears them again. ButterKnife.bind in the fragment's onCreateView runs
 * bind with the fragment's root view as source, and ButterKnife.unbind in onDestroyView runs
 * unbind, so the fields hold views only between those two calls.
 */
package com.welrolor.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class DdqGoodsListFragment$$ViewBinder<T extends DdqGoodsListFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required: findRequiredView throws when the id is absent from the source,
		// and castView throws when the view does not fit the field's type. The quoted field text
		// only names the field in that error, so the layout must hold all eight ids.
		target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
		target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
		target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
		target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
		target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
		target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
		target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
		target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'");
	}

	@Override
	public void unbind(T target) {
		// Dropping each reference lets the destroyed view tree be collected while the fragment
		// instance lives on; the fragment's getters for these fields return null afterwards.
		target.recyclerGoodsList = null;
		target.mSwipeToLoadLayout = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.linearLoading = null;
		target.relativeEmptyBase = null;
	}
}
