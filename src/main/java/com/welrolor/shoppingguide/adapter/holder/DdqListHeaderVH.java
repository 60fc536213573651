/*
 * Shows a carousel of banner items at the top of a list. The constructor finds the banner view in
 * the item layout. bindBanners then gives the banner the item list and a factory that makes one
 * DdqBannerHolder per page. Looping and the dot indicator are switched on only when there is more
 * than one item.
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
import com.welrolor.shoppingguide.model.DdqBannerBean;

import java.util.List;

public class DdqListHeaderVH extends RecyclerView.ViewHolder
{

    /**
     * This holder's own banner: bindBanners acts on it.
     */
    public ConvenientBanner banner;  // 广告数据banner

    private Context context;
    private Activity activity;
    private     List<DdqBannerBean> banners;            // 轮播图数据


    public DdqListHeaderVH(View itemView , Activity mActivity)
    {
        super(itemView);
        ButterKnife.bind(this , itemView);

        banner = itemView.findViewById(R.id.banner_ddq_header);
        activity = mActivity;
        context = activity.getApplicationContext();
    }

    /**
     * A null list throws at the size check. An empty list resets nothing, so the banner stays
     * exactly as an earlier call left it.
     */
    public void bindBanners(List<DdqBannerBean> banners)
    {
        this.banners = banners;
        if (this.banners.size() > 0)
        {
            //有多个广告图片时轮播，否则不轮播:指示器小圆点
            if (this.banners.size() > 1)
            {
                // Example: with three items the pages loop, and two drawables mark the normal and
                // selected dots. With one item, looping is turned off.
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal , R.drawable.shape_oval_radius_ad_selected});
            }else
            {
                banner.setCanLoop(false);
            }
            //加载广告图片
            banner.setPages(new CBViewHolderCreator<DdqBannerHolder>()
            {
                @Override
                public DdqBannerHolder createHolder()
                {
                    // The banner calls this factory for the page holders it needs, and each call
                    // returns a fresh holder.
                    DdqBannerHolder bannerHolder = new DdqBannerHolder();
                    // 轮播图点击事件，暂不处理
                    bannerHolder.setClickListener(new DdqBannerHolder.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(View view , int position)
                        {
                        }
                    });
                    return bannerHolder;
                }
            } , this.banners);
        }
    }
}
