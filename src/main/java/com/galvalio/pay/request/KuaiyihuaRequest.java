package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call of the credit (kyh) service: the path under the https api host, the HTTP method and the
 * answer's class. Every call carries reqTime, uid and deviceId, then its own parameters.
 */
public class KuaiyihuaRequest<T> extends SimpleApiRequest<T> {

    private final String path;
    private final Class<T> responseClass;
    private final Map<String, Object> extraParams = new LinkedHashMap<String, Object>();

    public KuaiyihuaRequest(int method, String path, Class<T> responseClass) {
        this.path = path;
        this.responseClass = responseClass;
        setMethod(method);
    }

    /**
     * Adds a parameter; a null value is not sent.
     */
    public KuaiyihuaRequest<T> putParam(String name, Object value) {
        extraParams.put(name, value);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + path;
    }

    @Override
    protected Class<T> getResponseClass() {
        return responseClass;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("reqTime", System.currentTimeMillis());
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("deviceId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
            checkNullAndSet(params, entry.getKey(), entry.getValue());
        }
    }
}
