/*
 * Shows a Baidu map with a single marker at a position passed in the launching Intent. onCreate
 * initializes the map SDK, reads the coordinates into markerPosition, and then builds the map;
 * initMapView depends on that order, because it uses markerPosition or falls back to the map's
 * current centre. The shared layout's navigation button and the map's built-in zoom controls are
 * hidden, and the resume, pause and destroy lifecycle calls are forwarded to the MapView.
 */
package com.galvalio.location.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.location.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * 描述：百度地图外部地图展示Activity
 * <p/>
 */
public class BDMarkerActivity extends BaseTitleActivity {

    /**
     * Raw Intent values; they stay 0 when there are no extras or a key is absent.
     */
    private double longitude;
    private double latitude;

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Stays null until readLocationArgs accepts a position; initMapView then fills it with the
     * map's initial centre.
     */
    private LatLng markerPosition = null;//用户需要显示的位置点

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bd_navigation;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before the base class onCreate
        // runs.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);

        // This must run before initMapView, which reads markerPosition.
        readLocationArgs();

        initMapView();
    }

    private void initMapView() {
        mapView = (MapView) findViewById(R.id.mv_navigation_bd);
        baiduMap = mapView.getMap();
        // When no position came in, the marker goes at the camera target the map starts with.
        if (markerPosition == null) {
            markerPosition = baiduMap.getMapStatus().target;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.profile_address_icon_map_a);
        MarkerOptions option = new MarkerOptions().icon(bitmap).position(markerPosition);
        Marker currentMarker = (Marker) (baiduMap.addOverlay(option));
        //设置marker点击事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        //隐藏立即导航
        findViewById(R.id.btn_start_navigation).setVisibility(View.GONE);

        //隐藏地图上的放大缩放按钮
        int childCount = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    /**
     * 读取位置信息，若未指定位置信息，则使用经纬度为null
     */
    private void readLocationArgs() {
        Bundle bundle = getIntentExtras();
        if (bundle == null) {
            return;
        }
        longitude = bundle.getDouble("longitude", 0);
        latitude = bundle.getDouble("latitude", 0);
        // Only the longitude decides whether a position was given. For example, longitude 121.47
        // and latitude 31.23 give LatLng(31.23, 121.47), with latitude first.
        if(longitude != 0){
            markerPosition = new LatLng(latitude,longitude);
        }
    }

    /**
     * Returns null when there is no Intent. Intent.getExtras is also null when no extras were put.
     */
    private Bundle getIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.map_outside_navi);
    }
}
