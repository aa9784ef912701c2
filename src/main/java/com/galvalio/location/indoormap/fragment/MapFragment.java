/*
 * Drives an indoor mall map screen. onInflated wires the map, floor, zoom, title, locate and
 * mode-switch widgets, and map callbacks then draw POI icons, show a store card popup for a tapped
 * POI and pass a chosen start and end to NavigateActivity. Food mode loads restaurant lists per
 * floor, shows them in a ViewPager panel and polls queue status every two minutes while that panel
 * is up. Mode and panel changes go through a Handler keyed by integer message codes, and the slide
 * animations report back to it so it knows whether a panel is shown. Pending flags carry a
 * navigation or locate request across Bluetooth enabling and the first location fix.
 */
package com.galvalio.location.indoormap.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.h5.BCH5Pages;
import com.galvalio.basecore.h5.H5ActivityHelper;
import com.galvalio.indoorlocation.LogConfig;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.locatesdk.IndoorLocateManager;
import com.galvalio.locatesdk.logreport.LogUploader;
import com.galvalio.locatesdk.logreport.model.LogUploadResponseModel;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.activity.NavigateActivity;
import com.galvalio.location.indoormap.activity.SearchActivity;
import com.galvalio.location.indoormap.adapter.StorePagerAdapter;
import com.galvalio.location.indoormap.observer.PoiDataNotifier;
import com.galvalio.location.indoormap.request.LineStatusRequest;
import com.galvalio.location.indoormap.request.PoiSearchRequest;
import com.galvalio.location.indoormap.request.RestaurantRequest;
import com.galvalio.location.indoormap.request.StoreDetailRequest;
import com.galvalio.location.indoormap.request.StoreInfoRequest;
import com.galvalio.location.indoormap.util.MapIconCache;
import com.galvalio.location.indoormap.util.MapStatLogger;
import com.galvalio.location.indoormap.util.PoiHelper;
import com.galvalio.location.indoormap.model.LineStatusResponseModel;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.location.indoormap.model.PoiItemModel;
import com.galvalio.location.indoormap.model.PoiListResponseModel;
import com.galvalio.location.indoormap.model.RestaurantResponseModel;
import com.galvalio.location.indoormap.model.StoreDetailModel;
import com.galvalio.location.indoormap.model.StoreDetailResponseModel;
import com.galvalio.location.indoormap.model.StoreInfoResponseModel;
import com.galvalio.location.indoormap.view.AREntranceView;
import com.galvalio.location.indoormap.view.FloorView;
import com.galvalio.location.indoormap.view.MapTitleBar;
import com.galvalio.location.indoormap.view.ModeSwitchView;
import com.galvalio.location.indoormap.view.NavigateView;
import com.galvalio.location.indoormap.view.PlazaMapView;
import com.galvalio.location.indoormap.view.ScaleView;
import com.galvalio.location.indoormap.view.StoreView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.map.POILayer;
import com.jalbemex.frm.map.TapPOILayer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc 地图
 */
public class MapFragment extends BaseMapFragment implements PoiDataNotifier.PoiListListener {

    // UI
    private View statusBar;
    /**
     * Food-mode restaurant panel. Its visibility is checked before sliding it in or out.
     * slideOutPanel leaves it INVISIBLE, which keeps its laid-out height, and both slide methods
     * use getHeight as the distance to move.
     */
    private ViewPager storeViewPager;
    /**
     * Card content for a single POI. It is built in code, not taken from the layout, and shown as
     * the content of storePopup. Its listeners are set again each time a card is bound.
     */
    private StoreView storeView;
    private AREntranceView arEntranceView;
    private FloorView floorView;
    private MapTitleBar titleBar;
    private ScaleView scaleView;
    private View locationButton;
    private ImageView modeSwitcherButton; // 地图类型切换按钮
    private View logReportButton; // 日志上传按钮
    private ModeSwitchView modeSwitchView; // 发现菜单
    private StorePagerAdapter storePagerAdapter; // 列表模式

    // poi信息窗体，支持商铺poi和临时poi（搜索poi等），默认隐藏
    private PopupWindow storePopup;

    // 发现菜单
    private PopupWindow modeSwitchPopup;

    // 当前 目的地 poi
    private AbstractPOI endPoi;

    // 支持线下餐饮列表
    private List<RestaurantResponseModel.ShopEntity> shopList;
    /**
     * Restaurant lists keyed by floor number, as returned by the restaurant request; shopList
     * holds the entry for the floor on display.
     */
    private Map<Integer, List<RestaurantResponseModel.ShopEntity>> shopMap;

    /**
     * Start point built from myLocation in planRoute and marked with mstyle 99, so poiDrawListener
     * gives it the start icon; resetRouteState sets it back to null.
     */
    private AbstractPOI startPoi;

    /**
     * Last POI passed to tapPoiDrawListener, which is the only place that writes it.
     */
    private POI tappedPoi;

    /**
     * Non-null while a log upload is in flight, so submitLogReport ignores further calls until the
     * upload callback or cancelLogReport clears it.
     */
    private LogUploader logReporter;

    /**
     * POIs from the latest search on the displayed floor. While a search key is set, its size
     * picks the icon in poiDrawListener. onClearClicked empties it in place.
     */
    private ArrayList<POI> searchResults;

    /**
     * Floors of the plaza, set in onPlazaDetailLoaded. Until then filterFloorsWithShops returns
     * null and food mode finds no floor with restaurants.
     */
    private List<MapFloor> mapFloors;

    /**
     * 用于切换期间暂存选中poi
     */
    private AbstractPOI pendingPoi;

    /**
     * 用于控制线下餐饮模式
     */
    private boolean foodMode = false;

    /**
     * 当前所有被点亮的Poi的yAbs
     */
    private HashMap<Float, Boolean> tappedPoiYs = new HashMap<Float, Boolean>();

    /**
     * 等待开启定位
     */
    private boolean pendingLocate = false;

    /**
     * Together with a non-null pendingPoi, tells onLocationUpdated to plan a route as soon as a
     * location arrives.
     */
    private boolean pendingNavigate = false;

    /**
     * Set when NavigateActivity is launched and cleared in the next onResume.
     */
    private boolean routeCalculating = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);

        // Map设置
        mapView.setOnPOITappedListener(poiTappedListener);
        mapView.setOnTapPOIDrawListener(tapPoiDrawListener); // add/update poi card
        mapView.setOnPOIRemoveListener(poiRemoveListener); // remove poi card
        mapView.setOnPOIDrawListener(poiDrawListener); // draw poi icon
        // mapLoadListener selects a store passed to the fragment once the map has loaded;
        // mapModeListener receives map mode changes.
        mapView.setOnMapLoadListener(mapLoadListener);
        mapView.setOnMapModeChangedListener(mapModeListener);

        // The mode menu is inflated without a parent. It only appears later as the content of
        // modeSwitchPopup, which is created on the first showModeSwitch.
        modeSwitchView =
                (ModeSwitchView) LayoutInflater.from(getActivity()).inflate(R.layout.widget_map_mode_switch, null);
        modeSwitchView.setOnModeSwitchListener(new ModeSwitchView.ModeSwitchListener() {
            @Override
            public void onModeSelected(int mode) {
                // Every choice closes the menu. The indoor and food choices then hand the actual
                // mode change to handler messages 0 and 1, which run after this click callback
                // returns.
                if (mode == R.id.close) {
                    hideModeSwitch();
                    modeSwitcherButton.setVisibility(View.VISIBLE);

                } else if (mode == R.id.indoor) {
                    hideModeSwitch();
                    // Only a showing pager is slid out. Otherwise slideOutPanel would animate the
                    // floor, locate and scale views from minus the panel height back to 0 even
                    // though they were never raised.
                    if (storeViewPager.getVisibility() == View.VISIBLE) {
                        slideOutPanel(storeViewPager);
                    }
                    // The status bar is made visible only for the food choice and hidden for
                    // indoor.
                    statusBar.setVisibility(View.INVISIBLE);
                    handler.sendEmptyMessage(0);

                } else if (mode == R.id.food) {
                    hideModeSwitch();
                    statusBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(1);
                }
            }
        });
        modeSwitcherButton = (ImageView) view.findViewById(R.id.map_mode_switcher);
        modeSwitcherButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Acts only while the button is visible. The button hides itself while the menu is
                // open, and the popup's dismiss listener makes it visible again.
                switch (modeSwitcherButton.getVisibility()) {
                    case View.VISIBLE:
                        modeSwitcherButton.setVisibility(View.GONE);
                        showModeSwitch();
                        MapStatLogger.logMapTheme();
                        break;
                }
            }
        });
        logReportButton = view.findViewById(R.id.log_report);
        logReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the user confirms the result dialog in showLogUploadResult,
                // which enables it again.
                logReportButton.setEnabled(false);
                submitLogReport();
            }
        });
        // The upload button is shown only when LogConfig reports verbose logging.
        if (LogConfig.isVerbose()) {
            logReportButton.setVisibility(View.VISIBLE); // 日志上传
        } else {
            logReportButton.setVisibility(View.GONE);
        }

        // AR入口，默认隐藏
        arEntranceView = (AREntranceView) view.findViewById(R.id.iv_ar);
        arEntranceView.setVisibility(View.GONE);
        // The AR entrance asks the fragment for the current floor. It reports AR as disabled when
        // the map was opened with the "form_AR" argument set.
        arEntranceView.setAREntranceListener(new AREntranceView.AREntranceListener() {
            @Override
            public int getFloorId() {
                return MapFragment.this.getFloorId();
            }

            @Override
            public boolean isArDisabled() {
                return MapFragment.this.isArMode();
            }
        });
        arEntranceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MapStatLogger.logMapAr();
            }
        });
        locationButton = view.findViewById(R.id.location);
        locationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Locating is refused below API level 19 with a toast, before anything is logged
                // or started.
                if (DeviceIdProvider.getSdkVersion() < 19) {
                    ToastUtils2.show(R.string.unsupport_below_4_4_version);
                    return;
                }

                MapStatLogger.logMapLocation();

                // 检查蓝牙开启情况
                if (!isBluetoothEnabled()) {
                    // The locate request is remembered while the user is asked to turn Bluetooth
                    // on. onResume then starts locating once Bluetooth and the AR integrator are
                    // both enabled.
                    pendingLocate = true;
                    showBluetoothDialog();
                    return;
                }

                // 蓝牙已开启
                if (myLocation != null) {
                    // 有定位信息，直接定位
                    locateToMyLocation();
                } else {
                    // 无定位信息，开启定位并显示Loading
                    startLocating();
                    // This spinner times out after 6000 ms; the navigation paths use 5000 ms.
                    showLoadingWithTimeout(getString(R.string.indoor_locating), 6000);
                }
            }
        });
        floorView = (FloorView) view.findViewById(R.id.floor_view);
        floorView.setOnFloorChangedListener(new FloorView.FloorChangeListener() {
            @Override
            public void onFloorChanged(int floorNum) {
                // A manual floor change passes true for createMapView and drops the search key, so
                // poiDrawListener goes back to the icons used without a search.
                onFloorSwitched(floorNum, true);
                titleBar.setSearchKey(null);
            }
        });
        floorView.setVisibility(View.VISIBLE);
        scaleView = (ScaleView) view.findViewById(R.id.scale_view);
        // The zoom control starts hidden, but the slide animations still move it together with the
        // panel.
        scaleView.setVisibility(View.INVISIBLE);
        scaleView.setOnScaleListener(new ScaleView.ScaleListener() {

            @Override
            public void onZoomOut() {
                // Zoom-out doubles the map scale and zoom-in halves it, for example 1.5 becomes
                // 3.0 or 0.75. The map is redrawn after each change.
                float newScale = mapView.getScale() * 2;
                mapView.setScale(newScale);
                mapView.refreshMap();
            }

            @Override
            public void onZoomIn() {
                float newScale = mapView.getScale() / 2;
                mapView.setScale(newScale);
                mapView.refreshMap();
            }
        });

        statusBar = view.findViewById(R.id.status_bar);
        titleBar = (MapTitleBar) view.findViewById(R.id.map_title_bar);
        titleBar.setOnMapTitleBarListener(new MapTitleBar.MapTitleBarListener() {

            @Override
            public void onSearchClicked() {
                openSearch();
            }

            @Override
            public void onClearClicked() {
                // Removes every map layer, then hides the card popup and the food pager if either
                // is shown, and empties the saved results and the search key.
                mapView.clearAllLayers();
                mapView.refreshMap();

                if (storePopup != null) {
                    slideOutPanel(storePopup.getContentView());
                }

                if (storeViewPager.getVisibility() == View.VISIBLE) {
                    slideOutPanel(storeViewPager);
                }

                if (searchResults != null) {
                    searchResults.clear();
                }
                titleBar.setSearchKey(null);
            }

            @Override
            public void onBackClicked() {
                getActivity().finish();
            }
        });

        // 创建 Poi 卡片 View
        storeView = StoreView.create(getActivity());
        storeViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // 添加监听
        PoiDataNotifier.getInstance().addListener(this);
    }


    @Override
    protected void onMapReady(String mapId, int width, int height) {
        super.onMapReady(mapId, width, height);

        // The pager adapter is created only once the map is ready. The shop list is requested
        // after it through message 2, because showFoodShops and applyLineStatus read
        // storePagerAdapter.
        storePagerAdapter = new StorePagerAdapter(getActivity());
        storePagerAdapter.setOnStoreListener(storeListener);
        storePagerAdapter.setOnHeightListener(storeHeightListener);
        storePagerAdapter.setHighlighted(isArIntegratorEnabled());
        storeViewPager.setAdapter(storePagerAdapter);
        // Leaves a gap of 15 px between restaurant pages.
        storeViewPager.setPageMargin(15);

        handler.sendEmptyMessage(2); // 加载餐饮信息
    }


    /**
     * The card's go-there action has three cases. With Bluetooth off it stores the target and
     * opens the dialog. With no location yet it stores the target and starts locating behind a 5
     * second spinner. With a location it routes at once. In the first two cases onLocationUpdated
     * calls planRoute when a fix arrives.
     */
    private StoreView.StoreListener storeListener = new StoreView.StoreListener() {
        @Override
        public void onGoThere(AbstractPOI poi) {
            if (!isBluetoothEnabled()) {
                pendingPoi = poi;
                pendingNavigate = true;
                showBluetoothDialog();
                pendingLocate = true;

            } else {
                // 蓝牙已开启
                if (myLocation == null) {
                    // 暂存选中目的地
                    pendingPoi = poi;
                    pendingNavigate = true;
                    // 没有当前位置，开启定位
                    showLoadingWithTimeout(getString(R.string.indoor_locating), 5000);
                    startLocating();

                } else {
                    // 已有当前位置，直接导航
                    planRoute(poi);
                }
            }
        }
    };


    /**
     * The end action of the navigation view runs the same go-there flow as storeListener. The
     * detail action opens the store page for the POI's floor and id.
     */
    private NavigateView.NavigateListener navigateListener = new NavigateView.NavigateListener() {

        @Override
        public void onEndClick(AbstractPOI poi) {
            // 检测蓝牙开启情况
            if (!isBluetoothEnabled()) {
                pendingPoi = poi;
                pendingNavigate = true;
                showBluetoothDialog();
                pendingLocate = true;

            } else {
                // 蓝牙已开启
                if (myLocation == null) {
                    // 暂存选中目的地
                    pendingPoi = poi;
                    pendingNavigate = true;
                    // 没有当前位置，开启定位
                    showLoadingWithTimeout(getString(R.string.indoor_locating), 5000);
                    startLocating();
                } else {
                    // 已有当前位置，直接导航
                    planRoute(poi);
                }
            }
        }

        @Override
        public void onDetailClick(AbstractPOI poi) {
            openStoreInfo(getPlazaId(), String.valueOf(poi.getFloorInt()), String.valueOf(poi.getId()));
        }
    };

    /**
     * Builds a route from two POIs: a start at the current location with mstyle 99 and the target
     * with mstyle 100. Both go into the POI layer, and navigation starts only if their ids differ.
     * With no known location the method does nothing. Both are cast to POI, so the target must be
     * a POI instance.
     */
    private void planRoute(AbstractPOI poi) {
        if (myLocation != null) {
            startPoi = new POI(-1, myLocation.getX(), myLocation.getY(), null, myLocation.getFloor());
        } else {
            // 没有当前位置，无法路径规划
            return;
        }

        ArrayList<POI> endPois = new ArrayList<POI>();
        startPoi.setMstyle(99);
        endPois.add((POI) startPoi);
        endPoi = poi;
        endPoi.setMstyle(100);
        endPois.add((POI) poi);
        // The markers are placed before the id check, so they appear even when the toast asks for
        // a different start.
        mapView.setPoisInPoiLayer(endPois);

        if (hasStartAndEnd()) {
            resetRouteState(startPoi, endPoi);
        } else {
            ToastUtils2.show(R.string.map_indoor_select_start);
        }
        mapView.clearTapLayer();
        // Clearing pendingPoi stops onLocationUpdated from planning this route again on later
        // updates.
        pendingPoi = null;
    }


    /**
     * Tapping a POI makes it the only highlighted one: tappedPoiYs is reset and then keyed by the
     * POI's absolute y, which poiDrawListener matches later. Types 1001 to 1004 get the
     * highlighted icon stamped with the recommend number, and other POI types get a different
     * cached icon. A non-POI tap or a missing cached icon returns null.
     */
    private TapPOILayer.OnPOITappedListener poiTappedListener = new TapPOILayer.OnPOITappedListener() {

        @Override
        public Bitmap onPOITapped(AbstractPOI poi) {
            tappedPoiYs.clear();

            if (poi instanceof POI) {
                POI mapPoi = (POI) poi;
                tappedPoiYs.put(mapPoi.getY_abs(), true);
                if (mapPoi.getType() >= 1001 && mapPoi.getType() <= 1004) {
                    // 选中图标上画上该Poi的编号
                    Bitmap bitmapOriginal = MapIconCache.getIcon(2);
                    if (bitmapOriginal != null) {
                        return MapIconCache.drawNumber(bitmapOriginal, mapPoi.getRecommendType());
                    }
                } else {
                    return MapIconCache.getIcon(8);
                }
            }

            return null;
        }
    };

    /**
     * 选中与该Poi对应的餐饮页
     *
     * @param poi
     */
    private void highlightShopPage(POI poi) {
        // The loop has no break, so if several shops match, the last match ends up selected.
        for (int i = 0; shopList != null && i < shopList.size(); i++) {
            RestaurantResponseModel.ShopEntity panelModel = shopList.get(i);
            // A shop matches on floor number and exact name equality, so getShopName must not be
            // null.
            if (panelModel.getFloor() == poi.getFloorInt() && panelModel.getShopName().equals(poi.getName())) {
                storePagerAdapter.setSelectedIndex(i);
                storeViewPager.setCurrentItem(i);
            }
        }
    }


    /**
     * Picks each POI's icon. The route start and end styles are checked first. Without a search
     * key, a POI whose y is in tappedPoiYs gets the numbered highlight, types 1001 to 1004 get
     * numbered type icons and everything else gets a default icon. With a search key, the icon
     * depends only on how many search results are saved.
     */
    private POILayer.OnPOIDrawListener poiDrawListener = new POILayer.OnPOIDrawListener() {

        @Override
        public Bitmap onPOIDraw(AbstractPOI poi) {
            Bitmap bitmap = null;
            if (poi.getMstyle() == 99) {
                // start icon
                bitmap = MapIconCache.getIcon(0);
            } else if (poi.getMstyle() == 100) {
                // end icon
                bitmap = MapIconCache.getIcon(1);
            } else if (poi instanceof POI) {
                POI mapPoi = (POI) poi;

                if (titleBar.getSearchKey() == null) {
                    // 没搜索关键字
                    if (!CollectionUtils.isEmpty(tappedPoiYs) && tappedPoiYs.get(mapPoi.getY_abs()) != null
                            && tappedPoiYs.get(mapPoi.getY_abs())) {
                        // Highlighting depends on the absolute y alone; a missing key reads as
                        // null and counts as not tapped. Drawing a highlighted POI also turns the
                        // food pager to that shop's page.
                        bitmap = MapIconCache.getIcon(2);
                        if (bitmap != null) {
                            bitmap = MapIconCache.drawNumber(bitmap, mapPoi.getRecommendType());
                            // 选中对应的餐饮页
                            highlightShopPage(mapPoi);
                        }

                    } else { // 其他POI
                        if (mapPoi.getType() >= 1001 && mapPoi.getType() <= 1004) {
                            bitmap = MapIconCache.getTypeIcon(mapPoi.getType());
                            if (bitmap != null) {
                                bitmap = MapIconCache.drawNumber(bitmap, mapPoi.getRecommendType());
                            }

                        } else {
                            bitmap = MapIconCache.getIcon(8);
                        }
                    }

                } else {
                    // 有搜索关键字
                    if (CollectionUtils.isEmpty(searchResults)) {
                        // No results, one result and several results each map to a different
                        // cached icon.
                        bitmap = MapIconCache.getIcon(2);

                    } else if (searchResults.size() == 1) {
                        bitmap = MapIconCache.getIcon(8);

                    } else {
                        bitmap = MapIconCache.getIcon(7);
                    }
                }
            }

            return bitmap;
        }
    };


    private TapPOILayer.OnPOIRemoveListener poiRemoveListener = new TapPOILayer.OnPOIRemoveListener() {

        @Override
        public void onPOIRemove(View tappedView) {
            closePoiCard();
        }
    };

    /**
     * Dismisses the card popup if it is showing and clears the tap layer. In food mode it also
     * brings back a restaurant pager that was hidden for the card.
     */
    private void closePoiCard() {
        if (storePopup != null && storePopup.isShowing()) {
            storePopup.dismiss();
            // slideOutPanel still runs on the dismissed content. It moves the floor, locate and
            // scale views back down and ends with message 5, which marks no panel as shown.
            slideOutPanel(storePopup.getContentView());
        }
        mapView.clearTapLayer();

        // 显示ViewPager
        if (modeSwitchView.isFoodSelected() && storeViewPager.getVisibility() != View.VISIBLE) {
            slideInPanel(storeViewPager, true);
        }
    }


    /**
     * Heights arrive in dip and are converted to pixels with the activity's density. isPager
     * chooses whether the pager or the single card is resized.
     */
    private StoreView.HeightListener storeHeightListener = new StoreView.HeightListener() {
        @Override
        public void onHeightChanged(int heightDip, boolean isPager) {
            if (isPager) {
                ViewGroup.LayoutParams params = storeViewPager.getLayoutParams();
                params.height = ScreenUtils.dip2px(heightDip, getActivity());
                storeViewPager.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = storeView.getLayoutParams();
                params.height = ScreenUtils.dip2px(heightDip, getActivity());
                storeView.setLayoutParams(params);
            }
        }
    };


    /**
     * In food mode, tapping a restaurant type (1001 to 1004) only reveals the pager. Any other tap
     * leaves food mode and loads a store card. The returned view is an empty ImageView; the card
     * itself is shown through storePopup.
     */
    private TapPOILayer.OnTapPOIDrawListener tapPoiDrawListener = new TapPOILayer.OnTapPOIDrawListener() {
        @Override
        public View onTapPOIDraw(AbstractPOI poi) {
            POI mapPoi = (POI) poi;
            tappedPoi = mapPoi;
            if (modeSwitchView.isFoodSelected()) {
                if (mapPoi.getType() >= 1001 && mapPoi.getType() <= 1004) {
                    // show pager
                    if (storeViewPager.getVisibility() != View.VISIBLE) {
                        slideInPanel(storeViewPager, true);
                    }
                } else {
                    foodMode = false;
                    loadPoiDetail(poi);
                }
            } else {
                loadPoiDetail(poi);
            }
            return new ImageView(getActivity());
        }
    };

    /**
     * Builds an uploader tagged with the plaza, the device id as file path, the OS version and the
     * SDK token. Its callback shows the outcome and clears logReporter so another upload can
     * start.
     */
    private void submitLogReport() {
        if (logReporter == null) {
            LogUploader logUploader = new LogUploader();
            String deviceId = IndoorLocateManager.getInstance().getDeviceId2();
            logUploader.setPlazaId(getPlazaId());
            logUploader.setFilePath(deviceId);
            logUploader.setSystemVersion(DeviceIdProvider.getSystemVersion(AppContextHolder.getContext()));
            logUploader.setToken(IndoorLocateManager.getInstance().getToken());
            logUploader.upload(new LogUploader.UploadCallback() {
                @Override
                public void onLogUploaded(LogUploadResponseModel model) {
                    showLogUploadResult(model);
                    logReporter = null;
                }
            });
            logReporter = logUploader;
        }
    }

    private void cancelLogReport() {
        if (logReporter != null) {
            logReporter.cancelUpload();
            logReporter = null;
        }
    }

    /**
     * Builds the dialog text. A null model means a network failure. Success needs both
     * STATUS_SUCCESS and a non-null logid, so a success status with a null logid is still reported
     * as a failure, with its status and message.
     */
    private void showLogUploadResult(LogUploadResponseModel model) {
        String result = null;
        if (model == null) {
            result = ResourceUtils.getString(R.string.upload_failed) + " "
                    + ResourceUtils.getString(R.string.network_failed);
        } else {
            if (model.getStatus() == ResponseUtils.STATUS_SUCCESS && model.getLogid() != null) {
                result = ResourceUtils.getString(R.string.upload_succeeded) + " logid:" + model.getLogid();
            } else {
                result = ResourceUtils.getString(R.string.upload_failed) + " errorCode:" + model.getStatus()
                        + " msg:" + model.getMessage();
            }
        }

        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(result);
        dialog.setRightText(ResourceUtils.getString(R.string.ok));
        dialog.setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View view) {
                // The button is enabled here rather than in the upload callback, so it stays off
                // until the result dialog is confirmed.
                logReportButton.setEnabled(true);
                if (dialog.isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        dialog.showD(getActivity().getSupportFragmentManager());
    }


    /**
     * Also shows the switcher button again, which showModeSwitch had hidden.
     */
    private void hideModeSwitch() {
        modeSwitcherButton.setVisibility(View.VISIBLE);
        if (modeSwitchPopup != null && modeSwitchPopup.isShowing()) {
            modeSwitchPopup.dismiss();
        }
    }


    private void showModeSwitch() {
        // Created once and reused. A background plus outside-touchable lets taps outside the popup
        // reach the touch interceptor as ACTION_OUTSIDE, and that closes the menu.
        if (modeSwitchPopup == null) {
            modeSwitchPopup = new PopupWindow(getActivity());
            View contentView = modeSwitchView;
            modeSwitchPopup.setContentView(contentView);

            modeSwitchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            modeSwitchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            modeSwitchPopup.setTouchable(true);
            modeSwitchPopup.setFocusable(true);
            modeSwitchPopup.setOutsideTouchable(true);
            modeSwitchPopup.setBackgroundDrawable(new BitmapDrawable());
            modeSwitchPopup.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        hideModeSwitch();
                        return true;
                    }
                    return false;
                }
            });

            modeSwitchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    modeSwitcherButton.setVisibility(View.VISIBLE);
                }
            });
        }

        // Positioning
        int[] positions = new int[2];
        modeSwitcherButton.getLocationOnScreen(positions);

        // The offset is minus half the button's screen position. A button at (600, 200) gives x =
        // -300 + 30 = -270 and y = -100 relative to the dropdown anchor.
        int x = -(positions[0] / 2);
        int y = -(positions[1] / 2);

        modeSwitchPopup.showAsDropDown(modeSwitcherButton, x + 30, y);
    }


    /**
     * Created once with storeView as its content, then shown again on every card.
     */
    private void showStorePopup() {
        if (storePopup == null) {
            storePopup = new PopupWindow(getActivity());
            storePopup.setContentView(storeView);

            storePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            storePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            storePopup.setTouchable(true);
            storePopup.setFocusable(true);
            storePopup.setOutsideTouchable(false);
            storePopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Shown at the bottom of the window that holds scaleView, raised by 120 px.
        storePopup.showAtLocation(scaleView, Gravity.BOTTOM, 0, 120);
    }


    /**
     * Created when the field is initialized, so it uses the looper of the thread that constructs
     * the fragment.
     */
    private MessageHandler handler = new MessageHandler();

    /**
     * Handles the mode messages 0 to 8 and owns the polling state. autoRefresh decides whether a
     * line status result queues the next two-minute poll. panelShown records whether the last
     * slide animation brought a panel in or took it out.
     */
    private class MessageHandler extends Handler {

        private boolean autoRefresh = true;
        private boolean panelShown = false;

        @Override
        public void handleMessage(Message msg) {
            // Queued messages with the same code are dropped before the switch, so a burst of
            // identical requests is handled once.
            final int what = msg.what;

            // 去除重复消息
            this.removeMessages(what);
            switch (what) {
                case 0: // 切换到室内模式
                    foodMode = false;
                    if (isArIntegratorEnabled()) {
                        showLocateButton(); // 显示定位按钮
                    }
                    // Leaving food mode cancels any queued poll and restores the full floor list.
                    this.removeMessages(6);
                    floorView.setFloors(mapFloors, getFloorId());
                    floorView.selectFloor(getFloorId());

                    if (shouldShowListPanel()) {
                        slideOutPanel(storeViewPager);
                    }
                    scheduleClearPois();
                    break;

                case 1: // 餐饮模式选择
                    foodMode = true;
                    titleBar.setSearchKey(null);
                    loadShopList();
                    hideLocateButton();
                    MapStatLogger.logMapFood();
                    break;

                case 2: // 加载餐饮列表
                    loadShopList();
                    break;

                case 3: // 显示餐饮
                    // Three exclusive outcomes, decided by foodMode, the adapter items and
                    // panelShown: bring the pager in, take it out, or refresh the line status of a
                    // pager that is already shown.
                    if (shouldShowPagerPanel()) { // 显示ViewPager面板
                        slideInPanel(storeViewPager, true);

                    } else if (shouldShowListPanel()) { // 隐藏ViewPager面板
                        slideOutPanel(storeViewPager);

                    } else if (shouldShowFoodCard()) {
                        // 面板已显示，加载线下餐饮状态
                        autoRefresh = true;
                        loadLineStatus();
                    }
                    break;

                case 4: // 面板显示后
                    // slideInPanel sends true for the pager and false for the store card. True
                    // requests line status right away.
                    final boolean requestNextLine = (Boolean) msg.obj;
                    panelShown = true;
                    autoRefresh = true;
                    if (requestNextLine) {
                        loadLineStatus();
                    }
                    break;

                case 5: // 隐藏面板后回调
                    panelShown = false;
                    // Hiding a panel cancels the queued poll but leaves autoRefresh as it was.
                    this.removeMessages(6);
                    break;

                case 6: // 轮询请求
                    loadLineStatus();
                    break;

                case 7: // 搜索poi列表加载完成
                    // Arriving search results first take the UI out of food mode. They are shown
                    // by a follow-up message 8 that is queued behind this reset.
                    resetFoodModeUi();
                    final Message delayedMessage = Message.obtain();
                    delayedMessage.what = 8;
                    delayedMessage.obj = msg.obj;
                    sendMessage(delayedMessage);
                    break;

                case 8:
                    List<PoiItemModel> poiList = (List<PoiItemModel>) msg.obj;
                    // 仅在fragment已添加时处理搜索结果
                    if (isAdded()) {
                        // Results are shown only while the fragment is still added to its
                        // activity; otherwise they are dropped.
                        showSearchResults(poiList);
                    }
                    break;
            }
        }


        /**
         * After 500 ms, on a Timer thread, empties the POI layer. This is skipped when a search
         * key is set and results exist, so indoor mode keeps search markers but drops restaurant
         * markers.
         */
        private void scheduleClearPois() {
            if (titleBar.getSearchKey() == null || CollectionUtils.isEmpty(searchResults)) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mapView.setPoisInPoiLayer(new ArrayList<POI>());
                    }
                }, 500);
            }
        }


        /**
         * Matches message 0, but also hides the status bar and resets the mode menu, and does not
         * schedule clearing the POIs.
         */
        private void resetFoodModeUi() {
            foodMode = false;
            statusBar.setVisibility(View.INVISIBLE);
            modeSwitchView.setMode(0, false);
            if (isArIntegratorEnabled()) {
                showLocateButton(); // 显示定位按钮
            }

            this.removeMessages(6);
            floorView.setFloors(mapFloors, getFloorId());
            floorView.selectFloor(getFloorId());
            if (shouldShowListPanel()) {
                slideOutPanel(storeViewPager);
            }
        }


        private boolean shouldShowListPanel() {
            // True when a shown panel should go: outside food mode, or in food mode with no
            // restaurants. For example, foodMode true, no items and panelShown true gives true.
            return panelShown && (!foodMode || CollectionUtils.isEmpty(storePagerAdapter.getItems()));
        }


        private boolean shouldShowPagerPanel() {
            return foodMode && !CollectionUtils.isEmpty(storePagerAdapter.getItems()) && !panelShown;
        }


        private boolean shouldShowFoodCard() {
            return foodMode && !CollectionUtils.isEmpty(storePagerAdapter.getItems()) && panelShown;
        }


        public void scheduleRefresh() {
            if (autoRefresh) {
                // Polls after 2 * 60 * 1000 = 120000 ms. Nothing is queued once stopRefresh has
                // cleared autoRefresh.
                this.sendEmptyMessageDelayed(6, 2 * 60 * 1000);
            }
        }


        public void onResumeRefresh() {
            // Polling resumes only if the restaurant panel was up in food mode.
            if (foodMode && panelShown) {
                autoRefresh = true;
                loadLineStatus();
            }
        }


        public void stopRefresh() {
            // Clearing the flag stops responses still in flight from rescheduling, and the queued
            // poll is removed.
            autoRefresh = false;
            this.removeMessages(6);
        }


        public boolean isAutoRefresh() {
            return autoRefresh;
        }

    }


    /**
     * 加载餐饮商铺列表
     */
    private void loadShopList() {
        // The loading view is dismissed in the callback before any early return.
        showLoadingView();
        RestaurantRequest request = new RestaurantRequest();
        request.setPlazaId(getPlazaId());
        request.withDataCallback(new DataCallback<RestaurantResponseModel>() {
            @Override
            public void onDataCallback(RestaurantResponseModel model) {
                onRestaurantLoaded(model);
            }

            private void onRestaurantLoaded(RestaurantResponseModel model) {
                dismissLoadingView();
                // The result is ignored if the fragment has lost its activity, the response is
                // null or its status is not success.
                if (getActivity() == null || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }

                // 该层有餐饮就显示该层，该层没餐饮选择第一个有餐饮层显示
                shopMap = model.getMapOfShopList();

                // The switcher button is visible only if at least one known floor has restaurants.
                // A null list and an empty list from filterFloorsWithShops both hide it.
                if (CollectionUtils.isEmpty(filterFloorsWithShops(mapFloors, shopMap))) {
                    // 没有支持线下餐饮的楼层
                    modeSwitcherButton.setVisibility(View.GONE);

                } else {
                    // 有支持线下餐饮的楼层
                    modeSwitcherButton.setVisibility(View.VISIBLE);

                    List<MapFloor> floors = filterFloorsWithShops(mapFloors, shopMap);
                    if (foodMode && floors != null) { // 餐饮模式下只显示有餐饮的楼层
                        floorView.setFloors(floors, getFloorId());
                        floorView.selectFloor(getFloorId());
                    }
                    // Draws the restaurants for the current floor. In food mode showFoodShops may
                    // move the map to another floor.
                    showFoodShops(shopMap, false);
                }
            }
        });
        request.build().execute();
    }


    /**
     * Requests queue status for the current city, plaza and floor. applyLineStatus uses the reply
     * only while autoRefresh is on, and each reply it applies queues the next poll.
     */
    private void loadLineStatus() {
        LineStatusRequest request = new LineStatusRequest();
        request.setCityId(PlazaManager.getInstance().getCurrentCityId());
        request.setPlazaId(getPlazaId()).setFloor(getFloorId());
        request.withDataCallback(new DataCallback<LineStatusResponseModel>() {
            @Override
            public void onDataCallback(LineStatusResponseModel model) {
                onLineStatusLoaded(model);
            }

            private void onLineStatusLoaded(LineStatusResponseModel model) {
                if (getActivity() == null || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }
                applyLineStatus(model.getData());
            }
        });
        request.build().execute();
    }


    private void applyLineStatus(List<LineStatusResponseModel.LineEntity> mapList) {
        if (handler.isAutoRefresh()) {
            // The status is merged into the adapter's items, which are then turned into restaurant
            // POIs and shown on the map.
            storePagerAdapter.updateLineStatus(mapList);
            storePagerAdapter.setHighlighted(isArIntegratorEnabled());

            ArrayList<POI> pois = PoiHelper.toRestaurantPois(storePagerAdapter.getItems());
            mapView.showPois(pois);
            handler.scheduleRefresh();
        }
    }

    /**
     * 隐藏locate view
     */
    protected void hideLocateButton() {
        // Only hides the button. showLocateButton refuses to show it again while foodMode is set.
        if (locationButton.getVisibility() == View.VISIBLE) {
            locationButton.setVisibility(View.GONE);
        }
    }

    /**
     * 显示locate view
     */
    protected void showLocateButton() {
        // Calls in food mode are ignored, so location updates cannot bring the button back during
        // food mode.
        if (!foodMode && locationButton.getVisibility() != View.VISIBLE) {
            locationButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up the store for a POI floor and number. If the reply carries a store id, its H5 page
     * is opened. A successful reply without a store id opens nothing but is still logged.
     */
    private void openStoreInfo(String plazaId, String floor, String no) {
        showLoadingView();
        StoreInfoRequest request = new StoreInfoRequest();
        request.setPlazaId(plazaId);
        request.setPoiFloor(floor);
        request.setPoiNo(no);
        request.withDataCallback(new DataCallback<StoreInfoResponseModel>() {

            @Override
            public void onDataCallback(StoreInfoResponseModel model) {
                onStoreInfoLoaded(model);
            }

            private void onStoreInfoLoaded(StoreInfoResponseModel model) {
                dismissLoadingView();
                if (getActivity() == null) {
                    return;
                }
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    if (model.getData() != null) {
                        // open new web view pager service info
                        String storeUrl = null;
                        if (model.getData().getStoreId() != null) {
                            storeUrl = BCH5Pages.MERCHANT_STORE.getUrl(model.getData().getStoreId());
                        }

                        if (storeUrl != null) {
                            H5ActivityHelper.startH5(getActivity(), storeUrl);
                        }
                        MapStatLogger.logMapDetail();
                    }
                } else {
                    // A failed or null reply shows a toast; a success with null data shows
                    // nothing.
                    ToastUtils2.show(getString(R.string.map_get_store_detail_fail));
                }
            }
        });
        request.build().execute();
    }


    /**
     * The card appears only when the store detail has a store type; otherwise nothing is shown for
     * this POI. The map is centered on the POI, the card is bound with AR highlighting and it
     * slides in without scheduling a poll.
     */
    private void showStoreDetail(POI poi, StoreDetailModel model) {
        if (model.getStoreType() != null) {
            storeViewPager.setVisibility(View.INVISIBLE);
            Location location = new Location(poi.getX(), poi.getY(), poi.getFloorInt());
            mapView.setCenter(location);
            storeView.setOnStoreListener(storeListener);
            storeView.setOnHeightListener(storeHeightListener);
            showStorePopup();
            storeView.bindPoi(poi, model, isArIntegratorEnabled());
            // storePopup is not null here, because showStorePopup has just created or reused it.
            slideInPanel(storePopup.getContentView(), false);
        }
    }


    /**
     * Hides the pager and requests store detail by floor and id; a non-POI value does nothing. If
     * no usable detail comes back, the card is still shown with null detail.
     */
    private void loadPoiDetail(AbstractPOI poi) {
        storeViewPager.setVisibility(View.INVISIBLE);
        if (poi instanceof POI) {
            final POI mapPoi = (POI) poi;
            StoreDetailRequest request = new StoreDetailRequest();
            request.setPlazaId(getPlazaId());
            request.setPoiFloor(String.valueOf(mapPoi.getFloorInt()));
            request.setPoiNo(String.valueOf(mapPoi.getId()));
            request.withDataCallback(new DataCallback<StoreDetailResponseModel>() {
                @Override
                public void onDataCallback(StoreDetailResponseModel model) {
                    onStoreDetailLoaded(model);
                }

                private void onStoreDetailLoaded(StoreDetailResponseModel model) {
                    dismissLoadingView();
                    if (getActivity() == null) {
                        return;
                    }
                    if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                        StoreDetailModel data = model.getData();
                        showStoreDetail(mapPoi, data);
                        MapStatLogger.logMapStoreCard();
                    } else {
                        // 没有商铺详情，只显示poi卡片
                        storeViewPager.setVisibility(View.INVISIBLE);
                        Location location = new Location(mapPoi.getX(), mapPoi.getY(), mapPoi.getFloorInt());
                        mapView.setCenter(location);
                        storeView.setOnStoreListener(storeListener);
                        storeView.setOnHeightListener(storeHeightListener);
                        showStorePopup();
                        storeView.bindPoi(mapPoi, null, isArIntegratorEnabled());
                        slideInPanel(storePopup.getContentView(), false);
                        MapStatLogger.logMapStoreCard();
                    }
                }
            });
            request.build().execute();
        }
    }


    @Override
    public void onResume() {
        // Restarts polling if the food panel was up, retries a locate request left pending while
        // Bluetooth was off, and resets routeCalculating.
        super.onResume();
        // 开启轮询
        handler.onResumeRefresh();

        // 等待开启定位时，onResume定位
        if (isBluetoothEnabled() && isArIntegratorEnabled()) {
            // A locate request left pending by Bluetooth is retried at most once. pendingLocate
            // stays set until Bluetooth and the AR integrator are both enabled.
            if (pendingLocate && myLocation == null) {
                showLoadingWithTimeout(getString(R.string.indoor_locating), 5000);
                startLocating();
                pendingLocate = false;
            }
        }

        // 重置路线计算标记
        if (routeCalculating) {
            // routeCalculating is reset only here, so it marks a navigation launched since the
            // last resume.
            routeCalculating = false;
        }
    }


    @Override
    public void onPause() {
        // Polling stops while paused; onResume restarts it.
        super.onPause();
        // 停止轮询
        handler.stopRefresh();
    }


    /**
     * When the map finishes loading, a store handed over through the base fragment's getters is
     * shown as a temporary POI of type 9 and selected.
     */
    private PlazaMapView.OnMapLoadListener mapLoadListener = new PlazaMapView.OnMapLoadListener() {

        @Override
        public void onMapLoaded() {
            String storeId = getStoreId2();
            String storeName = getStoreName();

            float x = getPoiX();
            float y = getPoiY();

            int floor = getFloorId();

            String buildId = getBuildId();

            // The store is shown only if its floor is nonzero and both the store name and build id
            // are set; the POI's id is 0 and its pic carries the store id.
            if (floor != 0 && !TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(buildId)) {
                POI poi = new POI("", buildId, storeName, null, x, y, floor);
                poi.setType(9);
                poi.setId(0);
                poi.setPic(storeId);
                ArrayList<POI> poiList = new ArrayList<POI>();
                poiList.add(poi);
                mapView.showAndSelectPois(poiList);
                // Cleared so that a later map load does not select the same store again.
                setStoreId((String) null);
                setStoreName((String) null);
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1008 is the request code that openSearch uses; only the search key is stored here.
        switch (requestCode) {
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result is expected to carry an intent holding the key.
                    String searchKey = data.getStringExtra("indoormap_search_key");
                    titleBar.setSearchKey(searchKey);
                }
                break;
        }
    }

    /**
     * Keeps the floors whose number has a non-empty shop list, in their original order. Returns
     * null, not an empty list, when either input is null or empty. For example, floors 1, 2, 3
     * with shops {1: [a, b], 3: []} give [1].
     */
    private List<MapFloor> filterFloorsWithShops(List<MapFloor> rawFloors,
                                                 Map<Integer, List<RestaurantResponseModel.ShopEntity>> shopMap) {
        List<MapFloor> floors = new ArrayList<MapFloor>();
        if (rawFloors == null || rawFloors.isEmpty() || shopMap == null || shopMap.isEmpty()) {
            return null;
        }
        for (int i = 0; i < rawFloors.size(); i++) {
            // The floor number goes to a string and back to an Integer only to form the map key.
            if (!CollectionUtils
                    .isEmpty(shopMap.get(Integer.valueOf(Integer.parseInt(rawFloors.get(i).getFloor() + ""))))) {
                floors.add(rawFloors.get(i));
            }
        }
        return floors;
    }

    /**
     * The list must not be empty; both callers check this first.
     */
    private int firstFloor(List<MapFloor> rawFloors) {
        return rawFloors.get(0).getFloor();
    }


    /**
     * Both endpoints are cleared before NavigateActivity starts, so the next launch needs a new
     * planRoute.
     */
    private void resetRouteState(AbstractPOI fromPoi, AbstractPOI toPoi) {
        this.startPoi = null;
        this.endPoi = null;

        mapView.clearAllLayers();
        routeCalculating = true;

        // The floors and the AR integrator id are passed along with the two endpoints.
        NavigateActivity.startNavigate(getActivity(), getBuildId(), getMapFloors(), fromPoi, toPoi, getArIntegratorId());
        MapStatLogger.logMapRoute();
    }


    /**
     * Every floor switch updates the floor picker and redraws the restaurants for the new floor.
     */
    @Override
    protected void onFloorSwitched(int floor, boolean createMapView) {
        super.onFloorSwitched(floor, createMapView);
        floorView.setSelectedFloor(floor);
        showFoodShops(shopMap, createMapView);
    }

    @Override
    protected void onLocationUpdated(IndoorLocationModel model) {
        // Each fix shows the locate button again, which showLocateButton skips in food mode.
        super.onLocationUpdated(model);
        showLocateButton();

        // 蓝牙开启后定位，进行路径规划
        if (pendingPoi != null && pendingNavigate) {
            // Checked on every location update. planRoute clears pendingPoi, so this runs once per
            // stored target.
            planRoute(pendingPoi);
        }
    }


    @Override
    protected void onPlazaDetailLoaded(PlazaDetailResponseModel model) {
        super.onPlazaDetailLoaded(model);
        if (isArIntegratorEnabled()) {
            showLocateButton();
        }
        // Stored for filterFloorsWithShops and for the floor resets in the handler.
        mapFloors = model.getMapFloors();
        floorView.setFloors(model.getMapFloors(), getFloorId());
        floorView.selectFloor(getFloorId());

        // 加载搜索
        String searchKey = getPendingSearchKeyword();
        if (!TextUtils.isEmpty(searchKey)) {
            // Removed from the arguments so a later plaza detail load does not repeat the search.
            setPendingSearchKeyword(null); // 清除bundle中的搜索关键字
            searchPois(searchKey);
        }
    }


    /**
     * Selects the current floor's restaurants. In food mode, if this floor has none, it jumps to
     * the first floor in shopMap that has any, or shows a toast and stops when no floor has
     * restaurants. A non-empty list goes into the pager, and message 3 decides what the panel
     * does.
     */
    private void showFoodShops(Map<Integer, List<RestaurantResponseModel.ShopEntity>> fullList, boolean createMapView) {
        if (CollectionUtils.isEmpty(fullList)) {
            return;
        }

        // 获取当前所选择楼层的餐饮列表
        int newFloor = getFloorId();
        // Map keys are Integer floor numbers; the string round trip gives back the same int.
        shopList = fullList.get(Integer.valueOf(Integer.parseInt(newFloor + "")));
        List<RestaurantResponseModel.ShopEntity> floorMapView = fullList.get(Integer.valueOf(Integer
                .parseInt(newFloor + "")));

        // 该层无商铺放置用户至目标楼层
        if (foodMode && CollectionUtils.isEmpty(shopList)) {
            // 获得拥有商铺的所有楼层，之后获得首楼层
            List<MapFloor> shopFloors = filterFloorsWithShops(mapFloors, shopMap);

            // 当地图内商铺都为空时(shopFloors==null)
            if (shopFloors == null || shopFloors.isEmpty()) {
                ToastUtils2.show(R.string.the_floor_no_food);
                return;
            }

            // 设定用户至目标楼层地图及商铺
            int newFoodFloor = firstFloor(shopFloors);

            // The floor picker moves first; then shopList and the map switch to newFoodFloor.
            floorView.selectFloor(newFoodFloor);
            shopList = fullList.get(Integer.valueOf(Integer.parseInt(newFoodFloor + "")));
            // The onFloorSwitched override calls showFoodShops again for the new floor.
            onFloorSwitched(newFoodFloor, createMapView);
        }

        // 绘制商铺
        if (!CollectionUtils.isEmpty(shopList)) {
            storePagerAdapter.setItems(shopList);
            storePagerAdapter.setHighlighted(isArIntegratorEnabled());
            handler.sendEmptyMessage(3);
        }
    }


    /**
     * 是否是AR模式下启动地图
     */
    private boolean isArMode() {
        // Missing arguments count as not AR.
        Bundle bundle = this.getArguments();
        return bundle != null ? bundle.getBoolean("form_AR", false) : false;
    }


    /*** search ***/

    private String getPendingSearchKeyword() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("search_keyword");
    }


    private void setPendingSearchKeyword(String keyword) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("search_keyword", keyword);
        }
    }


    private void openSearch() {
        // Starts the search screen for this plaza with request code 1008, which onActivityResult
        // handles.
        SearchActivity.startForResult(this, 1008, getPlazaId());
    }


    /**
     * The list is handed to the handler as message 7, which leaves food mode before the results
     * are shown.
     */
    @Override
    public void onPoiListChanged(List<PoiItemModel> poiList) {
        // 显示结果
        Message message = Message.obtain();
        message.what = 7;
        message.obj = poiList;
        handler.sendMessage(message);
    }


    /**
     * Searches the plaza by keyword, keeps the entries PoiHelper.filterByType accepts for that
     * keyword and shows them directly, not through the handler.
     */
    private void searchPois(final String keyword) {
        PoiSearchRequest request = new PoiSearchRequest();
        request.setWpid(getPlazaId()).setKeyword(keyword);
        request.withDataCallback(new DataCallback<PoiListResponseModel>() {
            @Override
            public void onDataCallback(PoiListResponseModel model) {
                onPoiListLoaded(model);
            }

            private void onPoiListLoaded(PoiListResponseModel model) {
                if (getActivity() == null || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }

                // 过滤搜索结果
                List<PoiItemModel> poiList = PoiHelper.filterByType(keyword, model.getResult());

                // 显示结果
                showSearchResults(poiList);
            }
        });
        request.build().execute();
    }


    /**
     * Empty results show a toast and clear the map. Otherwise the results become POIs for the
     * building and are narrowed to the current floor. If none lie there, the map switches to the
     * floor that PoiHelper.findOtherFloor returns, and the list is narrowed to that floor.
     */
    private void showSearchResults(List<PoiItemModel> poiList) {
        if (CollectionUtils.isEmpty(poiList)) {
            ToastUtils2.show(R.string.map_no_search_result_tip);
            mapView.clearAllLayers();
            mapView.refreshMap();
            return;
        }

        List<POI> pois = PoiHelper.toPois(poiList, getBuildId());
        int floor = getFloorId();
        ArrayList<POI> resultList = PoiHelper.filterByFloor(pois, floor);

        // 搜索结果不在当前楼层，跳转到结果所在的其他楼层
        if (CollectionUtils.isEmpty(resultList) == true) {
            int newFloor = PoiHelper.findOtherFloor(pois, floor);
            ToastUtils2.show(getString(R.string.map_no_search_result_in_current_floor, newFloor + ""));
            onFloorSwitched(newFloor, false);
            // The floor picker selects whatever getFloorId reports after the switch.
            floorView.selectFloor(getFloorId());
            resultList = PoiHelper.filterByFloor(pois, newFloor);
        }

        // 保存搜索结果
        searchResults = resultList;
        // Saved for the draw listener's icon choice and for scheduleClearPois.
        mapView.showAndSelectPois(searchResults);

    }


    /**
     * 判断是否起点和终点都选上了
     */
    private boolean hasStartAndEnd() {
        // The start and end must have different ids; the same id counts as no route.
        if (startPoi != null && endPoi != null) {
            return startPoi.getId() != endPoi.getId();
        }
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // A null token removes every pending message and callback, including the two-minute poll
        // and queued search results.
        handler.removeCallbacksAndMessages(null);
        cancelLogReport();
    }


    /**
     * 显示面板
     */
    private void slideInPanel(final View view, final boolean scheduleRefresh) {
        // Runs after 300 ms and reads dy from getHeight at that moment, so a view that is not laid
        // out gives 0 and nothing moves. The panel rises from dy to 0 while the floor, locate and
        // scale views go up by the same amount. At the end, message 4 marks the panel as shown and
        // carries scheduleRefresh.
        if (view == null) {
            return;
        }

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set = new AnimatorSet();

                final int dy = view.getHeight();
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(view, "translationY", dy, 0);
                ObjectAnimator moveUpFloor = ObjectAnimator.ofFloat(floorView, "translationY", 0, -dy);
                ObjectAnimator moveUpLocate = ObjectAnimator.ofFloat(locationButton, "translationY", 0, -dy);
                ObjectAnimator moveUpScale = ObjectAnimator.ofFloat(scaleView, "translationY", 0, -dy);
                slideIn.addListener(new AnimatorListenerAdapter() {

                    public void onAnimationStart(Animator animation) {
                        // The panel becomes visible only when the animation starts, already placed
                        // at its lower starting offset.
                        view.setTranslationY(dy);
                        view.setVisibility(View.VISIBLE);
                    }

                    public void onAnimationEnd(Animator animation) {
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = scheduleRefresh;
                        handler.sendMessage(msg);
                    }
                });
                set.play(slideIn).with(moveUpFloor).with(moveUpLocate).with(moveUpScale);
                set.setInterpolator(new DecelerateInterpolator());
                set.start();
            }
        }, 300);
    }


    /**
     * 隐藏面板
     */
    private void slideOutPanel(final View view) {
        // The reverse of slideInPanel. The panel moves down by its height while the floor, locate
        // and scale views drop from minus that height back to 0.
        if (view == null) {
            return;
        }

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set = new AnimatorSet();

                final int dy = view.getHeight();
                ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationY", 0, dy);
                ObjectAnimator moveDownFloor = ObjectAnimator.ofFloat(floorView, "translationY", -dy, 0);
                ObjectAnimator moveDownMoveDown = ObjectAnimator.ofFloat(locationButton, "translationY", -dy, 0);
                ObjectAnimator moveDownScale = ObjectAnimator.ofFloat(scaleView, "translationY", -dy, 0);

                slideOut.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        // Once the animation ends the panel becomes INVISIBLE, and message 5
                        // clears panelShown and cancels polling.
                        view.setVisibility(View.INVISIBLE);
                        handler.sendEmptyMessage(5);
                    }
                });
                set.play(slideOut).with(moveDownFloor).with(moveDownMoveDown).with(moveDownScale);
                set.setInterpolator(new AccelerateInterpolator());
                set.start();
            }
        }, 300);
    }


}
