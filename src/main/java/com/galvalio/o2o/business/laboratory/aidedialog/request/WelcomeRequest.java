/*
 * Builds an API request for the food welcome endpoint and parses the reply into WelcomeModel.
 * Error toasts are turned off. The only parameter it adds is the current city id, read when the
 * parameters are collected. The raw setDataCallback overload is passed to the typed setCallback,
 * which calls the superclass version directly so the two do not recurse.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.laboratory.aidedialog.model.WelcomeModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class WelcomeRequest extends ApiRequest<WelcomeModel> {

    
    
    @SuppressWarnings("rawtypes")
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }
    
    public WelcomeRequest() {
        setIsNeedToastError(false);
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
        
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/food/welcome";
    }

    @Override
    protected Class<WelcomeModel> getResponseClass() {
        return WelcomeModel.class;
    }

    @SuppressWarnings("unchecked")
    public WelcomeRequest setCallback(DataCallback<WelcomeModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
    
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        // The city is read when the parameters are built, so a city change made before sending is
        // picked up.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }
}
