/*
 * Builds the request that sets the push message status for this device and user, with the reply
 * parsed into PostPushStatusDataModel. Callers must set a status before the request is built; the
 * type only changes the parameters when it is MARKET. The parameters combine the status number,
 * the device UDID, the type marker and the uid.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.PostPushStatusDataModel;
import com.galvalio.o2o.push.PushManager;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

/**
 * 设置推送消息状态
 */
public class PostPushStatusRequest extends ApiRequest<PostPushStatusDataModel> {
    private PushManager.PushMessageStatus status;
    private PushManager.PushMessageType type;

    public PostPushStatusRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/message/setting";
    }

    public PostPushStatusRequest setStatus(PushManager.PushMessageStatus status) {
        this.status = status;
        return this;
    }

    public PostPushStatusRequest setType(PushManager.PushMessageType type) {
        this.type = type;
        return this;
    }

    @Override
    protected Class<PostPushStatusDataModel> getResponseClass() {
        return PostPushStatusDataModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public PostPushStatusRequest setCallback(DataCallback<PostPushStatusDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // status must be set first: with no setStatus call it is null, and toInt() throws here.
        params.put("status", status.toInt());
        // The device token is the UDID read through the app context from AppContextHolder.
        params.put("devicetoken",
                UDIDUtil.getUdid(AppContextHolder.getContext()));
        // Calling equals on the MARKET constant keeps a null type from throwing. MARKET sends
        // marketstatus, while any other type, or no type at all, sends an empty string.
        checkNullAndSet(params, "type",
                (PushManager.PushMessageType.MARKET.equals(this.type) ? "marketstatus" : ""));

        params.put("uid", getUid());
    }
}
