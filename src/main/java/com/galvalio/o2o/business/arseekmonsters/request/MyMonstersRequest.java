/*
 * Builds the "myMonsters" call for the current user's monsters, sent with method code 0 to the
 * shared AR endpoint and parsed into MonsterDataModel. Only the action parameter is added on top
 * of the parent's parameters.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.MonsterDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyMonstersRequest extends ArBaseRequest<MonsterDataModel> {

    private String actionKey = "action";
    /**
     * Static, so every instance shares this path. getUrl joins it to the server API URL.
     */
    private static String apiPath = "/ffan/v1/ar";

    public MyMonstersRequest(){
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<MonsterDataModel> getResponseClass() {
        return MonsterDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionKey,"myMonsters");
    }
}
