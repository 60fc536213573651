package com.welrolor.shoppingguide.util;

import com.welrolor.shoppingguide.model.EveryRushGoodsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Round states from start times and the clock: a round runs from its start until the next round's
 * start (the day's last round to the end of the list's day), has ended after that and is coming
 * before it.
 */
public class RoundStateUtil {
    /**
     * Distinct tags compared only by equality here; their values carry no order.
     */
    public static final int ENDED = 10000001;
    public static final int RUNNING = 10000002;
    public static final int COMING = 10000003;

    /**
     * Sets countTag, countTime (seconds until the start when coming, until the next round's start
     * when running, else 0) and rushRoundTag ("HH:mm") of each bean from its start_time.
     * roundStarts: the start times of all the day's rounds (RushGoodsListBean.getRound_starts()).
     */
    public static void apply(List<EveryRushGoodsBean> goods, List<String> roundStarts, long nowMillis) {
        // Sorted and deduplicated, so higher() finds the next round's start; equal start strings
        // collapse into one.
        TreeSet<Long> starts = new TreeSet<>();
        for (String start : roundStarts) {
            starts.add(parse(start));
        }
        for (EveryRushGoodsBean bean : goods) {
            long start = parse(bean.getStart_time());
            // Null for the latest start: that round stays RUNNING once started, with countTime 0.
            Long next = starts.higher(start);
            // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are "HH:mm", e.g. "2000-01-01 12:00:00"
            // gives "12:00".
            bean.setRushRoundTag(bean.getStart_time().substring(11, 16));
            if (nowMillis < start) {
                bean.setCountTag(COMING);
                // Rounds up to whole seconds: 1500 ms left gives 2, not 1.
                bean.setCountTime((start - nowMillis + 999) / 1000);
            } else if (next == null || nowMillis < next) {
                bean.setCountTag(RUNNING);
                bean.setCountTime(next == null ? 0 : (next - nowMillis + 999) / 1000);
            } else {
                bean.setCountTag(ENDED);
                bean.setCountTime(0);
            }
        }
    }

    private static long parse(String startTime) {
        try {
            // A new formatter each call, as SimpleDateFormat instances are not thread-safe; parsed
            // in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startTime).getTime();
        } catch (ParseException e) {
            // One unparsable start time fails the whole apply call, after earlier beans were
            // already updated.
            throw new IllegalArgumentException(startTime, e);
        }
    }
}
