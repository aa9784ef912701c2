/*
 * Fragment step in which the user picks a parking spot. onAttach requires a ParkingHelper host.
 * onCreateView configures views that sit in the activity's window (title, floor toggle, tip,
 * action button, map), and onActivityCreated opens the current plaza's map on the user's known
 * floor. On the first successful map opening, it looks for the POI nearest the user and asks for
 * confirmation, falling back to a tip for choosing by hand. Tapping a POI shows its bubble and the
 * action button. Confirming either way saves the spot through ParkingPoiModel and shows a last
 * dialog whose OK finishes the activity.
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
import com.jalbemex.frm.network.NetworkTask;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.parking.ParkingHelper;
import com.mirero.app.wanhui.parking.ParkingListener;

/**
 * 选择停车位的步骤
 */
public class ParkingChosen extends Fragment implements ParkingListener, View.OnClickListener {
    
    /**
     * Host activity, cast in onAttach; every map, layer, location and storage call goes through
     * it.
     */
    private ParkingHelper mHelper;
    /**
     * Last POI confirmed in the dialog or tapped on the map; nextStep saves this one.
     */
    private AbstractPOI mCurrentPoi;
    /**
     * Floor of the last opened map; 0 means no map has opened since the view was created, which
     * enables the automatic nearest-spot search in onMapOpenSuccess.
     */
    private int mFloor = 0;
    private ViewGroup mActionContainer;
    private ViewGroup mChosenTipContainer;
    private MapView mMapView;
    private Button mActionButton;
    private AlertDialog mChosenDialog;
    private AlertDialog mReturnToHomeDialog;
    /**
     * 用于显示所选楼层
     */
    private CheckBox mFloorView;
    /**
     * 定位最近的停车位
     */
    private NetworkTask mNearestPoiTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Views are looked up in the activity's decor view, so they belong to the activity layout
        // rather than to this fragment.
        View v = getActivity().getWindow().getDecorView();
        TextView titleNameView = (TextView) v.findViewById(R.id.title_bar_title);
        titleNameView.setText(R.string.parking_chosen_title);
        //floor
        mFloorView = (CheckBox) v.findViewById(R.id.title_bar_right_btn);
        //location tip
        mChosenTipContainer = (ViewGroup) v.findViewById(R.id.ll_chosen_tip_container);
        mChosenTipContainer.setVisibility(View.GONE);
        //location
        View locationView = v.findViewById(R.id.ib_location);
        locationView.setVisibility(View.VISIBLE);
        
        mActionContainer = (ViewGroup) v.findViewById(R.id.ll_action_container);
        mActionContainer.setVisibility(View.INVISIBLE);
        mActionButton = (Button) v.findViewById(R.id.btn_action);
        mActionButton.setText(R.string.parking_select_spaces);
        mActionButton.setBackgroundResource(R.drawable.btn_highlight_selector);
        mActionButton.setOnClickListener(this);
        
        mMapView = (MapView) v.findViewById(R.id.map_view);
        mMapView.setVisibility(View.VISIBLE);
        mHelper.getTapPOILayer().setmTapState(102);
        
        Plaza currentPlaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        // The floor toggle shows only when the plaza's boxed floor list decodes to at least one
        // floor.
        if (!PlazaUtil.unBoxingFloorList(currentPlaza.getFloorInfoList()).isEmpty()) {
            mFloorView.setVisibility(View.VISIBLE);
        } else {
            //服务器没有楼层信息
            mFloorView.setVisibility(View.INVISIBLE);
        }
        
        return null;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //默认加载地图
        IndoorLocationProvider provider = mHelper.getIndoorLocationProvider();
        IndoorLocation initLoc = provider.getLocation();
        Plaza currentPlaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        // With no known location, -1 is passed as the floor; otherwise the user's current floor.
        int initFloor = initLoc == null ? -1 : initLoc.mFloor;
        mHelper.openMap(currentPlaza.getPlazaId(), currentPlaza.getBuildId(), initFloor);
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that is not a ParkingHelper fails here, because every later step uses mHelper.
        if (!(activity instanceof ParkingHelper)) {
            throw new IllegalArgumentException();
        }
        mHelper = (ParkingHelper) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Resetting to 0 lets the next view run the automatic nearest-spot search again.
        mFloor = 0;
        // Dialogs are dismissed and dropped so they do not outlive the view and are rebuilt next
        // time.
        if (mChosenDialog != null) {
            mChosenDialog.dismiss();
            mChosenDialog = null;
        }
        if (mReturnToHomeDialog != null) {
            mReturnToHomeDialog.dismiss();
            mReturnToHomeDialog = null;
        }
        // Cancels any pending nearest-spot request along with the view.
        if (mNearestPoiTask != null) {
            mNearestPoiTask.cancel();
            mNearestPoiTask = null;
        }
        super.onDestroyView();
    }
    
    private void confirmParkingDialog(final AbstractPOI poi) {
        // Built on first use and kept until onDestroyView clears it.
        if (mChosenDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Not cancelable, so the user has to answer yes or no.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.parking_chosen_title);
            builder.setMessage(getString(R.string.parking_confirm_located_park, poi.getName()));
            builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Yes: remember the POI, mark it on the tap layer, then save it and finish
                    // through nextStep.
                    mCurrentPoi = poi;
                    mHelper.getTapPOILayer().setPOI(poi);
                    nextStep();
                    MobclickAgent.onEvent(getActivity(), "PARKING_CONFIRM");
                }
            });
            builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // No: show the tip asking the user to pick a spot on the map.
                    manuallyChoseParking();
                }
            });
            mChosenDialog = builder.create();
        }
        mChosenDialog.show();
    }
    
    private void nextStep() {
        // nextStep needs a POI to save; the action button only becomes visible after onTapPOIDraw
        // has set one.
        if (mCurrentPoi == null) {
            throw new IllegalArgumentException();
        }
        //保存停车位到本地
        mHelper.getParkingPoiModel().changeMyParkingPoi(Global.getInst().mRemoteModel
                .getCurrentPlaza(), mCurrentPoi);
        if (mReturnToHomeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.parking_chosen_title);
            builder.setMessage(R.string.parking_finish_chosen_park);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.dismiss();
                    // Removes the tapped-POI marker before the activity closes.
                    mHelper.getTapPOILayer().clearLayer();
                    //关闭当前页面
                    getActivity().finish();
                }
            });
            mReturnToHomeDialog = builder.create();
        }
        mReturnToHomeDialog.show();
    }
    
    @Override
    public void onTapPOIDraw(AbstractPOI poi, ViewGroup parkPoiView, int pinHeight) {
        mCurrentPoi = poi;
        // Converts the POI's map coordinates into screen pixels for placing the bubble.
        Point pinPoint = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));

        TextView nameView = ((TextView) parkPoiView.findViewById(R.id.tv_poi_name));
        nameView.setText(getString(R.string.parking_poi_name,
                PlazaUtil.FloorInfo.getFloorName(getActivity(), poi.getFloorInt()),
                poi.getName()));
        
        parkPoiView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bubble is centred on the pin and sits above its head: pin at (200, 500), bubble
        // 120x60, pinHeight 40 gives left 140, top 400, right 260, bottom 460.
        int left = (int) pinPoint.getX() - parkPoiView.getMeasuredWidth() / 2;
        int top = (int) pinPoint.getY() - parkPoiView.getMeasuredHeight() - pinHeight;
        int right = left + parkPoiView.getMeasuredWidth();
        int bottom = (int) pinPoint.getY() - pinHeight;
        
        parkPoiView.layout(left, top, right, bottom);
        // Once a bubble is shown, the action button appears and the manual-choice tip is hidden.
        mActionContainer.setVisibility(View.VISIBLE);
        mChosenTipContainer.setVisibility(View.GONE);
    }

    /**
     * Location updates are not used in this step.
     */
    @Override
    public void onLocationChanged(IndoorLocation loc) {
    }
    
    private void manuallyChoseParking() {
        mChosenTipContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapOpenSuccess(String plazaId, int floor) {
        //定位引擎不可用
        if (!mHelper.getIndoorLocationProvider().isLocationEngineReachable()) {
            if (mFloor == 0) {
                Toast.makeText(getActivity(), R.string.parking_chosen_located_fail, Toast.LENGTH_SHORT).show();
                manuallyChoseParking();
            }
        } else {
            if (mFloor == 0) {
                // Set before the search, so later openings skip it even if this attempt finds
                // nothing.
                mFloor = floor;
                //开始寻找最近的停车位
                IndoorLocation myLoc = mHelper.getIndoorLocationProvider().getLocation();
                if (myLoc == null) {
                    Toast.makeText(getActivity(), R.string.parking_chosen_located_fail, Toast.LENGTH_SHORT).show();
                    manuallyChoseParking();
                } else {
                    //离我最近的POI
                    POI nearPOI = mMapView.getNestestPoi(myLoc.mXPos, myLoc.mYPos);
                    if (nearPOI == null) {
                        Toast.makeText(getActivity(), R.string.parking_chosen_located_fail, Toast.LENGTH_SHORT).show();
                        manuallyChoseParking();
                    } else {
                        confirmParkingDialog(nearPOI);
                    }
                }
            }
        }
        // Recorded on every successful opening; a floor value of 0 leaves the automatic search
        // armed for the next opening.
        mFloor = floor;
    }

    @Override
    public void onMapOpenFailed(String plazaId, int floor) {
    }

    @Override
    public void onClick(View v) {
        // The action button saves the tapped POI the same way the confirm dialog does, with the
        // same analytics event.
        switch (v.getId()) {
        case R.id.btn_action:
            nextStep();
            MobclickAgent.onEvent(getActivity(), "PARKING_CONFIRM");
            break;
        }
    }

}
