/*
 * Lists shopping zones of the zone type given in the arguments. Everything is loaded in the first
 * page, and later pages return empty lists. Each fetched list goes through computeDistances, which
 * drops some entries, fills each zone's distance text from the last known location and sorts the
 * list. When no location is known yet, the list is shown unprocessed and locationPending is set.
 * The GPS listener registered in onInflated stores every fix and, if a list is waiting, reruns
 * computeDistances on plazaList and refreshes the adapter. plazaList, location and locationPending
 * are the state these paths share.
 */
package com.galvalio.o2o.business.sales.fragment;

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
import com.galvalio.o2o.business.sales.mvc.adapter.ShoppingZoneAdapter;
import com.galvalio.o2o.business.sales.util.ShoppingZoneListRequest;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListRemoteModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShakeSelectedPlazaListFragment extends AsyncLoadListFragment<ShoppingZoneListItemModel> {

    // 广场类型
    private String zoneTypeKey = "key_zone_type";
    // 具体广场列表列表
    private List<ShoppingZoneListItemModel> plazaList;
    // 定位信息
    private GalvalioLocation location;
    // 是否在等待定位信息
    private boolean locationPending = false;

    /**
     * Every non-null fix replaces location. A pending list is reprocessed once, because the flag
     * is cleared afterwards.
     */
    LocationManager2.LocationListener locationListener = new LocationManager2.LocationListener() {

        @Override
        public void onLocationChanged(GalvalioLocation data) {
            if (data != null) {
                location = data;
                if (locationPending && plazaList != null) {
                    refreshDistances();
                    locationPending = false;
                }
            }
        }
    };

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        registerLocationListener();
        getRefreshableView2().setBackgroundColor(
                AppContextHolder.getContext().getResources().getColor(R.color.color_shopping_zone_list_divider));
    }

    private void registerLocationListener() {

        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    private void refreshDistances() {
        // computeDistances edits the list in place and returns it, so plazaList stays the same
        // object.
        plazaList = computeDistances(plazaList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected DataSource<ShoppingZoneListItemModel> createDataSource() {

        return new DataSource<ShoppingZoneListItemModel>() {

            @Override
            protected List<ShoppingZoneListItemModel> fetchPage(int pageSize, int pageNo) {
                List<ShoppingZoneListItemModel> dataList = null;
                // Returns null when the fragment is not added, or when the request fails or has no
                // data.
                if (isAdded()) {
                    if (pageNo > 0) {
                        dataList = new ArrayList<ShoppingZoneListItemModel>();
                    } else {
                        ShoppingZoneListRemoteModel response = null;
                        // With no fix, -1 is sent for both coordinates.
                        double latitude = -1;
                        double longitude = -1;
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        String zoneType = getArguments() != null ? getArguments().getString(zoneTypeKey) : null;
                        // The offset is pageSize * pageNo, which is always 0 here because only
                        // page 0 reaches the request.
                        response = ShoppingZoneListRequest.fetchShoppingZoneList(zoneType, latitude, longitude,
                                pageSize * pageNo, pageSize);
                        // filter shopping zone which supports beacon
                        if (response != null && ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                            plazaList = computeDistances(response.getData().getList());
                            dataList = plazaList;
                        }
                    }
                }
                return dataList;
            }
        };
    }

    private List<ShoppingZoneListItemModel> computeDistances(List<ShoppingZoneListItemModel> modelList) {
        if (null != modelList) {
            if (null != location) {
                // Stays true unless an entry already has distance text; the loop then stops and
                // the list is left unsorted.
                boolean needSort = true;
                for (int position = 0; position < modelList.size(); position++) {
                    ShoppingZoneListItemModel model = modelList.get(position);
                    // Null entries and zones whose isBeaconSupport is true are removed, and the
                    // decrement makes the next pass re-read the same index. Example: for
                    // [A(beacon), B], A is removed at index 0, and B, now at 0, is checked next.
                    if (model == null || model.isBeaconSupport()) {
                        modelList.remove(position--);
                        continue;
                    }
                    // check whether need to compute or re-compute
                    if (!TextUtils.isEmpty(model.getDistance())) {
                        // A second pass meets entries filled earlier and stops at the first one,
                        // so entries after it are neither recomputed nor filtered.
                        needSort = false;
                        break;
                    }
                    // compute distance
                    try {
                        double distance = CoordinateUtils.distanceKm(Double.parseDouble(model.getPoiLat()),
                                Double.parseDouble(model.getPoiLong()), location.getLatitude(), location.getLongitude());
                        model.setActualDistance(distance);
                        // Example: 0.5 km gives the meter format with 500.0, 12.5 km gives the
                        // kilometer format, and 1500 km gives the large-distance label.
                        if (distance < 1) {
                            model.setDistance(AppContextHolder.getContext().getResources()
                                    .getString(R.string.format_distance_meter, distance * 1000));
                        } else if (distance <= 999) {
                            model.setDistance(AppContextHolder.getContext().getResources()
                                    .getString(R.string.format_distance_kilometer, distance));
                        } else {
                            model.setDistance(AppContextHolder.getContext().getResources()
                                    .getString(R.string.label_txt_large_distance));
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        // An unparsable or null coordinate gives Double.MAX_VALUE. The
                        // large-distance text is set only when both coordinate strings are
                        // non-empty, so an entry missing a coordinate keeps empty distance text.
                        model.setActualDistance(Double.MAX_VALUE);
                        if (!TextUtils.isEmpty(model.getPoiLat()) && !TextUtils.isEmpty(model.getPoiLong())) {
                            model.setDistance(AppContextHolder.getContext().getResources().getString(R.string.label_txt_large_distance));
                        }
                        e.printStackTrace();
                    }
                }
                if (needSort) {
                    Collections.sort(modelList);
                }
            } else {
                // Until a fix arrives, the list is returned unchanged, including entries that
                // would otherwise be removed.
                locationPending = true;
            }
        }
        return modelList;
    }

    @Override
    protected BaseListAdapter2<ShoppingZoneListItemModel> createAdapter() {

        return new ShoppingZoneAdapter();
    }

    /**
     * 显示空view,可以进行点击刷新
     */
    @Override
    protected void showEmptyView() {
        EmptyTipsHelper.showEmpty(mRefreshView, ResourceUtils.getString(R.string.label_no_content_tip),
                R.drawable.icon_nocontent, new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        requestLoad();
                    }
                });
    }
}
