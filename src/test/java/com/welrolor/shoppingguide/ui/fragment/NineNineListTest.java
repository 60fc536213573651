/*
 * Robolectric tests of the 9.9 tab's price-band list pages inside MainActivity, run against a
 * StubServer on port 18090. Each test opens a page through openPage, which clicks the tab and
 * moves the ViewPager. It then reads the list only through rows currently laid out (prices) or a
 * search for visible text (shows). The tests cover first load, sorting by price, the drag-time
 * float button, paging to the end, returning to the top, a second price band, and the error,
 * load-more error and empty states. Tests that need the server start it themselves, and tearDown
 * stops whatever is still held in server.
 */
package com.welrolor.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.ui.activity.MainActivity;
import com.welrolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineNineListTest {

    private StubServer server;
    /**
     * Outer 9.9 tab fragment, found once per test by openPage and reused, so later calls only
     * switch pages.
     */
    private Fragment nineNine;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** MainActivity with the 9.9 tab shown on page index. */
    private NineNineListFragment openPage(int index) {
        // The first call builds MainActivity, clicks tab_nine and looks the tab fragment up under
        // tag "2".
        if (nineNine == null) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.tab_nine).performClick();
            nineNine = activity.getSupportFragmentManager().findFragmentByTag("2");
        }
        ((ViewPager) nineNine.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        // Idling the main looper lets the pager attach the selected page before its tag is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag matches the name FragmentPagerAdapter gives a page: "android:switcher:" plus the
        // pager id and the position.
        return (NineNineListFragment) nineNine.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    private static List<Double> prices(RecyclerView list) {
        List<Double> prices = new ArrayList<>();
        // Only attached child views are read, so the result covers rows currently laid out, not
        // every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.item_snap_recycler_tv_goods_price);
            // Rows without a price view, such as header or footer rows, are skipped; a price text
            // that is not a number makes parseDouble throw.
            if (price != null) prices.add(Double.parseDouble(price.getText().toString()));
        }
        return prices;
    }

    private static boolean shows(View view, String text) {
        // isShown is true only when this view and all its ancestors are visible, so text inside a
        // hidden footer does not count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Depth-first search through every descendant, stopping at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void showsEachPageSortsByPriceLoadsNextPageAndScrollsBackToTop() throws Exception {
        server = StubServer.start(18090);
        NineNineListFragment page = openPage(0);
        RecyclerView list = page.getRecyclerView();
        Wait.until(() -> !prices(list).isEmpty());
        // Page 0 is the band up to 9.9.
        for (double price : prices(list)) assertTrue(price <= 9.9);

        ((ViewGroup) page.getOrderView()).getChildAt(2).performClick();    // 价格
        // The loading layout turning GONE marks the re-sorted first page as arrived.
        Wait.until(() -> page.getLoadingLayout().getVisibility() == View.GONE);
        List<Double> sorted = prices(list);
        // The cheapest item in the data is 3.9; the loop then checks that each adjacent pair is in
        // ascending order.
        assertEquals(3.9, sorted.get(0), 0.001);
        for (int i = 1; i < sorted.size(); i++) assertTrue(sorted.get(i - 1) <= sorted.get(i));

        // 拖动中：悬浮按钮显示 当前/总数
        long t = SystemClock.uptimeMillis();
        // Drags the list up 400 pixels (y 400 to 0) without lifting; while dragging, the float
        // button shows the count and not the to-top mark.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        assertEquals(View.VISIBLE, IndexNineNineFragment.getFloatBtnNum().getVisibility());
        assertEquals(View.GONE, IndexNineNineFragment.getFloatBtnToTop().getVisibility());
        // Finger lifted 2000 ms after the down event, which ends the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 0, 0));

        // 滚到底：底部露出，加载第二页（9.9 标签 14 件，每页 10 件）
        list.scrollBy(0, 100000);
        // 15 = 14 goods plus one footer row, so the first scroll to the bottom has loaded the
        // second page of 4 items.
        Wait.until(() -> list.getAdapter().getItemCount() == 14 + 1);
        // Scrolls again so the footer is laid out, then idles so its text is bound before shows
        // looks for it.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "\u2014 已全部加载 \u2014"));
        // The last laid-out price is the most expensive in the band, 9.9.
        assertEquals(9.9, prices(list).get(prices(list).size() - 1), 0.001);

        // 悬浮按钮：停下时显示“顶部”，点击回到顶部
        View floatBtn = IndexNineNineFragment.getFloatBtn();
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals(View.VISIBLE, IndexNineNineFragment.getFloatBtnToTop().getVisibility());
        assertEquals("14", IndexNineNineFragment.getTotalNumText().getText().toString());
        floatBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click, the first laid-out row is the top one again (3.9) and the button hides.
        assertEquals(3.9, prices(list).get(0), 0.001);
        assertEquals(View.GONE, floatBtn.getVisibility());

        NineNineListFragment second = openPage(1);
        Wait.until(() -> !prices(second.getRecyclerView()).isEmpty());
        // Page 1 is the band above 9.9 up to 19.9.
        for (double price : prices(second.getRecyclerView())) assertTrue(price > 9.9 && price <= 19.9);
    }

    @Test
    public void errorLayoutWhileServerIsDownThenReload() throws Exception {
        // No server is started yet, so the first load fails and the error layout appears instead
        // of the loading layout.
        NineNineListFragment page = openPage(0);
        Wait.until(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());

        // Starting the server on the same port and then pressing reload must fill the list and
        // hide the error layout.
        server = StubServer.start(18090);
        page.getErrorReloadButton().performClick();
        Wait.until(() -> !prices(page.getRecyclerView()).isEmpty());
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void loadMoreErrorShowsInFooter() throws Exception {
        server = StubServer.start(18090);
        NineNineListFragment page = openPage(0);
        RecyclerView list = page.getRecyclerView();
        Wait.until(() -> !prices(list).isEmpty());
        // Stopping the server after the first page makes the next page fail; server is nulled so
        // tearDown does not stop it a second time.
        server.stop();
        server = null;
        list.scrollBy(0, 100000);
        // A load-more failure shows only in the footer text, while the full-page error layout
        // stays hidden.
        Wait.until(() -> shows(list, "网络似乎不太顺畅,请检查网络"));
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void emptyListShowsEmptyRow() throws Exception {
        // Copies the goods data with an empty goods array into a temp file and points StubServer
        // at it through the stubserver.data property.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/goods.json"))).getAsJsonObject();
        data.add("goods", new JsonArray());
        Path file = Files.createTempFile("no-goods", ".json");
        Files.writeString(file, data.toString());
        System.setProperty("stubserver.data", file.toString());
        try {
            server = StubServer.start(18090);
        } finally {
            // Cleared in finally so the property does not leak into later tests, even when start
            // throws.
            System.clearProperty("stubserver.data");
        }
        RecyclerView list = openPage(0).getRecyclerView();
        Wait.until(() -> shows(list, "暂无商品"));
        // With no goods, the empty row appears and the all-loaded footer does not.
        assertFalse(shows(list, "\u2014 已全部加载 \u2014"));
    }
}
