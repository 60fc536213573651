/*
 * Fills and clears the annotated layout field of an EmptyViewHolder. bind looks the view up by its
 * id and fails if the view is absent; unbind sets the field back to null.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder , final T target , Object source)
    {
        target.relative_empty_base = finder.castView(finder.findRequiredView(source , R.id.relative_empty_base , "field 'relative_empty_base'") ,
                R.id.relative_empty_base , "field 'relative_empty_base'");
    }

    @Override
    public void unbind(T target)
    {
        target.relative_empty_base = null;
    }
}
