/*
 * Builds one text tab per TabEntity inside a horizontally scrolling row and ties the row both ways
 * to a ViewPager. Tapping a tab sets the pager's item, and a page-change listener marks the
 * matching tab and scrolls it toward the center. setViewPager may be called again; each call
 * rebuilds the tabs and replaces its listener.
 */
package com.welrolor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A scrolling row of text tabs bound to a ViewPager: a tap switches pages, the page's tab is marked. */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_CHOSEN = 0xFFFF4466;
    private static final int COLOR_NORMAL = Color.DKGRAY;

    /**
     * Holds the tab views in entity order, so a child's index equals its page index.
     */
    private final LinearLayout tabs;
    /**
     * The listener from the last setViewPager call, kept so the next call can take it off the
     * pager.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport, a row narrower than the screen stretches to fill it, and the weight-1
        // tabs share the width.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, List<TabEntity> entities) {
        tabs.removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(entities.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The old listener is removed from the pager passed in now, so rebinding the same pager
        // leaves only one listener on it.
        if (pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at once, since onPageSelected only fires on a change.
        mark(viewPager.getCurrentItem());
    }

    private void mark(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? COLOR_CHOSEN : COLOR_NORMAL);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        View chosen = tabs.getChildAt(position);
        // Centers the chosen tab: with width 1080, a tab at left 1500 that is 200 wide scrolls to
        // 1500 - 440 = 1060. A position with no tab gives null, and no scroll happens.
        if (chosen != null) smoothScrollTo(chosen.getLeft() - (getWidth() - chosen.getWidth()) / 2, 0);
    }
}
