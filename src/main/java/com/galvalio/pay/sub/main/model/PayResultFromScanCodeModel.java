/*
 * Typed response for paying by scanned code: the Response payload is a Data that carries errMsg
 * and errCode next to two result slots, a PayQRSuccess for a completed payment and a PayFailModel
 * for a failed one. Callers go from the response to Data, then read whichever slot is non-null.
 * PayQRSuccess holds the order, merchant and amount details, with the funding channel and discount
 * lists. Apart from idTxnCtrl, no field has a setter, so values can only be written by something
 * that sets the fields directly.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Response type argument is the nested Data, so the payload read from the base class is
 * already typed as Data.
 */
public class PayResultFromScanCodeModel extends Response<PayResultFromScanCodeModel.Data>{

    /**
     * Static nested, so Data can be created without an outer PayResultFromScanCodeModel instance.
     */
    public static class Data implements Serializable {
        private String errMsg;
        private String errCode;
        /**
         * Nothing here makes success and fail exclusive; both can be null or both set, so callers
         * must null-check each one.
         */
        private PayQRSuccess success;
        private PayFailModel fail;

        public String getErrMsg() {
            return errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

        public PayQRSuccess getSuccess()
        {
            return success;
        }
        public PayFailModel getFail()
        {
            return fail;
        }

        /**
         * Wraps a PayQRSuccess under payContent, with times and interval kept as raw strings and
         * never parsed here.
         */
        public static class PayQRResult implements Serializable
        {
            private PayQRSuccess payContent;
            private String times;
            private String interval;
            public PayQRSuccess getPayContent()
            {
                return payContent;
            }

            public String getTimes()
            {
                return times;
            }

            public String getInterval()
            {
                return interval;
            }
        }

        /**
         * Amounts and payTime are plain strings, so any sum, comparison or formatting needs
         * parsing by the caller first.
         */
        public static class PayQRSuccess implements BaseModel, Serializable
        {
            private String pwid;
            private String subject;
            private String payTime;
            private String totalAmount;
            private String merchantId;
            private String merchantName;
            /**
             * Getters hand back these ArrayList references themselves, so a caller that edits the
             * list changes this object.
             */
            private ArrayList<FfpayPayChannel> fundChnList;
            private ArrayList<DiscountInfo> discountInfos;
            private String payAmount;
            private String outTradeNo;
            private String tradeNo;
            private String payStatus;
            private String idTxnCtrl;

            public String getPwid()
            {
                return pwid;
            }

            public String getMerchantId()
            {
                return merchantId;
            }

            public String getSubject()
            {
                return subject;
            }

            public String getOutTradeNo()
            {
                return outTradeNo;
            }

            public String getTotalAmount()
            {
                return totalAmount;
            }

            public String getPayAmount()
            {
                return payAmount;
            }

            public String getTradeNo()
            {
                return tradeNo;
            }

            public String getPayStatus()
            {
                return payStatus;
            }

            public ArrayList<FfpayPayChannel> getFundChnList()
            {
                return fundChnList;
            }

            public ArrayList<DiscountInfo> getDiscountInfos()
            {
                return discountInfos;
            }

            public String getMerchantName()
            {
                return merchantName;
            }

            public String getPayTime()
            {
                return payTime;
            }
            
            /**
             * The only setter in the class, so idTxnCtrl is the single field a caller can fill in
             * after the object exists.
             */
            public void setIdTxnCtrl(String idTxnCtrl){
                this.idTxnCtrl = idTxnCtrl;
            }
            
            public String getIdTxnCtrl(){
                return idTxnCtrl;
            }
        }
    }
}
