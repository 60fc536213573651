/*
 * Turns a dp gap into pixels once, at construction, then gives RecyclerView each item's offsets
 * according to the type passed in; any other type leaves every offset at zero.
 */
package com.welrolor.shoppingguide.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Spacing between list items. Type 10006: a two-column grid (full-span rows such as header and
 * footer get none); type 10010: a vertical list (space under each row).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int dp) {
        this.type = type;
        // Uses the system density rather than a context's and rounds to the nearest pixel: 8 dp at
        // density 2.0 gives 16.5, truncated to 16.
        this.space = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10010) {
            outRect.set(0, 0, 0, space);
        } else if (type == 10006) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only single-span cells get spacing; a full-span row spans every column, fails this
            // check and keeps zero offsets.
            if (lp instanceof GridLayoutManager.LayoutParams
                    && ((GridLayoutManager.LayoutParams) lp).getSpanSize() == 1) {
                boolean left = ((GridLayoutManager.LayoutParams) lp).getSpanIndex() == 0;
                // Outer edges take the whole gap and inner edges half each, so two neighbours add
                // up to one gap: with space 16 the left cell gets 16 and 8, the right cell 8 and
                // 16, and both get 16 below.
                outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
            }
        }
    }
}
