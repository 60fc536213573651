/*
 * Binds one row of a daily rush-purchase list to an EveryRushGoodsBean. The constructor looks up
 * every child view once by id and keeps it in a public field. bindData runs on each bind or
 * rebind. It first sets the timeline, progress, countdown and status-button look from the bean's
 * count tag, which is RUNNING or COMING from RoundStateUtil. It then fills in the product picture,
 * name, tag badges, price and sold count. Holders are recycled, so any view that one branch
 * changes must be set again by the other branch, or it keeps the previous row's state.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.util.RoundStateUtil;
import com.welrolor.shoppingguide.util.common.DisplayUtil;
import com.welrolor.shoppingguide.util.log.Logger;
import com.welrolor.shoppingguide.util.text.TextFormatUtil;
import com.welrolor.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 每日抢购-抢购中
 */
public class EveryRushingGoodsListVH extends RecyclerView.ViewHolder {

    //容器内容
    public RelativeLayout progressBaseLayout;//进度条容器
    public RelativeLayout ovalLayout;//背景椭圆
    public View progressBack1;//进度条1
    public View progressBack2;//进度条2
    public View progressBack3;//进度条3
    public View viewLeft;//时间轴左侧
    public View viewMiddle;//时间轴中部
    public View viewRight;//时间轴右侧

    public LinearLayout roundBaseLayout;//场次容器
    public ImageView rushingIcon;//抢购中图标
    public TextView roundTagText;//场次标签文字（20:00）
    public TextView roundIngText;//抢购中文字

    //倒计时布局
    public LinearLayout countdownLayout;
    public TextView countRemindText;//提醒文字
    public LinearLayout hourLayout;
    public TextView hourText;
    public LinearLayout minuteLayout;
    public TextView minuteText;
    public LinearLayout secondLayout;
    public TextView secondText;

    //商品内容
    public ImageView goodsPic;
    public ImageView tag1Icon;//标签1
    public TextView goodsName;
    public LinearLayout tag2Layout;//标签2
    public ImageView tag2Icon;//标签2的图标
    public TextView tag2Text;//标签2文字
    public LinearLayout tag3Layout;
    public TextView tag3Text;
    public TextView priceText;//优惠券
    public LinearLayout soldVolumeLayout;
    public TextView soldVolumeText;//已售件数
    public LinearLayout statusLayout;//进度状态容器，现在抢
    public TextView statusText;
    public ImageView statusIcon;//现在抢的图标

    /**
     * Used for resource colors, for logging the screen width, and as the Glide and ImageLoader
     * context, so bindData needs it to be non-null.
     */
    private Context context;
    private Activity activity;
    private RecEveryRushingGoodsListAdapter adapter;
    List<EveryRushGoodsBean> goodsList;

    /**
     * All lookups happen here so bindData can reuse the same view references each time the holder
     * is recycled. An id missing from the item layout leaves its field null, and the first setter
     * called on that field in bindData throws.
     */
    public EveryRushingGoodsListVH(View itemView, Context context, Activity activity, RecEveryRushingGoodsListAdapter adapter, List<EveryRushGoodsBean> goodsList) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
        this.adapter = adapter;
        this.goodsList = goodsList;
        progressBaseLayout = itemView.findViewById(R.id.item_relative_every_rush_progress_base);//进度条容器
        ovalLayout = itemView.findViewById(R.id.item_relative_every_rush_oval);//背景椭圆
        progressBack1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        progressBack2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        progressBack3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        viewLeft = itemView.findViewById(R.id.item_view_left);//时间轴左侧
        viewMiddle = itemView.findViewById(R.id.item_view_middle);//时间轴中部
        viewRight = itemView.findViewById(R.id.item_view_right);//时间轴右侧

        roundBaseLayout = itemView.findViewById(R.id.item_linear_round_base);//场次容器
        rushingIcon = itemView.findViewById(R.id.item_iv_rushing_icon);//抢购中图标
        roundTagText = itemView.findViewById(R.id.item_tv_round_tag);//场次
        roundIngText = itemView.findViewById(R.id.item_tv_round_ing);//抢购中文字

        //倒计时布局
        countdownLayout = itemView.findViewById(R.id.item_linear_countdown_base);//倒计时整体布局
        countRemindText = itemView.findViewById(R.id.item_tv_count_remind);//倒计时文字
        hourLayout = itemView.findViewById(R.id.item_linear_countdown_hour);//小时布局
        hourText = itemView.findViewById(R.id.item_countdown_view_tv_hour);//小时
        minuteLayout = itemView.findViewById(R.id.item_linear_countdown_minute);//分钟布局
        minuteText = itemView.findViewById(R.id.item_countdown_view_tv_minute);//分钟
        secondLayout = itemView.findViewById(R.id.item_linear_countdown_second);//秒钟布局
        secondText = itemView.findViewById(R.id.item_countdown_view_tv_second);//秒钟

        goodsPic = itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        tag1Icon = itemView.findViewById(R.id.item_img_every_rush_goods_tag1);//标签1
        goodsName = itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        tag2Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);//标签2
        tag2Icon = itemView.findViewById(R.id.item_img_every_rush_goods_tag2);//标签2图标
        tag2Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);//标签2文字
        tag3Layout = itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        tag3Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        priceText = itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        soldVolumeLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        soldVolumeText = itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);//已售件数
        statusLayout = itemView.findViewById(R.id.item_linear_every_rush_goods_status);//进度状态
        statusText = itemView.findViewById(R.id.item_tv_every_rush_goods_status);//进度文字：现在抢
        statusIcon = itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);//现在抢图标
    }

    public void bindData(EveryRushGoodsBean bean, int position) {
        Logger.log("every_rush--roundTag-->" + bean.getRushRoundTag());
        Logger.log("every_rush--progress_ScreenWidth-->" + DisplayUtil.getScreenWidth(context));
        Logger.log("every_rush--progress_width-->" + progressBack1.getMeasuredWidth());
        Logger.log("every_rush--progress_height-->" + progressBack1.getMeasuredHeight());

        // Only RUNNING and COMING are handled. Any other count tag skips both branches, so the
        // timeline, icons, countdown and status button keep whatever the previous bind left.
        if (bean.getCountTag() == RoundStateUtil.RUNNING) {//抢购中

            Logger.log("every_rush--CountTime-->" + bean.getCountTime());
            if (bean.getCountTime() > 0) {
            }

            // Running rows show the right timeline segment and hide the middle one. The COMING
            // branch does the reverse, so between them the two branches reset both views.
            viewRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.GONE);

            rushingIcon.setVisibility(View.VISIBLE);
            roundIngText.setVisibility(View.VISIBLE);

            // Segments 1 and 3 show and segment 2 hides, while the COMING branch only hides
            // segment 3.
            progressBack1.setVisibility(View.VISIBLE);
            progressBack2.setVisibility(View.GONE);
            progressBack3.setVisibility(View.VISIBLE);

            countdownLayout.setVisibility(View.VISIBLE);
            // The round container is hidden while running, yet its tag text is still set below
            // even though it is not shown.
            roundBaseLayout.setVisibility(View.GONE);

            // Running rows count down to the end of the offer and coming rows to its start, so the
            // remind text is rewritten on every bind.
            countRemindText.setText("距福利结束还剩");
            roundTagText.setText(bean.getRushRoundTag());//场次

            // Running style sets the "grab now" background, white text and a visible icon. The
            // COMING branch sets its own background and price color and hides the icon, so all
            // four must be set in both branches.
            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            statusText.setText("现在抢");
            statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            statusIcon.setVisibility(View.VISIBLE);
        } else if (bean.getCountTag() == RoundStateUtil.COMING) {//即将开始

            Logger.log("every_rush--CountTime-->" + bean.getCountTime());
            if (bean.getCountTime() > 0) {
            }

            // This branch never touches progressBack1 or progressBack2, so they keep whatever the
            // last bind of this holder gave them.
            rushingIcon.setVisibility(View.GONE);
            roundIngText.setVisibility(View.GONE);
            progressBack3.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE); //去掉右侧的逻辑
            viewMiddle.setVisibility(View.VISIBLE);

            // Coming rows show the round container, for example with the 20:00 tag set below, in
            // place of the running icon and text hidden above.
            roundBaseLayout.setVisibility(View.VISIBLE);
            countRemindText.setText("距开始还有");

            countdownLayout.setVisibility(View.VISIBLE);

            roundTagText.setText(bean.getRushRoundTag());//场次

            statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            statusIcon.setVisibility(View.GONE);
        }

        // These two are shown on every bind, whatever the count tag.
        progressBaseLayout.setVisibility(View.VISIBLE);
        ovalLayout.setVisibility(View.VISIBLE);

        ImageLoader.load(context, bean.getPic_url(), goodsPic);
        // activity_type must be non-null, or equals throws. "3" loads icon_ju, while "1" and "2"
        // both load icon_qiang. Any other value, an empty string included, hides tag1Icon.
        if (bean.getActivity_type().equals("3")) {
            tag1Icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_ju).into(tag1Icon);
        } else if (bean.getActivity_type().equals("2")) {
            tag1Icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang).into(tag1Icon);
        } else if (bean.getActivity_type().equals("1")) {
            tag1Icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.icon_qiang).into(tag1Icon);
        } else {
            tag1Icon.setVisibility(View.GONE);
        }
        goodsName.setText(bean.getName());
        // The one-line blurb counts as absent when it is null, empty or the literal text "null",
        // and then tag 2 is hidden. Otherwise hd_leixing, which must then be non-null, chooses the
        // icon.
        if (bean.getYijuhua() == null || bean.getYijuhua().equals("") || bean.getYijuhua().equals("null")) {
            tag2Layout.setVisibility(View.GONE);
        } else {
            // Types "1", "2" and "3" map to the time, cart and gift icons, with the blurb as text.
            // Any other type hides the tag even though a blurb exists.
            if (bean.getHd_leixing().equals("1")) {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_time).into(tag2Icon);
                tag2Text.setText(bean.getYijuhua());
            } else if (bean.getHd_leixing().equals("2")) {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_cart).into(tag2Icon);
                tag2Text.setText(bean.getYijuhua());
            } else if (bean.getHd_leixing().equals("3")) {
                tag2Layout.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_every_item_gift).into(tag2Icon);
                tag2Text.setText(bean.getYijuhua());
            } else {
                tag2Layout.setVisibility(View.GONE);
            }
        }
        // Uses the same absence rule as the blurb: null, empty or "null" hides tag 3, and
        // otherwise the text is shown as it is.
        if (bean.getSubstract() == null || bean.getSubstract().equals("") || bean.getSubstract().equals("null")) {
            tag3Layout.setVisibility(View.GONE);
        } else {
            tag3Layout.setVisibility(View.VISIBLE);
            tag3Text.setText(bean.getSubstract());
        }
        // The price and the sold count both go through TextFormatUtil.formatNumber before display.
        priceText.setText(TextFormatUtil.formatNumber(bean.getSale_price()));
        soldVolumeText.setText(TextFormatUtil.formatNumber(bean.getItem_sold_num()));
    }
}
