/*
 * Base for the AR API requests; each subclass that calls super.setParams also sends a fixed
 * milestone value and the user id.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 基础请求类
 */
public abstract class ArBaseRequest<T> extends ApiRequest<T>
{
    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        // 公共参数：里程碑和用户 id
        checkNullAndSet(params, "milestone", "8");
        checkNullAndSet(params, "uid", getUid());
    }
}
