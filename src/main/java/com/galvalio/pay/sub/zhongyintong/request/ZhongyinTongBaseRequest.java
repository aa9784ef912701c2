/*
 * Common base for these card requests: each subclass that calls super.setParams gets the current
 * account's uid added.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 中银通请求(标准结构）
 *
 */
public abstract class ZhongyinTongBaseRequest<T> extends SimpleApiRequest<T> {

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The user id is fetched when parameters are built, not when the request object is
        // created.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }
}
