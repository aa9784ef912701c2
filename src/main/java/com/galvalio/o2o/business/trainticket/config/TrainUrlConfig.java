package com.galvalio.o2o.business.trainticket.config;

import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Addresses of the train ticket H5 pages, on the H5 host (setting basecore.h5.base_url).
 */
public class TrainUrlConfig {

    public static String getAccountAuthUrl() {
        return ApiVersionProvider.getH5BaseUrl() + "/trainticket/agreement";
    }
}
