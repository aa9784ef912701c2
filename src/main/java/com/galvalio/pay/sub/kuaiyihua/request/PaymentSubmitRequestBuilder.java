/*
 * Builds the repayment submit request for /kyh/v1/repay/payment. The caller fills a RequestData
 * with repayment number, up to three pay type codes, contact info and the pin, passes it to
 * setRequestData and may chain setDataCallback. setParams then sends those values plus OS name and
 * device info, and the reply is parsed into StatusModel.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;

public class PaymentSubmitRequestBuilder extends KuaiyihuaBaseRequest<StatusModel> {
    /**
     * Must be set before setParams runs; setParams reads it without a null check, so a null
     * RequestData throws NullPointerException when parameters are built.
     */
    private PaymentSubmitRequestBuilder.RequestData requestData;

    public PaymentSubmitRequestBuilder setRequestData(PaymentSubmitRequestBuilder.RequestData requestData) {
        this.requestData = requestData;
        return this;
    }

    /**
     * Serializable holder of the submit values, including the pin, which setParams copies into the
     * request parameters unchanged.
     */
    public static class RequestData implements Serializable{
        private String repayNo;
        private String payTypeCode1;
        private String payTypeCode2;
        private String payTypecode3;
        private String contactInfos;
        private String pin;

        public String getRepayNo() {
            return repayNo;
        }

        public void setRepayNo(String repayNo) {
            this.repayNo = repayNo;
        }

        public String getPayTypeCode1() {
            return payTypeCode1;
        }

        public void setPayTypeCode1(String payTypeCode1) {
            this.payTypeCode1 = payTypeCode1;
        }

        public String getPayTypeCode2() {
            return payTypeCode2;
        }

        public void setPayTypeCode2(String payTypeCode2) {
            this.payTypeCode2 = payTypeCode2;
        }

        public String getPayTypecode3() {
            return payTypecode3;
        }

        public void setPayTypecode3(String payTypecode3) {
            this.payTypecode3 = payTypecode3;
        }

        public String getContactInfos() {
            return contactInfos;
        }

        public void setContactInfos(String contactInfos) {
            this.contactInfos = contactInfos;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }
    }



    public PaymentSubmitRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/payment";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "repayNo", requestData.getRepayNo());
        checkNullAndSet(params, "payTypeCode1", requestData.getPayTypeCode1());
        checkNullAndSet(params, "payTypeCode2", requestData.getPayTypeCode2());
        // The wire key uses a capital C while the field and getter use payTypecode3, so renaming
        // the Java member does not change the key sent.
        checkNullAndSet(params, "payTypeCode3", requestData.getPayTypecode3());// typo
        checkNullAndSet(params, "contactInfos", requestData.getContactInfos());
        checkNullAndSet(params, "pin", requestData.getPin());
        checkNullAndSet(params, "osName", "android");
        // osVersion is filled with whatever DeviceIdProvider.getDeviceInfo returns for the
        // application context held by AppContextHolder.
        checkNullAndSet(params, "osVersion", DeviceIdProvider.getDeviceInfo(AppContextHolder.getContext()));
    }

    @Override
    public PaymentSubmitRequestBuilder setDataCallback(DataCallback<StatusModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
}
