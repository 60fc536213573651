/*
 * Builds a horizontal bar of three equal-width text items and keeps the chosen sort index. A tap
 * on an item that is not already chosen updates the index, recolors the items and tells the
 * listener. The presenter can also read the index at any time through getOrder.
 */
package com.welrolor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Sort bar of the goods lists: 综合 (0), 销量 (1), 价格 (2); the chosen one is marked. */
public class GoodsListOrderByView extends LinearLayout {

    private static final String[] NAMES = {"综合", "销量", "价格"};
    private static final int COLOR_CHOSEN = 0xFFFF4466;
    private static final int COLOR_NORMAL = Color.DKGRAY;

    public interface OnOrderChangeListener {
        void onOrderChanged(int order);
    }

    /**
     * One TextView per entry of NAMES, at the same index as its order value.
     */
    private final TextView[] items = new TextView[NAMES.length];
    /**
     * Starts at 0, and mark runs in the constructor, so the first item shows as chosen.
     */
    private int order = 0;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            items[i] = new TextView(context);
            items[i].setText(NAMES[i]);
            items[i].setGravity(Gravity.CENTER);
            items[i].setPadding(0, 24, 0, 24);
            items[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
            // Width 0 with weight 1 each splits the bar into thirds, so a 900-pixel bar gives 300
            // pixels per item.
            addView(items[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mark();
    }

    private void choose(int index) {
        // A tap on the chosen item does nothing, so the listener only hears actual changes.
        if (index == order) return;
        order = index;
        mark();
        // With no listener set, the change is still kept and visible through getOrder but reported
        // to nobody.
        if (listener != null) listener.onOrderChanged(order);
    }

    private void mark() {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == order ? COLOR_CHOSEN : COLOR_NORMAL);
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
