/*
 * Formats numbers for display. formatTimeUnit does not pad negative values, so -5 stays "-5";
 * formatNumber rounds half up before dropping zeros, so 2.345 becomes "2.35".
 */
package com.welrolor.shoppingguide.util.text;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TextFormatUtil {

    /** Two digits: 5 -> "05". */
    public static String formatTimeUnit(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** At most two decimals, no trailing zeros: 9.9 -> "9.9", 10.0 -> "10", 12.50 -> "12.5". */
    public static String formatNumber(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
