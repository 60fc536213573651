/*
 * Supplies one banner page whose data item is a plain image URL string. createView inflates
 * item_banner_xbtj and caches its image view. UpdateUI loads the URL into that view and forwards
 * clicks with the page position to the listener from setClickListener.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerHolder implements Holder<String>
{
	private View itemView;
	private ImageView image;
	private OnItemClickListener clickListener;

	@Override
	public View createView(Context context)
	{
		itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
		// Cached for UpdateUI, which needs createView to have run first.
		image = itemView.findViewById(R.id.img_banner_xbtj);
		return itemView;
	}

	@Override
	public void UpdateUI(Context context, final int position, String imageUrl)
	{

		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The listener is called without a check, so it has to be set before clicks
				// arrive.
				clickListener.onItemClick(v, position);
			}
		});
		ImageLoader.load(context, imageUrl, image);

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
