/*
 * ButterKnife binder for FixFooterViewHolder: bind finds its progress bar and load-prompt views by
 * id, casts them and assigns them, and unbind clears both references.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class FixFooterViewHolder$$ViewBinder<T extends FixFooterViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given field if the id is absent, so a
        // layout lacking either view fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        target.tv_load_prompt = null;
        target.progress = null;
    }
}
