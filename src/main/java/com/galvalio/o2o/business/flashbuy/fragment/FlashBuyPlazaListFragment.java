/*
 * Pages through the flash-sale plazas of a city, ten per page, through the base list fragment's
 * loader and a data source whose fetchPage calls the API directly and returns the items. Each
 * fetch sends the last known location. That location starts from the cached fix and is updated by
 * a listener that is re-registered before every fetch. Plazas with no goods or no name are removed
 * before display. The hasData flag becomes true after the first non-empty page, and it decides
 * whether an empty or failed fetch shows a full-page empty view or keeps the list already shown.
 */
package com.galvalio.o2o.business.flashbuy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListDataModel;
import com.galvalio.o2o.business.flashbuy.mvc.adapter.FlashBuyPlazaAdapter;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class FlashBuyPlazaListFragment extends AsyncLoadListFragment<FlashBuyPlazaItemModel> {

    private static String ARG_CITY_ID = "cityId";
    private String cityId;  //当前城市id
    private GalvalioLocation location; // 定位信息

    /**
     * Only ever set to true in this class, so after the first successful page, later empty or
     * failed fetches keep the current list.
     */
    private boolean hasData = false;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // cityId is read before the base class inflates, so it is already set when the base setup
        // runs.
        readArguments();
        super.onInflated(view, savedInstanceState);
        FlashBuyStatistics.logPlazaListShow();
        // The size set here is the pageSize that fetchPage uses for both the count and the offset
        // step.
        getLoader().setPageSize(10);

        // The cached fix lets the first fetch send coordinates before any fresh location arrives.
        location = LocationManager2.getInstance().readCachedLocation();
    }

    /**
     * Removing before adding keeps the same listener from being registered twice. The method is
     * synchronized so that concurrent calls cannot interleave the remove and the add.
     */
    private synchronized void registerLocationListener() {
        //获取location
        LocationManager2.getInstance().removeListener(locationListener);
        LocationManager2.getInstance().addBaiduListener(locationListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.flashbuy_plazalist_fragment;
    }

    @Override
    protected DataSource<FlashBuyPlazaItemModel> createDataSource() {
        return new DataSource<FlashBuyPlazaItemModel>() {
            @Override
            protected List<FlashBuyPlazaItemModel> fetchPage(int pageSize, int page) {
                // The listener is queued for the next fix on every page fetch, once at a time.
                registerLocationListener();
                // The offset is pageSize * page, so page 2 with size 10 starts at offset 20. With
                // no location, 0.0 is sent for both longitude and latitude.
                FlashBuyPlazaListDataModel flashBuyPlazaListDataModel =
                        ApiRequestHelper.fetchFlashBuyPlazaList(cityId, pageSize * page, pageSize, location != null ? location.getLongitude() : 0.0, location != null ? location.getLatitude() : 0.0, 3);
                List<FlashBuyPlazaItemModel> items = null;
                //数据解析
                if (null != flashBuyPlazaListDataModel && ResponseUtils.isSuccess(flashBuyPlazaListDataModel.getStatus())) {
                    if (flashBuyPlazaListDataModel.getData() != null
                            && !CollectionUtils.isEmpty(flashBuyPlazaListDataModel.getData().getPlazaList())) {
                        // Filtering may leave an empty list; hasData is still set to true in that
                        // case.
                        items = filterEmptyPlazas(flashBuyPlazaListDataModel.getData().getPlazaList());
                        hasData = true;
                    } else {
                        // On a first load with no plazas, a no-data view without retry is shown,
                        // and null is returned.
                        if (!hasData) {
                            showNoDataView();
                        }
                    }

                } else {
                    // On a first load that fails, an empty view with retry is shown. After data
                    // exists, a failure only returns null.
                    if (!hasData) {
                        showEmptyView();
                    }
                }
                return items;
            }
        };
    }

    /**
     * 过滤空逻辑
     */
    private List<FlashBuyPlazaItemModel> filterEmptyPlazas(List<FlashBuyPlazaItemModel> plazas) {
        // Removes items in place through the iterator, so the response's own list is changed and
        // returned. For example, of three plazas where one has no name, two remain.
        Iterator<FlashBuyPlazaItemModel> it = plazas.iterator();
        for (; it.hasNext();) {
            FlashBuyPlazaItemModel plaza = it.next();
            if(CollectionUtils.isEmpty(plaza.getList()) || TextUtils.isEmpty(plaza.getPlazaName())){
                it.remove();
            }
        }
        return plazas;
    }

    @Override
    protected BaseListAdapter2<FlashBuyPlazaItemModel> createAdapter() {
        return new FlashBuyPlazaAdapter();
    }

    /**
     * read argments
     */

    private void readArguments() {
        if(getArguments() != null){
            cityId = getArguments().getString(ARG_CITY_ID);
        }
    }

    public static Bundle createArguments(String cityId) {
        // An alias for newArguments, producing the same bundle.
        return newArguments(cityId);
    }

    public static Bundle newArguments(String cityId){
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID,cityId);
        return args;
    }

    /**
     * The listener reaches the fragment only through a WeakReference. It is built in a static
     * method, so it holds no hidden reference to the fragment, and the location manager keeping it
     * does not keep the fragment alive.
     */
    LocationManager2.LocationListener2 locationListener =
            newLocationListener(new WeakReference<FlashBuyPlazaListFragment>(this));

    private static LocationManager2.LocationListener2 newLocationListener(
            final WeakReference<FlashBuyPlazaListFragment> fragmentRef) {
        return new LocationManager2.LocationListener2() {
            @Override
            public void onLocationChanged(GalvalioLocation locationData) {
                FlashBuyPlazaListFragment fragment = fragmentRef.get();
                // Null fixes are ignored, and the previous location stays in use.
                if (fragment != null && locationData != null) {
                    fragment.location = locationData;
                }
            }
        };
    }

    protected void showEmptyView(){
        // Posted to the main thread because fetchPage calls it during loading and the empty view
        // changes views.
        ToastUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getContext().getString(R.string.base_default_empty_message), new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        // Retry removes the empty view and asks the loader to reload.
                        EmptyTipsHelper.removeEmpty(mContentView);
                        getLoader().reload();
                    }
                });
            }
        });
    }

    private void showNoDataView() {
        ToastUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getContext().getString(R.string.no_data), null);
            }
        });
    }

    @Override
    protected void onDataError(int page, int loadingType) {
        // Once data is shown, an error only clears the loading tip, ends the refresh state and
        // calls refreshData. Before that, the base class handles the error.
        if(hasData){
            TipsViewHelper.removeTips(mRefreshView, new TipsType[]{TipsType.LOADING});
            mRefreshView.onRefreshComplete();
            refreshData();
        } else {
            super.onDataError(page,loadingType);
        }
    }
}
