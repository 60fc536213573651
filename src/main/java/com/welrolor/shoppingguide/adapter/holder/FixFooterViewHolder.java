/*
 * Footer row holder that binds a progress bar and a prompt through ButterKnife and forces its own
 * layout to full width with a height converted from 0 dp.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.util.common.DisplayUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    /**
     * Static and public, so the value 1 is shared by every instance and by any code that writes
     * it. Nothing in this class reads it.
     */
    public static int loadState = 1;

    private Context context;
    private Activity activity;

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context is taken from the activity, so a null activity throws here.
        context = this.activity.getApplicationContext();
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 0.0)));
    }
}
