/*
 * Shows an optional category header image at the top of a list. bindImage loads the given URL into
 * the bound image view, or hides the view when there is no URL to show.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder
{
	@Bind(R.id.image_category_list_header1)
	ImageView toCategoryDesc;

	private String imageUrl;
	private Context appContext;
	private Activity activity;

	public TodayCategoryListHeader1VH (View itemView, Activity activity)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.activity = activity;
		// The image is later loaded with this application context rather than with the activity.
		appContext = activity.getApplicationContext();
	}

	public void bindImage(String url)
	{
		imageUrl = url;
		// Null and empty both count as no image: the view becomes GONE and nothing is loaded. For
		// example, bindImage("") collapses the header.
		if (imageUrl != null && !imageUrl.equals(""))
		{
			toCategoryDesc.setVisibility(View.VISIBLE);
			ImageLoader.load(appContext, imageUrl, toCategoryDesc);
		} else
		{
			toCategoryDesc.setVisibility(View.GONE);
		}
	}
}
