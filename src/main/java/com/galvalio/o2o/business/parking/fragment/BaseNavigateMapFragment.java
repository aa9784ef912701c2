/*
 * Base map screen that finds a plaza's building, keeps indoor-location updates coming and moves
 * the map floor to follow them. Loading starts a plaza detail request. A successful response is
 * cached in the arguments Bundle, then onPlazaDetailLoaded and onBuildingLoaded start locating
 * when canLocate allows it. The arguments Bundle is the shared store for the plaza, building,
 * floor and store ids and for the plaza detail, so each getter falls back to a default when the
 * Bundle is null. Locating follows the lifecycle: onPause unregisters the listener, and onResume
 * registers it again once the building has loaded. Subclasses supply mapView.
 */
package com.galvalio.o2o.business.parking.fragment;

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
import com.galvalio.indoorlocation.LogConfig;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.locatesdk.IndoorLocateManager;
import com.galvalio.location.indoormap.dialog.LoadingDialogFragment;
import com.galvalio.location.indoormap.dialog.SimpleDialogFragmentNew;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.location.indoormap.request.PlazaDetailRequest;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.util.StatusBarUtils;
import com.galvalio.o2o.R;
import com.jalbemex.frm.map.MapView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.galvalio.map.engine.MapGLSurfaceView;
import com.mirero.galvalio.map.engine.Store;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class BaseNavigateMapFragment extends AsyncLoadFragment {
    private IndoorLocation indoorLocation = null;
    protected MapGLSurfaceView mapView;
    protected IndoorLocationModel indoorLocationModel;
    /**
     * Cleared by a switchFloor call made by the user and by mapModeChangedListener. While it is
     * true, location updates may change the floor on their own.
     */
    protected boolean autoFollow = true;
    protected boolean routeReady = false;
    protected boolean mapReady = false;
    protected Store currentLocationMarker = null;
    protected Store startMarker = null;
    protected Store endMarker = null;
    protected boolean initialLocate = true;
    protected String storeId = null;
    protected String plazaId;
    protected String floorName;

    protected MapView.OnMapModeChangedListener mapModeChangedListener = new MapView.OnMapModeChangedListener() {
        public void onMapModeChanged() {
            if (autoFollow) {
                autoFollow = false;
            }
        }
    };

    /**
     * Set once the plaza's building is known. onResume restarts locating only after this, so a
     * resume before the plaza detail arrives registers no listener.
     */
    private boolean buildingLoaded;
    private IndoorLocationListener locationListener;
    private boolean paused;

    protected void startLocating() {
        // The null check lets repeated calls register only one listener. stopLocating clears the
        // field, so a later call registers a fresh one.
        if (locationListener == null) {
            locationListener = new IndoorLocationCallback();
            IndoorLocateManager.getInstance().addListener(locationListener);
        }
    }

    protected void stopLocating() {
        if (locationListener != null) {
            IndoorLocateManager.getInstance().removeListener(locationListener);
            locationListener = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.arsm_face_fragment;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        // On API 19 and above the content is offset by the status bar height, so the layout starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            inflatedView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // Caches the plaza id, floor name and store id. requestPlazaDetail calls getPlazaId again
        // rather than using this cached field.
        loadArguments();
    }

    private void loadArguments() {
        plazaId = getPlazaId();
        floorName = getFloorName();
        storeId = getStoreId();
    }

    @Override
    protected void onStartLoading() {
        requestPlazaDetail();
    }

    private void requestPlazaDetail() {
        PlazaDetailRequest request = new PlazaDetailRequest();
        request.setPlazaId(getPlazaId());
        request.withDataCallback(new DataCallback<PlazaDetailResponseModel>() {
            @Override
            public void onDataCallback(PlazaDetailResponseModel resultData) {
                // The response is dropped when the fragment has lost its activity, the body is
                // null or the status is not a success, so onPlazaDetailLoaded only ever gets a
                // successful result.
                if (getActivity() != null && resultData != null && ResponseUtils.isSuccess(resultData.getStatus())) {
                    // The detail is stored before the hook runs, so getArIntegratorId, and through
                    // it canLocate inside onBuildingLoaded, already see this detail.
                    setPlazaDetail(resultData);
                    onPlazaDetailLoaded(resultData);
                }
            }
        });
        request.build().start();
    }

    protected void onPlazaDetailLoaded(PlazaDetailResponseModel plazaDetail) {
        String buildingId = plazaDetail.getBuildId();
        // An empty building id is not written to the arguments, but it is still passed on to
        // onBuildingLoaded.
        if (!TextUtils.isEmpty(buildingId)) {
            setBuildingId(buildingId);
        }
        onBuildingLoaded(buildingId, getFloorId(), plazaDetail.getArIntegratorId());
    }

    protected void onBuildingLoaded(String buildingId, int floorId, int arIntegrator) {
        buildingLoaded = true;
        if (canLocate()) {
            startLocating();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        mapView.onResume();
        if (buildingLoaded && canLocate()) {
            startLocating();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        mapView.onPause();
        // Unregistering stops location callbacks while the fragment is paused. buildingLoaded
        // keeps what onResume needs to register again.
        stopLocating();
    }

    protected String getPlazaId() {
        Bundle arguments = getArguments();
        // Without arguments the result is null. With arguments, a missing plaza_id falls back to
        // PlazaManager's current plaza id.
        return arguments == null ? null : arguments.getString("plaza_id", PlazaManager.getInstance
                ().getCurrentPlazaId());
    }

    protected String getBuildingId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("building_id");
        }
        return null;
    }

    private void setBuildingId(String buildingId) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("building_id", buildingId);
        }
    }

    protected String getStoreId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("store_id");
        }
        return null;
    }

    protected int getFloorId() {
        Bundle arguments = getArguments();
        // Gives 0 when there are no arguments or no floor_id entry.
        return arguments != null ? arguments.getInt("floor_id", 0) : 0;
    }

    protected String getFloorName() {
        Bundle arguments = getArguments();
        // The empty string is returned only when the arguments are missing. A missing floor_name
        // key gives null from getString.
        return arguments == null ? "" : arguments.getString("floor_name");
    }

    private void setFloorId(int floorId) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putInt("floor_id", floorId);
        }
    }

    protected PlazaDetailResponseModel getPlazaDetail() {
        Bundle arguments = getArguments();
        return arguments == null ? null : (PlazaDetailResponseModel) arguments.getSerializable
                ("PlazaDetailResponseModel");
    }

    private void setPlazaDetail(PlazaDetailResponseModel plazaDetail) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putSerializable("PlazaDetailResponseModel", plazaDetail);
        }
    }

    protected int getArIntegratorId() {
        PlazaDetailResponseModel plazaDetail = getPlazaDetail();
        // A value of -1 means no plaza detail has been cached yet. canLocate is then false unless
        // verbose logging is on.
        return plazaDetail == null ? -1 : plazaDetail.getArIntegratorId();
    }

    protected void switchFloor(int floorId, boolean byUser) {
        // A switch made by the user turns auto-follow off, so later location updates stop changing
        // the floor. Automatic switches leave it as it is.
        if (autoFollow && byUser) {
            autoFollow = false;
        }
        // The id is saved before the map moves, so getFloorId already reports the new floor when
        // the next update compares against it.
        setFloorId(floorId);
        // The map takes a level, so the floor id is converted with getFloorLevel first.
        mapView.setFloor(mapView.getFloorLevel(floorId));
    }

    protected void onLocationUpdated(IndoorLocationModel locationModel) {
        if (locationModel != null) {
            IndoorLocation location = locationModel.location;
            int floorId = locationModel.getFloorInt();

            // Example: the stored floor is 0 and an update arrives on floor 2. With autoFollow
            // true the map switches to floor 2 and follow stays on. With autoFollow false the
            // floor stays at 0.
            if (floorId != getFloorId() && autoFollow) {
                switchFloor(floorId, false);
            }
        }
    }

    @Override
    public void showLoadingView() {
        LoadingDialogFragment.show2(getFragmentManager());
    }

    @Override
    public void dismissLoadingView() {
        LoadingDialogFragment.dismiss(getFragmentManager());
    }

    /**
     * 蓝牙可用返回true，反之返回false
     */
    protected boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and that counts as
        // disabled.
        if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    protected void showBluetoothDialog() {
        // Needs an attached activity, because getActivity is dereferenced.
        new SimpleDialogFragmentNew().show(getActivity().getSupportFragmentManager()
                .beginTransaction(), "blue_tooth_dialog");

    }

    protected boolean canLocate() {
        // True when verbose logging is on or the cached AR integrator id is 1 or 2. With no cached
        // plaza detail the id is -1, so the result is false unless verbose logging is on.
        return LogConfig.isVerbose() || getArIntegratorId() == 1 || getArIntegratorId() == 2;
    }

    private class IndoorLocationCallback implements IndoorLocationListener {

        @Override
        public void onLocationSuccess(IndoorLocationManager indoorLocationManager, IndoorLocationModel
                indoorLocationModel, List<Beacon> array, String s) {
            // Null models stop here, so onLocationUpdated overrides reached from this callback
            // always get a non-null model.
            if (indoorLocationModel == null) {
                Log.e("BaseMapFragment", "Location sent by IndoorLocationListener is null!");
                return;
            }
            // A detached fragment has no activity whose fragment manager hideLoadingDialog could
            // use, so the update is skipped.
            if (getActivity() == null) {
                Log.e("BaseMapFragment", "IndoorLocationListener is called when fragment is detached from activity!");
                return;
            }

            // A location fix closes the auto-dismiss locating dialog opened by showLoadingDialog.
            hideLoadingDialog();
            BaseNavigateMapFragment.this.indoorLocationModel = indoorLocationModel;

            onLocationUpdated(indoorLocationModel);
        }

        @Override
        public void onLocationError(IndoorLocationManager manager, IndoorLocationError error, List<Beacon> beacons, String
                ssid) {
            // Errors are only logged, and the listener stays registered.
            Log.d("BaseMapFragment", "错误码:" + error.errorCode);
        }

        @Override
        public String getTag() {
            return "revers_seek_car";
        }
    }

    protected void moveToLocation() {
        // Does nothing until a location has arrived and the map has reported that it is ready.
        if (indoorLocationModel != null && mapReady) {
            int floor = indoorLocationModel.getFloorInt();
            if (floor != getFloorId()) {
                // Passed as an automatic switch, so auto-follow stays on.
                switchFloor(floor, false);
            }
            mapView.moveTo(indoorLocationModel.getMercatorX(), indoorLocationModel.getMercatorY(),
                    indoorLocationModel.getFloorInt(), true);
            mapView.setCameraMode(4);
        }
    }

    public void showLoadingDialog(String msg, long delay) {
        // Requires an attached activity. Callers in this code pass 5000 as the delay.
        LoadingDialogFragment.showAutoDismiss(getActivity().getSupportFragmentManager(), msg, delay);
    }

    private void hideLoadingDialog() {
        LoadingDialogFragment.dismissAutoDismiss(getActivity().getSupportFragmentManager());
    }

    /**
     * 在指定墨卡托坐标和楼层创建Store对象
     */
    protected Store createLocationMarker(double mercatorX,double mercatorY, int floorId,boolean main) {
        // The mercator position is converted to map pixel coordinates with z set to 0. The floor
        // id is converted to a level, and a bare Store with empty labels is built from both.
        float point[] = {mapView.toPixelX(mercatorX), mapView.toPixelY(mercatorY), 0.f};
        return new Store("", "", null, mapView.getFloorLevel(floorId), "", point, 0, 0);
    }
}
