package com.galvalio.o2o.business.fvchart.utils;

import android.os.Bundle;

import java.util.TreeSet;

/**
 * The player's network status as one line of key=value pairs, by key.
 */
public class NetStatusFormatter {

    public static String format(Bundle status) {
        if (status == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String key : new TreeSet<String>(status.keySet())) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(key).append('=').append(status.get(key));
        }
        return text.toString();
    }
}
