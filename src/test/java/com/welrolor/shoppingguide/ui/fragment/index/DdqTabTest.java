package com.welrolor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.ui.activity.MainActivity;
import com.welrolor.shoppingguide.ui.fragment.IndexDdqListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")    // a round's rows all on screen
public class DdqTabTest {

    private static final String[] ROUNDS = {"08:00", "10:00", "12:00", "15:00", "20:00", "22:00"};
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tab and page per round, the running one first; rows read 现在抢 / 即将开始; 22:00 is empty. */
    @Test
    public void roundsBecomeTabsAndPagesWithStates() throws Exception {
        server = StubServer.start(18090);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_ddq).performClick();
        Fragment ddq = activity.getSupportFragmentManager().findFragmentByTag("1");
        ViewPager pager = ddq.getView().findViewById(R.id.viewpager);
        Wait.until(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, ddq.getView().findViewById(R.id.linear_loading).getVisibility());
        ViewGroup tabs = (ViewGroup) IndexDdqFragment.getCustomTabLayout().getChildAt(0);
        for (int i = 0; i < ROUNDS.length; i++) {
            assertEquals(ROUNDS[i], IndexDdqFragment.tabItems.get(i).getTitle());
            assertEquals(ROUNDS[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(ROUNDS.length, tabs.getChildCount());
        // running round: the last one started, else the first
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        int current = 0;
        for (int i = 0; i < ROUNDS.length; i++) if (ROUNDS[i].compareTo(now) <= 0) current = i;
        assertEquals(current, pager.getCurrentItem());

        for (int i = 0; i < ROUNDS.length; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            IndexDdqListFragment page = (IndexDdqListFragment) ddq.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            RecyclerView list = page.getRecyclerView();
            Wait.until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 1);
            int goods = i == 5 ? 0 : 3;
            assertEquals(goods + 2, list.getAdapter().getItemCount());
            assertEquals(goods == 0 ? View.VISIBLE : View.GONE, page.getEmptyBaseLayout().getVisibility());
            String expected = i < current ? null : i > current || ROUNDS[i].compareTo(now) > 0 ? "即将开始" : "现在抢";
            for (int row = 1; row <= goods && expected != null; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                assertEquals(expected, ((TextView) item.findViewById(R.id.item_tv_every_rush_goods_status)).getText().toString());
            }
        }
    }
}
