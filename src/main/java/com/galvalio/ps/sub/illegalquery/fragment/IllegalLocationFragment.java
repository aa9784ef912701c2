/*
 * Shows where a traffic violation took place, from an UntreatedIllegalDetailModel passed under
 * "record_detail". onInflated shows the location and reason texts and hides the map's zoom and
 * scale controls. onStartLoading geocodes the address within the model's city using a Baidu
 * GeoCoder. A successful result centres the map at zoom 17 and adds a marker. Resume, pause and
 * destroy are forwarded to the MapView, and the map SDK is initialised in onCreate before the
 * superclass runs.
 */
package com.galvalio.ps.sub.illegalquery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalDetailModel;
import com.mirero.base.utils.ToastUtils2;

/**
 * 违章地点详情
 */
public class IllegalLocationFragment extends FFBaseAsyncFragment {

    private String location;
    private String reason;
    private UntreatedIllegalDetailModel detailModel;

    private MapView mapView;
    private BaiduMap baiduMap;

    private TextView locationDetailText;
    private TextView reasonText;

    private GeoCoder geoCoder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate and uses the application context rather than the activity.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStartLoading() {
        // Reads detailModel and baiduMap, so loadArguments and initViews must have run first.
        geocodeLocation();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.illegal_location_title));
        loadArguments();
        initViews();

        hideScaleAndZoomControls();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            detailModel = (UntreatedIllegalDetailModel) bundle.getSerializable("record_detail");
            // Both strings are copied only for display; geocodeLocation reads the model again.
            reason = detailModel.getReason();
            location = detailModel.getLocation();
        }
    }

    private void initViews() {
        mapView = (MapView) mContentView.findViewById(R.id.mv_illegal_location);
        locationDetailText = (TextView) mContentView.findViewById(R.id.illegal_location_detail);
        reasonText = (TextView) mContentView.findViewById(R.id.illegal_location_reason);

        baiduMap = mapView.getMap();

        locationDetailText.setText(location);
        reasonText.setText(reason);

    }

    private void hideScaleAndZoomControls() {

        // Scans only the MapView's direct children and hides the first ZoomControls found. The
        // SDK's own switches below then turn off both the scale and zoom controls.
        int childCount = mapView.getChildCount();
        View zoom = null;

        for (int i = 0; i < childCount; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }

        if (null != zoom) {
            zoom.setVisibility(View.GONE);
        }


        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
    }

    private void geocodeLocation() {

        showLoadingView();
        geoCoder = GeoCoder.newInstance();
        GeoCodeOption option = new GeoCodeOption();
        // The city comes from getLocationName; the address is the same text shown in
        // locationDetailText.
        option.city(detailModel.getLocationName());
        option.address(detailModel.getLocation());


        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {


                // The loading view is cleared for every result, success or not, before the result
                // is checked.
                dismissLoadingView();

                // A null result or any error code shows a toast and leaves the map unchanged.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils2.show(R.string.illegal_location_no_result);
                } else {
                    showLocationOnMap(geoCodeResult.getLocation());
                }

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });

        geoCoder.geocode(option);
    }

    private void showLocationOnMap(LatLng latLng) {

        // Target and zoom level 17 are applied in one status update.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(17).build());
        baiduMap.setMapStatus(update);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.illegal_query_location);//设置标记的图标
        MarkerOptions option = new MarkerOptions();
        MarkerOptions options = option.position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(options);
        bitmap.recycle();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the geocoder before the map view.
        geoCoder.destroy();
        mapView.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_query_location_fragment;
    }
}
