/*
 * Footer row of a list with a button that loads yesterday's goods. The constructor stores the
 * footer's layout and button in static fields. bindClickListener then wires the button to the
 * presenter's static loadYesterdayGoods.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.presenter.apresenter.XbtjListPresenter;

public class XbtjFooterVH extends RecyclerView.ViewHolder
{
	/**
	 * Static, so each new footer overwrites this field; it and the button refer to the most
	 * recently constructed footer's views.
	 */
	public static LinearLayout yesterdayLayout;
	public static Button loadYesterdayButton;
	private Context appContext;
	private Activity activity;

	public XbtjFooterVH (View itemView, Activity activity)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.activity = activity;
		appContext = activity.getApplicationContext();
		// Sets full width and wrapped height on the row directly.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		yesterdayLayout = itemView.findViewById(R.id.item_xbtj_linear_yesterday);
		loadYesterdayButton = itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
	}

	public void bindClickListener()
	{
		// Works through the static button, so it must be called after a constructor has assigned
		// it.
		loadYesterdayButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				XbtjListPresenter.loadYesterdayGoods();
			}
		});
	}
}
