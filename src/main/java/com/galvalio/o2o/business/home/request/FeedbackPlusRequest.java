/*
 * Sends a negative-feedback JSON string to the feedback plus path and parses the reply as a
 * BaseErrorModel. The caller supplies the JSON and a callback through chained setters. setParams
 * then adds the JSON together with the account user id, the device's Android ID and the city id.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FeedbackPlusRequest extends ApiRequest<BaseErrorModel> {

    private String negativeJson;

    {
        // An instance initializer runs before any constructor body, so the method is fixed for
        // every instance.
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    public FeedbackPlusRequest setResponseCallback(DataCallback<BaseErrorModel> response) {
        super.setDataCallback(response);
        return this;
    }

    public FeedbackPlusRequest setNegativeJson(String negativeJson) {
        // The string is stored and sent as given; nothing here checks that it is valid JSON.
        this.negativeJson = negativeJson;
        return this;
    }

    @Override
    protected String getUrl() {
        String apiPath = "/ffan/v1/feedback/plus";
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "negativeJson", negativeJson);
        // The secure "android_id" setting is read through the application context each time
        // parameters are built.
        checkNullAndSet(params, "deviceId", Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id"));
        checkNullAndSet(params, "cityId", getCityId());
    }

    @Override
    public FeedbackPlusRequest setDataCallback(DataCallback<BaseErrorModel> response) {
        // This override narrows the return type for chaining. It delegates to setResponseCallback,
        // which calls the base class, so there is no recursion.
        return setResponseCallback(response);
    }
}
