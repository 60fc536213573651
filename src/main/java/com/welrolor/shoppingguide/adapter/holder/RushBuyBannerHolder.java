/*
 * Supplies one banner page for RushBuyBannerBean items. It inflates the same item_banner_ddq
 * layout as DdqBannerHolder and loads the bean's URL. createView must run before UpdateUI, which
 * fills the cached image view and sends clicks to the listener from setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.RushBuyBannerBean;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

/**
 * 抢购专区（闪购专区）的头部banner
 */
public class RushBuyBannerHolder implements Holder<RushBuyBannerBean>
{
	private View itemView;
	private ImageView image;
	private RushBuyBannerHolder.OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
		// Kept in a field because UpdateUI, which runs after createView, loads each position's
		// image into this view.
		image = itemView.findViewById(R.id.img_new_banner);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, RushBuyBannerBean ddqBannerUrls)
	{

		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Requires setClickListener to have been called first. The reported position is
				// the one this page was last updated with.
				clickListener.onItemClick(v, position);
			}
		});
		ImageLoader.load(context, ddqBannerUrls.getUrl(), image);
	}

	public void setClickListener(RushBuyBannerHolder.OnItemClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}
}
