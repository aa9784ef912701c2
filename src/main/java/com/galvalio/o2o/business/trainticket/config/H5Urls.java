package com.galvalio.o2o.business.trainticket.config;

import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Addresses of the train ticket H5 pages, on the H5 host (setting basecore.h5.base_url).
 */
public class H5Urls {

    public static String getBaseUrl() {
        return ApiVersionProvider.getH5BaseUrl();
    }

    public static String getRefundProgressUrl() {
        return getBaseUrl() + "/trainticket/refund/progress";
    }
}
