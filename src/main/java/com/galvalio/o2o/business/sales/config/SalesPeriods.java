package com.galvalio.o2o.business.sales.config;

import android.text.TextUtils;

import com.galvalio.basecore.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale periods, each {start, end} in epoch milliseconds. They come from the setting
 * "sales_periods": pairs "start-end" separated by commas; no setting means no sale period.
 */
public final class SalesPeriods {

    public static final String PREF_KEY = "sales_periods";

    public static long[][] periods = parse(AppPrefs.getString(PREF_KEY, ""));

    private SalesPeriods() {
    }

    /**
     * Stores the periods setting and applies it.
     */
    public static void setPeriods(String value) {
        AppPrefs.putString(PREF_KEY, value == null ? "" : value);
        periods = parse(value);
    }

    static long[][] parse(String value) {
        List<long[]> list = new ArrayList<long[]>();
        if (!TextUtils.isEmpty(value)) {
            for (String pair : value.split(",")) {
                String[] bounds = pair.trim().split("-");
                if (bounds.length != 2) {
                    continue;
                }
                try {
                    list.add(new long[]{Long.parseLong(bounds[0].trim()), Long.parseLong(bounds[1].trim())});
                } catch (NumberFormatException e) {
                    // a malformed pair is skipped
                }
            }
        }
        return list.toArray(new long[list.size()][]);
    }
}
