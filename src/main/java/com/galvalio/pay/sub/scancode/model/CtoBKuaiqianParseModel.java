/*
 * Response type for parsing a barcode scanned by a customer: its payload Data names a merchant and
 * a branch by internal code, display name and external id, together with an integer status.
 */
package com.galvalio.pay.sub.scancode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * @description C端扫码,解析条形码
 */

public class CtoBKuaiqianParseModel extends Response<CtoBKuaiqianParseModel.Data> {

    /**
     * Read-only: no setters are shown, so each field holds whatever the response was filled with,
     * and unset fields read as null, or 0 for status.
     */
    public class Data implements Serializable {
        private String branchCode;
        private String branchName;
        private String merchantCode;
        private String merchantName;
        private String outBranchId;
        private String outMerchantId;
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
