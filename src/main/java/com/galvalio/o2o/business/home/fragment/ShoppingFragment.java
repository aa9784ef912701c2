/*
 * Shows the home shopping tab as an auto-loading list of store square items. createDataSource
 * fetches each page from HomeDataApi with findParams and attaches the response's plaza list to
 * every item on that page. getCachedData supplies a Gson-decoded list stored in preferences under
 * the class name, and setUserVisibleHint reports exposure whenever the tab becomes visible.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.home.adapter.GoShoppingAdapter;
import com.galvalio.o2o.business.home.fragment.base.AbsHomeFragment;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;

import java.util.List;

/**
 * 描述：首页中，逛fragment
 */
@NBSInstrumented
public class ShoppingFragment extends AbsHomeFragment<StoreSquareModel.Item> {

    /**
     * Passed unchanged to every page request; nothing in this class sets its fields.
     */
    protected FindParamsModel findParams = new FindParamsModel();
    /**
     * Ignores every location update; hideBottomTips unregisters it.
     */
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation arg0) {

        }
    };

    @Override
    protected BaseListAdapter2 createAdapter() {
        return clearAdapterCache();
    }


    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
    }

    @Override
    protected DataSource<StoreSquareModel.Item> createDataSource() {
        return new DataSource<StoreSquareModel.Item>() {


            @Override
            protected List<StoreSquareModel.Item> fetchPage(int pageSize, int pageNum) {
                hideBottomTips();
                List<StoreSquareModel.Item> list = null;
                StoreSquareModel model = HomeDataApi.fetchStoreSquare(
                        findParams, pageNum+1, pageSize);
                List<StoreSquareModel.Plaza> plazaList = null;
                if (model != null) {
                    // The adapter's current item count is passed to getList, or 0 before an
                    // adapter exists.
                    list = model.getList(adapter != null ? adapter.getCount() : 0);
                    if (model.getData() != null) {
                        plazaList = model.getData().getPlaza();
                    }
                    // Each item on the page receives the same plaza list object; nothing is
                    // attached when either list is null or empty.
                    if (!CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(plazaList)) {
                        int len = list.size();
                        for (int i = 0; i < len; i++) {
                            list.get(i).setPlaza(plazaList);
                        }
                    }
                }
                // Null when the response is null.
                return list;
            }
        };
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    protected List<StoreSquareModel.Item> getCachedData() {
        // The cache key is the runtime class name, so a subclass reads its own entry; a missing or
        // empty entry returns null.
        String cachedString = PreferenceUtils.getString(getClass().getName(), null);
        if (!TextUtils.isEmpty(cachedString)) {
            return GsonProvider.getGson().fromJson(cachedString,
                    new TypeToken<List<StoreSquareModel.Item>>() {
                    }.getType());
        }
        return null;
    }


    protected BaseListAdapter clearAdapterCache() {
        return new GoShoppingAdapter();
    }

    private void hideBottomTips() {
        // Only unregisters locationListener from LocationManager2's GPS updates; no view is
        // changed.
        LocationManager2.getInstance().removeGpsListener(locationListener);
    }

    /**
     * 用户可见时，回调 trackShoppingExposure()
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires on each change to visible, such as every swipe back to this page, not once per
        // creation.
        if (isVisibleToUser) {
            HomeTrackUtils.trackShoppingExposure();
        }
    }
}
