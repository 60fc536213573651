/*
 * Puts each banner holder into a real ConvenientBanner inside a Robolectric activity and checks
 * that every bean gets a page and that a tap on a page's image reports that page's position to the
 * holder's listener. The header holders are inflated from their own layouts and bound with banner
 * lists. The footer holder is checked for the layout params it puts on its view. The tapped field
 * carries positions from the listener lambdas back to check.
 */
package com.welrolor.shoppingguide.adapter.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.Gson;
import com.welrolor.shoppingguide.model.CommonDoubleElevenBean;
import com.welrolor.shoppingguide.model.DdqBannerBean;
import com.welrolor.shoppingguide.model.RushBuyBannerBean;
import com.welrolor.shoppingguide.model.TodayNewBannerBean;
import com.welrolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.welrolor.shoppingguide.util.common.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The banner page holders no screen uses, and the fixed footer, as callers would use them; the list header banners. */
@RunWith(RobolectricTestRunner.class)
public class BannerHoldersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity; check swaps
     * its content view for each banner in turn.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Reset to -1 before every tap, so a tap that reaches no listener fails the position
     * comparison.
     */
    private int tapped;

    @Test
    public void bannerHoldersShowAPagePerBeanAndReportTaps() {
        // The field name is the one this bean type takes its picture from; each creator returns a
        // holder whose listener records the tapped position.
        check(Ad_Popularize_Data.class, "img_url", () -> {
            AdBannerHolder h = new AdBannerHolder();
            h.setClickListener((v, p) -> tapped = p);
            return h;
        });
        check(CommonDoubleElevenBean.class, "image", () -> {
            DoubleElevenBannerHolder h = new DoubleElevenBannerHolder();
            h.setClickListener((v, p) -> tapped = p);
            return h;
        });
        check(TodayNewBannerBean.class, "image", () -> {
            TodayNewBannerHolder h = new TodayNewBannerHolder();
            h.setClickListener((v, p) -> tapped = p);
            return h;
        });
        check(RushBuyBannerBean.class, "url", () -> {
            RushBuyBannerHolder h = new RushBuyBannerHolder();
            h.setClickListener((v, p) -> tapped = p);
            return h;
        });
    }

    private <T> void check(Class<T> type, String field, CBViewHolderCreator<?> creator) {
        Gson gson = new Gson();
        // Two beans parsed from JSON that holds only the picture field, so the check does not
        // depend on the beans' other fields or constructors.
        List<T> beans = Arrays.asList(gson.fromJson("{\"" + field + "\":\"a.png\"}", type),
                gson.fromJson("{\"" + field + "\":\"b.png\"}", type));
        ConvenientBanner<T> banner = new ConvenientBanner<>(activity, null);
        // A fixed width of 480 pixels makes each page 480 wide, which is the divisor used below.
        activity.setContentView(banner, new ViewGroup.LayoutParams(480, 200));
        banner.setPages(creator, beans);
        // Runs the work the banner posted to the main looper before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < 2; i++) {
            View page = pager.getChildAt(i);
            tapped = -1;
            // The expected position comes from where the page sits, not from its child index: a
            // left edge of 480 means position 1.
            page.findViewById(R.id.img_new_banner).performClick();
            // ViewPager lays page n out at n page widths
            assertEquals(page.getLeft() / 480, tapped);
        }
    }

    /** Each header binds its own banner, beside a newer header; the every-rush one shrinks with no banners and grows back. */
    @Test
    public void headerHoldersBindTheirOwnBanner() {
        List<DdqBannerBean> two = Arrays.asList(new DdqBannerBean(), new DdqBannerBean());
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout parent = new LinearLayout(activity);
        DdqListHeaderVH ddq = new DdqListHeaderVH(inflater.inflate(R.layout.item_ddq_list_header, parent, false), activity);
        // A second, newer header of the same kind exists before binding, so the first must still
        // fill its own banner rather than the newest one's.
        new DdqListHeaderVH(inflater.inflate(R.layout.item_ddq_list_header, parent, false), activity);
        ddq.bindBanners(two);
        assertNotNull(((ViewPager) ((ViewGroup) ddq.itemView.findViewById(R.id.banner_ddq_header)).getChildAt(0)).getAdapter());

        EveryRushListHeaderVH every = new EveryRushListHeaderVH(inflater.inflate(R.layout.item_every_rush_list_header, parent, false), activity);
        new EveryRushListHeaderVH(inflater.inflate(R.layout.item_every_rush_list_header, parent, false), activity);
        ViewGroup banner = every.itemView.findViewById(R.id.item_header_banner_every_rush);
        // With no banners, the every-rush banner shrinks to one dp in pixels rather than to zero.
        every.bindBanners(Collections.<DdqBannerBean>emptyList());
        assertEquals(DisplayUtil.dip2px(activity, 1.0), banner.getLayoutParams().height);
        every.bindBanners(two);
        assertNotNull(((ViewPager) banner.getChildAt(0)).getAdapter());
        // A non-empty list afterwards restores the banner_height dimension as well as setting the
        // adapter.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
    }

    @Test
    public void fixFooterTakesFullWidthAndNoHeight() {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_fix_footer_view, null);
        // Only the constructor runs. The view was inflated with no parent, so the width and height
        // checked below are the ones the holder set.
        new FixFooterViewHolder(view, activity);
        assertEquals(RecyclerView.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(0, view.getLayoutParams().height);
    }
}
