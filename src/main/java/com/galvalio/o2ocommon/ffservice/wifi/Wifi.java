package com.galvalio.o2ocommon.ffservice.wifi;

import android.content.Context;

public interface Wifi {
    /**
     * Needs only a Context; it takes no other arguments.
     */
    void openWifi(Context ctx);

    /** The wifi page, where the user connects. */
    default void connectWifi(Context ctx) {
        openWifi(ctx);
    }

    default void openWifiSettings(Context ctx) {
        openWifi(ctx);
    }
}
