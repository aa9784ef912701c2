/*
 * A HomeListRequest for goods items that adds an optional city id and an optional coordinate pair
 * to the parent's parameters, and parses replies as FindGoodsItemModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FindGoodsItemRequest extends HomeListRequest<FindGoodsItemModel> {

    private String latitude; // 纬度
    private String longitude; // 经度
    private String cityId; // 城市Id

    @Override
    protected Class<FindGoodsItemModel> getResponseClass() {
        return FindGoodsItemModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // cityId is put directly and only when it is non-null.
        if (null != cityId) {
        	params.put("cityId", cityId);
        }
        
        // Coordinates are sent only as a pair: if either is null, neither is added, so a latitude
        // with no longitude sends no location.
        if(latitude != null && longitude != null) {
            checkNullAndSet(params, "latitude", latitude);
            checkNullAndSet(params, "longitude", longitude);
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
