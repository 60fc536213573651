/*
 * Robolectric tests of MainActivity's first tab, the fragment under tag "0", against a StubServer
 * on port 18090. One test walks through category tabs and pages, price sorting, the category grid,
 * back-key handling and search. The others cover the error-and-reload path, a second click on the
 * shown tab, and the floating ad's link. open stores activity and today for the helpers, so it
 * must run before list. list waits for a pager page, and texts reads text from the rows currently
 * laid out.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.ui.activity.MainActivity;
import com.welrolor.shoppingguide.ui.activity.SearchActivity;
import com.welrolor.shoppingguide.ui.fragment.TodayCategoryListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 今日 tab from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    private StubServer server;
    private MainActivity activity;
    private Fragment today;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tag "0" is looked up with no tab click; the tests rely on this fragment being there
        // right after setup.
        today = activity.getSupportFragmentManager().findFragmentByTag("0");
    }

    /** The list of category page index, once the pager has made it. */
    private RecyclerView list(int index) throws InterruptedException {
        // The name FragmentPagerAdapter gives the page at this position in the pager.
        String tag = "android:switcher:" + R.id.viewpager + ":" + index;
        Wait.until(() -> today.getChildFragmentManager().findFragmentByTag(tag) != null);
        return ((TodayCategoryListFragment) today.getChildFragmentManager().findFragmentByTag(tag)).getRecyclerView();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // strip, unlike trim, also removes Unicode spaces such as the full-width one.
            if (text != null) texts.add(text.getText().toString().strip());    // 非天猫标题前有全角空格
        }
        return texts;
    }

    @Test
    public void categoryPagesDeployGridBackKeyAndSearch() throws Exception {
        server = StubServer.start(18090);
        open();
        RecyclerView first = list(0);
        Wait.until(() -> texts(first, R.id.item_snap_recycler_tv_goods_name).contains("纯棉短袖T恤女宽松"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) today.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("女装", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Four category tabs in the strip, the first labelled 女装.
        assertEquals(4, tabs.getChildCount());
        assertEquals("大家都在搜：零食 袜子 数据线", ((TextView) today.getView().findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        // The first row of page 0 is the header, with image_category_list_header1 visible.
        assertEquals(View.VISIBLE, first.getChildAt(0).findViewById(R.id.image_category_list_header1).getVisibility());

        // 排序栏：价格从低到高，从第一页重排
        ((ViewGroup) first.getChildAt(1).findViewById(R.id.item_order_view_today_category)).getChildAt(2).performClick();
        // The sort bar is in row 1, and its third child sorts by price; the first laid-out price
        // then becomes 5.9, the cheapest.
        Wait.until(() -> texts(first, R.id.item_snap_recycler_tv_goods_price).get(0).equals("5.9"));

        // 展开层：分类格子，点“居家”跳到那一页
        View deploy = today.getView().findViewById(R.id.linear_today_deploy);
        deploy.performClick();
        GridView grid = today.getView().findViewById(R.id.grid_today_deploy_pop);
        assertEquals("居家", grid.getAdapter().getItem(2));
        // Clicking grid position 2 (居家) switches the pager to page 2, whose list is then awaited.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, IndexTodayNewsFragment.viewPager.getCurrentItem());
        RecyclerView third = list(2);
        Wait.until(() -> texts(third, R.id.item_snap_recycler_tv_goods_name).contains("加厚抽纸24包"));

        // 返回键先关展开层，其他键交给 Activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        deploy.performClick();
        // With the layer open, a non-back key returns false and back returns true as it closes the
        // layer; once closed, back returns false and is left to the activity.
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_MENU, null));
        assertTrue(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(IndexTodayNewsFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));

        // 搜索
        today.getView().findViewById(R.id.linear_title_search_rec).performClick();
        // The started intent is used to build SearchActivity, since the recorded start does not
        // launch it here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        // An empty keyword only shows a toast.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edit_search)).setText("袜");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView found = search.findViewById(R.id.swipe_target);
        Wait.until(() -> texts(found, R.id.item_snap_recycler_tv_goods_name).contains("船袜女夏季薄款5双装"));
        // Every laid-out result title contains the keyword.
        for (String title : texts(found, R.id.item_snap_recycler_tv_goods_name)) assertTrue(title.contains("袜"));
    }

    @Test
    public void errorReloadWhileServerIsDownThenReloadAndRefresh() throws Exception {
        // No server yet, so loading fails and the error layout shows.
        open();
        View error = today.getView().findViewById(R.id.linear_error_reload);
        Wait.until(() -> error.getVisibility() == View.VISIBLE);
        server = StubServer.start(18090);
        error.findViewById(R.id.btn_error_reload).performClick();
        Wait.until(() -> error.getVisibility() == View.GONE);
        RecyclerView first = list(0);
        Wait.until(() -> !texts(first, R.id.item_snap_recycler_tv_goods_name).isEmpty());
        // The floating ad appears once loading has succeeded.
        Wait.until(() -> today.getView().findViewById(R.id.drag_float_view_index_ad).getVisibility() == View.VISIBLE);

        // 再点显示中的“今日”：分类与列表重新加载（新列表，回到第一页）
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        activity.findViewById(R.id.tab_today).performClick();
        Wait.until(() -> IndexTodayNewsFragment.viewPager.getCurrentItem() == 0);
        RecyclerView again = list(0);
        assertNotSame(first, again);
        Wait.until(() -> !texts(again, R.id.item_snap_recycler_tv_goods_name).isEmpty());
    }

    @Test
    public void floatAdOpensItsLink() throws Exception {
        server = StubServer.start(18090);
        open();
        View ad = today.getView().findViewById(R.id.drag_float_view_index_ad);
        Wait.until(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Clicking the ad starts ACTION_VIEW for its configured link.
        assertEquals("http://127.0.0.1:18090/page?id=20009", intent.getDataString());
    }
}
