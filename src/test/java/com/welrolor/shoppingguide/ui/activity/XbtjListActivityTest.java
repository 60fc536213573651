/*
 * Runs XbtjListActivity against the stub server. The first load shows a banner header, today's
 * goods and a footer. Each footer tap appends an earlier day's goods until the server has none,
 * and then the footer's button row hides. A second test starts with no server to reach the error
 * layout, then starts the server and reloads.
 */
package com.welrolor.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.welrolor.shoppingguide.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XbtjListActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static void tapFooter(RecyclerView list) {
        // Scrolls to the last position so the footer is laid out and bound before its static
        // button field is used.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        XbtjFooterVH.loadYesterdayButton.performClick();
    }

    @Test
    public void showsTodayAndAppendsEarlierDaysUntilNoneLeft() throws Exception {
        server = StubServer.start(18090);
        XbtjListActivity activity = Robolectric.buildActivity(XbtjListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // 轮播头 + 今天 5 件 + 底部
        Wait.until(() -> list.getAdapter().getItemCount() == 1 + 5 + 1);
        assertNotNull(list.findViewById(R.id.img_banner_xbtj));
        tapFooter(list);
        Wait.until(() -> list.getAdapter().getItemCount() == 1 + 5 + 4 + 1);    // 昨天 4 件
        tapFooter(list);
        Wait.until(() -> list.getAdapter().getItemCount() == 1 + 5 + 4 + 6 + 1);    // 前天 6 件
        // 再往前没有数据：不追加，按钮收起
        tapFooter(list);
        // When no earlier day comes back, only the footer's row hides; the item count is checked
        // after this wait to show nothing was appended.
        Wait.until(() -> XbtjFooterVH.yesterdayLayout.getVisibility() == View.GONE);
        assertEquals(1 + 5 + 4 + 6 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void errorLayoutWhileServerIsDownThenReload() throws Exception {
        // No server is running yet, so the first load fails and the error layout shows.
        XbtjListActivity activity = Robolectric.buildActivity(XbtjListActivity.class).setup().get();
        View error = activity.findViewById(R.id.linear_error_reload);
        Wait.until(() -> error.getVisibility() == View.VISIBLE);
        server = StubServer.start(18090);
        activity.findViewById(R.id.btn_error_reload).performClick();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // After the reload, the list holds the same banner, five goods and footer as a first load
        // would.
        Wait.until(() -> list.getAdapter().getItemCount() == 1 + 5 + 1);
        assertEquals(View.GONE, error.getVisibility());
        // isShown also takes parents into account, so the loading view must not be visible by any
        // route.
        assertFalse(activity.findViewById(R.id.linear_loading).isShown());
    }
}
