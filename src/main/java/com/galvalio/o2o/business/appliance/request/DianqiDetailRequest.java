/*
 * Describes the request for the appliance plaza detail, whose response is parsed into
 * DianqiDetailResponseModel. Callers may set the city and plaza ids with the chained setters
 * before sending. setParams fills any id left empty from PlazaManager and adds a fixed goods count
 * and the current login token. Both data-callback setters end in the parent's setDataCallback, so
 * either one can be used.
 */
package com.galvalio.o2o.business.appliance.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DianqiDetailRequest extends ApiRequest<DianqiDetailResponseModel>{

    private static String cityIdKey = "cityId";
    private static String plazaIdKey = "plazaId";
    private static String loginTokenKey = "ploginToken";
    private static String goodsListNumberKey = "goodsListNumber";

    private static int defaultGoodsListNumber = 5;//默认获取共计5个商品

    private static String urlPath = "/ffan/v2/city/elecPlaza";

    private String plazaId;
    private String cityId;


    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The raw-typed override goes to the typed withDataCallback, which calls super, so control
        // never loops back into this method.
        return withDataCallback(callback);
    }

    public DianqiDetailRequest() {
        setMethod(0);
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {

        return getServerApiUrl() + urlPath;
    }

    @Override
    protected Class<DianqiDetailResponseModel> getResponseClass() {
        return DianqiDetailResponseModel.class;
    }


    public DianqiDetailRequest setCityId(String cityId){
        this.cityId = cityId;
        return this;
    }

    public DianqiDetailRequest setPlazaId(String plazaId){
        this.plazaId = plazaId;
        return this;
    }


    public DianqiDetailRequest withDataCallback(DataCallback<DianqiDetailResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback<DianqiDetailResponseModel> callback) {
        return super.setCacheCallback(callback);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Empty ids are filled when the params are set, and the fallback is stored in the field. A
        // request sent again therefore keeps the first resolved ids even if the current plaza has
        // changed since.
        if (TextUtils.isEmpty(cityId)) {
            cityId = PlazaManager.getInstance().getCurrentCityId();
        }

        params.put(cityIdKey, cityId);

        if (TextUtils.isEmpty(plazaId)) {
            plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        }
        params.put(plazaIdKey, plazaId);

        // No setter changes this count, so every request asks for 5.
        params.put(goodsListNumberKey, defaultGoodsListNumber);
        // The token is read when the params are set, not when the request object is built.
        params.put(loginTokenKey, WandaAccountManager.getInstance().getPlatformLoginToken());
    }
}
