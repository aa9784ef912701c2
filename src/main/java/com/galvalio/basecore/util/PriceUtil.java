package com.galvalio.basecore.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formats amounts given in yuan (and point counts) for display: trailing zeros are dropped
 * ("12.50" shows as "12.5", "3.00" as "3").
 */
public class PriceUtil {

    private static final String CURRENCY = "\u00a5";
    private static final String YUAN = "\u5143";
    private static final String POINTS = "\u79ef\u5206";

    /**
     * Type 1 is points, 2 is money, 3 is free; any other type gives "".
     */
    public static String priceDescription(int type, double price) {
        switch (type) {
            case 1:
                return pointDescriptionWithUnit(price);
            case 2:
                return moneyDescription(price);
            case 3:
                return "0";
            default:
                return "";
        }
    }

    /**
     * "\u00a5" and the amount, e.g. "\u00a512.5".
     */
    public static String moneyDescription(double price) {
        return CURRENCY + removeZero(price);
    }

    /**
     * The amount followed by "\u5143" (yuan).
     */
    public static String moneyDescriptionWithYuan(int price) {
        return price + YUAN;
    }

    /**
     * The amount with two decimals, e.g. "12.50".
     */
    public static String moneyDoubleToString(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * The points followed by "\u79ef\u5206" (points).
     */
    public static String pointDescriptionWithUnit(double point) {
        return removeZero(point) + POINTS;
    }

    public static String pointDescriptionWithUnit(int point) {
        return point + POINTS;
    }

    private static String removeZero(double value) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }
}
