package com.galvalio.o2ocommon.ffservice.web;

import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * Hands out the registered web (H5) service; null when no "h5" service is registered.
 */
public class WebServiceFactory {

    public static H5Service getWebService() {
        return H5Service.getH5Service();
    }
}
