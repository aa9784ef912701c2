/*
 * Wraps the supermarket HTTP endpoints as static blocking calls. Each of the five methods first
 * asserts that it is not on the main thread, then fills a request object with its arguments and
 * executes it synchronously. It returns the response data, or null when execute returned no
 * response. Callers such as the list fragments' data sources must therefore call these from a
 * background thread and handle a null result.
 */
package com.galvalio.o2o.business.supermarket.support;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.supermarket.model.DailySaleGoodsListResultModel;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListResultModel;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.galvalio.o2o.business.supermarket.model.SuperMarketListResultModel;
import com.galvalio.o2o.business.supermarket.request.DailySaleGoodsListRequest;
import com.galvalio.o2o.business.supermarket.request.DiscountGoodsListRequest;
import com.galvalio.o2o.business.supermarket.request.ShoppingZoneListRequest;
import com.galvalio.o2o.business.supermarket.request.SuperMarketListRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.galvalio.o2o.http.request.AdvertiseMaterialsRequest;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * 接口请求
 */
public class SupermarketApi extends ApiRequestHelper {


    /**
     * Sends the last known location with the page request. Longitude and latitude are both -1 when
     * no location is available; otherwise they are narrowed from double to float.
     */
    public static SuperMarketListResultModel fetchSuperMarketList(int page, int size) {
        //尝试获地理信息
        float longitude = -1;
        float latitude = -1;
        GalvalioLocation lastLocation = LocationManager2.getInstance().getLastLocation();
        if (lastLocation != null) {
            longitude = (float) lastLocation.getLongitude();
            latitude = (float) lastLocation.getLatitude();
        }
        // The location is read before this check; the assertion then guards the blocking network
        // call.
        assertNotOnMainThread();
        SuperMarketListRequest supermarketListRequest = new SuperMarketListRequest();
        supermarketListRequest.setLongitude(longitude)
                .setLatitude(latitude)
                .setPage(page)
                .setPageSize(size);

        HttpResponse<SuperMarketListResultModel> response = supermarketListRequest.build().execute();

        return response == null ? null : response.getData();
    }

    public static DiscountGoodsListResultModel fetchDiscountGoods(String storeId, int offset, int size) {
        assertNotOnMainThread();
        DiscountGoodsListRequest discountGoodsListRequest = new DiscountGoodsListRequest();
        // The store id goes into the URL path here, whereas fetchDailySaleGoods sends it through
        // setStoreId.
        discountGoodsListRequest.setPathSegment(storeId)
                .setOffset(offset)
                .setLimit(size);

        HttpResponse<DiscountGoodsListResultModel> response = discountGoodsListRequest.build().execute();

        return response == null ? null : response.getData();
    }

    public static DailySaleGoodsListResultModel fetchDailySaleGoods(String storeId, int offset, int size) {
        assertNotOnMainThread();
        DailySaleGoodsListRequest request = new DailySaleGoodsListRequest();
        request.setStoreId(storeId)
                .setOffset(offset)
                .setPageSize(size);

        HttpResponse<DailySaleGoodsListResultModel> response = request.build().execute();

        return response == null ? null : response.getData();
    }

    public static ShoppingZoneListRemoteModel fetchShoppingZones(final String unionPlazaId,
            final double latitude, final double longitude,
            final int offset, final int size, final String scope) {
        assertNotOnMainThread();

        ShoppingZoneListRequest request = new ShoppingZoneListRequest();
        // The unionPlazaId argument is sent as the request type.
        request.setType(unionPlazaId)
                .setLongitude(longitude)
                .setLatitude(latitude)
                .setOffset(offset)
                .setSize(size)
                .setScope(scope);

        HttpResponse<ShoppingZoneListRemoteModel> response = request.build().execute();

        return response == null ? null : response.getData();
    }
    
    public static AdvertiseResponseModel fetchAdvertise3(final String aliasName) {
        assertNotOnMainThread();
        AdvertiseMaterialsRequest request = new AdvertiseMaterialsRequest();
        // Sets the plaza-disabled flag and the alias name before the request is executed.
        request.setPlazaDisabled(true);
        request.setAliasName(aliasName);
        HttpResponse<AdvertiseResponseModel> response = request.build().execute();
        return response == null ? null:response.getData();
    }
}
