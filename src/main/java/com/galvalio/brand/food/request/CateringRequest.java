/*
 * Catering home request for the city catering endpoint; on top of its parent's counts it sends the
 * current city id as both cityId and plazaId.
 */
package com.galvalio.brand.food.request;

import android.text.TextUtils;

import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CateringRequest extends AbstractCateringHomeDataRequest {

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/city/catering";
    }

    private String cityId;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The id is read again each time parameters are built; a null or empty id leaves both keys
        // out.
        cityId = getCityId();
        if(!TextUtils.isEmpty(cityId)){
            params.put("cityId", cityId);
            params.put("plazaId", cityId);
        }
    }
}
