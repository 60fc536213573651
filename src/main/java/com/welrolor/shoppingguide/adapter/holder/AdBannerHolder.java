/*
 * Supplies one page view for a ConvenientBanner carousel of ad items. createView inflates the page
 * layout and keeps its image view. UpdateUI then loads the item's image URL into that view and
 * forwards clicks, with the page position, to the listener set through setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class AdBannerHolder implements Holder<Ad_Popularize_Data>
{
	private View itemView;
	private ImageView image;
	private OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		// Inflated with no parent, so the returned root is the whole page. The cached image view
		// is what UpdateUI fills, so createView must run first.
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
		image = itemView.findViewById(R.id.img_new_banner);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, Ad_Popularize_Data adBannerNews)
	{
		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The listener must be set before any click, because it is called directly. The
				// position passed on is the one captured by this UpdateUI call.
				clickListener.onItemClick(v, position);
			}
		});
		ImageLoader.load(context, adBannerNews.getImg_url(), image);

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
