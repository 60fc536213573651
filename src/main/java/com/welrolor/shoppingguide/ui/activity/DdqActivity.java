package com.welrolor.shoppingguide.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 每日抢：每日抢、抢购专区两个标签页
 */
public class DdqActivity extends FragmentActivity {

    private static RelativeLayout floatBtn;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static TextView currentNumText;
    private static TextView totalNumText;

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }
}
