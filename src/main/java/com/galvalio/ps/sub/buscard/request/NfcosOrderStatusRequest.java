/*
 * Looks up an order by order number, seid and user name at orderInfoByNfcosOrder on the plain
 * server API URL, using method code 1 and the version from ApiVersionProvider. The three fields
 * are set fluently and sent under the same names, and the reply is read as
 * ShanghaiNfcosOrderStatusModel.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.ShanghaiNfcosOrderStatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 上海接第三方 交通卡查询订单状态 随时查询订单状态
 */

public class NfcosOrderStatusRequest extends ApiRequest<ShanghaiNfcosOrderStatusModel> {

    /**
     * The fields below have no initialisers, so declaring them after the constructor has no effect
     * on construction.
     */
    public NfcosOrderStatusRequest(){
        setMethod(1);
    }

    // 安全域ID
    private String seid;
    // erp
    private String userName;
    // 订单号
    private String order;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/bluetooth/v1/orderInfoByNfcosOrder";
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The superclass parameters are added first, then userName, seid and order, each read at
        // send time.
        super.setParams(params);
        checkNullAndSet(params,"userName",userName);
        checkNullAndSet(params,"seid",seid);
        checkNullAndSet(params,"order",order);
    }

    @Override
    protected Class<ShanghaiNfcosOrderStatusModel> getResponseClass() {
        return ShanghaiNfcosOrderStatusModel.class;
    }
    
  
    public NfcosOrderStatusRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }
    public NfcosOrderStatusRequest setSeid(String seid) {
        this.seid = seid;
        return this;
    }
    public NfcosOrderStatusRequest setOrder(String order) {
        this.order = order;
        return this;
    }

}
