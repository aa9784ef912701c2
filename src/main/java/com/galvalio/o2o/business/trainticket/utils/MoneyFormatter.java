package com.galvalio.o2o.business.trainticket.utils;

import java.util.Locale;

/**
 * Amounts with two decimals ("12.50"; text that is no number stays as it is), and the order's pay
 * countdown as "mm分ss秒".
 */
public class MoneyFormatter {

    public static String format(String amount) {
        try {
            return String.format(Locale.CHINA, "%.2f", Double.parseDouble(amount));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public static String formatAmount(String amount) {
        return format(amount);
    }

    public static String formatSeconds(int seconds) {
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }
}
