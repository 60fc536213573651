/*
 * Footer row for paged lists that shows one of four panels: loading, network error, normal end or
 * every-rush end. Callers pass a state code to setFooterState, which maps it to one of three
 * private helpers. Each helper shows its own panel and hides the others. ButterKnife fills the
 * view fields in the constructor, before any state can be set.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.iv_error_net)
    ImageView iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView tv_load_error;
    @Bind(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;
    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;


    private Context context;
    private Activity activity;

    /**
     * Width matches the list and height wraps whichever panel is visible.
     */
    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    //显示正在加载数据的提示
    private void showLoadingPrompt(int tag, String text) {
        if (tag == 101) {//关掉动画
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);

        tv_load_prompt.setText(text);
    }

    //显示结束的提示
    private void showEndPrompt(int type, String content) {
        if (type == 200) {//普通加载完毕
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            tv_load_end_normal.setText(content);
        } else if (type == 201) {//每日抢购加载完毕
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
        }
    }

    //显示错误
    private void showErrorView() {
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);

        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }


    /**
     * States -1 and 0 show the loading panel with a loading text, and 1 shows it with a
     * pull-up-for-more text. States 3, 5 and 6 keep the loading panel's space but make it
     * invisible. States 2, 7, 8 and 9 show the normal end panel with different messages, 4 shows
     * the error panel, and 10 shows the every-rush end panel. For example, state 7 calls
     * showEndPrompt(200, ...), so only the normal end panel is visible, with the round-finished
     * message. Any other value leaves the footer as it was.
     */
    public void setFooterState(int state, String total) {
        switch (state) {
            case -1:
                showLoadingPrompt(100, "正在加载...");
                break;
            case 0:
                showLoadingPrompt(100, "正在加载...");
                break;
            case 1:
                showLoadingPrompt(100, "上拉加载更多..");
                break;
            case 2:
                showEndPrompt(200, "\u2014 已全部加载 \u2014");
                break;
            case 3:
                showLoadingPrompt(101, "正在加载...");
                break;
            case 4:
                showErrorView();
                break;
            case 5:
                showLoadingPrompt(101, "正在加载...");
                break;
            case 6:
                showLoadingPrompt(101, "正在加载...");
                break;
            case 7:
                showEndPrompt(200, "本场次商品已经加载完毕啦 \uffe3O\uffe3)\u30ce");
                break;
            case 8:
                showEndPrompt(200, "请重新刷新~");
                break;
            case 9:
                showEndPrompt(200, "没有更多推荐了，明天不见不散哦(\u0e51\u2579\u25e1\u2579)\uff89\"\"\"");
                break;
            case 10:
                showEndPrompt(201, "");
                break;
            default:
                break;
        }
    }
}
