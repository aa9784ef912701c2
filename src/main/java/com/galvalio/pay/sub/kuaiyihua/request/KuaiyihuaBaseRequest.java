/*
 * Parent of the Kuaiyihua request classes; it stamps common identity parameters onto each request
 * after the base parameters.
 */
package com.galvalio.pay.sub.kuaiyihua.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * 跟快易花相关的网络请求父类
 */
public abstract class KuaiyihuaBaseRequest<T> extends SimpleApiRequest<T> {
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// Epoch milliseconds, taken each time parameters are built, not when the request is
		// constructed.
		params.put("reqTime" , System.currentTimeMillis());
		params.put("uid", WandaAccountManager.getInstance().getUserId());
		params.put("deviceId", UDIDUtil.getUdid(AppContextHolder.getContext()));
    }
}
