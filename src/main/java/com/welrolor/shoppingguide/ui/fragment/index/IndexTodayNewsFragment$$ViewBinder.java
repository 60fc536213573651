/*
 * Connects IndexTodayNewsFragment's view fields to views in a layout and later disconnects them.
 * bind looks up each id in source through the Finder and writes the found view into the matching
 * field of target. unbind sets those same fields back to null, so the fragment keeps no views
 * after its view is gone.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs in a fixed order over fourteen fields. findRequiredView throws an exception naming the
   * field when an id is absent from source, so a layout missing one of these ids stops binding at
   * that field and leaves every later field unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
    target.imageTitleTodayLogo = finder.castView(view, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
    // The id here is linear_title_search_rec, while the field is linearTitleTodayRec. The
    // fragment's onClick switch matches on this same id to start its search.
    view = finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
    target.linearTitleTodayRec = finder.castView(view, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
    view = finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
    target.linearIndexTitleLogo = finder.castView(view, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
    view = finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
    target.tvTitleTodayHotSearchDesc = finder.castView(view, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
    view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
    target.imageFloatIndexAd = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
    view = finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
    target.dragFloatViewIndexAd = finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
    // No castView here, because the field's type is plain View and any found view fits it as is.
    view = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  /**
   * Clears only the fields that bind set. The fragment's static view fields are not touched here;
   * the fragment nulls those itself in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTodayLogo = null;
    target.linearTitleTodayRec = null;
    target.linearIndexTitleLogo = null;
    target.tvTitleTodayHotSearchDesc = null;
    target.linearTodayDeploy = null;
    target.linearTab = null;
    target.tab = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.imageFloatIndexAd = null;
    target.dragFloatViewIndexAd = null;
    target.viewCutLineIndicator = null;
  }
}
