/*
 * Requests the card pack from the same v3 path as CardPackageRequestBuilder but parses the reply
 * as MyCardPackData. It also sends a fixed appid literal, and the token and platform user id come
 * from the ApiRequest base.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.member.model.MyCardPackData;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 卡包请求
 */
public class MyCardPackRequest extends ApiRequest<MyCardPackData> {
    /**
     * The path is held in a final field; getUrl appends it to the server API base URL.
     */
    private final String path = "/ffan/v3/member/myCardPack";

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public MyCardPackRequest() {
        setMethod(0);
    }

    public MyCardPackRequest withDataCallback(DataCallback<MyCardPackData> callback) {
        this.setDataCallback(callback);
        
        return this;
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + this.path;
    }

    @Override
    protected Class<MyCardPackData> getResponseClass() {
        return MyCardPackData.class;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pLoginToken", getPlatformLoginToken());
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "appid", "YOUR_APP_ID");
    }


}
