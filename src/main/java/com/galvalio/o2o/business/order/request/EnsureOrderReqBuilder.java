/*
 * Confirms receipt of goods for one order. The order number is fixed at construction and is the
 * only field setParams adds after the base params. The reply is parsed into the nested
 * ResponseData, which carries status, message and data.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;

public class EnsureOrderReqBuilder extends ApiRequest {
    
    @Override
    public int getServerAPIVersion(){
        return ApiVersionProvider.getApiVersion();
    }
    
    private String orderNo;

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/wd/v1/receivedGoods";
    }

    @Override
    protected Class getResponseClass() {
        return ResponseData.class;
    }

    /**
     * orderNo is only stored here. A null value is still handed to checkNullAndSet when params are
     * built.
     */
    public EnsureOrderReqBuilder(String orderNo) {
        this.orderNo = orderNo;
        setMethod(1);
    
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        super.setParams(filter);
        checkNullAndSet(filter, "orderNo", orderNo);
    }
    
    /**
     * 确认收货返回数据model
     *
     */
    public class ResponseData implements Serializable{

        /**
         * Named values to compare the reply's status field against. ResponseData is a non-static
         * inner class, so each instance is tied to an enclosing EnsureOrderReqBuilder.
         */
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
