/*
 * Supplies one banner page for CommonDoubleElevenBean items. It reuses the same ad page layout as
 * AdBannerHolder but loads the bean's image field. createView caches the image view, and UpdateUI
 * loads the picture and routes clicks with their position to the listener from setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.CommonDoubleElevenBean;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

/**
 * 双十一主页的广告栏
 */
public class DoubleElevenBannerHolder implements Holder<CommonDoubleElevenBean>
{
	private View itemView;
	private ImageView image;
	private OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
		// Cached here because UpdateUI fills this view for every position shown, so createView
		// must run first.
		image = itemView.findViewById(R.id.img_new_banner);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, CommonDoubleElevenBean bannerNews)
	{
		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The listener has to be set before a click arrives, because it is called
				// directly. Each page reports the position captured when it was last updated.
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
