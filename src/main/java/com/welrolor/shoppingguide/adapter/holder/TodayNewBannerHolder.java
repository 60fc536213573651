/*
 * Supplies one page view for a ConvenientBanner of TodayNewBannerBean items. createView inflates
 * the item_banner_new layout and caches its image view. UpdateUI loads the bean's image into that
 * view and sends clicks, with the page position, to the listener from setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.TodayNewBannerBean;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean>
{
	private View itemView;
	private ImageView image;
	private OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
		// UpdateUI writes into this cached view, so createView must have run on this holder first.
		image = itemView.findViewById(R.id.img_new_banner);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, TodayNewBannerBean bannerNews)
	{
		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Invoked directly, so the listener must be set before the page can be clicked;
				// the position is the one bound in this call.
				clickListener.onItemClick(v, position);
			}
		});
		ImageLoader.load(context, bannerNews.getImage(), image);

	}

	public void setClickListener(OnItemClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}
}
