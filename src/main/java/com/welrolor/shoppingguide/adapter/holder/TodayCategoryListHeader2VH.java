/*
 * Holds the sort-order control shown as a list header. The constructor finds it by id and show
 * makes it visible.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder
{
	public GoodsListOrderByView orderByView;
	private Context appContext;
	private Activity activity;

	public TodayCategoryListHeader2VH (View itemView, Activity activity)
	{
		super(itemView);
		// No field here carries @Bind, so orderByView is looked up by hand below.
		ButterKnife.bind(this, itemView);
		appContext = activity.getApplicationContext();
		this.activity = activity;
		orderByView = itemView.findViewById(R.id.item_order_view_today_category);
	}

	public void show()
	{
		// Only makes it visible; nothing in this class hides it again.
		orderByView.setVisibility(View.VISIBLE);
	}
}
