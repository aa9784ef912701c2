/*
 * Fragment of the parking-point map screen. It reads plaza id, building id and beacon type from
 * its arguments, then binds a MapController to the map view and a BottomController to the bottom
 * panel, starting the panel hidden. Its public methods let those controllers show a locating
 * dialog that ends in a locate call, switch the bottom panel, and pause, resume or reset the map.
 * Bluetooth state decides whether the controller's sensor runs and whether the prompt is shown,
 * both on each resume and on each Bluetooth broadcast.
 */
package com.galvalio.location.reverseseekcarmap.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.location.R;
import com.galvalio.location.indoormap.loader.PoiLoader;
import com.galvalio.location.indoormap.model.PoiItemModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.reverseseekcarmap.helper.SeekCarHelper;
import com.galvalio.location.reverseseekcarmap.dialog.LocatingDialog;
import com.galvalio.location.reverseseekcarmap.mvc.controller.BottomController;
import com.galvalio.location.reverseseekcarmap.mvc.controller.MapController;
import com.galvalio.location.reverseseekcarmap.mvc.view.SeekCarBottomView;
import com.galvalio.location.reverseseekcarmap.view.SeekCarMapView;
import com.jalbemex.frm.data.Location;

import java.util.List;

/**
 * Description: 反向寻车地图界面。
 * <p>
 */
public class SeekCarSetCarPointMapFragment extends SeekCarBaseMapFragment implements PoiLoader.Listener {
    private String plazaId;
    private String buildingId;
    private int beaconType;
    private MapController mapController;
    private BottomController bottomController;
    private SeekCarHelper seekCarHelper;
    private LocatingDialog locatingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.seek_car_set_car_point_fragment_map;
    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        super.onInflated(v, savedInstanceState);
        // Must come before setBuildingAndBeacon, which uses buildingId and beaconType.
        readArguments();
        SeekCarBottomView bottomView = (SeekCarBottomView) v.findViewById(R.id.bottom_view);
        SeekCarMapView mapView = (SeekCarMapView) v.findViewById(R.id.map_view);
        locatingDialog = new LocatingDialog(getActivity());
        mapController = new MapController();
        mapController.bind(mapView, this);
        mapController.setBuildingAndBeacon(buildingId, beaconType);
        bottomController = new BottomController();
        bottomController.bind(this, bottomView);
        // State 0 is the hidden state of SeekCarBottomView.
        bottomController.setState(0);
        seekCarHelper = new SeekCarHelper();
    }

    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The current plaza id is used only when the "plaza_id" key is absent. A missing
            // building id gives null and a missing beacon type gives 0. With no arguments at all,
            // every field keeps its default.
            plazaId =
                    args.getString("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
            buildingId = args.getString("building_id");
            beaconType = args.getInt("beacon_type");
        }
    }

    /**
     * 显示定位中对话框，结束后进行定位
     */
    public void startLocating() {
        // locate runs from the dialog's onFinished callback, so the map is located only after the
        // dialog reports it has finished; 5000L is passed as the dialog's timeout.
        locatingDialog.showWithTimeout(getString(R.string.seek_car_locationing), 5000L,
                new LocatingDialog.Callback() {
                    @Override
                    public void onFinished() {
                        mapController.locate();
                    }
                });
    }

    /**
     * 关闭定位中对话框
     */
    public void stopLocating() {
        locatingDialog.dismiss();
    }

    /**
     * 设置底部视图状态
     */
    public void setBottomState(int type) {
        bottomController.setState(type);
    }

    /**
     * 获取当前位置
     */
    public Location getCurrentLocation() {
        return mapController.getLocation();
    }

    /**
     * 重置地图
     */
    public void resetMap() {
        mapController.resetMap();
    }

    /**
     * 暂停地图显示
     */
    public void pauseMap() {
        mapController.pauseMap();
    }

    /**
     * 恢复地图显示
     */
    public void resumeMap() {
        mapController.resumeMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base onResume has already started the MapView sensor and registered the receiver;
        // the controller's sensor is resumed only while Bluetooth is on.
        if (isBluetoothEnabled()) {
            mapController.resumeSensor();
        }
        // Checked on every resume, so the prompt comes back each time the user returns with
        // Bluetooth still off. showBluetoothDialog skips the show when the dialog is already
        // added.
        showBluetoothDialogIfDisabled();
    }

    private void showBluetoothDialogIfDisabled() {
        if (!isBluetoothEnabled()) {
            showBluetoothDialog();
        }
    }

    @Override
    protected void onBluetoothStateChanged() {
        if (!isBluetoothEnabled()) {
            // When Bluetooth goes off, the sensor is stopped and the car is updated before the
            // prompt appears. When it comes back, the prompt is closed and the sensor resumed.
            // Repeated broadcasts are harmless because both dialog helpers guard against double
            // show and double dismiss.
            mapController.stopSensor();
            mapController.updateCar();
            showBluetoothDialog();
        } else {
            dismissBluetoothDialog();
            mapController.resumeSensor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the controller's sensor even if it was never resumed, for example when Bluetooth
        // was off.
        mapController.stopSensor();
    }

    @Override
    public void onPoiLoaded(List<PoiItemModel> poiList) {
    }

    @Override
    protected void onStartLoading() {
    }

    public String getBuildingId() {
        return buildingId;
    }

    public SeekCarHelper getSeekCarHelper() {
        return seekCarHelper;
    }

}
