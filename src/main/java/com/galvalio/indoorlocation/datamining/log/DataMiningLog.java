/*
 * Writes info-level Android log lines only while DataMiningConfig.isEnabled() is true. Each tag is
 * prefixed, so tag "BeaconBuffer" is logged as "IndoorLocationDataMiningBeaconBuffer".
 */
package com.galvalio.indoorlocation.datamining.log;

import android.util.Log;

import com.galvalio.indoorlocation.datamining.DataMiningConfig;

public class DataMiningLog {

    private static String tagFor(final String tag) {
        return "IndoorLocationDataMining" + tag;
    }

    public static void info(String tag, String msg) {
        if (DataMiningConfig.isEnabled()) {
            Log.i(tagFor(tag), msg);
        }
    }

}
