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

    public static String getReserveTipUrl() {
        return getBaseUrl() + "/trainticket/reserve/tip";
    }

    public static String getAgreementUrl() {
        return getBaseUrl() + "/trainticket/order/agreement";
    }

    public static String getChildTicketTipUrl() {
        return getBaseUrl() + "/trainticket/child/tip";
    }

    public static String getPassengerNameTipUrl() {
        return getBaseUrl() + "/trainticket/passenger/name/tip";
    }

    public static String getIdVerifyUrl() {
        return getBaseUrl() + "/trainticket/passenger/verify";
    }

    public static String getHandFeeUrl() {
        return getBaseUrl() + "/trainticket/refund/fee";
    }

    public static String notReceiveMoneyUrl() {
        return getBaseUrl() + "/trainticket/refund/notreceived";
    }
}
