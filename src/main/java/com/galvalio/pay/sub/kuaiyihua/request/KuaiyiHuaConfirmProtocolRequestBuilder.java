/*
 * Request for agreement data at /kyh/v1/credit/moreAgreeMent. It adds the client platform name and
 * OS level to the base parameters and parses the reply into KuaiyiHuaConfirmProtocolModel.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import android.os.Build;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyiHuaConfirmProtocolModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class KuaiyiHuaConfirmProtocolRequestBuilder extends KuaiyihuaBaseRequest<KuaiyiHuaConfirmProtocolModel> {

    public KuaiyiHuaConfirmProtocolRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/credit/moreAgreeMent";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "osName", "Android");
        // Build.VERSION.SDK is the device API level as a string, for example "23" on API 23, not a
        // release name such as "6.0".
        checkNullAndSet(params, "osVersion", Build.VERSION.SDK);
    }

    @Override
    protected Class<KuaiyiHuaConfirmProtocolModel> getResponseClass() {
        return KuaiyiHuaConfirmProtocolModel.class;
    }
}
