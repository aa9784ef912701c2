/*
 * Extends the timed request so its subclasses send the current account's pwid when one exists, and
 * report the server API version that ApiVersionProvider gives.
 */
package com.galvalio.pay.common.base;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 账户相关请求处理(带账户ID参数)
 */
public abstract class AccountRequest<T> extends TimedRequest<T> {

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The parent's parameters go in first, and a null or empty pwid is left out rather than
        // sent blank.
        super.setParams(params);
        String pwid = getPwid();
        if(!TextUtils.isEmpty(pwid)){
            params.put("pwid", pwid);
        }
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    protected String getPwid(){
        return AccountConsolidationManager.getInstance().getPwid();
    }
}
