/*
 * Connects an IndexDdqFragment to the views of its layout. bind looks up each of five views by id
 * in source, casts it to the type of the matching field and stores it there. unbind sets the same
 * five fields back to null, so the fragment no longer holds the layout.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent, and its message names the quoted field, so a
    // layout missing any of these ids fails here at bind time.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.tvTitleRushBuy = finder.castView(finder.findRequiredView(source, R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'"), R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tab = null;
    target.relativeTabBac = null;
    target.tvTitleRushBuy = null;
    target.linearLoading = null;
  }
}
