/*
 * Banner header for the every-rush list. Like DdqListHeaderVH, it loads DdqBannerBean items into
 * DdqBannerHolder pages and loops only when there is more than one. It also resizes the banner:
 * full height from a dimension resource when there are items, and a 1dp strip when there are none.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.util.common.DisplayUtil;

import java.util.List;

public class EveryRushListHeaderVH extends RecyclerView.ViewHolder
{

    /**
     * This holder's own banner: bindBanners acts on it.
     */
    public ConvenientBanner banner;  // 广告数据banner

    private Context context;
    private Activity activity;
    private List<DdqBannerBean> banners;            // 轮播图数据


    public EveryRushListHeaderVH (View itemView , Activity mActivity)
    {
        super(itemView);
        ButterKnife.bind(this , itemView);

        banner = itemView.findViewById(R.id.item_header_banner_every_rush);    // banner
        activity = mActivity;
        context = activity.getApplicationContext();
    }

    /**
     * A null list throws. An empty list shrinks the banner to 1dp high; a non-empty one gives it
     * back its full height.
     */
    public void bindBanners(List<DdqBannerBean> banners)
    {
        this.banners = banners;
        if (this.banners.size() > 0)
        {
            // The pages are reloaded only on this path. The empty path below just shrinks the
            // banner and leaves any earlier pages in place.
            banner.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.banner_height);// 有数据时恢复原高度
            // The height was changed on the existing params object. Passing that object back
            // through setLayoutParams is what makes the view lay itself out again at the new
            // height.
            banner.setLayoutParams(banner.getLayoutParams());
            //有多个广告图片时轮播，否则不轮播:指示器小圆点
            if (this.banners.size() > 1)
            {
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
        } else
        {
            // The cast assumes the banner's parent is a LinearLayout. Under any other parent the
            // params are of another class and the cast throws ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取 banner 当前的布局参数
            linearParams.height = DisplayUtil.dip2px(context , 1.0);// 无数据时高度为 1dp

            // The width is set too, so the 1dp strip still spans the whole parent.
            linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;// 控件的宽



            banner.setLayoutParams(linearParams);
        }
    }
}
