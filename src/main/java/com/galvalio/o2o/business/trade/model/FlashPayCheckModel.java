/*
 * A Response whose Data payload carries a string-to-string stores map; getStores returns that map
 * itself, or null when it was never filled.
 */
package com.galvalio.o2o.business.trade.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.Map;

public class FlashPayCheckModel extends Response<FlashPayCheckModel.Data> {

    public static class Data implements Serializable {

        private Map<String, String> stores;

        public Map<String, String> getStores() {
            return stores;
        }
    }
}
