/*
 * Holds one round's label and its full start timestamp.
 */
package com.welrolor.shoppingguide.model;

/**
 * 当天的抢购场次。
 */
public class RoundBean {
    private String round;        // HH:mm
    private String start_time;   // yyyy-MM-dd HH:mm:ss

    public String getRound() {
        return round;
    }

    public String getStart_time() {
        return start_time;
    }
}
