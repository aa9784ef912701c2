/*
 * Builds the request that saves the receiving address for a trial application. setTrialModel must
 * be called first: it stores the model and takes its receive address. Building the parameters then
 * sends the trial application id and, when an address exists, the user id and each address field.
 * The reply is read into the nested ResponseData holder of status, message and data.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.MyTrialModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;

public class SaveReceiveAddressReqBuilder extends ApiRequest {
    private MyTrialModel trialModel;
    private MyTrialModel.ReceiveAddress receiveAddress;

    public SaveReceiveAddressReqBuilder() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/trial/saveApplyAddress";
    }

    @Override
    protected Class getResponseClass() {
        return ResponseData.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // trialModel is used here with no check, so a build before setTrialModel throws
        // NullPointerException.
        checkNullAndSet(params, "trial_apply_id", trialModel.getTrial_apply_id());
        // When the model has no address, only the base parameters and trial_apply_id are sent.
        if (receiveAddress != null) {
            // An id of 0 is left out and only a nonzero id is sent: id 12 gives id=12, while id 0
            // sends no id key.
            if (receiveAddress.getId() != 0) {
                checkNullAndSet(params, "id", receiveAddress.getId());
            }
            checkNullAndSet(params, "uid", getUid());
            
            checkNullAndSet(params, "username", receiveAddress.getUsername());
            checkNullAndSet(params, "mobile", receiveAddress.getMobile());
            checkNullAndSet(params, "province_id", receiveAddress.getProvince_id());
            checkNullAndSet(params, "province_name", receiveAddress.getProvince_name());
            checkNullAndSet(params, "city_id", receiveAddress.getCity_id());
            checkNullAndSet(params, "city_name", receiveAddress.getCity_name());
            checkNullAndSet(params, "area_id", receiveAddress.getArea_id());
            checkNullAndSet(params, "area_name", receiveAddress.getArea_name());
            checkNullAndSet(params, "detail_address", receiveAddress.getDetail_address());
        }
    }

    public void setTrialModel(MyTrialModel trialModel) {
        this.trialModel = trialModel;
        // The address reference is taken once here. If a new address object is later assigned on
        // the model, this request does not see it unless setTrialModel runs again.
        receiveAddress = trialModel.getReceive_address();
    }
    
    /**
     * Plain holder for the reply: a numeric status next to the constants SUC, REQ_ERROR and
     * SERVICE_ERROR, a message, and a string data field.
     */
    public static class ResponseData implements Serializable {
        
        public static final int SUC = 200;
        public static final int REQ_ERROR = 4000;
        public static final int SERVICE_ERROR = 5000;
        
        private int status;
        private String message;
        private String data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
