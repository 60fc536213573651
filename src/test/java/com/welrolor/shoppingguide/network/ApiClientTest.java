/*
 * Calls ApiClient against the stub server on port 18090 and checks its answers and errors, plus
 * the round states worked out from a fetched every-rush list. Each test starts a fresh server, and
 * tearDown stops it unless the test already did. get blocks the test thread, pumping the main
 * looper, until a callback reports.
 */
package com.welrolor.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welrolor.shoppingguide.model.EveryRushGoodsBean;
import com.welrolor.shoppingguide.model.GoodsPageBean;
import com.welrolor.shoppingguide.model.RushGoodsListBean;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.util.RoundStateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StubServer.start(18090);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Null when serverDownIsAnError has already stopped the server, so it is not stopped
        // twice.
        if (server != null) server.stop();
    }

    /** Result of one call: the bean or the error message. */
    private static class Result<T> implements ApiClient.Callback<T> {
        T data;
        String error;
        /**
         * Set by either callback; get polls it to tell an answer from no answer at all.
         */
        boolean done;

        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        public void onError(String message) {
            error = message;
            done = true;
        }
    }

    private <T> Result<T> get(String path, Type type) throws InterruptedException {
        Result<T> result = new Result<>();
        ApiClient.get(context, path, type, result);
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // callbacks posted there can run.
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        return result;
    }

    @Test
    public void badRequestIsAnError() throws Exception {
        Result<RushGoodsListBean> r = get("round?time=09:00", RushGoodsListBean.class);
        // A round query with this parameter is a bad request; the message passed to onError must
        // carry the status code 400.
        assertTrue(r.error, r.error.contains("400"));
    }

    @Test
    public void serverDownIsAnError() throws Exception {
        // With the server stopped before the call, the request fails, giving no data and an error
        // message.
        server.stop();
        server = null;
        Result<GoodsPageBean> r = get("goods", GoodsPageBean.class);
        assertEquals(null, r.data);
        assertNotNull(r.error);
    }

    @Test
    public void roundStatesFromStartTimesAndClock() throws Exception {
        RushGoodsListBean every = this.<RushGoodsListBean>get("every_rush", RushGoodsListBean.class).data;
        // 今天 12:30：08:00、10:00 已结束，12:00 抢购中（到 15:00），15:00、20:00 即将开始
        String day = every.getRound_starts().get(0).substring(0, 10);
        // 12:30 on the list's own day, parsed with the same pattern and default time zone as
        // RoundStateUtil.parse, so both clocks agree.
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(day + " 12:30:00").getTime();
        RoundStateUtil.apply(every.getList(), every.getRound_starts(), now);
        for (EveryRushGoodsBean b : every.getList()) {
            String tag = b.getRushRoundTag();
            if (tag.equals("08:00") || tag.equals("10:00")) {
                assertEquals(RoundStateUtil.ENDED, b.getCountTag());
            } else if (tag.equals("12:00")) {
                assertEquals(RoundStateUtil.RUNNING, b.getCountTag());
                // The 12:00 round runs until the 15:00 start: from 12:30 that is 150 minutes, 9000
                // seconds.
                assertEquals(150 * 60, b.getCountTime());
            } else {
                assertEquals(RoundStateUtil.COMING, b.getCountTag());
            }
        }
        EveryRushGoodsBean last = every.getList().get(every.getList().size() - 1);
        assertEquals("20:00", last.getRushRoundTag());
        // The last round, 20:00, is still coming: from 12:30 that is 450 minutes, 27000 seconds.
        assertEquals(450 * 60, last.getCountTime());
    }
}
