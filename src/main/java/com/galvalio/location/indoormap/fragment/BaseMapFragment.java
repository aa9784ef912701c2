/*
 * Base indoor-map screen that loads plaza details, configures the map and follows indoor location
 * updates. onStartLoading requests the plaza detail; a successful response is cached in the
 * arguments Bundle and then drives onMapReady with the building and floor. Locating starts only
 * when the map is configured, the fragment is not paused and the cached integrator id is 1 or 2.
 * Whichever of onMapReady or onResume comes last starts it, and onPause stops it. Each location
 * update moves the marker and, while followLocation is true, switches the floor and centers the
 * map. A floor switch that asks for centering, or a map mode change, turns following off;
 * locateToMyLocation turns it back on. The arguments Bundle is the shared state for plaza,
 * building, floor, store, POI and the cached detail.
 */
package com.galvalio.location.indoormap.fragment;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.dialog.LoadingDialogFragment;
import com.galvalio.location.indoormap.dialog.SimpleDialogFragmentNew;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.location.indoormap.request.PlazaDetailRequest;
import com.galvalio.location.indoormap.view.PlazaMapView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.util.StatusBarUtils;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.utils.Utils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseMapFragment extends AsyncLoadFragment {

    /**
     * Looked up in onInflated and used without null checks in onResume, onPause and every map
     * update.
     */
    protected PlazaMapView mapView;

    /** 定位信息 */
    protected IndoorLocationModel locationModel;

    /**
     * Stays null until the first location arrives; locateToMyLocation dereferences it, so that
     * call needs a prior location.
     */
    protected Location myLocation = null;

    protected boolean followLocation = true;

    /** 定位监听 */
    private IndoorLocationListener locationListener;

    /**
     * Set once in onMapReady and never cleared, so after the first successful load only paused
     * gates startLocating.
     */
    private boolean mapConfigured;

    private boolean paused;
    
    
    /**
     * Does nothing until the map is configured or while paused. It registers a single listener
     * with the locate-SDK singleton, and repeat calls while one is registered are no-ops.
     */
    protected void startLocating() {
        if (!mapConfigured) {
            return;
        }

        if (paused) {
            return;
        }

        if (locationListener == null) {
            locationListener = new LocationListener2();
            com.galvalio.locatesdk.IndoorLocateManager.getInstance().addListener(locationListener);
        }
    }

    protected void stopLocating() {
        if (locationListener != null) {
            // Nulling the listener lets the next startLocating register a fresh one after a pause.
            com.galvalio.locatesdk.IndoorLocateManager.getInstance().removeListener(locationListener);
            locationListener = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_base;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        //Initialization. / 初始化
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Pushes the content down by the status bar height on API 19 and later.
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        mapView = (PlazaMapView) rootView.findViewById(R.id.map_view);
    }

    @Override
    protected void onStartLoading() {
        loadPlazaDetail();
    }

    /**
     * No loading view is dismissed here. A detached fragment, a null response or a non-success
     * status leaves the map unconfigured, so locating never starts.
     */
    private void loadPlazaDetail() {
        PlazaDetailRequest request = new PlazaDetailRequest();
        request.setPlazaId(getPlazaId());
        request.withDataCallback(new DataCallback<PlazaDetailResponseModel>() {
            @Override
            public void onDataCallback(PlazaDetailResponseModel plazaDetailResponseModel) {
                handleResponse(plazaDetailResponseModel);
            }

            public void handleResponse(PlazaDetailResponseModel response) {
                if (getActivity() == null) {
                    return;
                }
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    // The detail must be cached before onPlazaDetailLoaded, because onMapReady's
                    // isArIntegratorEnabled reads the integrator id from this cache, not from the
                    // response.
                    setPlazaDetail(response);
                    onPlazaDetailLoaded(response);
                }
            }
        });
        request.build().execute();
    }

    protected void onPlazaDetailLoaded(PlazaDetailResponseModel model) {
        // An empty building id is not written back to the arguments, but it is still passed on to
        // onMapReady.
        String buildId = model.getBuildId();
        if (!TextUtils.isEmpty(buildId)) {
            setBuildId(buildId);
        }
        int floorId = getFloorId();
        onMapReady(buildId, floorId, model.getArIntegratorId());
    }

    protected void onMapReady(String buildingId, int floorId, int arIntegratorId) {
        mapView.initMapConfig(buildingId, floorId);
        mapView.setCurrentBuildId(buildingId);

        // Must be set before startLocating, which returns early while it is false.
        mapConfigured = true;
        if (isArIntegratorEnabled()) {
            startLocating();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before startLocating. On a first resume before the detail arrives, startLocating
        // returns, and onMapReady starts locating later.
        paused = false;
        mapView.StartSensor();
        if (isArIntegratorEnabled()) {
            startLocating();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before stopLocating so that a late startLocating call returns while paused.
        paused = true;
        mapView.removeSensor();
        stopLocating();
    }

    protected String getPlazaId() {
        Bundle bundle = getArguments();

        // Falls back to the current plaza id only when the key is absent or its value is null;
        // with no arguments at all, the result is null.
        return bundle == null ? null : bundle.getString("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
    }

    protected String getBuildId() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("building_id");
    }

    /**
     * Like all setters here, this does nothing when the fragment has no arguments. The cached
     * detail is then lost too, so isArIntegratorEnabled stays false.
     */
    private void setBuildId(String buildId) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("building_id", buildId);
        }
    }

    protected String getStoreId2() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("store_id");
    }

    protected void setStoreId(String storeId) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("store_id", storeId);
        }
    }

    protected String getStoreName() {
        Bundle bundle = getArguments();
        return bundle == null ? null : bundle.getString("store_name");
    }

    protected void setStoreName(String storeName) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("store_name", storeName);
        }
    }

    protected float getPoiX() {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getFloat("poi_x");
    }

    protected float getPoiY() {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getFloat("poi_y");
    }

    protected int getFloorId() {
        Bundle bundle = getArguments();
        // Floor 1 when there are no arguments or no floor_id entry.
        return bundle == null ? 1 : bundle.getInt("floor_id", 1);
    }

    private void setFloorId(int floorId) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt("floor_id", floorId);
        }
    }

    protected PlazaDetailResponseModel getPlazaDetail() {
        Bundle bundle = getArguments();

        // The detail is cached as a Serializable under the key set by setPlazaDetail; it is null
        // until the first successful load.
        return bundle == null ? null : (PlazaDetailResponseModel) bundle.getSerializable("PlazaDetailResponseModel");
    }

    private void setPlazaDetail(PlazaDetailResponseModel model) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putSerializable("PlazaDetailResponseModel", model);
        }
    }

    protected ArrayList<MapFloor> getMapFloors() {
        PlazaDetailResponseModel model = getPlazaDetail();
        return model == null ? null : model.getMapFloors();
    }

    protected int getArIntegratorId() {
        PlazaDetailResponseModel model = getPlazaDetail();
        // -1 when nothing is cached, which isArIntegratorEnabled treats as disabled.
        return model == null ? -1 : model.getArIntegratorId();
    }

    /**
     * Passing centerToFocusPoint true stops location following. The floor is saved so getFloorId
     * returns it, and the building is reloaded on that floor.
     */
    protected void onFloorSwitched(int floorId, boolean centerToFocusPoint) {
        if (followLocation && centerToFocusPoint) {
            followLocation = false;
        }
        setFloorId(floorId);
        mapView.loadBuilding(floorId);
    }

    protected void onLocationUpdated(IndoorLocationModel location) {
        int locationFloor = location.location.getFloorInt();
        // Example: following is on, the location reports floor 3 and the arguments hold floor 1.
        // onFloorSwitched(3, false) saves 3 and reloads the map, and following stays on.
        if (locationFloor != getFloorId() && followLocation) {
            onFloorSwitched(locationFloor, false);
        }

        // The double Mercator coordinates are narrowed to float for the map's Location type.
        Location owner = new Location((float) location.getMercatorX(), (float) location.getMercatorY(), location.getFloorInt());
        myLocation = owner;
        // While following, the marker is set and the map is centered on it; otherwise only the
        // marker moves.
        if (followLocation) {
            mapView.setMyCurrentLocation(owner, true, 3);
            mapView.setCenter(owner);
        } else {
            mapView.setMyCurrentLocation(owner, false, 3);
        }
        // Refreshes the map in both branches.
        mapView.refreshMap();
    }

    @Override
    public void showLoadingView() {
        // Uses the plain tag on this fragment's manager, so it is independent of the timed dialog
        // on the activity's manager.
        LoadingDialogFragment.show2(getFragmentManager());
    }

    @Override
    public void dismissLoadingView() {
        LoadingDialogFragment.dismiss(getFragmentManager());
    }


    protected boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False when the device has no adapter, because getDefaultAdapter returns null.
        return adapter != null && adapter.isEnabled();
    }

    protected void showBluetoothDialog() {
        // The dialog is shown through a new transaction on the activity's support fragment
        // manager, tagged "blue_tooth_dialog".
        new SimpleDialogFragmentNew().show(getActivity().getSupportFragmentManager().beginTransaction(), "blue_tooth_dialog");
    }

    protected boolean isArIntegratorEnabled() {
        int arIntegratorId = getArIntegratorId();
        // Only ids 1 and 2 enable locating; a missing cached detail gives -1 and disables it.
        return (arIntegratorId == 1 || arIntegratorId == 2 );
    }

    protected void locateToMyLocation() {
        // myLocation must be non-null here; a floor differing from the saved one reloads that
        // floor first.
        int locationFloor = Utils.toInt(myLocation.getFloor());
        if (locationFloor != getFloorId()) {
            onFloorSwitched(locationFloor, false);
        }
        // Re-enables following after any earlier floor switch or map mode change turned it off.
        followLocation = true;
        mapView.setCenter(myLocation);
        mapView.setMyCurrentLocation(myLocation, true, 3);
        mapView.refreshMap();
    }

    /**
     * The timed dialog lives on the activity's support manager. The first successful location
     * closes it through dismissLoading, which also cancels the timer; otherwise the timeout closes
     * it with a failure toast.
     */
    public void showLoadingWithTimeout(String hint, long timeout) {
        LoadingDialogFragment.showAutoDismiss(getActivity().getSupportFragmentManager(), hint, timeout);
    }

    private void dismissLoading() {
        LoadingDialogFragment.dismissAutoDismiss(getActivity().getSupportFragmentManager());
    }

    /**
     * Non-static, so it reaches the fragment's state and methods; it stays registered until
     * stopLocating removes it.
     */
    private class LocationListener2 implements IndoorLocationListener {
        LocationListener2() {
        }

        @Override
        public void onLocationSuccess(IndoorLocationManager manager, IndoorLocationModel location, List<Beacon> beacons, String tag) {
            if (location == null) {
                Log.e("BaseMapFragment", "Location sent by IndoorLocationListener is null!");
                return;
            }

            // Checked before dismissLoading, which calls getActivity() without a null check.
            if (getActivity() == null) {
                Log.e("BaseMapFragment", "IndoorLocationListener is called when fragment is detached from activity!");
                return;
            }

            //定位成功
            dismissLoading();
            // Each success tries to close the timed dialog, which does nothing once it is gone,
            // then stores and applies the location.
            BaseMapFragment.this.locationModel = location;
            onLocationUpdated(location);
        }

        @Override
        public void onLocationError(IndoorLocationManager manager, IndoorLocationError error, List<Beacon> beacons, String tag) {
            // Errors are only logged; a timed loading dialog stays until its timeout.
            Log.d("BaseMapFragment", "错误码:" + error.errorCode);
        }

        @Override
        public String getTag() {
            return "rtmap";
        }
    }

    /**
     * Any map mode change stops location following until locateToMyLocation turns it back on.
     */
    protected MapView.OnMapModeChangedListener mapModeListener = new MapView.OnMapModeChangedListener() {
        @Override
        public void onMapModeChanged() {
            if (followLocation) {
                followLocation = false;
            }
        }
    };
}
