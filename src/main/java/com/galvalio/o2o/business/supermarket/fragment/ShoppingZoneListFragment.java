/*
 * Shows the shopping zones of one zone type as a list sorted by distance from the user. The zone
 * type comes from the arguments built by buildArguments, and the location comes from the cached
 * fix and from a listener. The data source fetches zones with that location for the first page
 * only and returns an empty list for later pages. Both fetchPage and the location listener pass
 * the list through updateDistances, which sets each item's distance label and sorts the list; they
 * share zoneItems, so a new fix re-labels the last fetched list and notifies the adapter.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.ZoneListAdapter;
import com.galvalio.o2o.business.supermarket.support.SupermarketApi;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物专区列表
 *
 */
public class ShoppingZoneListFragment extends AsyncLoadListFragment<ShoppingZoneListItemModel> {

    private String zoneType;
    /**
     * Last list kept by fetchPage; null until the first successful fetch, which the location
     * listener checks before recomputing.
     */
    private List<ShoppingZoneListItemModel> zoneItems;
    /**
     * Most recent fix; null when neither the cache nor the listener has supplied one.
     */
    private GalvalioLocation location;
    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {

        @Override
        public void onLocationChanged(GalvalioLocation recvLocation) {
            // A null fix is ignored and the previous location kept.
            if (recvLocation != null) {
                location = recvLocation;
                if (zoneItems != null) {
                    refreshDistances();
                }
            }
        }

    };

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // zoneType is read from the arguments here; createAdapter and fetchPage both depend on it.
        readZoneType();
        super.onInflated(view, savedInstanceState);
        startLocationTracking();
        getRefreshableView2().setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.color_shopping_zone_list_divider));
    }

    private void startLocationTracking() {
        // The cached fix is taken first so a fetch can use it before the listener delivers a new
        // one.
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addBaiduListener(locationListener);
    }

    private void refreshDistances() {

        zoneItems = updateDistances(zoneItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected DataSource<ShoppingZoneListItemModel> createDataSource() {
        return new DataSource<ShoppingZoneListItemModel>() {

            @Override
            protected List<ShoppingZoneListItemModel> fetchPage(int pageSize, int offset) {
                List<ShoppingZoneListItemModel> result = null;
                // Runs on each page fetch, re-reading the cached location and registering the
                // listener again.
                startLocationTracking();

                // A detached fragment gets null instead of a list.
                if (!isAdded()) {
                    return null;
                }

                // Only the first page reaches the server; any later offset yields an empty list,
                // so the list holds a single page.
                if (offset > 0) {
                    result = new ArrayList<ShoppingZoneListItemModel>();
                } else {
                    // -1.0 is sent for both coordinates when no location is known.
                    double latitude = -1.0;
                    double longitude = -1.0;
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }

                    // The server start index is offset times pageSize, which is 0 on this branch.
                    ShoppingZoneListRemoteModel shoppingZoneListRemoteModel = SupermarketApi.fetchShoppingZones(zoneType, latitude, longitude, offset * pageSize, pageSize, null);
                    // A null response, failed status or null data leaves result null and zoneItems
                    // unchanged.
                    if (shoppingZoneListRemoteModel != null && ResponseUtils.isSuccess(shoppingZoneListRemoteModel.getStatus()) && shoppingZoneListRemoteModel.getData() != null) {
                        zoneItems =  updateDistances(shoppingZoneListRemoteModel.getData().getList());
                        result = zoneItems;
                    }
                }

                return result;
            }

        };
    }

    /**
     * Mutates and returns the same list: null items are removed, labels set and the list sorted,
     * so the list passed in must be modifiable.
     */
    private List<ShoppingZoneListItemModel> updateDistances(List<ShoppingZoneListItemModel> models) {
        if (models == null) {
            return models;
        }

        // Without a valid location the list comes back untouched: not sorted, and any null items
        // kept.
        if (location == null || !CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            return models;
        }

        for (int idx = 0; idx < models.size(); idx++) {
            ShoppingZoneListItemModel item = models.get(idx);
            // Removing shifts the next item into idx, so idx is stepped back; for [A, null, B] the
            // null at 1 is removed and B, now at 1, is checked next.
            if (item == null) {
                models.remove(idx);
                idx -= 1;
            } else {
                try {
                    double distance = CoordinateUtils.distanceKm(Double.parseDouble(item.getPoiLat()), Double.parseDouble(item
                            .getPoiLong()), location.getLatitude(), location.getLongitude());
                    item.setActualDistance(distance);
                    // Below 1 km the meter format gets distance times 1000, so 0.35 becomes 350;
                    // up to 999 km the kilometer format is used; beyond that a fixed
                    // large-distance label.
                    if (distance < 1) {
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.format_distance_meter, distance * 1000));
                    } else if (distance <= 999) {
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.format_distance_kilometer, distance));
                    } else {
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.label_txt_large_distance));
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    // An empty or missing coordinate lands here. The label is set only when both coordinates
                    // are non-empty; otherwise the item keeps its previous text.
                    item.setActualDistance(Double.MAX_VALUE);
                    if (!TextUtils.isEmpty(item.getPoiLat()) && !TextUtils.isEmpty(item.getPoiLong())) {
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.label_txt_large_distance));
                    }

                    e.printStackTrace();
                }
            }
        }

        // Sorts by the items' own natural ordering once every distance has been set.
        Collections.sort(models);

        return models;
    }

    @Override
    protected BaseListAdapter2<ShoppingZoneListItemModel> createAdapter() {
        ZoneListAdapter adapter = new ZoneListAdapter();
        // Only an empty zone type, which is also the default when the key is missing, turns on
        // show-more; null arguments leave zoneType null and show-more off.
        if ("".equals(zoneType)) {
            adapter.setShowMore(true);
        }

        return adapter;
    }

    @Override
    protected void showEmptyView() {
        // Retry reloads the list through requestLoad.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.label_no_content_tip), R.drawable.icon_nocontent, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestLoad();
            }
        });
    }
    
    /**
     * @return 生成当前fragment的Bundle
     */
    public static Bundle buildArguments(String zoneType) {
        Bundle args = new Bundle();
        args.putString("key_zone_type", zoneType);
        return args;
    }
    
    /**
     * With no arguments zoneType stays null.
     */
    private void readZoneType() {
        if (getArguments() != null) {
            zoneType = getArguments().getString("key_zone_type", "");
        }
    }
}
