package com.galvalio.pay.common.service;

/**
 * Holds the PayCommonService in use. Until another one is set, the default implementation
 * (PayCommonServiceImpl) is used.
 */
public class PayCommonServiceProvider {

    private static PayCommonService service;

    private PayCommonServiceProvider() {
    }

    public static synchronized PayCommonService getService() {
        if (service == null) {
            service = new PayCommonServiceImpl();
        }
        return service;
    }

    public static synchronized void setService(PayCommonService payCommonService) {
        service = payCommonService;
    }
}
