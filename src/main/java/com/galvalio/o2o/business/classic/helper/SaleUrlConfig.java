package com.galvalio.o2o.business.classic.helper;

import com.galvalio.basecore.AppPrefs;

/**
 * The sale entrance's page as last configured by the server (see
 * SafariSalePrefs.saveCommonSaleState): its phase and its target URL.
 */
public final class SaleUrlConfig {

    private SaleUrlConfig() {
    }

    /**
     * The sale's phase: 1 before the sale (teaser page), 2 while it runs (content page).
     */
    public static int getPageType() {
        return SafariSalePrefs.getCommonSalePhase();
    }

    /**
     * The sale's page URL, "" when none is stored. The safari and the common entrance share it.
     */
    public static String getLoadingPageUrl(boolean isSafari) {
        return AppPrefs.getActivityUrl();
    }
}
