/*
 * List header that shows a ConvenientBanner of image URLs. The constructor stores the banner in a
 * static field. bindImages sets looping and page dots from the list size, then hands the URLs to
 * the banner, which builds one XbtjBannerHolder per page.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app3743.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder
{
	/**
	 * Static, so constructing another header replaces the banner held here.
	 */
	public static ConvenientBanner banner;
	private List<String> imageUrls;
	private Activity activity;
	private Context appContext;


	public XbtjHeaderVH (View itemView, Activity activity)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		banner = itemView.findViewById(R.id.banner_header_xbtj);
		this.activity = activity;
		appContext = activity.getApplicationContext();
	}

	public void bindImages(List<String> list)
	{
		imageUrls = list;
		// The list must not be null. An empty list leaves the banner untouched.
		if (imageUrls.size() > 0)
		{
			// With 3 URLs the banner loops and shows centered dots, using the first drawable for
			// other pages and the second for the selected one. With 1 URL it does not loop and no
			// dots are set here.
			if (imageUrls.size() > 1)
			{
				banner.setCanLoop(true);
				banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
						.setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
			} else
			{
				banner.setCanLoop(false);
			}
			// The creator supplies a fresh holder for each page, and each holder gets a listener
			// before it is returned.
			banner.setPages(new CBViewHolderCreator<XbtjBannerHolder>()
			{
				@Override
				public XbtjBannerHolder createHolder()
				{
					XbtjBannerHolder bannerHolder = new XbtjBannerHolder();
					bannerHolder.setClickListener(new XbtjBannerHolder.OnItemClickListener()
					{
						@Override
						public void onItemClick(View view, int position)
						{
						}
					});
					return bannerHolder;
				}
			}, imageUrls);
		}
	}
}
