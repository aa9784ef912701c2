/*
 * Lists plaza stores for the city and coordinates given in the fragment arguments, using the home
 * list base fragment. The base calls loadModel with an offset and a page size, and loadModel
 * fetches the filtered store square data. processModel then runs the returned model through the
 * distance, plaza, sort and filter mappers off the main thread. Back on the main thread, it builds
 * the plaza, sort and filter tabs when filter data exists. The header and parameter hooks are left
 * empty.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.adapter.ShoppingSquareAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.mirero.mvc.BaseModel;

import java.util.Map;

public class FindMorePlazaListFragment extends BaseHomeListFragment<StoreSquareModel.Item> {
    String logTag = FindMorePlazaListFragment.class.getCanonicalName();
    /**
     * City and coordinates arrive as strings in the fragment arguments and are passed unchanged to
     * every page request; all three stay null when there are no arguments.
     */
    private String cityId;
    private String longitude;
    private String latitude;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            cityId = bundle.getString("cityId");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
    }

    @Override
    protected void initParams(FindParamsModel findParams) {

    }

    @Override
    protected int getHeaderLayoutRes() {
        return 0;
    }

    @Override
    protected void bindHeaderItem(View view, BaseModel headerModel) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected AbstractHomeListModel<StoreSquareModel.Item> loadModel(int offset, int pageSize, Map params) {
        // Registers locationListener with LocationManager2 each time a page loads.
        addLocationListener();
        // Requests pageSize + 1 items from offset, for example 21 items for a page size of 20. It
        // passes the findParams filter, null as the fourth argument, and the stored city and
        // coordinates.
        return HomeDataApi.fetchStoreSquareFiltered(findParams, pageSize + 1, offset, null, cityId, longitude, latitude);
    }

    @Override
    protected void processModel(AbstractHomeListModel model) {
        // The model passes through the distance, plaza, sort and filter mappers in that order.
        // Because of subscribeOn, the mappers run on an io thread; because of observeOn, both
        // callbacks run on the main thread, so only the callbacks can touch views.
        rx.Observable.just(model).map(distanceMapper).map(plazaMapper).map(sortMapper).map(filterMapper).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleResult((StoreSquareModel) o);
            }

            public void handleResult(StoreSquareModel storeSquareModel) {
                // Tabs are built only when hasFilterData reports data, in the order plaza, sort,
                // filter.
                if (hasFilterData()) {
                    setupPlazaTab();
                    setupSortTab();
                    setupFilterTab();
                }
            }
        }, new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                // Errors are only logged, and only when they carry a message; the list is
                // otherwise left as it was.
                if (throwable.getMessage() != null) {
                    Log.e(logTag, throwable.getMessage());
                }
            }
        });
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ShoppingSquareAdapter();
    }

    /********************************* LocationListener *********************************/
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation galvalioLocation) {
        }
    };

    private void addLocationListener() {
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

}
