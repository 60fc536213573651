/*
 * Carries one rush-buy goods row. Server fields are exposed through getters. Three transient
 * fields with setters hold the round state, countdown and round label worked out on the device.
 */
package com.welrolor.shoppingguide.model;

/**
 * 抢购商品（咚咚抢场次、每日抢）。countTag、countTime、rushRoundTag 由 RoundStateUtil 在 App 里算出，服务器不下发。
 */
public class EveryRushGoodsBean {
    private String start_time;      // 场次开始时间 yyyy-MM-dd HH:mm:ss
    private String pic_url;
    private String activity_type;
    private String name;
    private String yijuhua;
    private String hd_leixing;
    private String substract;
    /**
     * Price and sold count are doubles, so formatting them for display is up to the holders.
     */
    private double sale_price;
    private double item_sold_num;
    /**
     * Gson skips transient fields by default, so these three stay 0 or null until their setters
     * are called.
     */
    private transient int countTag;         // 10000001 已结束，10000002 抢购中，10000003 即将开始
    private transient long countTime;       // 倒计时（秒）
    private transient String rushRoundTag;  // 场次 HH:mm

    public String getStart_time() {
        return start_time;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getName() {
        return name;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public String getSubstract() {
        return substract;
    }

    public double getSale_price() {
        return sale_price;
    }

    public double getItem_sold_num() {
        return item_sold_num;
    }

    public int getCountTag() {
        return countTag;
    }

    /**
     * countTag uses one of the three codes listed on its field.
     */
    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }
}
