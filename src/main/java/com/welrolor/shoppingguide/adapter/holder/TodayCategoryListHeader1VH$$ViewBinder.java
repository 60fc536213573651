/*
 * Assigns the view with id image_category_list_header1 to the target's toCategoryDesc field,
 * failing with the quoted field description if it is missing, and clears the field on unbind.
 */
package com.welrolor.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		target.toCategoryDesc = finder.castView(finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'"),
				R.id.image_category_list_header1, "field 'toCategoryDesc'");
	}

	@Override
	public void unbind(T target)
	{
		target.toCategoryDesc = null;
	}
}
