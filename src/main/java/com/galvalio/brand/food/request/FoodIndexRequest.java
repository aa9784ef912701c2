/*
 * Home-page catering data request that adds city and plaza ids on top of what
 * AbstractCateringHomeDataRequest already sends.
 */
package com.galvalio.brand.food.request;

import android.text.TextUtils;

import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FoodIndexRequest extends AbstractCateringHomeDataRequest {

    private String cityId;
    private String plazaId;

    public FoodIndexRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v1/index";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // cityId is refilled from getCityId() on every build. When it is empty, neither key is
        // added, even if a plazaId was set. Example: cityId "C" with plazaId unset gives cityId=C
        // and plazaId=C.
        cityId = getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
            // Without a plaza, the city id stands in for it
            if (!TextUtils.isEmpty(plazaId)) {
                params.put("plazaId", plazaId);
            } else {
                params.put("plazaId", cityId);
            }
        }
    }
}
