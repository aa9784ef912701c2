/*
 * Shows a route between a source and a destination POI on an indoor map view, with a floor
 * selector, zoom buttons and a locate button. Views are wired in onInflated. onStartLoading then
 * either sets up the map straight from the fragment arguments or lets the base class load the
 * plaza details. Both paths end in fetchRoute. The route request reports to onNetworkTaskPrepare,
 * which shows a loading dialog, and to onNetworkTaskComplete, which parses the result, fills the
 * bars and draws the route. Both route ends are kept in the arguments bundle. When no source was
 * given, the first indoor location update becomes the source and requests the route again.
 */
package com.galvalio.location.indoormap.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.location.R;
import com.galvalio.location.indoormap.util.TimeFormatter;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.location.indoormap.dialog.LoadingDialogFragment;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.location.indoormap.view.FloorView;
import com.galvalio.location.indoormap.view.PlazaNavigateView;
import com.galvalio.location.indoormap.view.ScaleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.model.NavigateModel;
import com.jalbemex.frm.network.NetworkService;
import com.jalbemex.frm.network.NetworkTask;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment displaying a {@link PlazaNavigateView} with a route between two POIs.
 *
 */
public class NavigateFragment extends BaseMapFragment implements NetworkTask.OnNetworkTaskCompleteListener,
        NetworkTask.OnNetworkTaskPrepareListener {

    private PlazaNavigateView mapView;

    private View topBar;

    private View bottomBar;

    private TextView distanceText;

    private TextView navigateTimeText;

    private TextView navigateDistanceText;

    private View locationButton;

    private FloorView floorView;

    private ScaleView scaleView;

    /**
     * Set to true only after a parsed route has been handed to the map view; no method in this
     * class sets it back to false.
     */
    private boolean navigateReady = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_navigate;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);


        mapView = (PlazaNavigateView) contentView.findViewById(R.id.map_view);
        topBar = contentView.findViewById(R.id.ll_top_bar);
        bottomBar = contentView.findViewById(R.id.ll_bottom_bar);
        distanceText = (TextView) contentView.findViewById(R.id.tv_distance);

        navigateTimeText = (TextView) contentView.findViewById(R.id.tv_navigate_time);
        navigateDistanceText = (TextView) contentView.findViewById(R.id.tv_navigate_distance);

        locationButton = contentView.findViewById(R.id.location);
        floorView = (FloorView) contentView.findViewById(R.id.floor_view);
        scaleView = (ScaleView) contentView.findViewById(R.id.scale_view);

        mapView.setOnMapModeChangedListener(mapModeListener);
        floorView.setOnFloorChangedListener(new FloorView.FloorChangeListener() {

            @Override
            public void onFloorChanged(int floor) {
                onFloorSwitched(floor, true);
            }

        });

        scaleView.setOnScaleListener(new ScaleView.ScaleListener() {

            @Override
            public void onZoomOut() {
                // Zoom out halves the current scale and zoom in doubles it, so 1.0 becomes 0.5 or
                // 2.0. No bounds are applied before refreshMap redraws.
                float scale = mapView.getScale() / 2;
                mapView.setScale(scale);
                mapView.refreshMap();
            }

            @Override
            public void onZoomIn() {
                float scale = mapView.getScale() * 2;
                mapView.setScale(scale);
                mapView.refreshMap();
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);

                if (DeviceIdProvider.getSdkVersion() < 19) {
                    // Indoor locating needs Android 4.4 or later.
                    ToastUtils2.showToast("该地位暂时不支持4.4以下版本，请升级手机！");
                    return;
                }
                if (!isBluetoothEnabled()) {
                    showBluetoothDialog();
                    return;
                }
                // A location that is already known only re-centres the map. Otherwise a loading
                // dialog with a 5000 ms timeout is shown while a new locating run starts.
                if (myLocation != null) {
                    locateToMyLocation();
                    return;
                }

                showLoadingWithTimeout(getString(R.string.indoor_locating), 5000l);
                startLocating();
            }

        });

    }

    @Override
    protected void onStartLoading() {

        String buildId = getBuildId();
        int floor = getFloorId();

        List<MapFloor> floorList = getFloorList();

        int beaconType = getBeaconType();
        // If the building id, floor list or beacon type is missing from the arguments, the base
        // class loads the plaza details. That leads to onPlazaDetailLoaded, which sets up the
        // floors and asks for the route.
        if (TextUtils.isEmpty(buildId) || CollectionUtils.isEmpty(floorList) || beaconType < 0) {
            super.onStartLoading();
            return;
        }
        // With all three arguments present, the map is set up directly. The selector gets the
        // argument floor list with the requested floor selected, and then the route is requested.
        onMapReady(buildId, floor, beaconType);

        floorView.setFloors(floorList, getFloorId());
        fetchRoute();

    }

    @Override
    protected void onPlazaDetailLoaded(PlazaDetailResponseModel plaza) {
        super.onPlazaDetailLoaded(plaza);
        floorView.setFloors(plaza.getMapFloors(), getFloorId());
        fetchRoute();
        // Locating starts on its own only when the AR flag and Bluetooth are both on and no
        // location is known yet. The locate button is shown whenever the flag is on, even without
        // Bluetooth.
        if (isArIntegratorEnabled()) {
            if(isBluetoothEnabled() && isArIntegratorEnabled()){
                if(myLocation == null){
                    showLoadingWithTimeout(getString(R.string.indoor_locating), 5000l);
                    startLocating();
                }
            }
            showLocationButton();
        }

    }

    private void fetchRoute() {
        AbstractPOI src = getNavigateSrc();
        AbstractPOI des = getNavigateDes();
        // Does nothing while either end is missing, for example when no source was passed.
        // onLocationUpdated calls it again once the first location supplies a source. This
        // fragment is passed both as the prepare listener and the complete listener.
        if (src != null && des != null) {
            NetworkService.fetchRoute(getBuildId(), src, des, this, this);

        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onNetworkTaskComplete(String result) {
        // Dismissed first so the dialog closes on every outcome, including an empty or unparsable
        // result.
        dismissLoading();



        if (TextUtils.isEmpty(result)) {
            ToastUtils2.showToast(getString(R.string.map_location_navi_fail));
            return;
        }


        // A parse exception is only printed. The null model then hides both bars without a toast,
        // unlike the empty-result case above.
        NavigateModel navigateModel = null;
        try {
            navigateModel = new NavigateModel(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (navigateModel == null) {
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            return;
        }

        bottomBar.setVisibility(View.VISIBLE);

        int distance = (int) navigateModel.getDistance();

        // Integer division truncates, so 12345 becomes 12. The same value feeds both the time text
        // and the distance text.
        distance /= 1000;
        navigateTimeText.setText(TimeFormatter.format(distance));
        navigateDistanceText.setText(ResourceUtils.getString(R.string.map_navi_distance, String.valueOf(distance)));

        AbstractPOI src = getNavigateSrc();
        AbstractPOI des = getNavigateDes();

        // Only a route whose ends are on different floors shows the top bar with leg distances. A
        // same-floor route leaves the top bar as it was.
        int srcFloor = src.getFloorInt();
        int desFloor = des.getFloorInt();
        boolean isCrossFloor = (srcFloor != desFloor);

        if (isCrossFloor) {
            topBar.setVisibility(View.VISIBLE);
            ArrayList<Integer> distances = navigateModel.getLengths();
            if (CollectionUtils.isEmpty(distances)) {
                // Returning here skips showRoute, so the route is not drawn and navigateReady
                // stays false.
                ToastUtils2.showToast(R.string.map_navigate_data_is_invalid);
                return;
            }
            // Only the first and last lengths are used, each truncated by /1000. For example,
            // [2500, 800, 4100] gives 2 and 4, and a one-entry list gives the same number twice.
            int firstDistance = distances.get(0);
            int lastDistance = distances.get(distances.size() - 1);
            firstDistance /= 1000;
            lastDistance /= 1000;
            // The destination floor goes into the floor string resource, with an empty string as
            // its second argument.
            String desText = String.format(getString(R.string.map_floor_ceng), des.getFloor(),"");

            distanceText.setText(ResourceUtils.getString(R.string.map_navi_distance_tip, firstDistance, desText, lastDistance));


        }

        mapView.showRoute(navigateModel);
        navigateReady = true;
    }

    @Override
    public void onNetworkTaskPrepare() {
        showLoading(getString(R.string.map_route_loading));
    }

    @Nullable
    private List<MapFloor> getFloorList() {
        Bundle bundle = getArguments();
        // Read as a Serializable and cast to ArrayList. Returns null when the fragment has no
        // arguments, which sends onStartLoading down the plaza-detail path.
        return bundle == null ? null : (ArrayList<MapFloor>) bundle
                .getSerializable("floor_list");
    }

    private int getBeaconType() {
        Bundle bundle = getArguments();
        // -1 marks a missing beacon type, which also makes onStartLoading fall back to loading the
        // plaza details.
        return bundle == null ? -1 : bundle.getInt("beacon_type", -1);
    }

    @Nullable
    private AbstractPOI getNavigateSrc() {
        Bundle bundle = getArguments();
        return bundle == null ? null : (AbstractPOI) bundle.getParcelable("navigate_src");
    }

    /**
     * Writes into the arguments bundle, so later getNavigateSrc calls see the new source. Without
     * arguments it stores nothing, and fetchRoute keeps doing nothing.
     */
    private void setNavigateSrc(AbstractPOI src){
        Bundle bundle = getArguments();
        if (bundle != null){
            bundle.putParcelable("navigate_src", src);
        }
    }

    @Nullable
    private AbstractPOI getNavigateDes() {
        Bundle bundle = getArguments();
        return bundle == null ? null : (AbstractPOI) bundle.getParcelable("navigate_des");
    }

    @Override
    protected void onFloorSwitched(int floor, boolean centerToFocusPoint) {
        // After the base class switches floors, the selector is set to match. This also runs when
        // the selector itself started the switch.
        super.onFloorSwitched(floor, centerToFocusPoint);
        floorView.setSelectedFloor(floor);
    }

    public boolean isNavigateReady() {
        return navigateReady;
    }

    @Override
    protected void onLocationUpdated(IndoorLocationModel location) {
        super.onLocationUpdated(location);
        showLocationButton();
        if(getNavigateSrc() == null){
            // Builds the source from myLocation's x, y and floor, with -1 as the first argument,
            // then requests the route. Later updates leave this source unchanged because it is no
            // longer null.
            setNavigateSrc(new POI(-1, myLocation.getX(), myLocation.getY(), null, myLocation.getFloor()));
            fetchRoute();
        }
    }

    protected void showLocationButton() {
        // Only changes visibility when the button is not already visible.
        if (locationButton.getVisibility() != View.VISIBLE) {
            locationButton.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading(String message) {
        // Both helpers go through getFragmentManager, so dismissLoading closes the dialog that
        // showLoading opened on the same manager.
        LoadingDialogFragment.showLoadingWithMessage(getFragmentManager(), message);
    }

    private void dismissLoading() {
        LoadingDialogFragment.dismiss(getFragmentManager());
    }

}
