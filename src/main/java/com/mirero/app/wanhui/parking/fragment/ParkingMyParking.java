/*
 * Shows the user's saved parking spot on the indoor map and, on request, checks where the user is
 * before moving to the next parking screen. It inflates no layout of its own: onCreateView
 * reconfigures views that already sit in the host activity's window, and onActivityCreated asks
 * the ParkingHelper host to open the map at the spot's building and floor. The host reports back
 * through the ParkingListener callbacks. onMapOpenSuccess pins the spot and centres the map on it,
 * and onTapPOIDraw places the info bubble above the pin. The change button clears the saved spot
 * and restarts parking. The route button runs network, location-engine and plaza checks before
 * switching fragments.
 */
package com.mirero.app.wanhui.parking.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.map.MapView;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.parking.ParkingHelper;
import com.mirero.app.wanhui.parking.ParkingListener;
import com.mirero.app.wanhui.parking.ParkingPoiModel;
import com.mirero.app.wanhui.parking.ParkingService;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class ParkingMyParking extends Fragment implements ParkingListener, View.OnClickListener {
    private CurrentPlazaLocator mPlazaLocator;
    private ProgressiveDialog mProgressiveDialog;
    
    /**
     * The map view lives in the activity window and is found there in onCreateView.
     */
    private MapView mMapView;
    
    private ViewGroup mActionContainer;
    private Button mActionButton;

    /**
     * Title-bar right button reused as the floor toggle; shown only when the current plaza has
     * floors.
     */
    private CheckBox mFloorView;

    
    private AlertDialog mSelectPlazaDialog;
    private AlertDialog mPlazaMismatchDialog;

    private ParkingHelper mHelper;
    
    /**
     * Saved parking spot read from the host's model in onCreateView; it must be non-null, and
     * every later callback and dialog relies on it.
     */
    private ParkingPoiModel.ParkingPoi mParkingPoi;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Every view here is looked up in the activity's decor view, which is why onCreateView
        // returns null instead of an inflated layout.
        final View view = getActivity().getWindow().getDecorView();
        ((TextView) view.findViewById(R.id.title_bar_title)).setText(R.string.parking_navigation_title);
        mFloorView = (CheckBox) view.findViewById(R.id.title_bar_right_btn);

        view.findViewById(R.id.btn_look_route).setVisibility(View.VISIBLE);
        // btn_look_route starts the plaza check chain in onClick.
        view.findViewById(R.id.btn_look_route).setOnClickListener(this);
        view.findViewById(R.id.ib_location).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ib_mycar).setVisibility(View.VISIBLE);
        
        mActionContainer = (ViewGroup) view.findViewById(R.id.ll_action_container);
        mActionContainer.setVisibility(View.VISIBLE);
        mActionButton = (Button) view.findViewById(R.id.btn_action);
        mActionButton.setText(R.string.parking_change_parking);
        mActionButton.setOnClickListener(this);
        
        mMapView = (MapView) view.findViewById(R.id.map_view);
        mMapView.setVisibility(View.VISIBLE);
        
        mPlazaLocator = new CurrentPlazaLocator(getActivity(), mHelper.getIndoorLocationProvider());
        
        // Puts the host's tap POI layer into the state this screen uses before any pin is set on
        // it.
        mHelper.getTapPOILayer().setmTapState(103);
        
        mParkingPoi = mHelper.getParkingPoiModel().getMyParkingPoi();
        // Without a saved spot there is nothing to show, so the fragment refuses to build its
        // view.
        if (mParkingPoi == null) {
            throw new IllegalArgumentException();
        }
        
        final Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        // INVISIBLE, not GONE, keeps the button's space in the title bar when the plaza has no
        // floor list.
        if (!PlazaUtil.unBoxingFloorList(plaza.getFloorInfoList()).isEmpty()) {
            mFloorView.setVisibility(View.VISIBLE);
        } else {
            mFloorView.setVisibility(View.INVISIBLE); 
        }
        
        return null;
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);
        
        // Runs after onCreateView has checked mParkingPoi, so the spot and its plaza are known
        // here; the map opens on the spot's building and floor.
        final Plaza plaza = mParkingPoi.getPlaza();
        mHelper.openMap(plaza.getPlazaId(), plaza.getBuildId(), mParkingPoi.getFloor());
    }
    
    @Override
    public void onAttach(final Activity activity) {
        if (!(activity instanceof ParkingHelper)) {
            throw new IllegalArgumentException();
        }
        
        mHelper = (ParkingHelper) activity;
        
        super.onAttach(activity);
    }
    
    @Override
    public void onDestroyView() {

        // Each dialog is dismissed if showing and always dropped, so the next view rebuilds it
        // with the current spot's plaza name and floor.
        if(mSelectPlazaDialog!=null && mSelectPlazaDialog.isShowing()){
            mSelectPlazaDialog.dismiss();
        }
        mSelectPlazaDialog = null;
        
        if(mPlazaMismatchDialog!=null && mPlazaMismatchDialog.isShowing()){
            mPlazaMismatchDialog.dismiss();
        }
        mPlazaMismatchDialog = null;
        
        dismissProgressDialog();
        mProgressiveDialog = null;

        // Stops the locate that the route button may have started, so its listener does not act
        // after the view is gone.
        mPlazaLocator.stopLocate();
        
        super.onDestroyView();
    }
    
    private void nextStep() {
        // The pin is cleared from the shared tap layer before leaving, so the next screen does not
        // inherit it.
        resetLayers();
        mHelper.switchPrimaryFragment(4);
    }
    
    private void gotoFirstStep() {
        resetLayers();
        // Clearing the saved spot before restarting makes the parking flow begin with no spot
        // chosen.
        mHelper.getParkingPoiModel().changeMyParkingPoi(null, null);
        mHelper.startParking();
    }


    @Override
    public void onLocationChanged(final IndoorLocation loc) {}

    @Override
    public void onMapOpenSuccess(final String buildId, final int floor) {
        // Acts only when the opened map matches the spot's building and floor; a callback for any
        // other map is ignored. For example, a spot on floor 2 is not pinned when floor 3 opens.
        if (mParkingPoi.getPlaza().getBuildId().equals(buildId) && mParkingPoi.getFloor() == floor) {
            final POI poi = new POI(mParkingPoi.getPoiId(), mParkingPoi.getXPos(), mParkingPoi.getYPos(),
                    mParkingPoi.getPoiName(), mParkingPoi.getFloor());
            mHelper.getTapPOILayer().setPOI(poi);
            final Location loc = new Location(mParkingPoi.getXPos(), mParkingPoi.getYPos(), mParkingPoi.getFloor());
            mMapView.setCenter(loc);
            mMapView.refreshMap();            
        }
    }

    @Override
    public void onTapPOIDraw(final AbstractPOI poi, final ViewGroup parkPoiView, final int pinHeight) {
        // Converts the spot's map coordinates to screen pixels so the bubble can be laid out
        // around the pin.
        final Point point = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));
        
        final TextView tv = (TextView) parkPoiView.findViewById(R.id.tv_poi_name);
        tv.setText(getString(R.string.parking_poi_name,
                PlazaUtil.FloorInfo.getFloorName(getActivity(), mParkingPoi.getFloor()), poi.getName()));
        
        final TextView tv1 = (TextView) parkPoiView.findViewById(R.id.tv_time);
        tv1.setText(ParkingService.getParkingTime(getActivity(), mParkingPoi.getLastestUpdateTime()));
        
        parkPoiView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the bubble horizontally on the pin and puts its bottom edge pinHeight above the
        // point. With a point at (200, 500), a measured size of 120 by 60 and pinHeight 40, this
        // gives left 140, top 400, right 260 and bottom 460.
        final int left = (int) point.getX() - parkPoiView.getMeasuredWidth() / 2;
        final int top = (int) point.getY() - parkPoiView.getMeasuredHeight() - pinHeight; 
        final int right = left + parkPoiView.getMeasuredWidth();
        final int bottom = (int) point.getY() - pinHeight;
        
        parkPoiView.layout(left, top, right, bottom);
        
        // The change button is shown once a bubble has been drawn.
        mActionButton.setVisibility(View.VISIBLE);
    }
    
    private void resetLayers() {
        mHelper.getTapPOILayer().clearLayer();
    }


    @Override
    public void onMapOpenFailed(final String buildId, final int floor) {
    }
    
    private void showProgressDialog() {
        // Skips showing when the fragment is detached or its activity is finishing, because a
        // dialog cannot be shown for an activity that is going away.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Created lazily and reused, and the isShowing check keeps a second call from showing
            // it twice.
            if (mProgressiveDialog == null) {
                mProgressiveDialog = new ProgressiveDialog(getActivity());
                mProgressiveDialog.setMessage(R.string.loading);
            }
            if (!mProgressiveDialog.isShowing()) {
                mProgressiveDialog.show();
            }
        }
    }
    
    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }
    
    private void showPlazaMismatchDialog() {
        // Built once per view and cached, so the plaza name and floor in its message are those of
        // mParkingPoi when it was first shown.
        if (mPlazaMismatchDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Not cancelable, so the user must press OK, which only closes the dialog and leaves
            // this screen in place.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(getString(R.string.parking_navigation_plaza_no_match, mParkingPoi.getPlaza().getName(),
                    PlazaUtil.FloorInfo.getFloorName(getActivity(), mParkingPoi.getFloor())));
            
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            });
            mPlazaMismatchDialog = builder.create();
        }
        
        mPlazaMismatchDialog.show();
    }


    private void showCurrentPlazaChangeDialog() {
        if (mSelectPlazaDialog == null) {
            final Plaza plaza = mParkingPoi.getPlaza();
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Not cancelable, so the user must choose. OK makes the spot's plaza current and moves
            // on, while Cancel shows a toast and stays on this screen.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            // The message uses the plaza's own floor, whereas the mismatch dialog uses the spot's
            // floor.
            builder.setMessage(getString(R.string.parking_navigation_change_current_plaza_tip, plaza.getName(),
                    PlazaUtil.FloorInfo.getFloorName(getActivity(), plaza.getFloor())));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    
                    // The current plaza is switched before nextStep, so the next screen sees the
                    // spot's plaza as current.
                    Global.getInst().mRemoteModel.setCurrentPlaza(mParkingPoi.getPlaza());
                    nextStep();
                    MobclickAgent.onEvent(getActivity(), "PARKING_LOCATE_YES");
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    Toast.makeText(
                            getActivity(),
                            R.string.current_feature_unavailable, 
                            Toast.LENGTH_SHORT).show();
                    MobclickAgent.onEvent(getActivity(), "PARKING_LOCATE_NO");
                }
            });
            
            mSelectPlazaDialog = builder.create();
        }
        
        mSelectPlazaDialog.show();
    }

    
    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        
        if (R.id.btn_action == id) {
            gotoFirstStep();
            MobclickAgent.onEvent(getActivity(), "PARKING_CHANGE");
        } else if (R.id.btn_look_route == id) {
            
            // The check stops early without a network connection, and the path analytics event is
            // recorded only once this check passes.
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                Toast.makeText(getActivity(), R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
                return;
            } else {
                MobclickAgent.onEvent(getActivity(), "PARKING_PATH");
            }
            
            // The locate runs only when the location engine can be reached; otherwise a toast is
            // shown and no progress dialog appears.
            if (!mHelper.getIndoorLocationProvider().isLocationEngineReachable()) {
                Toast.makeText(
                        getActivity(),
                        R.string.indoor_location_unavailable,
                        Toast.LENGTH_SHORT).show();
            } else {
                showProgressDialog();
                mPlazaLocator.startLocate(new CurrentPlazaLocator.OnPlazaLocatedListener() {
                    
                    @Override
                    public void onLocatedSuccess(final Plaza plaza) {
                        
                        // The dialog is dismissed before the lifecycle check, so it never stays up
                        // when the result is dropped.
                        dismissProgressDialog();
                        
                        // Ignores the result if the fragment is detached, its activity is
                        // finishing, or it is no longer resumed, so no dialog or fragment switch
                        // happens off screen.
                        if (getActivity() == null || getActivity().isFinishing() || !isResumed()) {
                            return;
                        }
                        
                        // Three outcomes follow. If the user stands in a plaza other than the
                        // spot's, the mismatch dialog shows. If the user is in the spot's plaza
                        // but the app's current plaza differs, the switch dialog asks first. If
                        // both match, the screen moves on directly.
                        if (!mParkingPoi.getPlaza().getPlazaId().equals(plaza.getPlazaId())) {
                            showPlazaMismatchDialog();
                        } else {
                            final Plaza currPlaza = Global.getInst().mRemoteModel.getCurrentPlaza();
                            if (!currPlaza.getPlazaId().equals(mParkingPoi.getPlaza().getPlazaId())) {
                                showCurrentPlazaChangeDialog();
                            } else {
                                // Resets the current plaza to the spot's plaza object even though
                                // the ids already match.
                                Global.getInst().mRemoteModel.setCurrentPlaza(mParkingPoi.getPlaza());
                                nextStep();
                            }
                        }
                    }
                    
                    @Override
                    public void onLocatedFailed() {
                        // On failure the progress dialog closes and a toast is shown; the user
                        // stays on this screen and can press the button again.
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), R.string.indoor_location_unavailable,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
