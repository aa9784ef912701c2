/*
 * Base for API requests that adds the account's pwid to every request's parameters when one
 * exists, and reports the API version taken from ApiVersionProvider.
 */
package com.galvalio.o2o.base.http;

import com.galvalio.network.request.ApiRequest;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 简单请求api
 */
public abstract class SimpleApiRequest<T> extends ApiRequest<T> {
    
    @Override
    protected void setParams(GsonRequestBuilder.Params request) {
        // Calls super first so the parameters set by the base class stay in place before pwid is
        // added.
        super.setParams(request);
        final String pwid2 = getPwid2();
        // Null or empty pwid adds no parameter at all, rather than an empty one. Subclasses can
        // override getPwid2 to change the value.
        if (!TextUtils.isEmpty(pwid2)) {
            request.put("pwid", pwid2);
        }
    }

    protected String getPwid2() {
        return AccountConsolidationManager.getInstance().getPwid();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }
}
