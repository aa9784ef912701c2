/*
 * Shows one zone's shop list, with each shop's distance from the user. The zone type comes from
 * the arguments built by newArguments. The data source fetches the first page through
 * GoodsuperApi, and attachDistances fills in distance text, drops null items and sorts the list.
 * The fetched list is kept in goodsList and shared with the location listener, so a later location
 * fix recomputes distances on the same list and refreshes the adapter. The last known location
 * lives in the location field, seeded from the cache and updated by the listener.
 */
package com.galvalio.o2o.business.goodsupermarket.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.goodsupermarket.adapter.GoodsuperListItemAdapter;
import com.galvalio.o2o.business.goodsupermarket.api.GoodsuperApi;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperListItemModel;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperResultModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsuperListFragment extends AsyncLoadListFragment<GoodsuperListItemModel> {
    private GalvalioLocation location;
    private List<GoodsuperListItemModel> goodsList;
    private String zoneType;
    /**
     * Builds the argument bundle; the key must match the one readArguments reads.
     */
    public static Bundle newArguments(String zoneType) {
        Bundle bundle = new Bundle();
        bundle.putString("key_zone_type", zoneType);
        return bundle;
    }
    
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Arguments are read and the location is registered here so that zoneType and location are
        // set before the first load uses them.
        readArguments();
        registerLocation();
        getRefreshableView2().setBackgroundColor(
                AppContextHolder.getContext().getResources().getColor(R.color.color_shopping_zone_list_divider));
     }
    

    LocationManager2.LocationListener2 locationListener = new LocationManager2.LocationListener2() {
        @Override
        public void onLocationChanged(GalvalioLocation newLocation) {
            // Null fixes are ignored, and distances are only recomputed once a page has been
            // fetched, since goodsList is null until then.
            if (newLocation != null) {
                GoodsuperListFragment.this.location = newLocation;
                if(goodsList != null){
                    refreshList();
                }
            }
        }
    };
    private void registerLocation() {
        location = LocationManager2.getInstance().readCachedLocation();
        LocationManager2.getInstance().addBaiduListener(locationListener);
    }

    /**
     * attachDistances works on the list in place, then the adapter is notified so rows redraw with
     * the new distance text and order.
     */
    private void refreshList() {
        goodsList = attachDistances(goodsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected DataSource<GoodsuperListItemModel> createDataSource() {
        return new DataSource<GoodsuperListItemModel>() {

            @Override
            protected List<GoodsuperListItemModel> fetchPage(int pageSize, int page) {
                // Refreshes the location from the cache before each request so the query uses the
                // latest known position.
                registerLocation();
                List<GoodsuperListItemModel> goodsuperList = null;
                if (GoodsuperListFragment.this.isAdded()) {
                    // Only page 0 reaches the server; any later page yields an empty list, so the
                    // whole list arrives in one request of pageSize items.
                    if (page > 0) {
                        goodsuperList = new ArrayList<GoodsuperListItemModel>();
                    } else {
                        // -1 is sent for both coordinates when no location is known yet.
                        double latitude = -1;
                        double longitude = -1;
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        // Offset is pageSize * page, which is 0 here because only page 0 reaches
                        // this branch.
                        GoodsuperResultModel result = GoodsuperApi.fetch(zoneType, latitude, longitude, pageSize * page,
                                pageSize);
                        if (result != null && ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                            // The same list object is stored for the location listener and
                            // returned to the data source.
                            goodsList = attachDistances(result.getData().getList());
                            goodsuperList = goodsList;
                        }
                    }
                }

                return goodsuperList;
            }

        };
    }
    
    /**
     * Mutates items in place and returns the same reference. If items is null, there is no
     * location, or the location's coordinates fail isValidCoordinate, the list comes back
     * untouched: nulls stay and nothing is sorted.
     */
    private List<GoodsuperListItemModel> attachDistances(List<GoodsuperListItemModel> items) {
        if (items != null && location != null
                && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            for (int i = 0; i < items.size(); i++) {
                GoodsuperListItemModel item = items.get(i);

                // Removing shifts later items down, so i is stepped back to revisit the slot. For
                // [A, null, B], i=1 removes null, i drops to 0 and then rises to 1, and B is
                // processed.
                if (null == item) {
                    items.remove(i);
                    i--;
                    continue;
                }
                try {
                    // Double.parseDouble throws NullPointerException on null and
                    // NumberFormatException on empty or malformed text; both land in the catch.
                    double latitude = Double.parseDouble(item.getPoiLat());
                    double longitude = Double.parseDouble(item.getPoiLong());
                    double distance = CoordinateUtils.distanceKm(latitude, longitude, location.getLatitude(),
                            location.getLongitude());

                    item.setActualDistance(distance);

                    // distanceKm is in kilometres: 0.35 becomes 350 and uses the metre format,
                    // 12.4 uses the kilometre format, and anything above 999 gets the
                    // large-distance label.
                    if (distance < 1) {
                        distance *= 1000; 
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.format_distance_meter, distance));
                    } else if (distance <= 999) {
                        item.setDistance(AppContextHolder.getContext().getResources()
                                .getString(R.string.format_distance_kilometer, distance));
                    } else {
                        item.setDistance(AppContextHolder.getContext().getResources().getString(R.string.label_txt_large_distance));
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    // A shop with unparsable coordinates gets Double.MAX_VALUE as its actual
                    // distance. The large-distance label is only set when both coordinate strings
                    // are non-empty; otherwise the distance text is left as it was.
                    item.setActualDistance(Double.MAX_VALUE);
                    if (!TextUtils.isEmpty(item.getPoiLat()) && !TextUtils.isEmpty(item.getPoiLong())) {
                        item.setDistance(AppContextHolder.getContext().getResources().getString(R.string.label_txt_large_distance));
                    }
                    e.printStackTrace();
                }
            }

            // The order comes from the item model's own compareTo.
            Collections.sort(items);
        }
        return items;
    }
    

    @Override
    protected BaseListAdapter2<GoodsuperListItemModel> createAdapter() {
        return new GoodsuperListItemAdapter();
    }

    @Override
    protected void showEmptyView() {
        // Retry reloads through requestLoad, which runs the data source again.
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.label_no_content_tip),
                R.drawable.icon_nocontent, new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }

    private void readArguments() {
        if (getArguments() != null) {
            // zoneType defaults to an empty string when the key is missing, and stays null when
            // there are no arguments at all.
            zoneType = getArguments().getString("key_zone_type", "");
            
        }
    }
}
