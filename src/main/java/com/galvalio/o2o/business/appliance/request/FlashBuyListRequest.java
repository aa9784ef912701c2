/*
 * Describes the request for the flash-sale goods list, parsed into FlashBuyListResponseModel. It
 * asks for page 1 with 3 items, plus a new-user item count that defaults to 5 and can be changed
 * with setPageSizeNewUser. City and plaza ids left empty are filled in setParams from the parent's
 * getCityId and getPlazaId, and the filled values stay in the fields.
 */
package com.galvalio.o2o.business.appliance.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.appliance.model.FlashBuyListResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashBuyListRequest extends ApiRequest<FlashBuyListResponseModel>{

    /**
     * No setter changes pageNo or pageSize, so this class only ever requests the first page of 3.
     */
    private int pageNo = 1;
    private int pageSize = 3;

    //定义新用户
    private int pageSizeNewUser = 5;


    private String cityId;
    private String plazaId;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // The raw callback is routed to the typed withDataCallback, which calls super.
        return withDataCallback(callback);
    }


    public FlashBuyListRequest() {
        setMethod(0);
    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/flashsale/goods";
    }

    @Override
    protected Class<FlashBuyListResponseModel> getResponseClass() {
        return FlashBuyListResponseModel.class;
    }


    public FlashBuyListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public FlashBuyListRequest setPlazaId(String plaza){
        this.plazaId = plaza;
        return this;
    }

    public FlashBuyListRequest setPageSizeNewUser(int userSize){
        //定义新用户
        this.pageSizeNewUser = userSize;
        return this;
    }


    public FlashBuyListRequest withDataCallback(DataCallback<FlashBuyListResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (TextUtils.isEmpty(cityId)) {
            // getCityId and getPlazaId come from ApiRequest, whereas DianqiDetailRequest asks
            // PlazaManager directly.
            cityId = getCityId();
        }

        params.put("cityId", cityId);

        if (TextUtils.isEmpty(plazaId)){
            plazaId = getPlazaId();
        }
        params.put("plazaId",plazaId);


        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        //定义新用户
        params.put("pageSizeNewUser",pageSizeNewUser);

    }
}
