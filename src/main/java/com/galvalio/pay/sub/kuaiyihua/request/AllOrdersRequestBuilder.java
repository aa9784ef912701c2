/*
 * Builds the paged request for credit orders at /kyh/v1/repay/creditOrder, with the reply parsed
 * into KuaiyihuaAllOrdersModel. Callers set the row cursor, page size and status through chainable
 * setters before the request is sent, and setParams copies the three fields into the parameters.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AllOrdersRequestBuilder extends KuaiyihuaBaseRequest<KuaiyihuaAllOrdersModel> {

    private int lastRowNum;
    private int pageSize;
    private String status;

    public AllOrdersRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        // Fixed at 0, unlike the other builders here, which read ApiVersionProvider.
        return 0;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/creditOrder";
    }

    @Override
    protected Class<KuaiyihuaAllOrdersModel> getResponseClass() {
        return KuaiyihuaAllOrdersModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Added with params.put rather than checkNullAndSet; unset fields keep Java defaults, 0
        // for the ints and null for status.
        params.put("lastRowNum", lastRowNum);
        params.put("pageSize", pageSize);
        params.put("status", status);
    }

    public AllOrdersRequestBuilder setLastRowNum(int lastRowNum) {
        this.lastRowNum = lastRowNum;
        return this;
    }

    public AllOrdersRequestBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public AllOrdersRequestBuilder setStatus(String status) {
        this.status = status;
        return this;
    }
}
