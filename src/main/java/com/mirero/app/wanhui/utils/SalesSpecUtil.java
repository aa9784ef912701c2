/*
 * Formats a sales count as its plain decimal string with no other change.
 */
package com.mirero.app.wanhui.utils;

public class SalesSpecUtil {

    public static String formatSalesCount(final int sales){
        return Integer.toString(sales);
    }
}
