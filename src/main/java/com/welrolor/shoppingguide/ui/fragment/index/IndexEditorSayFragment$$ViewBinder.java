/*
 * Fills the three annotated view fields of an IndexEditorSayFragment from its layout and clears
 * them again. bind looks each id up in source, casts the view to the field's type and assigns it,
 * and unbind resets each of those fields to null.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvWebTitle = finder.castView(finder.findRequiredView(source, R.id.index_editor_tv_title, "field 'tvWebTitle'"), R.id.index_editor_tv_title, "field 'tvWebTitle'");
    target.progressBarWeb = finder.castView(finder.findRequiredView(source, R.id.progress_webview_editor_say, "field 'progressBarWeb'"), R.id.progress_webview_editor_say, "field 'progressBarWeb'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
  }
}
