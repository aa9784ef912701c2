/*
 * GET request to /ffan/v1/member/dict returning an EntryModel; callers chain setAppId, setKey and
 * withCallback. It extends ApiRequest directly rather than the member base, so no fixed appid is
 * added and the app id travels only as app_id from setAppId.
 */
package com.galvalio.account.h;

import com.galvalio.account.model.EntryModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/***
 * 获取字典信息
 */
public class DictRequest extends ApiRequest<EntryModel> {
    private String key;
    private String appId;

    public DictRequest() {
        setMethod(0); // GET
    }

    /**
     * This raw override funnels into the typed withCallback, which stores the callback through the
     * superclass setter, so both entry points end in one place.
     */
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withCallback(callback);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/dict";
    }

    @Override
    protected Class<EntryModel> getResponseClass() {
        return EntryModel.class;
    }

    public DictRequest withCallback(DataCallback<EntryModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public DictRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public DictRequest setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "app_id", appId);
        checkNullAndSet(params, "key", key);
    }
}
