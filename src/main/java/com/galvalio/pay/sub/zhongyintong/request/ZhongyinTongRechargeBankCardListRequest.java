/*
 * Lists recharge bank cards at rechargeBankCard with method code 0. Besides the inherited uid, it
 * sends the device UDID under the payMode key. The reply is parsed into
 * ZhongyinTongRechargeBankCardModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongRechargeBankCardModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

public class ZhongyinTongRechargeBankCardListRequest extends ZhongyinTongBaseRequest<ZhongyinTongRechargeBankCardModel> {

    public ZhongyinTongRechargeBankCardListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/rechargeBankCard";
    }

    @Override
    protected Class<ZhongyinTongRechargeBankCardModel> getResponseClass() {
        return ZhongyinTongRechargeBankCardModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The UDID is looked up from the application context each time parameters are built, so
        // this relies on AppContextHolder already holding a context at send time.
        checkNullAndSet(params, "payMode", UDIDUtil.getUdid(AppContextHolder.getContext()));
    }

    @Override
    public ZhongyinTongRechargeBankCardListRequest setDataCallback(DataCallback<ZhongyinTongRechargeBankCardModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
