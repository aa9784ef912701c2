/*
 * Fetches one page of shopping zones for a plaza and location with a blocking HTTP call, returning
 * the response data or null.
 */
package com.galvalio.o2o.business.sales.util;

import com.galvalio.o2o.business.sales.request.ShoppingZoneRequestBuilder;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.rpc.http.callback.HttpResponse;

public class ShoppingZoneListRequest extends ApiRequestHelper {
    public static ShoppingZoneListRemoteModel fetchShoppingZoneList(String plazaId, double latitude, double longitude, int page, int pagesize) {
        // The request executes synchronously on the calling thread, so it must not be the main
        // thread.
        assertNotOnMainThread();
        ShoppingZoneRequestBuilder builder = new ShoppingZoneRequestBuilder();
        // plazaId is passed as the type parameter and page as the offset.
        builder.setType(plazaId).setLongitude(longitude).setLatitude(latitude).setOffset(page).setSize(pagesize);
        HttpResponse<ShoppingZoneListRemoteModel> response = builder.build().execute();
        return null == response ? null : response.getData();
    }

}
