package com.galvalio.pay.config;

import com.galvalio.ps.sub.buscard.config.ApkPaths;

/**
 * Fixed values of the pay module's SIM bus card screens.
 */
public final class PayConfig {

    /** Where the downloaded SIM card service app is kept until it is installed. */
    public static final String APK_PATH = ApkPaths.apkPath;

    /** Download address of the SIM card service app (the one the SIM judge page downloads). */
    public static final String APK_URL = "https://203.0.113.10:9001/apkp/apk/openNFC_beta.apk";

    private PayConfig() {
    }
}
