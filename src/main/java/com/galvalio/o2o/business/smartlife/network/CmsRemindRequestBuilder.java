/*
 * Builds a request for smart life reminders, parsed into CmsRemindResultModel, against the shared
 * article path with the action remind. It always uses the current city from PlazaManager, takes no
 * caller input, and turns off error toasts.
 */
package com.galvalio.o2o.business.smartlife.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlife.model.CmsRemindResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CmsRemindRequestBuilder extends ApiRequest<CmsRemindResultModel> {

    //以下参数常量Key
    private  static String actionKey = "action";

    //以下参数常量Value
    private static String remindValue  = "remind";

    public CmsRemindRequestBuilder() {
        super();
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    protected Class<CmsRemindResultModel> getResponseClass() {
        return CmsRemindResultModel.class;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/smartLife/article";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The city is read each time setParams runs, not when the builder is created.
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
        params.put(actionKey, remindValue);
    }
}
