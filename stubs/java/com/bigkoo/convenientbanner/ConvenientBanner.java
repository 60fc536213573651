// Stand-in for the ConvenientBanner library: a support-ViewPager banner, one page per item made by
// a Holder, optional looping (the last page turns on to the first) and a row of indicator dots.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Only CENTER_HORIZONTAL exists in this stub, while the library's PageIndicatorAlign also
     * offers ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    // 循环时页数放大的倍数，从中间开始，两个方向都能一直翻
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;   // 指示器小圆点
    private final int gap;
    private List<T> datas;
    private boolean canLoop;
    private int[] indicatorIds;

    /**
     * The XML attributes go only to RelativeLayout, so this stub never reads a canLoop attribute
     * and looping stays off until setCanLoop, whereas the library reads it and loops by default.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot();
            }
        });
    }

    /** Shows a page per item; takes the looping set before it. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.datas = datas;
        viewPager.setAdapter(new BannerAdapter(holderCreator, datas, canLoop));
        viewPager.setCurrentItem(canLoop ? datas.size() * (LOOP_ROUNDS / 2) : 0, false);
        showDots();
        return this;
    }

    /** Applies to the next setPages. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** drawableIds[0] for the other dots, drawableIds[1] for the selected one. */
    public ConvenientBanner<T> setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        showDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(align.rule);
        params.bottomMargin = gap;
        indicator.setLayoutParams(params);
        return this;
    }

    /** The item shown, 0 … datas.size() - 1. */
    private int getCurrentItem() {
        return viewPager.getCurrentItem() % datas.size();
    }

    private void showDots() {
        indicator.removeAllViews();
        if (indicatorIds == null || datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicator.addView(dot);
        }
        selectDot();
    }

    private void selectDot() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == getCurrentItem() ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        private final CBViewHolderCreator holderCreator;
        private final List<T> items;
        private final boolean loop;

        BannerAdapter(CBViewHolderCreator holderCreator, List<T> items, boolean loop) {
            this.holderCreator = holderCreator;
            this.items = items;
            this.loop = loop;
        }

        @Override
        public int getCount() {
            return loop ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            int item = position % items.size();
            holder.UpdateUI(getContext(), item, items.get(item));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
