/*
 * ButterKnife binder for FooterViewHolder. bind finds nine views in the footer layout by id, casts
 * each one to its field's type and assigns it. unbind sets the same nine fields back to null. The
 * field name passed with each id is the text used in error messages.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with an error naming the field if its id is missing. All
        // nine views, covering the loading, error, normal-end and every-rush-end panels, must
        // therefore exist in the layout.
        view = finder.findRequiredView(source, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
        target.linear_foot_view_loading = finder.castView(view, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        view = finder.findRequiredView(source, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
        target.linear_foot_view_error = finder.castView(view, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
        view = finder.findRequiredView(source, R.id.iv_error_net, "field 'iv_error_net'");
        target.iv_error_net = finder.castView(view, R.id.iv_error_net, "field 'iv_error_net'");
        view = finder.findRequiredView(source, R.id.tv_load_error, "field 'tv_load_error'");
        target.tv_load_error = finder.castView(view, R.id.tv_load_error, "field 'tv_load_error'");
        view = finder.findRequiredView(source, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        target.linear_foot_view_end_normal = finder.castView(view, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        view = finder.findRequiredView(source, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
        target.tv_load_end_normal = finder.castView(view, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
        view = finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
        target.linear_foot_view_end_every_rush = finder.castView(view, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");

}

    /**
     * Clears every field that bind assigned, so the holder keeps no view references after
     * unbinding. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.linear_foot_view_loading = null;
        target.progress = null;
        target.tv_load_prompt = null;
        target.linear_foot_view_error = null;
        target.iv_error_net = null;
        target.tv_load_error = null;
        target.linear_foot_view_end_normal = null;
        target.tv_load_end_normal = null;
        target.linear_foot_view_end_every_rush = null;
    }
}
