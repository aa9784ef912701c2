/*
 * Navigation screen that loads the plaza map, tracks the user's indoor position and draws a route
 * from it to a target store. Map data streams into mapView. Building and plaza data come from the
 * arguments or from the base class request. FloorEventListener callbacks then set mapReady, pick
 * the end marker and mark the route ready. Each location update rebuilds currentLocationMarker and
 * uses it as the start marker until the route is ready. mapReady and routeReady are written inside
 * runnables posted to the UI thread, and they decide which map calls run.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.location.indoormap.view.FloorView;
import com.galvalio.location.indoormap.view.ScaleView;
import com.galvalio.parking.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.map.data.MapDataLoader;
import com.mirero.galvalio.map.engine.FloorEventListener;
import com.mirero.galvalio.map.engine.FloorInfo;
import com.mirero.galvalio.map.engine.MapGLSurfaceView;
import com.mirero.galvalio.map.engine.Store;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NavigateFragment extends BaseNavigateMapFragment {
    private View topBar;
    private View bottomBar;
    private TextView distanceText;
    private TextView navigateTimeText;
    private TextView navigateDistanceText;
    private View locationButton;
    private FloorView floorView;
    private ScaleView scaleView;
    private IndoorLocation indoorLocation2;
    /**
     * Callbacks that change fragment state post their work with runOnUiThread, which needs an
     * attached activity.
     */
    private FloorEventListener mapListener = new FloorEventListener() {
        public void onFloorsLoaded(List<FloorInfo> floors) {
            // Floor 0 is selected and click response is turned off as soon as the floors load.
            // mapReady is set only later, inside the posted runnable.
            mapView.setResponseClick(false);
            mapView.setFloor(0);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    mapReady = true;
                    ToastUtils2.showMessage("地图加载完成");
                    // Once the route is ready, the store selection is not repeated here.
                    if (!routeReady) {
                        selectStoreIfReady();
                    }
                }
            });
        }

        public void onFloorNamed(int level, String name) {
            // Auto-follow is turned on only for levels 3 and 4 and off for every other named
            // level, overriding any earlier choice by the user.
            if (level == 3 || level == 4) {
                autoFollow = true;
            } else {
                autoFollow = false;
            }
        }

        public void onFloorSelected(int floorLevel) {}

        public void onFloorPairChanged(FloorInfo newFloor, FloorInfo oldFloor) {}

        public void onStoresFound(String query, final List<Store> stores) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: with results coded B1 and B2 and the floor name "b2", the second
                    // result becomes the end marker. With no match, the previous endMarker is
                    // kept.
                    if (stores != null && stores.size() > 0) {
                        if (stores.size() == 1) {
                            endMarker = stores.get(0);
                        } else {
                            for (int i = 0; i < stores.size(); i++) {
                                if (getFloorName().equalsIgnoreCase(stores.get(i).code)) {
                                    endMarker = stores.get(i);
                                    break;
                                }
                            }
                        }
                    }

                    // The route is drawn only when both ends exist, so a search that finishes
                    // before the first location fix draws nothing. The key matches the texture
                    // cached in onInflated.
                    if (endMarker != null && startMarker != null) {
                        endMarker.setKey("image/seek_car_icon_end.png");
                        mapView.drawRoute(startMarker, endMarker);
                    }
                }
            });
        }

        public void onSearchDone(String s, List<Store> list) {}

        public void onStoreTagsChanged(Store store, List<String> tags) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once this is set, onLocationUpdated stops replacing a start marker that
                    // already exists.
                    routeReady = true;
                    mapView.setResponseClick(false);
                }
            });
        }

        @Override
        public void onStoreSwitched(Store oldStore, Store newSore) {}
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_navigate;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        // super runs first, so the arguments are cached and the status bar padding is applied.
        super.onInflated(inflatedView, savedInstanceState);
        mapView = (MapGLSurfaceView) inflatedView.findViewById(R.id.map_view);
        topBar = inflatedView.findViewById(R.id.ll_top_bar);
        bottomBar = inflatedView.findViewById(R.id.ll_bottom_bar);
        distanceText = (TextView) inflatedView.findViewById(R.id.tv_distance);
        navigateTimeText = (TextView) inflatedView.findViewById(R.id.tv_navigate_time);
        navigateDistanceText = (TextView) inflatedView.findViewById(R.id.tv_navigate_distance);
        locationButton = inflatedView.findViewById(R.id.location);
        floorView = (FloorView) inflatedView.findViewById(R.id.floor_view);
        scaleView = (ScaleView) inflatedView.findViewById(R.id.scale_view);

        mapView.addListener(mapListener);
        // Cached under the same key that onStoresFound later sets on the end marker.
        mapView.cacheTexture(loadAssetBitmap("image/seek_car_icon_end.png"), "image/seek_car_icon_end.png");
        // The listener keeps this fragment, so its click body can call the protected locating
        // methods.
        locationButton.setOnClickListener(new NavigateFragment$2(this));
    }

    @Override
    protected void onStartLoading() {
        String buildingId = getBuildingId();
        int floorId = getFloorId();
        List<MapFloor> floorList = getFloorList();
        int arIntegratorId = getArIntegratorId();
        // Map data loading starts whichever branch runs below.
        loadMapData(getPlazaId());

        // A missing building id, an empty floor list or a negative AR id (no cached plaza detail)
        // sends loading to the base plaza request. Otherwise the cached values go straight to
        // onBuildingLoaded and no request is made.
        if (TextUtils.isEmpty(buildingId) || CollectionUtils.isEmpty(floorList) || arIntegratorId < 0) {
            super.onStartLoading();
        } else {
            onBuildingLoaded(buildingId, floorId, arIntegratorId);
        }
    }

    private void loadMapData(String plazaId) {
        initialLocate = false;
        MapDataLoader loader = new MapDataLoader();
        ToastUtils2.showMessage("加载地图中...");
        loader.load(plazaId, new MapDataLoader.Callback() {
            public void onStreamReady(InputStream stream, String name) {
                // Streams go straight to the map view, and a failure only shows its message.
                mapView.loadBuildingStream(stream, name);
            }

            public void onLoadFailed(String errorMsg) {
                ToastUtils2.showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onPlazaDetailLoaded(PlazaDetailResponseModel plazaDetail) {
        // super caches the building id and may already call startLocating. The startLocating call
        // below then registers nothing new, because only one listener is kept.
        super.onPlazaDetailLoaded(plazaDetail);
        floorView.setFloors(plazaDetail.getMapFloors(), getFloorId());

        if (mapReady) {
            selectStoreIfReady();
        }
        // The location button appears whenever locating is allowed, even with Bluetooth off. The
        // locating dialog and startLocating run only when Bluetooth is on and no marker exists
        // yet.
        if (canLocate()) {
            if (isBluetoothEnabled()) {
                if (currentLocationMarker == null) {
                    showLoadingDialog(getString(R.string.indoor_locating), 5 * 1000);
                    startLocating();
                }
            }
            showLocationButton();
        }
    }

    private void selectStoreIfReady() {
        String buildingId = getStoreId();
        // The local named buildingId holds getStoreId's value, and that value is what
        // deselectBuilding receives. Nothing happens before the map is ready or without a store
        // id.
        if (mapReady && buildingId != null) {
            mapView.deselectBuilding(buildingId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** 读取asset目录下的图片。
     * @return 解码后的Bitmap，读取失败时为null
     */
    public Bitmap loadAssetBitmap(String fileName) {
        Bitmap image = null;
        AssetManager am = getContext().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = NBSBitmapFactoryInstrumentation.decodeStream(is);
            is.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return image;
    }

    //楼层
    @Nullable
    private List<MapFloor> getFloorList() {
        Bundle arguments = getArguments();
        // Null when there are no arguments or no floor_list entry. The entry is cast without
        // checking its element type.
        return arguments == null ? null : (ArrayList<MapFloor>) arguments.getSerializable("floor_list");
    }

    @Nullable
    private Store getStartMarker() {
        return startMarker;
    }

    private void setStartMarker(Store marker) {
        startMarker = marker;
    }

    @Override
    protected void switchFloor(int floor, boolean isAuto) {
        super.switchFloor(floor, isAuto);
        floorView.setSelectedFloor(floor);
    }

    public boolean isRouteReady() {
        return routeReady;
    }

    @Override
    protected void onLocationUpdated(IndoorLocationModel locationModel) {
        super.onLocationUpdated(locationModel);
        showLocationButton();
        // The model is used without a null check. The base location callback drops null models
        // before calling this.
        int i = locationModel.getFloorInt();
        // Y is made non-negative with Math.abs before it is used for the camera and the marker.
        final double mercatorY = Math.abs(locationModel.getMercatorY());
        final double mercatorX = locationModel.getMercatorX();
        indoorLocation2 = locationModel.location;

        if (mapReady) {
            mapView.moveTo(mercatorX, mercatorY, i, true);
        }

        // A new marker is built on every update, so currentLocationMarker always holds the latest
        // fix.
        currentLocationMarker = createLocationMarker(mercatorX,mercatorY,i,true);

        if (mapReady) {
            mapView.moveTo(mercatorX, mercatorY, i, true);
        }

        // Until the route is ready, the start marker follows each fix. After that it is set only
        // while it is still null.
        if (getStartMarker() == null || !routeReady) {
            setStartMarker(currentLocationMarker);
            if (mapReady) {
                selectStoreIfReady();
            }

        }


    }


    protected void showLocationButton() {
        if (locationButton.getVisibility() != View.VISIBLE) {
            locationButton.setVisibility(View.VISIBLE);
        }
    }

}
