/*
 * Hosts the parking feature: one indoor map, its location, route and tapped-POI layers, a floor
 * picker in the title bar, and a set of page fragments (guide, spot choice, my parking,
 * navigation) swapped in the fragment stub. Fragments reach the map, layers, location provider,
 * orientation detector and parking model through the ParkingHelper getters, and the activity calls
 * back into the current page whenever it implements ParkingListener. openMap records which plaza,
 * building and floor are loaded, and MapHandler turns map download messages into a progress dialog
 * and success or failure callbacks. Location updates, floor picks and the "my location" and "my
 * car" buttons all end up in changeFloor and updateMyLocation.
 */
package com.mirero.app.wanhui.parking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.map.LocationLayer;
import com.jalbemex.frm.map.MapLayer;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.map.RouteLayer;
import com.jalbemex.frm.map.TapPOILayer;
import com.jalbemex.frm.map.XunluMap;
import com.jalbemex.frm.utils.Handlerlist;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.OrientationDetector;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.parking.fragment.ParkingChosen;
import com.mirero.app.wanhui.parking.fragment.ParkingGuide;
import com.mirero.app.wanhui.parking.fragment.ParkingMyParking;
import com.mirero.app.wanhui.parking.fragment.ParkingNavigation;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.mirero.uicomp.widget.quickaction.ActionItem;
import com.mirero.uicomp.widget.quickaction.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 停车导航
 */
public class ParkingService extends FragmentGroupActivity implements View.OnClickListener,
        OrientationDetector.OrientationListener, ParkingHelper, IndoorLocationProvider.IndoorLocationRequestListener,
        QuickAction.OnDismissListener, QuickAction.OnActionItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Page ids passed to switchPrimaryFragment and mapped to fragment classes in
     * getPrimaryFragmentClass.
     */
    private static final int TYPE_GUIDE = 1;
    private static final int TYPE_CHOSEN = 2;
    private static final int TYPE_MY_PARKING = 3;
    private static final int TYPE_NAVIGATION = 4;

    /**
     * Layers are built once in initLayers and reused for every map that openMap loads.
     */
    private LocationLayer mLocationLayer;
    private TapPOILayer mTapPOILayer;
    /**
     * A single view, inflated once, is handed back for every tapped POI and refilled by the
     * current page each time.
     */
    private ViewGroup mParkPoiView;
    private Bitmap mPinBitmap;
    private RouteLayer mRouteLayer;
    private Bitmap mRouteStartBitmap;
    private Bitmap mRouteEndBitmap;
    private Bitmap mLocationBitmap;
    private Handler mHandler;

    /**
     * Together with mBuildId and mFloor, mPlazaId records the map currently loaded; openMap
     * compares against these to skip reloads, and onLocationChanged and the location button ignore
     * fixes whose plaza differs from it.
     */
    private MapView mMapView;
    private String mPlazaId;
    private String mBuildId;
    private int mFloor;

    private OrientationDetector mDetector;

    // 存放楼层信息的容器
    private List<PlazaUtil.FloorInfo> mFloors = new ArrayList<PlazaUtil.FloorInfo>();

    // 停车信息模型
    private ParkingPoiModel mParkingModel;
    /**
     * Shared instance from Global, so updates requested in onCreate must be disabled again in
     * onDestroy.
     */
    private IndoorLocationProvider mLocationProvider;
    private CurrentPlazaLocator mPlazaLocator;

    /**
     * Rebuilt on every openMap from mFloors; each item's action id is the floor number, which
     * onItemClick and openFloor rely on.
     */
    private QuickAction mFloorSelector;

    private ProgressiveDialog mProgressiveDialog;

    private AlertDialog mSelectPlazaDialog;

    // 待用户确认切换的广场
    private Plaza mPendingPlaza;

    // 主内容区容器
    private ViewGroup mFragmentStub;
    // 开启导航后中间提示区域的容器
    private ViewGroup mChosenTipContainer;
    // 查看路线 button
    private Button mLookRouteButton;
    // 导航提示文字区域的容器 （头部）
    private ViewGroup mNavigationContainer;
    // 整个下半部分控件容器
    private ViewGroup mActionContainer;
    // 我的位置 ImageButton
    private ImageButton mLocationView;
    // My Parking ImageButton
    private ImageButton mMyCardView;
    /**
     * Title-bar check box: checked opens the floor popup, unchecked closes it.
     */
    private CheckBox mFloorView;

    /**
     * Cleared when the user picks a floor by hand so location fixes stop moving the map; set again
     * by the "my location" button.
     */
    private boolean mUpdateCurrentLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in this order because the bitmaps must be decoded before initLayers hands them
        // to the layers, and the handler must exist before it is registered for map messages.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_parking);

        mHandler = new MapHandler(this);

        XunluMap.getInstance().setContext(this.getApplicationContext());
        XunluMap.getInstance().setUrlRelease("http://map.example/");
        // Map messages reach the activity only through this registration; onDestroy removes it
        // again.
        Handlerlist.getInstance().register(mHandler);

        mParkPoiView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.map_park_poi, null);
        mPinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_poi_parking);
        mRouteStartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_nav_start);
        mRouteEndBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_nav_end);
        mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_location);

        ImageButton titleLeftView = (ImageButton) findViewById(R.id.title_bar_left_btn);
        titleLeftView.setOnClickListener(this);
        titleLeftView.setVisibility(View.VISIBLE);

        mFloorView = (CheckBox) findViewById(R.id.title_bar_right_btn);
        mFloorView.setOnCheckedChangeListener(this);

        mFragmentStub = (ViewGroup) findViewById(R.id.fragment_stub);

        mChosenTipContainer = (ViewGroup) findViewById(R.id.ll_chosen_tip_container);

        mLookRouteButton = (Button) findViewById(R.id.btn_look_route);
        mNavigationContainer = (ViewGroup) findViewById(R.id.ll_navigation_container);
        mActionContainer = (ViewGroup) findViewById(R.id.ll_action_container);

        mLocationView = (ImageButton) findViewById(R.id.ib_location);
        mLocationView.setOnClickListener(this);

        mMyCardView = (ImageButton) findViewById(R.id.ib_mycar);
        mMyCardView.setOnClickListener(this);

        mLocationProvider = Global.getInst().mIndoorLocationProvider;

        mDetector = new OrientationDetector(this);

        mParkingModel = new ParkingPoiModel(this);

        mMapView = (MapView) findViewById(R.id.map_view);
        mMapView.setMainLayer(new MapLayer(mMapView));
        mMapView.setMapCacheSize(5);
        mMapView.setDefaultScaleZoom(1.0f);
        mMapView.setRotateable(false);

        initLayers();

        // Updates are requested only when the engine is reachable; otherwise no fix arrives and
        // the location button shows its "unavailable" toast.
        if (mLocationProvider.isLocationEngineReachable()) {
            mLocationProvider.requestLocationUpdates();
            mLocationProvider.requestLocation(null);
        }

        // Built last because it reads the location provider assigned above.
        mPlazaLocator = new CurrentPlazaLocator(this, getIndoorLocationProvider());
    }

    private void initLayers() {
        // 当前位置图层
        mLocationLayer = new LocationLayer(mMapView, mLocationBitmap, mLocationBitmap);
        // Both colors share the same RGB; the circle has partial alpha so the map shows through,
        // while the outline is opaque.
        int colorLocationCircle = 0x6940a4ea;
        int colorLocationOutline = 0xff40a4ea;
        mLocationLayer.setColorLocationCircle(colorLocationCircle);
        mLocationLayer.setColorLocationOutline(colorLocationOutline);
        mLocationLayer.setLocationOutlineWidth(2.0f);

        // TapPOI图层
        mTapPOILayer = new TapPOILayer(mMapView);

        // 路线图层
        mRouteLayer = new RouteLayer(mMapView, mRouteStartBitmap, mRouteEndBitmap, null);
        // With this off, the dashed paint set below is the one meant for route parts on other
        // floors.
        mRouteLayer.setShowOtherFloor(false);

        // 当前楼层路线paint
        Paint pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(6);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setColor(getResources().getColor(R.color.park_route_navigation_line_color));
        mRouteLayer.setRoutePaint(pathPaint);

        // 已导航路线paint
        Paint npPaint = new Paint();
        npPaint.setStyle(Paint.Style.STROKE);
        npPaint.setStrokeWidth(8);
        npPaint.setAntiAlias(true);
        npPaint.setStrokeCap(Paint.Cap.ROUND);
        npPaint.setStrokeJoin(Paint.Join.ROUND);
        npPaint.setColor(getResources().getColor(R.color.park_route_navigation_throughline_color));
        mRouteLayer.setNavigatedPaint(npPaint);

        // 其他楼层paint
        Paint pathDotPaint = new Paint();
        pathDotPaint.setStyle(Paint.Style.STROKE);
        pathDotPaint.setStrokeWidth(6);
        pathDotPaint.setAntiAlias(true);
        pathDotPaint.setStrokeCap(Paint.Cap.ROUND);
        pathDotPaint.setStrokeJoin(Paint.Join.ROUND);
        pathDotPaint.setColor(getResources().getColor(R.color.park_route_navigation_line_color));
        // Dash pattern of 10 pixels drawn and 20 skipped.
        pathDotPaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
        mRouteLayer.setOtherFloorRoutePaint(pathDotPaint);

        // Layers are added after all paints are set, and the tap listeners are attached after the
        // layer is added, before the first refresh.
        mMapView.addMapLayer(mRouteLayer);
        mMapView.addMapLayer(mLocationLayer);
        mMapView.addMapLayer(mTapPOILayer);

        mTapPOILayer.setOnPOITappedListener(mPOITappedListener);
        mTapPOILayer.setOnTapPOIDrawListener(mTapPOIDrawListener);

        mMapView.refreshMap();
    }

    // 实现传入标注点后，返回标注图片，根据Poi允许定制化处理
    private TapPOILayer.OnPOITappedListener mPOITappedListener = new TapPOILayer.OnPOITappedListener() {
        // Every POI gets the same parking pin, whatever its kind.
        @Override
        public Bitmap onPOITapped(AbstractPOI poi) {
            return mPinBitmap;
        }
    };

    // 实现传入标注点后，返回标注view，根据Poi允许定制化处理
    private TapPOILayer.OnTapPOIDrawListener mTapPOIDrawListener = new TapPOILayer.OnTapPOIDrawListener() {
        @Override
        public View onTapPOIDraw(AbstractPOI poi) {
            // Pin height stays 0 when the bitmap is missing or already recycled, so the page still
            // gets a usable value.
            int pinHeight = 0;
            if (mPinBitmap != null && !mPinBitmap.isRecycled()) {
                pinHeight = mPinBitmap.getHeight();
            }

            // Without a listening page the shared view is returned as it was last filled.
            if (getParkingListener() != null) {
                getParkingListener().onTapPOIDraw(poi, mParkPoiView, pinHeight);
            }
            return mParkPoiView;
        }
    };

    /**
     * Clears the layer first so only one location marker is drawn, then puts the map center on the
     * new fix.
     */
    public void updateMyLocation(Location loc) {
        mLocationLayer.clearLayer();
        mMapView.setMyCurrentLocation(loc, true, 3);
        mMapView.setCenter(loc);
        mMapView.refreshMap();
    }

    /**
     * 打开地图
     * 
     * @param buildId
     *            建筑物id
     * @param floor
     *            楼层
     */
    @Override
    public void openMap(String plazaId, String buildId, int floor) {
        // Empty stored ids count as a change, so the first call always loads. Example: plaza and
        // building unchanged but floor 2 becomes 3, so the map is reconfigured; the same call
        // twice in a row only reports success again.
        boolean buildOrFloorChanged = TextUtils.isEmpty(mPlazaId) || !mPlazaId.equals(plazaId)
                || TextUtils.isEmpty(mBuildId) || !mBuildId.equals(buildId) || floor != mFloor;
        if (!buildOrFloorChanged) {
            // Only this unchanged path reports success directly; on the changed path the page
            // hears back from MapHandler.
            if (getParkingListener() != null) {
                getParkingListener().onMapOpenSuccess(mBuildId, mFloor);
            }
            return;
        }

        // Stored before the map is configured so MapHandler's callbacks report the new building
        // and floor.
        mPlazaId = plazaId;
        mBuildId = buildId;
        mFloor = floor;

        mMapView.setCurrentBuildId(mBuildId);
        mMapView.initMapConfig(mBuildId, mFloor);
        mMapView.initScale();

        // 更新当前位置
        IndoorLocation currentLoc = mLocationProvider.getLocation();
        // Without a cached fix the marker is left as it was.
        if (currentLoc != null) {
            Location loc = new Location(currentLoc.mXPos, currentLoc.mYPos, currentLoc.mFloor);
            updateMyLocation(loc);
        }

        // 更新楼层信息
        Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        // Reads the plaza from the global model, not from plazaId, so the floor list follows
        // whatever plaza is current there.
        mFloors.clear();
        mFloors.addAll(PlazaUtil.unBoxingFloorList(plaza.getFloorInfoList()));

        // A new popup per load, so the floor list always matches the plaza just opened.
        mFloorSelector = new QuickAction(this, R.layout.popup_parking_floor, R.drawable.map_floor_popup_bg, 0, 0, 1, 1);

        for (PlazaUtil.FloorInfo floorInfo : mFloors) {
            ActionItem action = new ActionItem(floorInfo.mFloor, floorInfo.getFloorName(this), null,
                    R.layout.listitem_floor, 0);
            mFloorSelector.addActionItem(action);
        }
        mFloorSelector.setOnDismissListener(this);
        mFloorSelector.setOnActionItemClickListener(this);

        // Title shows the name of the requested floor; if no floor in the list matches, the
        // previous text stays.
        for (PlazaUtil.FloorInfo floorInfo : mFloors) {
            if (floorInfo.mFloor == floor) {
                mFloorView.setText(floorInfo.getFloorName(this));
                break;
            }
        }
    }

    @Override
    public void changeFloor(int floor) {
        // Does nothing until openMap has set a plaza and building, so early location fixes or
        // picks cannot open a map.
        if (!TextUtils.isEmpty(mPlazaId) && !TextUtils.isEmpty(mBuildId)) {
            openMap(mPlazaId, mBuildId, floor);
        }
    }

    private ParkingListener getParkingListener() {
        // Returns null when no page is shown or the page does not implement ParkingListener; every
        // caller checks for null.
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof ParkingListener) {
            return (ParkingListener) mCurrentPrimaryFragment;
        }
        return null;
    }

    @Override
    protected void onResume() {
        // Sensors and location callbacks run only while the activity is in front; onPause undoes
        // each step.
        mDetector.start();
        mDetector.setOrientationListener(this);
        mLocationProvider.addIndoorLocationRequestListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mDetector.stop();
        mDetector.setOrientationListener(null);
        mLocationProvider.removeIndoorLocationRequestListener(this);
        super.onPause();
    }

    private static class MapHandler extends Handler {
        /**
         * Weak reference so pending messages do not keep a destroyed activity alive; finishing
         * activities are skipped.
         */
        private final WeakReference<ParkingService> mParkingService;

        public MapHandler(ParkingService activity) {
            mParkingService = new WeakReference<ParkingService>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ParkingService activity = mParkingService.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // A failed cast leaves downloadMsg null, and only what 103 reads it.
            DownloadMessage downloadMsg = null;
            try {
                downloadMsg = (DownloadMessage) msg.obj;
            } catch (Exception e) {
            }
            // For what 103 the progress value drives the UI: 0 shows the dialog, 904 hides it and
            // reports failure, 100 hides it and reports success; other values change nothing. For
            // what 104 the open has failed and the page is told so.
            switch (msg.what) {
            case 103:
                // 地图下载失败
                if (downloadMsg.getProgress() == 904) {
                    activity.dismissProgressDialog();
                    Toast.makeText(activity, R.string.map_download_fail, Toast.LENGTH_SHORT).show();

                    if (activity.getParkingListener() != null) {
                        activity.getParkingListener().onMapOpenFailed(activity.mBuildId, activity.mFloor);
                    }
                } else if (downloadMsg.getProgress() == 0) {
                    activity.showProgressDialog();
                }
                // A separate check from the chain above; a value of 904 or 0 never matches 100.
                if (downloadMsg.getProgress() == 100) {
                    activity.dismissProgressDialog();

                    if (activity.getParkingListener() != null) {
                        activity.getParkingListener().onMapOpenSuccess(activity.mBuildId, activity.mFloor);
                    }
                }
                break;

            case 104:
                activity.dismissProgressDialog();
                Toast.makeText(activity, R.string.map_open_fail, Toast.LENGTH_SHORT).show();

                if (activity.getParkingListener() != null) {
                    activity.getParkingListener().onMapOpenFailed(activity.mBuildId, activity.mFloor);
                }
                break;

            default:
                break;
            }
        }
    }

    private void showProgressDialog() {
        // A dialog cannot be shown for a finishing activity, so the call is dropped.
        if (isFinishing()) {
            return;
        }

        // Created lazily and reused, so repeated calls show at most one dialog.
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(this);
            mProgressiveDialog.setMessage(R.string.loading);
        }
        if (!mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
            mProgressiveDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Each decoded bitmap is recycled only if still live, then the field is nulled so later
        // checks see it as gone.
        if (mPinBitmap != null && !mPinBitmap.isRecycled()) {
            mPinBitmap.recycle();
        }
        mPinBitmap = null;

        if (mRouteStartBitmap != null && !mRouteStartBitmap.isRecycled()) {
            mRouteStartBitmap.recycle();
        }
        mRouteStartBitmap = null;

        if (mRouteEndBitmap != null && !mRouteEndBitmap.isRecycled()) {
            mRouteEndBitmap.recycle();
        }
        mRouteEndBitmap = null;

        if (mLocationBitmap != null && !mLocationBitmap.isRecycled()) {
            mLocationBitmap.recycle();
        }
        mLocationBitmap = null;

        dismissProgressDialog();

        // The plaza dialog is cleared so a destroyed activity's dialog is not reused.
        if (mSelectPlazaDialog != null && mSelectPlazaDialog.isShowing()) {
            mSelectPlazaDialog.dismiss();
        }
        mSelectPlazaDialog = null;

        if (Handlerlist.getInstance() != null && mHandler != null) {
            Handlerlist.getInstance().remove(mHandler);
        }
        mHandler = null;

        // Layers are cleared and location updates disabled so the shared provider stops working
        // for this screen.
        mMapView.clearMapLayer();

        mLocationProvider.disableLocationUpdates();

        super.onDestroy();
    }

    /**
     * Orientation and request callbacks are accepted but ignored here; pages read the detector
     * through getOrientationDetector.
     */
    @Override
    public void onAzimuthChanged(float azimuth) {
    }

    @Override
    public void onPitchChanged(float pitch) {
    }

    @Override
    public void onRollChanged(float roll) {
    }

    @Override
    public void onLocationRequestSuccess(IndoorLocation loc) {
    }

    @Override
    public void onLocationChanged(IndoorLocation loc) {
        // A finishing activity must not touch the map.
        if (isFinishing()) {
            return;
        }

        // 如果地图不可见，或者用户手动切换了楼层、位置为不用更新，则不处理
        if (!mUpdateCurrentLocation || mMapView.getVisibility() != View.VISIBLE || !loc.mPlazaId.equals(mPlazaId)) {
            return;
        }

        // A fix on another floor loads that floor first, then the marker is placed.
        if (mFloor != loc.mFloor) {
            changeFloor(loc.mFloor);
        }

        // During navigation the marker is left to the navigation page; on any other page the map
        // is centered on the fix.
        if (mCurrentPrimaryFragment instanceof ParkingNavigation) {
            // 如果是导航界面，通知界面即可，交个他们自己处理
            if (getParkingListener() != null) {
                getParkingListener().onLocationChanged(loc);
            }
        } else {
            Location location = new Location(loc.mXPos, loc.mYPos, loc.mFloor);
            updateMyLocation(location);
        }
    }

    @Override
    public void onLocationRequestFailed() {

    }

    @Override
    public void onIndoorLocationUnavailable() {
    }

    @Override
    public OrientationDetector getOrientationDetector() {
        return mDetector;
    }

    @Override
    public IndoorLocationProvider getIndoorLocationProvider() {
        return mLocationProvider;
    }

    @Override
    public ParkingPoiModel getParkingPoiModel() {
        return mParkingModel;
    }

    @Override
    public TapPOILayer getTapPOILayer() {
        return mTapPOILayer;
    }

    @Override
    public RouteLayer getRouteLayer() {
        return mRouteLayer;
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // The popup is closed before the network check, so an offline pick still dismisses it.
        closeFloor();
        if (!NetworkUtils.isNetworkAvaliable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        } else {
            // Turning off auto-follow keeps the next location fix from jumping back to the user's
            // floor.
            mUpdateCurrentLocation = false;
            changeFloor(actionId);
            // Analytics event for a manual floor pick.
            MobclickAgent.onEvent(this, "PARKING_FLOOR");
        }
    }

    private void openFloor() {
        // Does nothing before the first openMap has built the popup.
        if (mFloorSelector != null) {
            // Index i of the popup matches index i of mFloors because both are filled in the same
            // loop in openMap.
            for (int index = 0; index < mFloors.size(); index++) {
                ActionItem item = mFloorSelector.getActionItem(index);
                View view = mFloorSelector.getActionView(index);
                CompoundButton button = (CompoundButton) view.findViewById(android.R.id.text1);
                // Only the item whose action id equals the loaded floor is checked.
                if (item.getActionId() == mFloor) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            }
            mFloorSelector.show(mFloorView);
        }
    }

    private void closeFloor() {
        // Unchecking the box fires onCheckedChanged, which calls closeFloor again; dismissing an
        // already closed popup is harmless.
        mFloorView.setChecked(false);
        if (mFloorSelector != null) {
            mFloorSelector.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        closeFloor();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            openFloor();
        } else {
            closeFloor();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Back closes the whole screen, whatever page is showing.
        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (R.id.ib_location == id) {
            // 显示我的位置
            IndoorLocation loc = mLocationProvider.getLocation();
            // A missing fix or one from another plaza cannot be shown on this map.
            if (loc == null || !loc.mPlazaId.equals(mPlazaId)) {
                Toast.makeText(this, R.string.indoor_location_unavailable, Toast.LENGTH_SHORT).show();
            } else {
                // Re-enables auto-follow and runs the cached fix through the normal path, which
                // also switches floor if needed.
                mUpdateCurrentLocation = true;
                onLocationChanged(loc);
            }
            MobclickAgent.onEvent(this, "PARKING_LOCATION");
        } else if (R.id.ib_mycar == id) {
            // 显示我的停车位置
            ParkingPoiModel.ParkingPoi poi = mParkingModel.getMyParkingPoi();
            // Nothing happens when no parking spot is saved.
            if (poi == null || mMapView == null) {
                return;
            }

            // Loads the car's floor first so the center lands on the right map.
            if (mFloor != poi.getFloor()) {
                changeFloor(poi.getFloor());
            }

            Location loc = new Location(poi.getXPos(), poi.getYPos(), poi.getFloor());
            mMapView.setCenter(loc);
            mMapView.refreshMap();
            MobclickAgent.onEvent(this, "PARKING_CAR_LOCATION");
        }
    }

    /**
     * 开始停车
     */
    @Override
    public void startParking() {
        // Offline, nothing starts; online, the plaza check decides whether the next page opens.
        if (!NetworkUtils.isNetworkAvaliable(this)) {
            Toast.makeText(getApplicationContext(), R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
        } else {
            checkCurrentPlaza();
            MobclickAgent.onEvent(this, "PARKING_START");
        }
    }

    private void nextStep() {
        // Every path that confirms the plaza ends here, moving to the spot-choice page.
        switchPrimaryFragment(ParkingService.TYPE_CHOSEN);
    }

    /**
     * 检测当前广场ID是不是目前的ID
     */
    private void checkCurrentPlaza() {
        // The dialog stays up through both the locate attempt and the fallback update, and each
        // final callback dismisses it.
        showProgressDialog();

        // Locating the user decides the plaza: a match with the current plaza refreshes it and
        // continues, a different plaza asks the user first.
        mPlazaLocator.startLocate(new CurrentPlazaLocator.OnPlazaLocatedListener() {
            @Override
            public void onLocatedSuccess(Plaza plaza) {
                dismissProgressDialog();
                if (isFinishing()) {
                    return;
                }

                if (plaza.getPlazaId().equals(Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId())) {
                    Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                    nextStep();
                } else {
                    showCurrentPlazaChangeDialog(plaza);
                }
            }

            @Override
            public void onLocatedFailed() {
                // If locating fails, the current plaza's data is refreshed by id instead; success
                // continues, failure shows the "unavailable" toast.
                mPlazaLocator
                        .updatePlaza(Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId(), new CurrentPlazaLocator.OnPlazaLocatedListener() {

                            @Override
                            public void onLocatedSuccess(Plaza plaza) {
                                dismissProgressDialog();
                                if (isFinishing()) {
                                    return;
                                }

                                Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                                nextStep();
                            }

                            @Override
                            public void onLocatedFailed() {
                                dismissProgressDialog();
                                Toast.makeText(ParkingService.this, R.string.indoor_location_unavailable, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });

            }
        });
    }

    private void showCurrentPlazaChangeDialog(final Plaza plaza) {
        // The dialog is built once and reused. Its OK handler reads the plaza stored by the latest
        // call, so a reused dialog applies the plaza just located.
        mPendingPlaza = plaza;
        if (mSelectPlazaDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.parking_navigation_title);
            builder.setMessage(R.string.parking_chosen_change_current_plaza_tip);
            // OK makes the located plaza current and moves on.
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Global.getInst().mRemoteModel.setCurrentPlaza(mPendingPlaza);
                    nextStep();
                    MobclickAgent.onEvent(ParkingService.this, "PARKING_LOCATE_YES");
                }
            });
            // Cancel keeps the current plaza and stays on the current page.
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Toast.makeText(ParkingService.this, R.string.current_feature_unavailable, Toast.LENGTH_SHORT).show();

                    MobclickAgent.onEvent(ParkingService.this, "PARKING_LOCATE_NO");
                }
            });
            mSelectPlazaDialog = builder.create();
        }
        mSelectPlazaDialog.show();
    }

    /**
     * Turns a past timestamp in milliseconds into a relative label; a target in the future gives a
     * negative difference and falls into the first branch.
     */
    public static String getParkingTime(Context context, long target) {
        String result = null;

        long now = System.currentTimeMillis();

        // Example: parked 90 minutes ago gives 5,400,000 ms, which is between 60 × 60,000 and
        // 1,440 × 60,000, so the hour label gets 5,400,000 / 3,600,000 = 1. Exactly 24 hours or
        // more gets a formatted date.
        long time = now - target;
        long base = 60 * 1000;
        if (time < base) {
            result = context.getString(R.string.parking_time_second_before);
        } else if ((base <= time) && (time < 60 * base)) {
            result = context.getString(R.string.parking_time_minute_before, (int) (time / base));
        } else if ((60 * base <= time) && (time < 60 * 24 * base)) {
            result = context.getString(R.string.parking_time_hour_before, (int) (time / (60 * base)));
        } else {
            TimeFormatUtil timeFormatUtil = new TimeFormatUtil(context);
            result = timeFormatUtil.formatDate(target, TimeFormatUtil.Type.Activity);
        }

        return result;
    }

    @Override
    protected void initPrimaryFragment() {
        // A saved parking spot opens the my-parking page; otherwise the guide page is shown.
        if (mParkingModel.getMyParkingPoi() != null) {
            switchPrimaryFragment(TYPE_MY_PARKING);

            // A spot saved in another plaza triggers a prompt once the page has had a second to
            // appear.
            final Plaza parkingPlaza = mParkingModel.getMyParkingPoi().getPlaza();
            if (parkingPlaza != null
                    && !Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId().equals(parkingPlaza.getPlazaId())) {
                mMapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        mMapView.removeCallbacks(this);

                        AlertDialog.Builder builder = new AlertDialog.Builder(ParkingService.this);
                        builder.setCancelable(false);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage(getString(R.string.parking_current_plaza_miss_match_tip, Global.getInst().mRemoteModel
                                .getCurrentPlaza().getName()));
                        builder.setPositiveButton(R.string.parking_dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // OK drops the saved spot and goes straight to choosing a new one;
                                // Cancel keeps it and stays on my-parking.
                                mParkingModel.changeMyParkingPoi(null, null);
                                nextStep();
                            }

                        });
                        builder.setNegativeButton(R.string.parking_dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        try {
                            builder.create().show();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        } else {
            switchPrimaryFragment(TYPE_GUIDE);
        }
    }

    @Override
    public void switchPrimaryFragment(int enterFragmentId) {
        super.switchPrimaryFragment(enterFragmentId);
    }

    @Override
    protected FragmentTransaction beginPrimaryFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        // Going from my-parking into navigation keeps the current layout and only closes the floor
        // popup; every other switch resets the shared views first so the entering page shows only
        // what it needs.
        if (enterFragmentId == TYPE_NAVIGATION && exitFragmentId == TYPE_MY_PARKING) {
            // 我的停车进入导航,关闭楼层管理
            closeFloor();
        } else {
            // 进入其他
            resetUI();
        }
        return super.beginSecondaryFragmentTransaction(enterFragmentId, exitFragmentId);
    }

    private void resetUI() {
        // Hiding the map also makes onLocationChanged ignore fixes until a page makes the map
        // visible again.
        mMapView.setVisibility(View.INVISIBLE);
        mFragmentStub.setVisibility(View.GONE);
        mChosenTipContainer.setVisibility(View.GONE);
        mActionContainer.setVisibility(View.INVISIBLE);
        mLookRouteButton.setVisibility(View.GONE);
        mNavigationContainer.setVisibility(View.GONE);
        // Restores the default pin in case a page installed its own tap listener on the shared
        // layer.
        mTapPOILayer.setOnPOITappedListener(mPOITappedListener);
        mFloorView.setVisibility(View.INVISIBLE);
        mLocationView.setVisibility(View.VISIBLE);
        mMyCardView.setVisibility(View.GONE);
        closeFloor();
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int enterFragmentId) {
        Class<? extends Fragment> clazz = null;
        switch (enterFragmentId) {
        case TYPE_GUIDE:
            clazz = ParkingGuide.class;
            break;
        case TYPE_CHOSEN:
            clazz = ParkingChosen.class;
            break;
        case TYPE_MY_PARKING:
            clazz = ParkingMyParking.class;
            break;
        case TYPE_NAVIGATION:
            clazz = ParkingNavigation.class;
            break;
        default:
            break;
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int enterFragmentId) {
        // Every page is created without arguments.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int enterFragmentId) {
        // All pages share the same container.
        return R.id.fragment_stub;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ParkingService.class);
    }
}
