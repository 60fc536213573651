/*
 * Binds one goods row of a daily rush list, whose round is ended, running or coming, and runs a
 * live countdown for coming rounds. bindGoods picks the state from the bean's count tag, styles
 * the round, progress and status views, then fills picture, tags, discounts, price and sold count.
 * A coming round with time left goes through showRoundState to startCountdown. The timer writes
 * the remaining seconds back into the bean, and on finish it retags beans in the constructor's
 * list and redraws the adapter. Each rebind cancels the held timer first.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.adapter.RecEveryGoodsListAdapter;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.util.RoundStateUtil;
import com.welrolor.shoppingguide.util.common.DisplayUtil;
import com.welrolor.shoppingguide.util.log.Logger;
import com.welrolor.shoppingguide.util.picload.ImageLoader;
import com.welrolor.shoppingguide.util.text.TextFormatUtil;

import java.util.List;

/**
 *
 * <p>描述：每日抢 - 商品列表 VH</p>
 */
public class EveryGoodsListVH extends RecyclerView.ViewHolder
{

    private Activity activity;
    private Context context;
    /**
     * Used only when a timer finishes, to redraw the whole list.
     */
    private RecEveryGoodsListAdapter adapter;

    /**
     * This is the list object the constructor received. The timer's finish callback edits its
     * beans by index, so the position passed to bindGoods must index into this list.
     */
    List<EveryRushGoodsBean> goodsList;// 每日抢 - 商品列表

    public RelativeLayout progressBase;    // 进度条Base
    public RelativeLayout progressOval;    // 进度条椭圆宽度
    public View progressBar1;    // 进度条1
    public View progressBar2;    // 进度条2
    public View progressBar3;    // 进度条3
    public View viewLeft;    // 分割线：左
    public View viewMiddle;    // 分割线：中
    public View viewRight;    // 分割线：右
    public LinearLayout roundBase;    // 轮次 Base
    public ImageView rushingIcon;    // 抢次 icon
    public TextView roundTagText;    // 抢次 tag
    public TextView roundIngText;    // 抢次 - 进行中
    public LinearLayout countdownBase;    // 距离开始 Base
    public TextView countdownRemindText;    // 距离开始提示文字
    public LinearLayout countdownHourBase;    // 倒计时 - 小时 Base
    public TextView countdownHourText;    // 倒计时-小时
    public LinearLayout countdownMinuteBase;    // 倒计时 - 分钟
    public TextView countdownMinuteText;    // 倒计时-分钟
    public LinearLayout countdownSecondBase;    // 倒计时 - 秒
    public TextView countdownSecondText;    // 倒计时-秒
    public ImageView goodsPic;    // 商品主图
    public ImageView goodsTag1;    // 商品标签 - 前
    public TextView goodsNameText;    // 商品标题
    public LinearLayout goodsTag2Base;    // 商品二级优惠 Base
    public ImageView goodsTag2Icon;    // 商品二级优惠 - icon
    public TextView goodsTag2Text;  // 商品二级优惠 - tag
    public LinearLayout goodsTag3Base;   // 商品三级优惠 Base
    public TextView goodsTag3Text;    // 商品三级优惠 - tag
    public TextView goodsPriceText;    // 商品价格
    public LinearLayout soldVolumeBase;    // 已售数量 Base
    public TextView soldVolumeText;    // 已售数量
    public LinearLayout statusBase;    // 状态 Base
    public TextView statusText;    // 抢购状态
    public ImageView statusIngIcon;  // 抢购进行中 icon

    /**
     * Each startCountdown call puts a new timer in this field; bindGoods cancels it first.
     */
    private CountDownTimer countDownTimer;


    /**
     * Every view field is then assigned with findViewById on itemView. A missing id leaves its
     * field null, and only countdownHourBase is null-checked later.
     */
    public EveryGoodsListVH(View itemView , Context mContext , Activity mActivity , RecEveryGoodsListAdapter mAdapter , List<EveryRushGoodsBean> mData)
    {
        super(itemView);
        ButterKnife.bind(this , itemView);
        this.context = mContext;
        this.activity = mActivity;
        this.adapter = mAdapter;
        goodsList = mData;

        progressBase = itemView.findViewById(R.id.item_relative_every_rush_progress_base);  // 进度条Base
        progressOval = itemView.findViewById(R.id.item_relative_every_rush_oval); // 进度条椭圆宽度
        progressBar1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);// 进度条1
        progressBar2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);// 进度条2
        progressBar3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);// 进度条3
        viewLeft = itemView.findViewById(R.id.item_view_left); // 分割线：左
        viewMiddle = itemView.findViewById(R.id.item_view_middle);// 分割线：中
        viewRight = itemView.findViewById(R.id.item_view_right); // 分割线：右
        roundBase = itemView.findViewById(R.id.item_linear_round_base); // 轮次 Base
        rushingIcon = itemView.findViewById(R.id.item_iv_rushing_icon); // 抢次 icon
        roundTagText = itemView.findViewById(R.id.item_tv_round_tag);  // 抢次 tag
        roundIngText = itemView.findViewById(R.id.item_tv_round_ing);  // 抢次- 进行中
        countdownBase = itemView.findViewById(R.id.item_linear_countdown_base);  // 距离开始 Base
        countdownRemindText = itemView.findViewById(R.id.item_tv_count_remind);    // 距离开始提示文字
        countdownHourBase = itemView.findViewById(R.id.item_linear_countdown_hour);    // 倒计时 - 小时 Base
        countdownHourText = itemView.findViewById(R.id.item_countdown_view_tv_hour);  // 倒计时-小时
        countdownMinuteBase = itemView.findViewById(R.id.item_linear_countdown_minute);  // 倒计时 - 分钟
        countdownMinuteText = itemView.findViewById(R.id.item_countdown_view_tv_minute);   // 倒计时-分钟
        countdownSecondBase = itemView.findViewById(R.id.item_linear_countdown_second);   // 倒计时 - 秒
        countdownSecondText = itemView.findViewById(R.id.item_countdown_view_tv_second);    // 倒计时-秒
        goodsPic = itemView.findViewById(R.id.item_img_every_rush_goods_pic); // 商品主图
        goodsTag1 = itemView.findViewById(R.id.item_img_every_rush_goods_tag1); // 商品标签 - 前
        goodsNameText = itemView.findViewById(R.id.item_tv_every_rush_goods_name); // 商品标题
        goodsTag2Base = itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);  // 商品二级优惠 Base
        goodsTag2Icon = itemView.findViewById(R.id.item_img_every_rush_goods_tag2);  // 商品二级优惠 - icon
        goodsTag2Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);   // 商品二级优惠 - tag
        goodsTag3Base = itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);  // 商品三级优惠 Base
        goodsTag3Text = itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);   // 商品三级优惠 - tag
        goodsPriceText = itemView.findViewById(R.id.item_tv_every_rush_goods_price);  // 商品价格
        soldVolumeBase = itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);   // 已售数量 Base
        soldVolumeText = itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);  // 已售数量
        statusBase = itemView.findViewById(R.id.item_linear_every_rush_goods_status);  // 状态 Base
        statusText = itemView.findViewById(R.id.item_tv_every_rush_goods_status);   // 抢购状态
        statusIngIcon = itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);   // 抢购进行中 icon

    }

    /**
     * 更新倒计时时间
     */
    private void updateCountdown(long leftTime)
    {

        // leftTime is in milliseconds. Example: 3,723,000 ms gives hour 3,723,000 / 3,600,000 = 1,
        // minute (3,723,000 % 3,600,000) / 60,000 = 2, and second (3,723,000 % 60,000) / 1000 = 3.
        // Hours have no upper cap, so 30 hours left gives hour 30.
        int hour = (int) (leftTime / (1000 * 60 * 60));
        int minute = (int) ((leftTime % (1000 * 60 * 60)) / (1000 * 60));
        int second = (int) ((leftTime % (1000 * 60)) / 1000);

        // When the hour container is missing, none of the three texts is updated.
        if (countdownHourBase != null)
        {

            // Example: 59 minutes left gives hour 0, so only minutes and seconds show. 60 minutes
            // gives hour 1, and the hour block is visible again.
            if (hour == 0)
            {

                // 距开始时间不足 1 小时，隐藏小时
                countdownHourBase.setVisibility(View.GONE);

            } else
            {

                // 距开始时间超过 1 小时
                countdownHourBase.setVisibility(View.VISIBLE);


            }
            countdownHourText.setText(TextFormatUtil.formatTimeUnit(hour));
            countdownMinuteText.setText(TextFormatUtil.formatTimeUnit(minute));
            countdownSecondText.setText(TextFormatUtil.formatTimeUnit(second));
        }
    }

    /**
     * 显示倒计时状态
     *
     * @param goodsBean 商品 Bean
     * @param position  位置
     */
    private void showRoundState(EveryRushGoodsBean goodsBean , int position)
    {
        // This runs after bindGoods has set up the not-started state. It sets the same views
        // again and starts the countdown.
        progressBar3.setVisibility(View.GONE);
        rushingIcon.setVisibility(View.GONE);
        roundIngText.setVisibility(View.GONE);
        roundTagText.setText(goodsBean.getRushRoundTag() + " 场");
        viewRight.setVisibility(View.GONE);
        viewMiddle.setVisibility(View.VISIBLE);
        countdownBase.setVisibility(View.VISIBLE);
        // Reached only from the coming branch of bindGoods, after the previous timer has been
        // cancelled, so a single timer drives this row at a time.
        startCountdown(goodsBean , position);
    }

    /**
     * 开启倒计时
     *
     * @param goodsBean 商品 Bean
     * @param position  位置
     */
    private void startCountdown(EveryRushGoodsBean goodsBean , final int position)
    {
        // getCountTime is read as seconds and multiplied into milliseconds. With ticks every 10
        // ms, updateCountdown can run up to about a hundred times a second, though the seconds
        // digit changes once a second. Example: a count time of 90 finishes after 90,000 ms.
        countDownTimer = new CountDownTimer(1000L * goodsBean.getCountTime() , 10L)
        {
            @Override
            public void onFinish()
            {
                // 计时结束
                // 1.之前的位置标记为已结束
                for (int i = 0; i < position; i++)
                {
                    goodsList.get(i).setCountTag(RoundStateUtil.ENDED);
                }

                // 2.开始时间与当前位置相同的 Bean 标记为抢购中
                String start_time = goodsList.get(position).getStart_time();
                // Example: if the finishing row is at position 4, the loop above marked beans 0 to
                // 3 ended. This loop then marks as running every bean that shares position 4's
                // start time, including position 4 and any earlier bean with that time. It runs
                // second, so running wins for those beans.
                for (int i = 0; i < goodsList.size(); i++)
                {
                    if (goodsList.get(i).getStart_time().equals(start_time))
                    {
                        goodsList.get(i).setCountTag(RoundStateUtil.RUNNING);
                    }
                }
                // A full refresh rebinds every visible row, so the new tags reach the views
                // through bindGoods. This row then takes the running branch and starts no new
                // timer.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onTick(long millisUntilFinished)
            {
                    // Keeping the remaining whole seconds in the bean lets a later rebind start
                    // its timer from about this point instead of the full time. Example: 61,500 ms
                    // left stores 61.
                    goodsList.get(position).setCountTime(millisUntilFinished / 1000L);
                    updateCountdown(millisUntilFinished);

            }
        };
        countDownTimer.start();
    }

    /**
     * 绑定商品数据
     *
     * @param goodsBean 每日抢 - 商品 Bean
     */
    public void bindGoods(EveryRushGoodsBean goodsBean , final int position)
    {
        // The logged measured sizes come from this view's last layout pass, or are 0 if it has not
        // been measured yet.
        Logger.log("every_rush--roundTag-->" + goodsBean.getRushRoundTag());
        Logger.log("every_rush--progress_ScreenWidth-->" + DisplayUtil.getScreenWidth(context));
        Logger.log("every_rush--progress_width-->" + progressBar1.getMeasuredWidth());
        Logger.log("every_rush--progress_height-->" + progressBar1.getMeasuredHeight());
        // 复用的 holder：上一次绑定的倒计时停掉，免得它改写这一行
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }

        // 区分 已结束、抢购中、未开始
        if (goodsBean.getCountTag() == RoundStateUtil.ENDED)
        {
            //  已结束 需要 进度3 不显示，倒计时Base 不显示，状态 去购买
            progressBar3.setVisibility(View.GONE);
            // The three branches exclude each other. A tag that matches none of them leaves the
            // round, progress and status views as an earlier binding set them.
            viewRight.setVisibility(View.VISIBLE);
            viewMiddle.setVisibility(View.GONE);
            countdownBase.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.GONE);
            roundTagText.setText(goodsBean.getRushRoundTag() + " 场");
            roundIngText.setVisibility(View.GONE);
            roundBase.setVisibility(View.VISIBLE);
            // Each branch sets the background, text, text colour and icon of the status views
            // together, so a reused row never mixes the status styles of two states.
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_started);
            statusText.setText("去购买");
            statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
            statusIngIcon.setVisibility(View.GONE);

        } else if (goodsBean.getCountTag() == RoundStateUtil.RUNNING)
        {
            //  抢购中 需要 进度3 显示，倒计时Base 不显示，显示抢次的icon和抢次文字
            progressBar3.setVisibility(View.VISIBLE);
            // Only the running state shows progressBar3, the rushing icon and the in-progress
            // round text.
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.VISIBLE);
            roundIngText.setVisibility(View.VISIBLE);
            countdownBase.setVisibility(View.GONE);
            roundBase.setVisibility(View.VISIBLE);
            // The running branch shows the bare tag, without the " 场" suffix that the other two
            // branches add.
            roundTagText.setText(goodsBean.getRushRoundTag());
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_ing);
            statusText.setText("现在抢");
            statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            statusIngIcon.setVisibility(View.VISIBLE);
        } else if (goodsBean.getCountTag() == RoundStateUtil.COMING)
        {
            //  未开始【还是显示倒计时】
            progressBar3.setVisibility(View.GONE);
            viewRight.setVisibility(View.GONE);
            viewMiddle.setVisibility(View.VISIBLE);
            roundTagText.setText(goodsBean.getRushRoundTag());
            countdownBase.setVisibility(View.VISIBLE);
            countdownRemindText.setText("距开始还有");
            statusBase.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            statusText.setText("即将开始");
            roundBase.setVisibility(View.VISIBLE);
            // This later assignment replaces the one a few lines above, so the coming state shows
            // the tag with the " 场" suffix.
            roundTagText.setText(goodsBean.getRushRoundTag() + " 场");
            statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            statusIngIcon.setVisibility(View.GONE);
            rushingIcon.setVisibility(View.GONE);
            roundIngText.setVisibility(View.GONE);
            // With a count time of 0 or less no timer starts, and the visible countdown digits
            // keep whatever an earlier binding wrote.
            if (goodsBean.getCountTime() > 0L)
            {
                // 显示倒计时
                showRoundState(goodsBean , position);
            }
        }
        // 轮次 Base 是否显示
        if (goodsBean.getRushRoundTag() == null || goodsBean.getRushRoundTag().equals("")
                || goodsBean.getRushRoundTag().equals("null"))
        {
            // The literal string "null" counts as a missing tag, just like null or empty, and both
            // the progress base and its oval are then hidden.
            progressBase.setVisibility(View.GONE);
            progressOval.setVisibility(View.GONE);
        } else
        {
            progressBase.setVisibility(View.VISIBLE);
            progressOval.setVisibility(View.VISIBLE);
        }

        // 商品主图
        ImageLoader.load(context , goodsBean.getPic_url() , goodsPic);

        // 商品活动类型标签
        if (goodsBean.getActivity_type().equals("3"))
        {
            // Activity types "3" and "2" each get their own icon loaded through Glide; any other
            // value hides the tag view. A null activity type throws at the equals call.
            goodsTag1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.icon_ju)
                    .into(goodsTag1);
        } else if (goodsBean.getActivity_type().equals("2"))
        {
            goodsTag1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.icon_qiang)
                    .into(goodsTag1);
        } else
        {
            goodsTag1.setVisibility(View.GONE);
        }
        // 商品标题
        goodsNameText.setText(goodsBean.getName());

        // 二级优惠：按 hd_leixing 显示对应图标（1 时间 2 购物车 3 赠品）和 yijuhua 文案
        if (goodsBean.getYijuhua() == null || goodsBean.getYijuhua().equals("") || goodsBean.getYijuhua().equals("null"))
        {
            goodsTag2Base.setVisibility(View.GONE);
        } else
        {
            // A non-empty yijuhua whose hd_leixing is not 1, 2 or 3 still hides the whole
            // container.
            if (goodsBean.getHd_leixing().equals("1"))
            {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.icon_every_item_time)
                        .into(goodsTag2Icon);
                goodsTag2Text.setText(goodsBean.getYijuhua());
            } else if (goodsBean.getHd_leixing().equals("2"))
            {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.icon_every_item_cart)
                        .into(goodsTag2Icon);
                goodsTag2Text.setText(goodsBean.getYijuhua());
            } else if (goodsBean.getHd_leixing().equals("3"))
            {
                goodsTag2Base.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.icon_every_item_gift)
                        .into(goodsTag2Icon);
                goodsTag2Text.setText(goodsBean.getYijuhua());
            } else
            {
                goodsTag2Base.setVisibility(View.GONE);
            }
        }

        // 三级优惠
        if (goodsBean.getSubstract() == null || goodsBean.getSubstract().equals("") || goodsBean.getSubstract().equals("null"))
        {
            // This is the same empty test as above: null, empty or the text "null" hides the
            // container, and any other substract is shown as it is.
            goodsTag3Base.setVisibility(View.GONE);
        } else
        {
            goodsTag3Base.setVisibility(View.VISIBLE);
            goodsTag3Text.setText(goodsBean.getSubstract());
        }

        // 商品价格
        goodsPriceText.setText(TextFormatUtil.formatNumber(goodsBean.getSale_price()));

        // item_sold_num 已售数量
        soldVolumeText.setText(TextFormatUtil.formatNumber(goodsBean.getItem_sold_num()));


    }


}
