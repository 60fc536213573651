/*
 * Robolectric tests of the Ddq tab in MainActivity. One test loads the rounds from a StubServer on
 * port 18090 and checks the tabs, the pages, each page's row states and the statistics log. The
 * other binds one adapter row twice to check that running marks are cleared when a row is reused.
 * The 1500dp screen height lets every row of a round be laid out at once, so
 * findViewHolderForAdapterPosition finds them all.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.google.gson.Gson;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.util.RoundStateUtil;
import com.welrolor.shoppingguide.ui.activity.MainActivity;
import com.welrolor.shoppingguide.ui.fragment.IndexDdqListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")    // a round's rows all on screen
public class DdqTabTest {

    /**
     * Expected round start times in tab order; as HH:mm strings they compare in the same order as
     * times of day.
     */
    private static final String[] ROUNDS = {"08:00", "10:00", "12:00", "15:00", "20:00", "22:00"};
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** A tab and page per round, the running one first; rows read 现在抢 / 即将开始; 22:00 is empty. */
    @Test
    public void roundsBecomeTabsAndPagesWithStates() throws Exception {
        server = StubServer.start(18090);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        // The Ddq tab fragment is registered under tag "1".
        Fragment ddq = activity.getSupportFragmentManager().findFragmentByTag("1");
        ViewPager pager = ddq.getView().findViewById(R.id.viewpager);
        // The pager gets its adapter only after the rounds arrive, so this waits for the round
        // list to load.
        Wait.until(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, ((IndexDdqFragment) ddq).getLoadingLayout().getVisibility());
        ViewGroup tabs = (ViewGroup) IndexDdqFragment.getCustomTabLayout().getChildAt(0);
        for (int i = 0; i < ROUNDS.length; i++) {
            assertEquals(ROUNDS[i], IndexDdqFragment.tabItems.get(i).getTitle());
            // Both the static tabItems list and the tab strip hold one entry per round, in the
            // same order.
            assertEquals(ROUNDS[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(ROUNDS.length, tabs.getChildCount());
        // running round: the last one started, else the first
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        int current = 0;
        // The current round is the last one whose start is at or before now; before 08:00 none
        // qualifies and it stays 0. For example, at 13:30 the rounds 08:00, 10:00 and 12:00 pass,
        // so current is 2.
        for (int i = 0; i < ROUNDS.length; i++) if (ROUNDS[i].compareTo(now) <= 0) current = i;
        assertEquals(current, pager.getCurrentItem());

        for (int i = 0; i < ROUNDS.length; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            IndexDdqListFragment page = (IndexDdqListFragment) ddq.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            RecyclerView list = page.getRecyclerView();
            // Waits until rows exist and more than one child is laid out.
            Wait.until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 1);
            int goods = i == 5 ? 0 : 3;
            // Every round has 3 goods except the sixth (22:00), which has none; the count adds 2
            // non-goods rows, and goods sit at positions 1 to goods.
            assertEquals(goods + 2, list.getAdapter().getItemCount());
            assertEquals(goods == 0 ? View.VISIBLE : View.GONE, page.getEmptyBaseLayout().getVisibility());
            // Rounds before current are not checked (null). Later rounds read 即将开始, and so does
            // the current one if it has not started yet (before 08:00); otherwise the running
            // round reads 现在抢.
            String expected = i < current ? null : i > current || ROUNDS[i].compareTo(now) > 0 ? "即将开始" : "现在抢";
            for (int row = 1; row <= goods && expected != null; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                assertEquals(expected, ((TextView) item.findViewById(R.id.item_tv_every_rush_goods_status)).getText().toString());
            }
        }
        // each round page shown starts a statistics page, and leaving it ends that page
        List<ShadowLog.LogItem> stats = ShadowLog.getLogsForTag("StatAgent");
        // Needs at least two StatAgent log entries, so at least one start and one end.
        assertTrue(stats.size() > 1);
        for (int i = 0; i < stats.size(); i++) {
            // Even entries start with "page start" and odd ones do not, so each start is followed
            // by an end before the next start.
            assertEquals(i % 2 == 0, stats.get(i).msg.startsWith("page start"));
        }
    }

    /** A row bound to a running item, then reused for a coming one, drops the running marks. */
    @Test
    public void rowReusedForComingItemHidesRunningMarks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Adapter built directly on a plain Activity, with no server or tab involved.
        RecEveryRushingGoodsListAdapter adapter = new RecEveryRushingGoodsListAdapter(activity, new View(activity));
        EveryRushGoodsBean bean = new Gson().fromJson("{\"activity_type\":\"1\"}", EveryRushGoodsBean.class);
        adapter.setItems(Collections.singletonList(bean));
        // Position 1 holds the single bean, the first goods position as in the page test.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        bean.setCountTag(RoundStateUtil.RUNNING);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.item_iv_rushing_icon).getVisibility());
        // Rebinding the same holder with COMING must hide both running marks that the RUNNING bind
        // made visible.
        bean.setCountTag(RoundStateUtil.COMING);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.item_iv_rushing_icon).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.item_tv_round_ing).getVisibility());
    }
}
