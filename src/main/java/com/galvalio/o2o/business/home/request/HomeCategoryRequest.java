/*
 * Loads the city's home category tabs from catSeek v2 into HomeTabModel. It can go through the
 * usual ApiRequest flow, or through fetchTabs, which runs a synchronous request on an Rx io thread
 * and delivers the result on the Android main thread. setParams reads the static
 * HomeFragment.tabIndex at build time, and that value decides whether testFlag is sent.
 */
package com.galvalio.o2o.business.home.request;

import android.provider.Settings;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.food.subscribe.DataOnSubscribe;
import com.galvalio.o2o.business.home.food.subscribe.ResponseSubscriber;
import com.galvalio.o2o.business.home.fragment.HomeFragment;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class HomeCategoryRequest extends ApiRequest<HomeTabModel> {
    public HomeCategoryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/city/catSeek";
    }

    @Override
    protected Class<HomeTabModel> getResponseClass() {
        return HomeTabModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
        // Only positive indexes are sent; for example, tabIndex 2 sends testFlag "2", while 0 or a
        // negative index leaves the key out.
        if (HomeFragment.tabIndex > 0) {
            checkNullAndSet(params, "testFlag", String.valueOf(HomeFragment.tabIndex));
        }

        checkNullAndSet(params, "device_id", Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id"));
    }

    /**
     * The returned Subscription lets the caller unsubscribe from the pending fetch.
     */
    public static rx.Subscription fetchTabs(ResponseSubscriber<HomeTabModel> responseSubscriber) {
        return rx.Observable.create(new DataOnSubscribe() {
            @Override
            public Object produceData() {
                return requestTabs();
            }

            public HomeTabModel requestTabs() {
                HomeCategoryRequest request = new HomeCategoryRequest();
                // executeSync blocks, so subscribeOn below keeps this call on the io scheduler and
                // off the main thread.
                return request.build().executeSync().getData();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(responseSubscriber);
    }
}
