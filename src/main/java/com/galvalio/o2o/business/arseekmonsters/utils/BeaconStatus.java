/*
 * Reports whether beacon scanning is available by asking BeaconScanner, built on the application
 * context, and turns any exception from that call into false.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.annotation.SuppressLint;

import com.mirero.base.config.AppContextHolder;
import com.mirero.beacon.BeaconScanner;

@SuppressLint("NewApi")
public class BeaconStatus {
    public static boolean isBeaconAvailable() {
        boolean available = false;
        try {
            available = BeaconScanner.getInstance(AppContextHolder.getContext()).isAvailable();
        } catch (Exception e) {
            available = false;
        }

        return available;
    }
}
