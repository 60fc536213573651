/*
 * A placeholder row that takes up the list's space when the list it is given has no items and
 * collapses when it has some. ButterKnife fills the layout field in the constructor, and
 * applyEmptyState then resizes the row.
 */
package com.welrolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app3743.R;

import java.util.List;

public class EmptyViewHolder extends RecyclerView.ViewHolder
{
    private Context context;
    private Activity activity;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;


    public EmptyViewHolder(View view , Activity activity)
    {
        super(view);
        ButterKnife.bind(this , view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * 应用空布局状态
     */
    public void applyEmptyState(List<?> lists)
    {
        // A null list throws here. Each call builds new layout params that replace whatever the
        // row had, so a row that filled the parent shrinks again once data arrives.
        if (lists.size() == 0)
        {
            relative_empty_base.setVisibility(View.VISIBLE);
            //无数据时占满父布局
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
        } else
        {
            //有数据时高度为 0
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT , 0);
            // A height of 0 keeps the row in the adapter while it takes no space.
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }

    }



}
