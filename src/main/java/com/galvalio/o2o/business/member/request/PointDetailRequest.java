/*
 * Requests one page of point transaction records for a single account owner and parses the reply
 * into PointDetailModel. Callers chain setOffset, setLimit and setAccountOwner and attach a
 * callback with withDataCallback. The base request then calls setParams, which sends those three
 * values plus a fixed sort, account type and platform code to the pointTransaction path under the
 * server API URL.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.PointDetailModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

//积分流水变动请求
public class PointDetailRequest extends ApiRequest<PointDetailModel> {

    /**
     * offset and limit are primitive ints, so they are sent as 0 when their setters are never
     * called.
     */
    private int offset;

    private String accountOwner;

    private int limit;

    public PointDetailRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/xpoint/v1/pointTransaction";
    }

    @Override
    protected Class<PointDetailModel> getResponseClass() {
        return PointDetailModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The untyped override goes through withDataCallback, so both entry points register the
        // callback the same way and return this request for chaining.
        return withDataCallback(callback);
    }

    public PointDetailRequest withDataCallback(DataCallback<PointDetailModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params pArgs) {
        super.setParams(pArgs);
        checkNullAndSet(pArgs,"offset",offset);
        checkNullAndSet(pArgs,"limit",limit);
        // Newest transactions come first. This sort and the account type and platform code below
        // are fixed and cannot be changed by any setter.
        checkNullAndSet(pArgs,"sort","orderTime.desc");
        checkNullAndSet(pArgs,"accountType", "02");
        checkNullAndSet(pArgs,"accountOwner",accountOwner);
        checkNullAndSet(pArgs,"platCode", "001");
    }

    public PointDetailRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public PointDetailRequest setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
        return this;
    }

    public PointDetailRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
