/*
 * Fetches city news from the ffan v1 city news endpoint on the HTTPS API base, parsed as
 * PlazaNewsModel. setParams adds a city id, preferring a caller-set one over the current city, and
 * a user id when an account user name is present.
 */
package com.galvalio.o2o.business.plaza.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaNewsRequest extends ApiRequest {

    private String cityId;

    public PlazaNewsRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/city/news";
    }

    @Override
    protected Class getResponseClass() {
        return PlazaNewsModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        String currentCityId = PlazaManager.getInstance().getCurrentCityId();

        // The current city is put first, and a caller-set cityId is put later under the same key.
        // An empty current city with no set cityId leaves the key out.
        if (!TextUtils.isEmpty(currentCityId)) {
            params.put("cityId", currentCityId);
        }

        if (cityId != null) {
            params.put("cityId", cityId);
        }

        // The check is on the user name, but the value sent is the user id. Without a non-empty
        // user name, no "uid" key is added.
        if(WandaAccountManager.getInstance() != null && !TextUtils.isEmpty(WandaAccountManager.getInstance().getUserName())){
            params.put("uid", WandaAccountManager.getInstance().getUserId());
        }

    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

}
