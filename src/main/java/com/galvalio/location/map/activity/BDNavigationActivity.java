/*
 * Plans routes from the device's current location to a destination passed in the Intent, then
 * draws them on a Baidu map. onCreate reads the destination and converts it to Baidu coordinates,
 * centres the map on it, and asks LocationManager for a fix. Each fix starts a chain of searches:
 * driving, then transit from the driving callback, then walking from the transit callback. Each
 * result is cached in a field, and its duration is written on the matching radio button. The
 * selected trip mode (tripMode) decides which cached route is drawn, and which mode the start
 * button hands to the external Baidu route planner.
 */
package com.galvalio.location.map.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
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
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.location.R;
import com.galvalio.location.stat.PageTracker;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.util.CoordinateChecker;
import com.galvalio.location.map.util.EventLogger;
import com.galvalio.location.map.model.GalvalioLocation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.log.WdLog;

/**
 * 百度导航轨迹规划Activity
 */
public class BDNavigationActivity extends BaseAsyncActivity {

    private BaiduMap baiduMap;
    private MapView mapView;
    private RadioGroup tripModeGroup;
    private RadioButton drivingButton;
    private RadioButton transitButton;
    private RadioButton walkingButton;
    /**
     * The destination after conversion to Baidu coordinates. Every search, marker and camera reset
     * uses this value, not endPoint.
     */
    private LatLng convertedEndPoint;
    /**
     * The user's location from the last location callback; it is null until one arrives.
     */
    private LatLng startPoint;
    private String drivingDurationText;
    private String transitDurationText;
    private String walkingDurationText;
    /**
     * The route overlay currently on the map. Every draw removes it before replacing it, and the
     * marker helpers also remove it.
     */
    private OverlayManager routeOverlay;
    /**
     * Each of these three holds the latest search result for its mode. A null result makes the
     * show methods start a new location request and search.
     */
    private DrivingRouteResult drivingResult;
    private TransitRouteResult transitResult;
    private WalkingRouteResult walkingResult;
    private RoutePlanSearch routePlanSearch;
    /**
     * 1 is driving, 2 is transit and 3 is walking. Both the radio listener and the start button
     * read it.
     */
    private int tripMode = 1;
    /**
     * Whether the start point lay inside the visible map bounds when the location arrived. When it
     * is false, driving shows two markers instead of a route.
     */
    private boolean startInBounds = true;
    private LatLng endPoint;
    /**
     * The city of the current location, used as the city for the transit search.
     */
    private String city;
    private LocationManager.LocationListener locationListener;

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
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        // Without a network the activity closes at once, before any map or listener is set up.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(R.string.map_dialog_error_net_disconnect);
            finish();
            return;
        }
        setInStatusBar(false);
        initFromIntent();
        initMap();
        
        PageTracker.trackNavigationPage();
    }

    private void initFromIntent() {
        Intent putExtra = getIntent();
        // Missing extras default to 0 before they are checked.
        double latitude = putExtra.getDoubleExtra("latitude", 0);
        double longitude = putExtra.getDoubleExtra("longitude", 0);
        if (!CoordinateChecker.isValid(latitude, longitude)) {
            showToast(R.string.map_dialog_error_no_end_info_poi);
            finish();
        }
        // endPoint keeps the raw Intent coordinates; they are converted right after.
        endPoint = new LatLng(latitude, longitude);
        //需要将终点坐标转换
        convertedEndPoint = convertToBaiduCoord(endPoint);
    }

    /**
     * 初始化出行方式RadioGroup
     */
    private void initTripModeGroup() {
        tripModeGroup = (RadioGroup) findViewById(R.id.map_trip_mode_group);
        drivingButton = (RadioButton) findViewById(R.id.map_trip_mode_driving);
        transitButton = (RadioButton) findViewById(R.id.map_trip_mode_bus);
        walkingButton = (RadioButton) findViewById(R.id.map_trip_mode_walk);

        // The default is checked before the listener is attached, so this initial check does not
        // fire a route display.
        drivingButton.setChecked(true);

        tripModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch passes false, so a mode with no cached result makes a new location
                // request and reruns the whole search chain. Any unknown id falls back to driving.
                if (checkedId == drivingButton.getId()) {
                    tripMode = 1;
                    showDrivingRoute(false);
                } else if (checkedId == transitButton.getId()) {
                    tripMode = 2;
                    showTransitRoute(false);
                } else if (checkedId == walkingButton.getId()) {
                    tripMode = 3;
                    showWalkingRoute(false);
                } else {
                    tripMode = 1;
                    showDrivingRoute(false);
                }
            }
        });
    }

    /**
     * 初始化地图相关
     */
    private void initMap() {
        // The radio buttons must exist before a search callback tries to set their duration text.
        initTripModeGroup();
        mapView = (MapView) findViewById(R.id.mv_navigation_bd);
        baiduMap = mapView.getMap();

        //隐藏地图上的放大缩放按钮
        resetMapView();

        findViewById(R.id.btn_start_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                EventLogger.logStartNavigationClick();
                // The external planner is only opened once a start point has arrived and passes
                // the coordinate check.
                if (startPoint == null || !CoordinateChecker.isValid(startPoint.latitude, startPoint.longitude)) {
                    showToast(R.string.map_dialog_error_no_info_poi);
                    return;
                }
                try {
                    // One option object carries start, end and a recommended bus strategy. The
                    // switch below picks the driving, transit or walking planner from tripMode.
                    RouteParaOption route = new RouteParaOption().startPoint(startPoint)
                            .endPoint(convertedEndPoint).busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                    switch (tripMode) {
                        case 1:
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(route, BDNavigationActivity.this);
                            break;
                        case 2:
                            BaiduMapRoutePlan.openBaiduMapTransitRoute(route, BDNavigationActivity.this);
                            break;
                        case 3:
                            BaiduMapRoutePlan.openBaiduMapWalkingRoute(route, BDNavigationActivity.this);
                            break;
                        default:
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(route, BDNavigationActivity.this);
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions from opening the external planner are only logged.
                    WdLog.error("bd map open happens error," + e.toString());
                }
            }
        });
        // The listener is created once, so each later registerLocationListener call reuses the
        // same object.
        if (locationListener == null) {
            locationListener = new LocationManager.LocationListener() {
                @Override
                public void onLocationResult(GalvalioLocation location) {
                    // With no location, only the destination marker is shown and the loading view
                    // is closed here, since no search callback will come.
                    if (location == null) {
                        showToast(R.string.map_dialog_error_no_start_info_poi);
                        resetMapView();
                        addEndMarker();
                        dismissLoadingView();
                    } else {
                        city = location.getCity();
                        startPoint = new LatLng(location.getLatitude(), location.getLongitude());
                        // This tests whether the start lies within the area now visible, which is
                        // the destination view set by resetMapView.
                        startInBounds = baiduMap.getMapStatus().bound.contains(startPoint);
                        searchRoutes(startPoint, convertedEndPoint);
                    }
                }
            };
        }
        registerLocationListener();
    }

    /**
     * 注册地理位置监听
     */
    private void registerLocationListener() {
        // The loading view shown here is dismissed by a null location, by the walking callback, or
        // by the 20-second timer in searchRoutes.
        LocationManager.getInstance().requestLocation(locationListener);
        showLoadingView();
    }

    /**
     * 将普通坐标(COMMON)转换为百度地图坐标
     *
     * @param tencentPoint 待转换的坐标点
     */
    private LatLng convertToBaiduCoord(LatLng tencentPoint) {
        // Converts from the COMMON coordinate type into Baidu's map coordinates, using the
        // parameter as given.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(tencentPoint);
        return converter.convert();
    }

    public static void start(Context context, double latitude, double longitude) {
        Intent navigationIntent = new Intent(context, BDNavigationActivity.class);
        navigationIntent.putExtra("latitude", latitude);
        navigationIntent.putExtra("longitude", longitude);
        //如果传递过来的context是一个Activity，则不需要添加FLAG
        if (!(context instanceof Activity))
            navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(navigationIntent);
    }

    /**
     * Same as start, under another name.
     */
    public static void startNavigation(Context context, double latitude, double longitude) {
        start(context, latitude, longitude);
    }

    /**
     * 请求失败的 展示提示信息
     */
    private void showSearchError(SearchResult result) {

        // The checks run in priority order. A lost network and a missing start point take
        // precedence over whatever the result reports.
        if (!NetworkUtils.isNetworkAvailable()) {
            this.showToast(R.string.map_dialog_error_net_disconnect);
            return;
        }

        if (startPoint == null || !CoordinateChecker.isValid(startPoint.latitude, startPoint.longitude)) {
            this.showToast(R.string.map_dialog_error_no_info_poi);
            return;
        }


        // A null result and any error code not listed here both give the not-found message.
        if (result == null) {
            showToast(R.string.map_dialog_error_not_found);
        } else if (SearchResult.ERRORNO.RESULT_NOT_FOUND == result.error) {
            showToast(R.string.map_dialog_error_not_found);
        } else if (SearchResult.ERRORNO.NETWORK_ERROR == result.error) {
            showToast(R.string.map_dialog_error_net);
        } else if (SearchResult.ERRORNO.NETWORK_TIME_OUT == result.error) {
            showToast(R.string.map_dialog_error_net_timeout);
        } else if (SearchResult.ERRORNO.NOT_SUPPORT_BUS == result.error) {
            showToast(R.string.map_dialog_error_not_support_bus);
        } else if (SearchResult.ERRORNO.NOT_SUPPORT_BUS_2CITY == result.error) {
            showToast(R.string.map_dialog_error_not_support_two_city_bus);
        } else {
            showToast(R.string.map_dialog_error_not_found);
        }
    }

    private void showToast(int resId) {
        // The toast uses the context from AppConfig rather than this activity, and it is centred
        // on the screen.
        String message = AppConfig.getContext().getString(resId);
        Toast toast = Toast.makeText(AppConfig.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 展示步行路径
     *
     * @param morenMap 无搜索结果时 true:展示默认地图并提示
     *                 false:重新定位并搜索
     */
    private void showWalkingRoute(boolean morenMap) {
        if (walkingResult == null) {
            if (morenMap == false) {
                registerLocationListener();
            } else {
                resetMapView();
                addEndMarker();
                showSearchError(walkingResult);
            }
        } else {

            // Unlike driving and transit, a walking error leaves the map as it is and only shows
            // the message.
            if (SearchResult.ERRORNO.NO_ERROR != walkingResult.error) {
                //弹出提示框
                showSearchError(walkingResult);
                return;
            }

            try {

                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                // Both the old overlay and every other overlay, including the end marker, are
                // cleared before the new route is drawn.
                baiduMap.clear();

                routeOverlay = new WalkingRouteOverlay(baiduMap);


                routeOverlay.removeFromMap();

                // The route overlay becomes the map's marker click handler.
                baiduMap.setOnMarkerClickListener(routeOverlay);

                ((WalkingRouteOverlay) routeOverlay).setData(walkingResult.getRouteLines().get(0));

                // Only the first route line is drawn; zoomToSpan then fits the camera to it.
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 展示开车路径
     *
     * @param morenMap 无搜索结果时 true:展示默认地图并提示
     *                 false:重新定位并搜索
     */
    private void showDrivingRoute(boolean morenMap) {
        if (drivingResult == null) {
            if (morenMap == false) {
                registerLocationListener();
            } else {
                resetMapView();
                addEndMarker();
                showSearchError(drivingResult);
            }
        } else {
            // Driving is the only mode that looks at startInBounds.
            if (startInBounds) {
                if (SearchResult.ERRORNO.NO_ERROR != drivingResult.error) {
                    //弹出提示框
                    resetMapView();
                    addEndMarker();
                    showSearchError(drivingResult);
                } else {

                    try {


                        if (routeOverlay != null) {
                            routeOverlay.removeFromMap();
                        }
                        baiduMap.clear();

                        routeOverlay = new DrivingRouteOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(routeOverlay);

                        ((DrivingRouteOverlay) routeOverlay).setData(drivingResult.getRouteLines().get(0));

                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                    } catch (Exception e) {
                    }
                }
            } else {
                //如果起点不在盒子内则将起点和终点都显示在地图上
                resetMapView();
                addEndMarker();
                addStartMarker();
            }
        }
    }

    /**
     * 展示公交路径
     *
     * @param morenMap 无搜索结果时 true:展示默认地图并提示
     *                 false:重新定位并搜索
     */
    private void showTransitRoute(boolean morenMap) {
        if (transitResult == null) {
            if (morenMap == false) {
                registerLocationListener();
            } else {
                resetMapView();
                addEndMarker();
                showSearchError(transitResult);
            }
        } else {

            if (SearchResult.ERRORNO.NO_ERROR != transitResult.error) {
                //弹出提示框
                resetMapView();
                addEndMarker();
                showSearchError(transitResult);
                return;
            }

            try {

                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                baiduMap.clear();

                routeOverlay = new TransitRouteOverlay(baiduMap);


                baiduMap.setOnMarkerClickListener(routeOverlay);

                ((TransitRouteOverlay) routeOverlay).setData(transitResult.getRouteLines().get(0));

                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新步行时间
     */
    private void updateWalkingDuration() {

        if (walkingResult != null) {
            try {
                // The duration is divided by 60 as whole minutes, then by 60.0f as hours. For 9000
                // s, 150 / 60.0 = 2.5 > 2, so the long-time text is used. For 7230 s, 120 / 60.0 =
                // 2.0 is not above 2, so the label is "120" followed by the minute string.
                if (walkingResult.getRouteLines().get(0).getDuration() / 60 / 60.0f > 2) {
                    walkingDurationText = ResourceUtils.getString(R.string.map_navigation_trip_long_time);
                } else {
                    walkingDurationText = ((walkingResult.getRouteLines().get(0).getDuration()) / 60) + ResourceUtils.getString(R.string.map_navigation_trip_minute);
                }
                // Any exception while reading the route or setting the text leaves the button
                // label unchanged.
                walkingButton.setText(walkingDurationText);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新公交时间
     */
    private void updateTransitDuration() {
        if (transitResult != null) {
            try {
                // Same rule as walking: the long-time text above two hours, otherwise whole
                // minutes followed by the minute string.
                if (transitResult.getRouteLines().get(0).getDuration() / 60 / 60.0f > 2) {
                    transitDurationText = ResourceUtils.getString(R.string.map_navigation_trip_long_time);
                } else {
                    transitDurationText = ((transitResult.getRouteLines().get(0).getDuration()) / 60) + ResourceUtils.getString(R.string.map_navigation_trip_minute);
                }
                transitButton.setText(transitDurationText);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新开车时间
     */
    private void updateDrivingDuration() {

        if (drivingResult != null) {
            try {
                // Same rule as walking: the long-time text above two hours, otherwise whole
                // minutes followed by the minute string.
                if (drivingResult.getRouteLines().get(0).getDuration() / 60 / 60.0f > 2) {
                    drivingDurationText = ResourceUtils.getString(R.string.map_navigation_trip_long_time);
                } else {
                    drivingDurationText = ((drivingResult.getRouteLines().get(0).getDuration()) / 60) + ResourceUtils.getString(R.string.map_navigation_trip_minute);
                }
                drivingButton.setText(drivingDurationText);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 搜索所有方案
     */
    private void searchRoutes(LatLng startPoint, LatLng endPoint) {
        // Any earlier search object is destroyed, so each location fix runs its chain on a fresh
        // instance with its own listener.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        routePlanSearch = RoutePlanSearch.newInstance();

        OnGetRoutePlanResultListener routeListener = new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                // The walking callback ends the chain, so it closes the loading view whether or
                // not a route was found.
                dismissLoadingView();
                if (mapView == null || result == null || result.getRouteLines() == null || result.getRouteLines().size() < 0 || baiduMap == null) {
                    if (tripMode == 3) {
                        //当前为步行方式时才提示
                        showSearchError(result);
                    }
                } else {
                    // Only a usable walking result is cached. The route is drawn only when walking
                    // is the selected mode; otherwise only the button label changes.
                    walkingResult = result;
                    updateWalkingDuration();
                    if (tripMode == 3) {
                        showWalkingRoute(true);
                    }
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
                // The transit result is cached before the check, even when it failed.
                // showTransitRoute then reports its error instead of searching again.
                transitResult = result;
                if (mapView == null || result == null || result.getRouteLines() == null || result.getRouteLines().size() < 0 || baiduMap == null) {
                    if (tripMode == 2) {
                        //当前为公交方式时才提示
                        showSearchError(result);
                    }
                    // The chain moves on to walking whether or not transit succeeded.
                    requestWalkingRoute();
                } else {
                    updateTransitDuration();
                    if (tripMode == 2) {
                        showTransitRoute(true);
                    }
                    requestWalkingRoute();
                }
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                if (mapView == null || result == null || result.getRouteLines() == null || result.getRouteLines().size() < 0 || baiduMap == null) {
                    if (tripMode == 1) {
                        //当前为开车方式时才提示
                        showSearchError(result);
                    }
                    // The chain moves on to transit whether or not driving succeeded.
                    requestTransitRoute();
                } else {
                    // Only a usable driving result is cached. The route is drawn only when driving
                    // is the selected mode.
                    drivingResult = result;
                    updateDrivingDuration();
                    if (tripMode == 1) {
                        showDrivingRoute(true);
                    }
                    requestTransitRoute();
                }
            }
        };

        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);
        PlanNode stNode = PlanNode.withLocation(startPoint);
        PlanNode enNode = PlanNode.withLocation(endPoint);

        //20秒后隐藏加载框
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingView();
            }
        }, 20000);

        // Only the driving search starts here; the callbacks above start transit and then walking.
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(stNode).to(enNode));
    }

    /**
     * 公交方案查询
     */
    private void requestTransitRoute() {

        // Uses the startPoint field and the current routePlanSearch, both set before the driving
        // search began.
        PlanNode stNode = PlanNode.withLocation(startPoint);
        PlanNode enNode = PlanNode.withLocation(convertedEndPoint);
        // The transit search also takes the city from the location fix.
        routePlanSearch.transitSearch(new TransitRoutePlanOption()
                .from(stNode).to(enNode).city(city));
    }

    /**
     * 步行方案查询
     */
    private void requestWalkingRoute() {

        PlanNode stNode = PlanNode.withLocation(startPoint);
        PlanNode enNode = PlanNode.withLocation(convertedEndPoint);
        // The last search in the chain; its callback closes the loading view.
        routePlanSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume ()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mapView.onDestroy()
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        BaiduMapRoutePlan.finish(this);
        // If onCreate closed early, mapView was never assigned, and the catch absorbs the failed
        // call.
        try {
            mapView.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * 标注终点
     */
    public void addEndMarker() {
        //移除路线覆盖物
        if (routeOverlay != null) {
            // Only the route overlay is removed; markers added earlier stay until baiduMap.clear
            // is called.
            routeOverlay.removeFromMap();
        }
        //添加地图点
        BitmapDescriptor endDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end);
        // The marker goes on the converted destination, which is the same point the camera resets
        // to.
        MarkerOptions endOption = new MarkerOptions().position(convertedEndPoint).icon(endDescriptor);
        baiduMap.addOverlay(endOption);
        endDescriptor.recycle();
    }

    /**
     * 标注起点
     */
    public void addStartMarker() {
        //移除路线覆盖物
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }
        //添加地图点
        BitmapDescriptor startDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start);
        // startPoint is set on this path: the only caller is showDrivingRoute, and it reaches this
        // call only after a location fix.
        MarkerOptions startOption = new MarkerOptions().position(startPoint).icon(startDescriptor);
        baiduMap.addOverlay(startOption);
        startDescriptor.recycle();
    }

    public void resetMapView() {
        // Camera on the destination at zoom 13. Error paths and the location callback use this
        // before placing markers.
        MapStatus mapStatus = new MapStatus.Builder().target(convertedEndPoint).zoom(13).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(update);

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

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.map_outside_navi);
    }
}
