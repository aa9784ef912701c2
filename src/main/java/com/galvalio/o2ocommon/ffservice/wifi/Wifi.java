package com.galvalio.o2ocommon.ffservice.wifi;

import android.content.Context;

public interface Wifi {
    /**
     * Needs only a Context; it takes no other arguments.
     */
    void openWifi(Context ctx);
}
