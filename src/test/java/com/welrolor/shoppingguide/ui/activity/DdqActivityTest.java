/*
 * Exercises DdqActivity's every-rush timeline and its rush-buy tab against the stub server, and
 * the every-rush list adapter's countdown on its own. The timeline test fetches the every-rush
 * JSON itself, works out each row's expected state with RoundStateUtil at the current clock, and
 * compares each row's status text; rows sit one position after the header. The countdown test
 * feeds the adapter beans with preset states and moves the looper's clock to watch seconds tick
 * down and rows change state.
 */
package com.welrolor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.Gson;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.adapter.RecEveryGoodsListAdapter;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.model.RushGoodsListBean;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.util.RoundStateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Looks a row up by adapter position. This works only for rows that are laid out, which is why
     * the timeline test uses a tall screen.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Maps a state to the status label a row should show; any tag other than ended or running
     * counts as coming.
     */
    private static String stateText(int countTag) {
        return countTag == RoundStateUtil.ENDED ? "去购买" : countTag == RoundStateUtil.RUNNING ? "现在抢" : "即将开始";
    }

    /** 每日抢: each row in the state RoundStateUtil gives it now, then footer state 10. */
    @Test
    @Config(qualifiers = "h5000dp")    // all rows on screen
    public void timelineShowsEachRowsState() throws Exception {
        server = StubServer.start(18090);
        // Fetched straight over HTTP, so the expected states are computed apart from what the
        // activity does with its own load.
        RushGoodsListBean data = new Gson().fromJson(new InputStreamReader(
                new URL("http://127.0.0.1:18090/every_rush").openStream(), StandardCharsets.UTF_8), RushGoodsListBean.class);
        RoundStateUtil.apply(data.getList(), data.getRound_starts(), System.currentTimeMillis());
        int n = data.getList().size();
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // n rows plus the header and the footer, all laid out as children thanks to the tall
        // screen.
        Wait.until(() -> list.getChildCount() == n + 2);
        for (int i = 0; i < n; i++) {
            assertEquals(stateText(data.getList().get(i).getCountTag()), text(list, i + 1, R.id.item_tv_every_rush_goods_status));
        }
        // Child n+1 is the footer; in state 10 its end-of-list view is visible.
        assertEquals(View.VISIBLE, list.getChildAt(n + 1).findViewById(R.id.linear_foot_view_end_every_rush).getVisibility());
    }

    private static EveryRushGoodsBean bean(String start, int tag, long seconds) {
        // Gson's default lenient parsing accepts the unquoted names and single quotes. State and
        // countdown are set directly rather than from RoundStateUtil.
        EveryRushGoodsBean bean = new Gson().fromJson("{start_time:'2000-01-01 " + start + ":00',activity_type:'1'}", EveryRushGoodsBean.class);
        bean.setRushRoundTag(start);
        bean.setCountTag(tag);
        bean.setCountTime(seconds);
        return bean;
    }

    /** A coming round counts down; at zero it runs and the one before it has ended. */
    @Test
    public void countdownRunsDownThenRoundRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes a header view, which sits at position 0, so the two beans are rows 1
        // and 2.
        RecEveryGoodsListAdapter adapter = new RecEveryGoodsListAdapter(activity, new View(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setBanners(Collections.emptyList());
        adapter.setItems(Arrays.asList(bean("10:00", RoundStateUtil.RUNNING, 0), bean("12:00", RoundStateUtil.COMING, 5)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("现在抢", text(list, 1, R.id.item_tv_every_rush_goods_status));
        assertEquals("即将开始", text(list, 2, R.id.item_tv_every_rush_goods_status));
        assertEquals("05", text(list, 2, R.id.item_countdown_view_tv_second));
        // Moving the looper's clock by two seconds runs the countdown's ticks, taking 5 down to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("03", text(list, 2, R.id.item_countdown_view_tv_second));

        // rebound rows: the old countdown (3 s left) must not finish the new round
        adapter.setItems(Arrays.asList(bean("10:00", RoundStateUtil.RUNNING, 0), bean("15:00", RoundStateUtil.COMING, 10)));
        // Five seconds on, the old 3 s countdown would have ended, yet the rebound row still
        // counts down from 10 and shows 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("即将开始", text(list, 2, R.id.item_tv_every_rush_goods_status));
        assertEquals("05", text(list, 2, R.id.item_countdown_view_tv_second));
        // Six more seconds pass the new row's zero at 10 s, so it turns running and the row before
        // it, which was running, ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("去购买", text(list, 1, R.id.item_tv_every_rush_goods_status));
        assertEquals("现在抢", text(list, 2, R.id.item_tv_every_rush_goods_status));
    }

    /** 抢购专区 tab: ten rows, the rest when the footer shows. */
    @Test
    public void rushBuyTabLoadsMoreWhenScrolled() throws Exception {
        server = StubServer.start(18090);
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        // The tab strip's first child holds the tab views; child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_ddq)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView().findViewById(R.id.swipe_target);
        // The first page is ten rows plus a footer. Scrolling far down brings the footer on
        // screen, and then the list grows to fifteen rows.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 + 1);
        list.scrollBy(0, 100000);
        Wait.until(() -> list.getAdapter().getItemCount() == 15 + 1);
    }
}
