/*
 * Sends an image id for the signed-in user to the change-setting endpoint and parses the reply as
 * a BaseErrorModel; callers set the id with setImageId before the request is built.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 切换个人设置
 */

public class ChangeSettingRequest extends AccountRequest<BaseErrorModel>{

    private String imageId;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Routes the untyped callback through setCallback, which calls super.setDataCallback;
        // calling this.setDataCallback there instead would recurse endlessly.
        return setCallback(callback);
    }

    public ChangeSettingRequest() {
        setIsNeedToastError(false);
        // Passes method code 1, where the weather, semantic and module requests in this package
        // pass 0.
        setMethod(1);

    }

    public ChangeSettingRequest setImageId(String imageId) {
        this.imageId = imageId;
        return this;
    }


    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        String userId = WandaAccountManager.getInstance().getUserId();
        checkNullAndSet(params, "uid", userId);
        // imageId holds whatever setImageId stored last, so the request must be configured before
        // its parameters are built.
        checkNullAndSet(params, "imageId", imageId);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/smart/user/change/setting";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public ChangeSettingRequest setCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
