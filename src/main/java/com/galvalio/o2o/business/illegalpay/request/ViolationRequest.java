package com.galvalio.o2o.business.illegalpay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST to the vehicle violation endpoint that the traffic-fine pages share (as the
 * ps.sub.illegalquery requests and ApiClient send): the action names the job, the user id goes
 * along, and each subclass adds its fields.
 */
public abstract class ViolationRequest<T> extends SimpleApiRequest<T> {

    protected final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    protected ViolationRequest() {
        setMethod(1);
    }

    protected abstract String getAction();

    public RpcRequest<T> toRequest() {
        return build();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/vehicle/violation";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", getAction());
        checkNullAndSet(params, "userId", getUid());
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            checkNullAndSet(params, field.getKey(), field.getValue());
        }
    }
}
