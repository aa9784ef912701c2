/*
 * Serializable wrapper for a scanned merchant code, pairing a MerchantInfo with merchantId and
 * memberCode and a StoreInfo with storeId and storeName. Both parts are separate, can each be
 * null, and are read-only through getters.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class ScanCodeMerChantModel implements Serializable {

    private MerchantInfo merchantInfo;
    private StoreInfo storeInfo;
    
    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    /**
     * Static nested, so StoreInfo can be built on its own, apart from any ScanCodeMerChantModel.
     */
    public static class StoreInfo implements Serializable{
        private String storeName;
        private String storeId;
        public String getStoreId() {
            return storeId;
        }
        public String getStoreName() {
            return storeName;
        }
    }
    
    public static class MerchantInfo implements Serializable{
        
        private String merchantId;
        private String memberCode;
        
        public String getMerchantId() {
            return merchantId;
        }
        public String getMemberCode() {
            return memberCode;
        }
    }
}
