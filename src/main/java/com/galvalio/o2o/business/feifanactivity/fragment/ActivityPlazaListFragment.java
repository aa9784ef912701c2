/*
 * Lists the plazas of one city, with distance labels and nearest-first order whenever a valid
 * location is known. The DataLoader fetches the list for cityId as a single page and runs
 * computeDistances on it. The result is also kept in plazaList, so location updates can recompute
 * distances through refreshPlazaList. The city label in the host title bar opens
 * ActivityCityListActivity for a result, and onActivityResult stores the chosen city and reloads.
 * location, plazaList and cityId are shared by the loader, the location listener and the UI
 * callbacks.
 */
package com.galvalio.o2o.business.feifanactivity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.util.CoordinateChecker;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.feifanactivity.ui.adapter.PlazaListAdapter;
import com.galvalio.o2o.business.feifanactivity.activity.ActivityCityListActivity;
import com.galvalio.o2o.business.feifanactivity.api.PlazaListApi;
import com.galvalio.o2o.business.feifanactivity.model.ActivityPlazaListItemModel;
import com.galvalio.o2o.business.feifanactivity.model.ActivityPlazaListResponseModel;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 适用店铺列表
 */

@SuppressWarnings("unchecked")
public class ActivityPlazaListFragment extends AsyncLoadListFragment<ActivityPlazaListItemModel> {

    private TextView cityView;
    /**
     * Starts as PlazaManager's current city id and is replaced by the picker's result. A result
     * without an id or a name sets it to an empty string.
     */
    private String cityId;  
    /**
     * Private and only read in this class, so every computeDistances call with a valid location
     * also sorts.
     */
    private boolean shouldSortByDistance = true;
    private GalvalioLocation location;
    private List<ActivityPlazaListItemModel> plazaList;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8214 is the request code used when the city label starts ActivityCityListActivity; other
        // results are left to the superclass.
        if (requestCode == 8214 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String cityId = data.getStringExtra("city_id");
                String cityName = data.getStringExtra("city_name");
                if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
                    cityView.setText(cityName);
                    this.cityId = cityId;
                } else {
                    cityView.setText(R.string.city_beijing);
                    // An incomplete result falls back to the default city label with an empty id,
                    // and the list still reloads.
                    this.cityId = "";
                }
                requestLoad();
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        View contentWeatherView = ViewInflater.inflate(getActivity(), R.layout.activity_plaza_list_title_view);
        cityView = (TextView) contentWeatherView.findViewById(R.id.tv_city);
        cityView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityCityListActivity.class);
                startActivityForResult(intent, 8214);
            }
        });
        BaseTitleActivity activity = (BaseTitleActivity) getActivity();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 12 dp is converted to pixels for this screen's density before it is used as the margin.
        params.rightMargin = ScreenUtils.dp2px(12, AppConfig.getContext());
        activity.addTitleView(contentWeatherView, params);
        getListView().setBackgroundColor(AppConfig.getContext().getResources().getColor(R.color.color_shopping_zone_list_divider));
        cityId = PlazaManager.getInstance().getCurrentCityId();        
        if (!TextUtils.isEmpty(PlazaManager.getInstance().getCurrentCityName())) {
            cityView.setText(PlazaManager.getInstance().getCurrentCityName());
        } else {
            cityView.setText(R.string.city_beijing);
        }
    }

    private void startLocationUpdates() {
        // Seeds location with the last known fix, so the first load can show distances before any
        // update arrives.
        location = LocationManager.getInstance().getLastLocation();
        LocationManager.getInstance().addLocationListener(locationListener);
    }

    LocationManager.LocationListener locationListener = new LocationManager.LocationListener() {
        @Override
        public void onLocationChanged(GalvalioLocation l) {
            // Null updates are ignored. plazaList is null until the first successful load, so
            // updates that come earlier only store the location.
            if (l != null) {
                location = l;
                if (null != plazaList) {
                    refreshPlazaList();
                }
            }
        }
    };

    private void refreshPlazaList() {
        plazaList = computeDistances(plazaList);
        // computeDistances writes new distance values onto the same item objects, so this redraw
        // shows fresh labels.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected DataLoader<ActivityPlazaListItemModel> createDataLoader() {
        return new DataLoader<ActivityPlazaListItemModel>() {

            @Override
            protected List<ActivityPlazaListItemModel> loadData(int offset, int limit) {
                // Starts location tracking before the fetch, so computeDistances below already has
                // the last known fix.
                startLocationUpdates();
                ActivityPlazaListResponseModel responseModel = PlazaListApi.fetchPlazaList(cityId);
                // The detached check drops results that arrive after the fragment has left its
                // activity. Returning null covers both that case and a failed request.
                if (null != responseModel && ResponseUtils.isSuccess(responseModel.getStatus())
                        && null != responseModel.getData() && !isDetached()) {
                  plazaList = computeDistances(responseModel.getData().getList());
                  return plazaList;
                }
                return null;
            }
        };
    }

    private List<ActivityPlazaListItemModel> computeDistances(List<ActivityPlazaListItemModel> shoppingZoneList) {
        if (null == shoppingZoneList) {
            return null;
        }
        List<ActivityPlazaListItemModel> infos = null;
        // Without a valid current coordinate, the input list is returned unchanged, with no
        // distance labels and in server order.
        if (null == location || !CoordinateChecker.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
            return shoppingZoneList;
        } else {
            infos = new ArrayList<ActivityPlazaListItemModel>();
            for (int i = 0; i < shoppingZoneList.size(); i++) {
                ActivityPlazaListItemModel info = shoppingZoneList.get(i);
                // Null entries are dropped, so the returned list can be shorter than the input.
                if (null == info) {
                    continue;
                }
                try {
                    // distanceTo returns 0 for a plaza with invalid coordinates, so such a plaza
                    // gets a 0-metre label and sorts among the first.
                    double distance = distanceTo(info);
                    info.setActualDistance(distance);
                    // Distances below 1 show in metres, those up to 999 in kilometres, and larger
                    // ones as a fixed label. For example, 0.35 becomes the metre format with
                    // 350.0, and 12.4 becomes the kilometre format with 12.4.
                    String distanceStr = distance < 1 ? AppConfig.getContext().getResources()
                            .getString(R.string.format_distance_meter, distance * 1000) : distance <= 999 ? AppConfig
                            .getContext().getResources()
                            .getString(R.string.format_distance_kilometer, distance) : AppConfig.getContext()
                            .getResources().getString(R.string.label_txt_large_distance);
                    info.setDistance(distanceStr);
                } catch (Exception e) {
                    info.setActualDistance(0);
                    info.setDistance("");
                    e.printStackTrace();
                }
                infos.add(info);
            }
            if (shouldSortByDistance) {
                // Sorting happens on the new list, so the caller's list keeps its original order.
                sortByDistance(infos);
            }
        }
        return infos;
    }


    private double distanceTo(ActivityPlazaListItemModel info) {
        if (!CoordinateChecker.isValidCoordinate(info.getPoiLat(), info.getPoiLong())) {
            return 0;
        } else {
            return CoordinateChecker.distanceBetween(info.getPoiLat(), info.getPoiLong(), location.getLatitude(),
                    location.getLongitude());
        }
    }

    private void sortByDistance(List<ActivityPlazaListItemModel> shoppingZoneList) {
        if (null == shoppingZoneList || 1 > shoppingZoneList.size()) {
            return;
        }
        Collections.sort(shoppingZoneList, new Comparator<ActivityPlazaListItemModel>() {
            @Override
            public int compare(ActivityPlazaListItemModel m1, ActivityPlazaListItemModel m2) {
                // Distances are recomputed from the coordinates on every comparison rather than
                // read from actualDistance.
                double d1 = distanceTo(m1);
                double d2 = distanceTo(m2);
                return d1 < d2 ? -1 : d1 > d2 ? 1 : 0;
            }
        });
    }

    @Override
    protected BaseListAdapter<ActivityPlazaListItemModel> createAdapter() {
        return new PlazaListAdapter();
    }

    @Override
    protected int getPageSize() {
        // Integer.MAX_VALUE makes the whole city list a single page; loadData ignores offset and
        // limit anyway.
        return Integer.MAX_VALUE;
    }

    @Override
    protected int getEmptyTipsResId() {
        return R.string.label_no_content_tip;
    }
    
}
