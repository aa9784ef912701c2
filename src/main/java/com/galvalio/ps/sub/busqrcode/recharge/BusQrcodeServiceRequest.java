/*
 * Carries out a service action. The caller supplies a service serial id, the action and a password
 * through chained setters, and all three are sent after the base parameters. The reply is only the
 * shared status model, and the API version comes from ApiVersionProvider.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.base.request.VersionedRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BusQrcodeServiceRequest extends VersionedRequest<StatusModel> {

    private String serviceId;
    private String action;
    /**
     * Sent under the key "password" exactly as it was given to setPassword.
     */
    private String password;

    public BusQrcodeServiceRequest() {
        setMethod(1);
    }

    /**
     * 业务流水号
     */
    public BusQrcodeServiceRequest setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    /**
     * 需要进行的服务
     */
    public BusQrcodeServiceRequest setAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * 密码
     */
    public BusQrcodeServiceRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/qrbiz/v1/serviceAction";
    }

    /**
     * The three fields go out in the order serviceId, action, password after the base parameters.
     * Any field whose setter was skipped is handed on as null.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "serviceId", serviceId);
        checkNullAndSet(params, "action", action);
        checkNullAndSet(params, "password", password);
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }
}
