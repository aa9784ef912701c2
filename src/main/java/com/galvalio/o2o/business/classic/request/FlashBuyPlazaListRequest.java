/*
 * Fetches a page of flash sale screenings for a city. The city id goes into the URL path, and the
 * paging values go into the parameters, along with coordinates when a usable cached location
 * exists. fetchFlashBuyPlazaList runs the blocking call on the io scheduler and emits the model on
 * the main thread.
 */
package com.galvalio.o2o.business.classic.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.classic.model.FlashBuyPlazaListDataModel;
import com.galvalio.o2o.business.classic.value.ValueOnSubscribe;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashBuyPlazaListRequest extends ApiRequest<FlashBuyPlazaListDataModel> {
    private String cityId;
    /**
     * offset and pageSize both stay 0 when their setters are not called.
     */
    private int    offset;
    private int    pageSize;

    /**
     * Each setter returns this, so the setters chain as in fetchFlashBuyPlazaList.
     */
    public FlashBuyPlazaListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public FlashBuyPlazaListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FlashBuyPlazaListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public FlashBuyPlazaListRequest(){
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        StringBuilder actualUrl = new StringBuilder();
        actualUrl.append(getServerApiUrl());
        // A null or empty cityId falls back to getCityId(); with cityId "12" the path becomes
        // /flashsale/v2/cities/12/screenings.
        actualUrl.append(String.format("/flashsale/v2/cities/%s/screenings", TextUtils.isEmpty(cityId) ? getCityId() : cityId));

        return actualUrl.toString();
    }

    @Override
    protected Class<FlashBuyPlazaListDataModel> getResponseClass() {
        return FlashBuyPlazaListDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "pageSize", pageSize);
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        // Coordinates are sent only when a cached location exists and passes isValidCoordinate;
        // otherwise the request goes out without them.
        if (galvalioLocation != null
                && CoordinateUtils.isValidCoordinate(galvalioLocation.getLatitude(), galvalioLocation.getLongitude())) {
            checkNullAndSet(params, "longitude", galvalioLocation.getLongitude());
            checkNullAndSet(params, "latitude", galvalioLocation.getLatitude());
        }
    }

    public static rx.Observable<FlashBuyPlazaListDataModel> fetchFlashBuyPlazaList(final String cityId) {
        return rx.Observable.create(new ValueOnSubscribe(){
            @Override
            public Object createValue() {
                return requestPlazaList();
            }

           public FlashBuyPlazaListDataModel requestPlazaList(){
                FlashBuyPlazaListRequest request = new FlashBuyPlazaListRequest();
                // Asks for the first page only: offset 0 with two entries.
                request.setCityId(cityId).setPageSize(2).setOffset(0);
                // Waits at most 30000 ms, which is 30 seconds, for the response.
                return request.build().syncFuture().getWithTimeout(30000L);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
