/*
 * Eager singleton exposing a fixed array of beacon proximity UUID strings. getUuids returns the
 * static array itself rather than a copy, so every caller shares the same array.
 */
package com.galvalio.indoorlocation;

import java.util.ArrayList;
import java.util.List;

public class BeaconUuids {
    private static final String[] UUIDS = new String[]{
            "A3FCE438-627C-42B7-AB72-DC6E55E137AC",
            "ECB33B47-781F-4C16-8513-73FCBB7134F2"
    };

    private List<String> uuidList = new ArrayList<>();

    private static final BeaconUuids INSTANCE = new BeaconUuids();

    private BeaconUuids() {
        for (String s : UUIDS) {
            uuidList.add(s);
        }
    }

    public static BeaconUuids getInstance() {
        return INSTANCE;
    }

    public String[] getUuids() {
        return UUIDS;
    }
}
