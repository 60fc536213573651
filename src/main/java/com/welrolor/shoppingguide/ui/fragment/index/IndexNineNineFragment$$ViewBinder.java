/*
 * Links an IndexNineNineFragment to its layout. bind finds each of four views by id in source and
 * stores it in the matching field, and unbind sets those fields back to null.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
    // No castView call is needed because the target field is a plain View.
    target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.viewCutLine = null;
    target.linearTab = null;
    target.viewpager = null;
  }
}
