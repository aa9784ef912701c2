/*
 * Serializable wrapper around one BillMerchantInfo, which holds merchant and branch codes, names
 * and outside ids plus an int status. All fields are read-only through getters, and the wrapper
 * returns the nested object directly.
 */
package com.galvalio.pay.sub.main.model;

import java.io.Serializable;

public class ScanCodeBillMerChantModel implements Serializable{

    private BillMerchantInfo billMerchantInfo;
    
    /**
     * Returns null when the payload carried no billMerchantInfo, so callers must check before
     * reading its fields.
     */
    public BillMerchantInfo getBillMerchantInfo() {
        return billMerchantInfo;
    }

    public static class BillMerchantInfo implements Serializable{
        
        private String merchantCode;
        private String merchantName;
        /**
         * Each level has an internal code, a name and an out-prefixed id; these are separate
         * strings and nothing here ties one to another.
         */
        private String outMerchantId;
        private String branchCode;
        private String branchName;
        private String outBranchId;
        /**
         * An int, so a missing status reads as 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOutMerchantId() {
            return outMerchantId;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getOutBranchId() {
            return outBranchId;
        }
    }
}
