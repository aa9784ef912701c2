/*
 * Shows Bluetooth boxes near the map's centre on a Baidu map and in a switchable list. loadingData
 * posts initMapTask, which builds the map, attaches its click and marker listeners and starts the
 * location client; the first valid fix centres the map, and each finished map movement stores the
 * new centre and zoom and requests nearby boxes. selectedCategoryId, mapCenter and zoomLevel
 * together shape every request, and each successful reply replaces boxes, which both the markers
 * and the list read. Tapping a marker fills in the detail row and binds per-box go-here and detail
 * listeners, while the other buttons use the separate listener classes wired in initViews.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.ShapeCreator;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxModel;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxNearbyCategoryModel;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxNearbyListModel;
import com.galvalio.ps.sub.bluetoothbox.request.NearbyBoxListRequest;
import com.galvalio.ps.sub.bluetoothbox.request.NearbyCategoryRequest;
import com.galvalio.ps.sub.bluetoothbox.view.adapter.BoxListAdapter;
import com.galvalio.ps.sub.bluetoothbox.view.adapter.CategoryAdapter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

@NBSInstrumented
public class BoxNearbyMapFragment extends FFBaseAsyncFragment implements BDLocationListener, BaiduMap.OnMapStatusChangeListener {
    private MapView mapView;
    private BaiduMap baiduMap;

    /**
     * Null until the first valid fix; the list adapter receives it as it is.
     */
    private LatLng myLatLng;
    private LocationClient locationClient;
    /**
     * Created in initMap and shared by every marker that refreshMarkers adds.
     */
    private BitmapDescriptor overlayIcon;

    // Map 记录
    private String selectedCategoryId = "0";
    /**
     * Sent as the zoom of each request; it matches the zoom the first fix animates to and is
     * replaced by the map's zoom after each movement.
     */
    private float zoomLevel = 16;
    /**
     * Stays at (0, 0) until a map movement finishes, so a refresh tapped earlier asks for boxes
     * around that point.
     */
    private LatLng mapCenter = new LatLng(0, 0);

    // 定位
    private boolean locatedFlag = false;
    /**
     * Set once the failure tip has been shown; together with locatedFlag it stops any later tip.
     */
    private boolean locateTimedOut= false;
    /**
     * Posted five seconds after the fragment becomes visible while no fix has arrived;
     * onLocateFailed rechecks the flags when it runs.
     */
    final Runnable locateTimeoutTask = new Runnable() {
        @Override
        public void run() {
            onLocateFailed();
        }
    };
    /**
     * Posted by loadingData to set up the map and start locating; cancelled at destroy.
     */
    private final Runnable initMapTask = new Runnable() {
        @Override
        public void run() {
            // initMap must come first, since setMapListeners uses baiduMap and startLocation needs
            // the locationClient that initMap creates.
            initMap();
            setMapListeners();
            startLocation();
        }
    };

    // UI
    private TextView shortAddrView;
    private TextView longAddrView;
    private View detailButton;
    private View goHereButton;

    private RecyclerView nearbyList;
    private View nearbyEmptyView;
    private TextView showModeView;

    private TextView categoryView;
    /**
     * Package-private so the panel's close listener can hide it.
     */
    View categoryContainer;
    private RecyclerView categoryList;
    private BoxListAdapter boxAdapter;
    private CategoryAdapter categoryAdapter;

    /**
     * Null until the first successful reply, then replaced whole by each one.
     */
    private ArrayList<BtBoxModel.Data> boxes;
    /**
     * Null means not fetched yet; toggleCategories uses that to choose between loading and
     * showing.
     */
    private ArrayList<BtBoxNearbyCategoryModel.Data> categories;
    /**
     * 1: list, 0: map
     */
    private int viewMode = 0;

    // Accessors used by the click listener classes
    static void setDetailVisible(BoxNearbyMapFragment fragment, boolean visible) {
        fragment.setDetailVisible(visible);
    }

    static void openBoxDetail(BoxNearbyMapFragment fragment, BtBoxModel.Data data) {
        fragment.openBoxDetail(data);
    }

    static void loadNearbyBoxes(BoxNearbyMapFragment fragment, boolean showLoading) {
        fragment.loadNearbyBoxes(showLoading);
    }

    /**
     * The map SDK is initialised with the application context here, before super.onCreate and well
     * before initMap creates a MapView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // nMapSDK初始化
        SDKInitializer.initialize(getActivity().getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView stays null until initMapTask runs, so a resume before then forwards nothing.
        if (mapView != null) {
            //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the pending initMapTask keeps a destroy within the first 300 ms from later
        // building a map and starting location on a destroyed fragment.
        ToastUtils2.removeCallbacks(initMapTask);
        stopLocation();
        releaseMap();
    }

    /**
     * Turns off the my-location layer and removes all overlays before destroying the MapView; the
     * null checks cover a fragment destroyed before the map was built.
     */
    private void releaseMap() {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View mInflatedView, Bundle savedInstanceState) {
        initViews(mInflatedView);
    }

    /**
     * Silent reload used after map movements and category changes, with no loading view.
     */
    private void reloadNearby() {
        loadNearbyBoxes(false);
    }

    /**
     * The request carries the current category, map centre and zoom. A successful reply replaces
     * boxes and redraws both markers and list; an unsuccessful one toasts the server's message and
     * keeps the old boxes; a request error toasts a network message. dismissLoadingView runs in
     * both callbacks even when showLoadingView was false.
     */
    private void loadNearbyBoxes(final boolean showLoadingView) {
        if (showLoadingView) {
            showLoadingView();
        }

        new NearbyBoxListRequest()
                .setCategoryId(selectedCategoryId)
                .setLatitude(mapCenter.latitude)
                .setLongitude(mapCenter.longitude)
                .setZoom(zoomLevel)
                .buildObservable()
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver<BtBoxNearbyListModel>() {
                    @Override
                    public void onNext(@NonNull BtBoxNearbyListModel model) {
                        dismissLoadingView();
                        if (model.isSuccess()) {
                            // The reply's list is cast and stored as the shared boxes field, which
                            // the markers and the list both read.
                            boxes = (ArrayList) model.getData();
                            refreshMarkers();
                            refreshBoxList();
                        } else {
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoadingView();
                        ToastUtils2.showToast(R.string.btbox_no_network_error);
                    }
                });
    }

    private void setMapListeners() {
        // Tapping bare map hides the detail buttons; POI taps return false and do nothing here.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setDetailVisible(false);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The box is read back from the Bundle key that refreshMarkers stored it under;
                // markers without that extra info are ignored, yet true is still returned for
                // every marker.
                if (marker != null && marker.getExtraInfo() != null) {
                    BtBoxModel.Data data = (BtBoxModel.Data) marker.getExtraInfo().get("bxbox");
                    showBoxDetail(data);
                }
                return true;
            }
        });
    }

    /**
     * Display the box detail
     * @param data the box
     */
    private void showBoxDetail(BtBoxModel.Data data) {
        // A null box leaves the detail row as it was.
        if (data != null) {
            setDetailVisible(true);
            shortAddrView.setText(data.getShortAddr());
            longAddrView.setText(data.getLongAddr());
            // New listeners bound to this box replace those of any box shown earlier.
            goHereButton.setOnClickListener(new BoxNearbyMapFragment$10(this, data));
            detailButton.setOnClickListener(new BoxNearbyMapFragment$11(this, data));
        }
    }

    private void setDetailVisible(boolean isVisible) {
        // Only the two buttons change; the address texts keep their last values while hidden.
        int visib = isVisible ? View.VISIBLE : View.GONE;
        detailButton.setVisibility(visib);
        goHereButton.setVisibility(visib);
    }

    /**
     * Builds a walking-directions URI for the Baidu Maps app; for example, lat "31.2" and lng
     * "121.5" put "31.2,121.5" as the destination, followed by walking mode. setPackage limits the
     * intent to that app, so when it is absent the ActivityNotFoundException branch shows an
     * install tip; any other failure is only printed.
     */
    final void openBaiduNavigation(String lat, String lng) {
        String uri = "baidumap://map/direction?destination=" +
                lat + "," + lng +
                "&mode=walking";

        Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        i1.setPackage("com.baidu.BaiduMap");
        try {
            startActivity(i1);

        } catch (ActivityNotFoundException e) {
            ToastUtils2.showToast(R.string.btbox_not_install_baidu_tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshMarkers() {
        // Clearing first removes every overlay, so markers from the previous reply never stay.
        baiduMap.clear();

        if (!CollectionUtils.isEmpty(boxes)) {
            for (BtBoxModel.Data data: boxes) {
                Bundle extra = new Bundle();
                // Stored under "bxbox", the key onMarkerClick reads back.
                extra.putSerializable("bxbox", data);

                // Coordinates arrive as strings; one that Double.valueOf cannot parse throws
                // NumberFormatException and stops the loop.
                LatLng poi = new LatLng(Double.valueOf(data.getLatitude()),
                        Double.valueOf(data.getLongitude()));
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(poi)
                        .icon(overlayIcon)
                        .zIndex(5)
                        .extraInfo(extra);
                baiduMap.addOverlay(markerOptions);
            }
        }
    }

    /**
     * Fetches categories with the shared loading handling; success stores them and opens the
     * panel, while a failure leaves categories null so the next tap on the label fetches again.
     */
    private void loadCategories() {
        new NearbyCategoryRequest()
                .buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.<BtBoxNearbyCategoryModel>handleLoading(this))
                .subscribe(new SimpleObserver<BtBoxNearbyCategoryModel>() {
                    @Override
                    public void onNext(@NonNull BtBoxNearbyCategoryModel model) {
                        if (model.isSuccess()) {
                            categories = (ArrayList) model.getData();
                            showCategories();
                        } else {
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.showToast(R.string.btbox_no_network_error);
                    }
                });
    }

    private void showCategories() {
        // The adapter and its item listener are made only once, with the first category
        // preselected, or none when the list is empty; later calls just reveal the container with
        // the existing adapter and selection.
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter();
            categoryAdapter.setSelectedCategory(categories.isEmpty() ? null : categories.get(0));
            categoryAdapter.setItems(categories);
            categoryList.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BtBoxNearbyCategoryModel.Data>() {
                @Override
                public void onItemClick(View view, BtBoxNearbyCategoryModel.Data item, int position) {
                    categoryContainer.setVisibility(View.GONE);
                    // Tapping the already-selected category only closes the panel; another one
                    // updates the selection, the label text and selectedCategoryId, then reloads
                    // silently. For example, selectedCategoryId starts at "0", so picking an item
                    // whose cfgId is "0" sends no request.
                    if (!item.getCfgId().equals(selectedCategoryId)) {
                        categoryAdapter.setSelectedCategory(item);
                        selectedCategoryId = item.getCfgId();
                        categoryView.setText(item.getCfgName());
                        reloadNearby();
                    }
                }
            });
        }
        categoryContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Either path ends with the panel visible; the fetch path reaches it only after a successful
     * reply.
     */
    final void toggleCategories() {
        if (categories == null) {
            loadCategories();
        } else {
            showCategories();
        }
    }

    final void toggleViewMode() {
        // Pre-increment followed by modulo flips the mode: 0 becomes 1 % 2 = 1, and 1 becomes 2 %
        // 2 = 0.
        viewMode = ++viewMode % 2;

        if (viewMode == 0) {
            nearbyList.setVisibility(View.GONE);
            nearbyEmptyView.setVisibility(View.GONE);
            showModeView.setText(R.string.btbox_show_list);
            showModeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btbox_mode_list, 0, 0);
        } else if (viewMode == 1) {
            nearbyList.setVisibility(View.VISIBLE);
            // In list mode the empty view shows when CollectionUtils reports boxes empty.
            nearbyEmptyView.setVisibility(CollectionUtils.isEmpty(boxes) ? View.VISIBLE : View.GONE);
            showModeView.setText(R.string.btbox_show_map);
            showModeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btbox_mode_map, 0, 0);
        }
        // Runs after the visibility changes, so switching to list mode fills the list with boxes
        // fetched while the map was showing.
        refreshBoxList();
    }

    /**
     * Refresh the nearby lsit
     */
    private void refreshBoxList() {
        // While the list is hidden nothing is updated; the next switch to list mode catches up
        // through toggleViewMode.
        if (nearbyList.getVisibility() != View.GONE) {
            if (boxAdapter == null) {
                boxAdapter = new BoxListAdapter();
                nearbyList.setAdapter(boxAdapter);
                boxAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BtBoxModel.Data>() {
                    @Override
                    public void onItemClick(View view, BtBoxModel.Data item, int position) {
                        openBoxDetail(item);
                    }
                });
            }
            // The location may still be null if no fix has arrived.
            boxAdapter.setMyLocation(myLatLng);
            boxAdapter.setItems(boxes);
            nearbyEmptyView.setVisibility(CollectionUtils.isEmpty(boxes) ? View.VISIBLE : View.GONE);
        }
    }

    private void openBoxDetail(BtBoxModel.Data data) {
        // The box is serialised to JSON and appended as the itemData value of the detail path;
        // CardH5Urls.getUrl turns that into the page URL, which the common service opens with the
        // fragment's context.
        StringBuilder builder = new StringBuilder().append("/oneCard/qrCode/#/boxDetail?itemData=");
        Gson gson = GsonProvider.getGson();
        String url = CardH5Urls.getUrl(builder.append(!(gson instanceof Gson) ? gson.toJson(data)
                : NBSGsonInstrumentation.toJson(gson, data)).toString());
        ServiceProvider.getCommonService()
                .withContext(getContext())
                .withUrl(url)
                .open();
    }

    private void initViews(View view) {
        goHereButton = view.findViewById(R.id.btbox_go_here);
        detailButton = view.findViewById(R.id.btbox_detail);
        shortAddrView = view.findViewById(R.id.btbox_short_addr);
        longAddrView = view.findViewById(R.id.btbox_long_addr);
        goHereButton.setBackground(ShapeCreator.solidDrawable(0xff3597f2));

        nearbyEmptyView = view.findViewById(R.id.btbox_nearby_empty);
        nearbyList = view.findViewById(R.id.btbox_nearby_list);
        nearbyList.setLayoutManager(new LinearLayoutManager(getContext()));

        categoryContainer = view.findViewById(R.id.btbox_category_container);
        categoryList = view.findViewById(R.id.btbox_category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The refresh, scan, category, mode and panel-close views each get one of the separate
        // listener classes, holding this fragment.
        view.findViewById(R.id.btbox_nearby_refresh).setOnClickListener(new BoxNearbyMapFragment$15(this));

        view.findViewById(R.id.btbox_nearby_scan).setOnClickListener(new BoxNearbyMapFragment$2(this));

        categoryView = view.findViewById(R.id.btbox_nearby_category);
        categoryView.setOnClickListener(new BoxNearbyMapFragment$3(this));
        showModeView = view.findViewById(R.id.btbox_show_mode);
        showModeView.setOnClickListener(new BoxNearbyMapFragment$4(this));
        view.findViewById(R.id.btbox_category_left).setOnClickListener(new BoxNearbyMapFragment$5(this));
    }

    private void initMap() {
        // The MapView is built in code and added at index 0 of the content view, so it is drawn
        // beneath the other children.
        mapView = new MapView(getContext());
        mapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mContentView).addView(mapView, 0);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // This fragment receives map movements; onMapStatusChangeFinish drives the reloads.
        baiduMap.setOnMapStatusChangeListener(this);

        new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        overlayIcon = BitmapDescriptorFactory.fromResource(R.drawable.btbox_overly_icon);

        // location
        locationClient = new LocationClient(getContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is Baidu's own latitude-longitude system used by the map, and the one-second scan
        // span makes the client report fixes repeatedly rather than once.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
    }

    private void startLocation() {
        // locationClient exists only after initMap, so both calls do nothing when the map was
        // never built.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.btbox_nearby_map;
    }

    @Override
    protected void loadingData() {
        super.loadingData();
        // Set up the map and start locating after a short delay
        ToastUtils2.postDelayed(initMapTask, 300);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Not located yet: schedule a delayed failure tip.
        if (!locatedFlag && !locateTimedOut) {
            ToastUtils2.removeCallbacks(locateTimeoutTask);
            if (isVisibleToUser) {
                ToastUtils2.postDelayed(locateTimeoutTask, 5 * 1000);
            }
        }
    }

    /**
     * Shows the failure tip at most once, and only while visible and still without a fix, whether
     * called by the timeout or by a failed fix.
     */
    private void onLocateFailed() {
        if (getUserVisibleHint() && !locatedFlag && !locateTimedOut) {
            locateTimedOut = true;
            ToastUtils2.showLongToast(R.string.btbox_nearby_map_locate_fail);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // The listed codes end in onLocateFailed; any other code counts as a fix only if
            // CoordinateUtils accepts its coordinates, and otherwise it is dropped.
            int type = bdLocation.getLocType();
            // Location failure types
            if (type == 62 || type == 63 || type == 167) {
                onLocateFailed();
            } else {
                if (CoordinateUtils.isValidCoordinate(bdLocation.getLatitude(), bdLocation.getLongitude())) {
                    moveToLocation(bdLocation);
                }
            }
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {
    }

    private void moveToLocation(BDLocation bdLocation) {
        // Each fix updates myLatLng and the my-location data, but the camera moves only on the
        // first, guarded by locatedFlag, animating to the fix at zoom 16.
        myLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
        // Setting locatedFlag also stops later timeout tips from being posted or shown.
        if (!locatedFlag) {
            locatedFlag = true;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(16);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Every finished pan or zoom stores the new centre and zoom and fires a silent request, so
        // the boxes follow the visible area.
        mapCenter = mapStatus.target;
        zoomLevel = mapStatus.zoom;
        reloadNearby();
    }
}
