/*
 * Supplies one page view for a ConvenientBanner carousel whose items are DdqBannerBean objects.
 * createView inflates the item_banner_ddq layout and caches its image view. UpdateUI loads the
 * bean's URL into that view and reports clicks to the listener from setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class DdqBannerHolder implements Holder<DdqBannerBean>
{

	private View itemView;
	private ImageView image;
	private DdqBannerHolder.OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
		// UpdateUI relies on this field, so createView must have run before it on the same holder.
		image = itemView.findViewById(R.id.img_new_banner);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, DdqBannerBean ddqBannerUrls)
	{

		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Called without a check, so setClickListener must come before the first click; it
				// receives the position bound by this UpdateUI call.
				clickListener.onItemClick(v, position);
			}
		});
		ImageLoader.load(context, ddqBannerUrls.getUrl(), image);
	}

	public void setClickListener(DdqBannerHolder.OnItemClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public interface OnItemClickListener
	{
		void onItemClick(View view, int position);
	}
}
