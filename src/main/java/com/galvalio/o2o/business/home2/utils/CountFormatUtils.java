/*
 * Turns a count into a short label in units of 10,000 (W), capping at "10W+".
 */
package com.galvalio.o2o.business.home2.utils;

/**
 * 次数格式化
 *  - 万为单位
 */
public class CountFormatUtils {

    /**
     * 格式化数字
     *
     * @param number 次数
     */
    public static String formatCount(int number) {
        double dValue = (number * 1.0f / 10000);

        if (dValue >= 10) {
            return "10W+";
        } else if (dValue >= 1) {
            // For 15000, dValue is 1.5 and the remainder is 5, giving "1.5W". For 20000 the
            // remainder is 0, giving "2W". For 9999 the number is returned as is: "9999".
            int remainderValue = (int) ((dValue * 10) % 10);
            if (remainderValue > 0) {
                return String.format("%.1f", dValue) + "W";
            } else {
                return (int) dValue + "W";
            }
        } else {
            return number + "";
        }
    }
}
