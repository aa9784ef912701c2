/*
 * Sends a user name and seid to the suppOrder path on the plain server API URL, using method code
 * 1 and the version from ApiVersionProvider. The reply is read as ShanghaiSupplyRechargeModel.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.ShanghaiSupplyRechargeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SupplyRechargeRequest extends ApiRequest<ShanghaiSupplyRechargeModel> {
    public SupplyRechargeRequest(){
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/bluetooth/v1/suppOrder";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "userName", userName);
        checkNullAndSet(params, "seid", seid);
    }

    @Override
    protected Class<ShanghaiSupplyRechargeModel> getResponseClass() {
        return ShanghaiSupplyRechargeModel.class;
    }

    /**
     * Both fields start out null and are read only when setParams runs, so they must be set before
     * the request is sent.
     */
    private String userName;
    private String seid;

    public SupplyRechargeRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }
    public SupplyRechargeRequest setSeid(String seid) {
        this.seid = seid;
        return this;
    }

}
