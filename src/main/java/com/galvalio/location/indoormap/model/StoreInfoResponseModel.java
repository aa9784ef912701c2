package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Store found by plaza, floor and store name.
 */
public class StoreInfoResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private StoreInfo data;

    public StoreInfo getData() {
        return data;
    }

    public static class StoreInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
