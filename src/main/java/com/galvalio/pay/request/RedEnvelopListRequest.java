package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the user's red envelopes; with a pay amount only those usable for it.
 */
public class RedEnvelopListRequest extends SimpleApiRequest<MyRedEnvelopModel> {

    private int limit;
    private int offset;
    private String filter;
    private Integer status;
    private String payAmount;
    private String orderNo;

    public RedEnvelopListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/ffan/redEnvelops";
    }

    @Override
    protected Class<MyRedEnvelopModel> getResponseClass() {
        return MyRedEnvelopModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "filter", filter);
        checkNullAndSet(params, "status", status);
        checkNullAndSet(params, "payAmount", payAmount);
        checkNullAndSet(params, "orderNo", orderNo);
    }

    public RedEnvelopListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public RedEnvelopListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public RedEnvelopListRequest setFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public RedEnvelopListRequest setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public RedEnvelopListRequest setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public RedEnvelopListRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
