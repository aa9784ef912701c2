/*
 * Runs a screen that switches between an indoor map and a camera-based AR view, chosen by how far
 * the device is tilted. onCreate builds the POI manager, guide helper and plaza locator and
 * inserts a hidden MapView behind the layout. onPostCreate then locates the current plaza, or
 * without network falls back to the stored plaza's center location. Orientation callbacks go to
 * GuideHelper and to the primary fragment when it implements IndoorLocationAndSensorListener, and
 * pitch drives changeUIMode. changeUIMode swaps the primary fragment and the visible controls,
 * while POI list and detail fragments fill the secondary slot from one shared argument bundle.
 * onResume adds the camera and map views and onPause removes them again.
 */
package com.mirero.app.wanhui.augmented_reality;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalbemex.frm.map.MapView;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.data.PoiPoint;
import com.mirero.app.wanhui.augmented_reality.fragment.ARFragment;
import com.mirero.app.wanhui.augmented_reality.fragment.POIDetailFragment;
import com.mirero.app.wanhui.augmented_reality.fragment.POIListFragment;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.login.Login;
import com.mirero.app.wanhui.login.WXBindPhone;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.rtmap.fragment.BaseRTMapFragment;
import com.mirero.app.wanhui.rtmap.fragment.IndoorLocationAndSensorListener;
import com.mirero.app.wanhui.rtmap.fragment.MapHelper;
import com.mirero.app.wanhui.wifi.AppWifi;
import com.mirero.sdk.hw.camera.CameraPreviewView;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.activity.FragmentGroupActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fragments are hosted through FragmentGroupActivity hooks: the primary fragment goes into
 * fragment_stub and the secondary one into fragment_stub3, tracked by the inherited
 * mCurrentPrimaryFragment and mCurrentSecondaryFragment fields.
 */
public class AugmentedReality extends FragmentGroupActivity implements
        AugmentedRealityHelper, MapHelper,
        OrientationDetector.OrientationListener,
        View.OnClickListener,
        IndoorLocationProvider.IndoorLocationRequestListener,
        PoiManager.OnVisiblePOIChangedListener,
        CameraPreviewView.OnCameraPreviewListener {

    /**
     * Keys written into mSecondaryFragmentArguments by setSecondaryFragmentArguments.
     */
    public static final String INTENT_EXTRA_STORE_ID = "storeId";
    public static final String INTENT_EXTRA_STORE_CATEGORY_ID = "categoryId";
    public static final String INTENT_EXTRA_POI_TITLE = "poiTitle";

    /**
     * Each id picks a different class in each slot: 1 gives BaseRTMapFragment as primary and
     * POIListFragment as secondary, and 2 gives ARFragment and POIDetailFragment.
     */
    public static final int FRAGMENT_ID_POI_LIST = 1;
    public static final int FRAGMENT_ID_POI_DETAIL = FRAGMENT_ID_POI_LIST + 1;

    private static final int UI_MODE_MAP = 1;
    private static final int UI_MODE_AR = UI_MODE_MAP + 1;

    /**
     * The base switch threshold is 90 - 50 = 40 degrees of pitch, and the same value is handed to
     * GuideHelper.
     */
    private static final int MODE_SWITCH_PITCH = 50;
    /**
     * Hysteresis band around the 40 degree threshold. In map mode with pitch not rising, AR starts
     * only at 20 or below. In AR mode with pitch rising, map starts only above 60.
     */
    private static final int MODE_PITCH_OFFSET = 20;

    /**
     * Root of the inflated layout; the map and camera views are inserted at index 0 so they sit
     * behind every other child.
     */
    private ViewGroup mContentView;

    private ViewGroup mTipContainer;
    private ImageView mMapEmptyView;
    private MapView mMapView;
    private RadarView mRadarView;
    private EditText mSearchInputView;
    private ImageButton mSearchButton;
    private CheckBox mFloorCheckBox;
    private CheckBox mPoiCategoryView;
    private ImageButton mLocationView;
    private ProgressBar mProgressBar;

    private CheckBox mSwitchARView;

    private RelativeLayout.LayoutParams mLayoutParams;

    private CameraPreviewView mCameraPreviewView;

    private OrientationDetector mDetector;
    private FrameLayout mPOIContainer;

    /**
     * Last pitch seen, truncated to whole degrees; compared with the next reading to tell whether
     * pitch is rising.
     */
    private int mPitch = 0;

    /**
     * Stays UnsetMode until the first changeUIMode; onResume also puts it back to UnsetMode when
     * it was ARMode.
     */
    private UIMode mUIMode = UIMode.UnsetMode;
    private PoiManager mPoiManager;

    /**
     * Gates pitch-driven switching only; the switch button ignores it. It is false until onResume,
     * while the plaza dialog is open, and while the POI detail fragment is the secondary one.
     */
    private boolean mUIModeChangedEnable = false;
    /**
     * Tracks whether mMapView is currently a child of mContentView, so onPause removes it and
     * onResume re-adds it exactly once.
     */
    private boolean mMapSurfaceViewAttached;
    /**
     * Set from network availability in onCreate; when false, GuideHelper is neither asked before
     * switches nor told about them.
     */
    private boolean mEnableGuide = true;
    /**
     * Cleared after repeated preview failures and set again by a successful preview; while false,
     * pitch handling forces map mode.
     */
    private boolean mCameraAvailable = true;

    private IndoorLocationProvider mLocationProvider;
    private GuideHelper mGuideHelper;
    private CurrentPlazaLocator mPlazaLocator;

    private AlertDialog mSelectPlazaDialog;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * One bundle reused for every secondary fragment, so values from the last
     * setSecondaryFragmentArguments call remain for later fragments.
     */
    private Bundle mSecondaryFragmentArguments = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        mContentView = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.app_augmented_reality, null);
        setContentView(mContentView);
        // Network is checked once here; later changes in connectivity do not change guide
        // behaviour.
        mEnableGuide = NetworkUtils.isNetworkAvaliable(this);
        mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mDetector = new OrientationDetector(this);

        mLocationProvider = Global.getInst().mIndoorLocationProvider;
        mPoiManager = new PoiManager(this, false, 90);
        mPoiManager.setOnVisiblePOIChangedListener(this);
        mGuideHelper = new GuideHelper(this, mPoiManager, MODE_SWITCH_PITCH);
        mPlazaLocator = new CurrentPlazaLocator(this, mLocationProvider);
        mTipContainer = (ViewGroup)findViewById(R.id.ll_tip_container);
        mRadarView = (RadarView)findViewById(R.id.radar);
        mPOIContainer = (FrameLayout)findViewById(R.id.fragment_stub2);
        mMapEmptyView = (ImageView)findViewById(R.id.iv_empty_view);
        // The map view is created in code, hidden, and placed at index 0 under the other views
        // until setupUI shows it in map mode.
        mMapView = new MapView(this);
        mMapView.setId(R.id.map_view);
        mMapView.setVisibility(View.INVISIBLE);
        mContentView.addView(mMapView,0, mLayoutParams);
        mMapSurfaceViewAttached = true;
        mSearchInputView = (EditText)findViewById(R.id.et_search);
        mSearchButton = (ImageButton)findViewById(R.id.ib_search);
        mFloorCheckBox = (CheckBox)findViewById(R.id.cb_floor);
        mPoiCategoryView = (CheckBox)findViewById(R.id.cb_poi_category);
        mLocationView = (ImageButton)findViewById(R.id.ib_location);
        mProgressBar = (ProgressBar)findViewById(android.R.id.progress);
        mSwitchARView = (CheckBox)findViewById(R.id.cb_switch_ar);

        // Starts visible; the data source methods hide it once the location engine is found
        // reachable.
        mTipContainer.setVisibility(View.VISIBLE);
        mSwitchARView.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        mTipContainer.setOnClickListener(this);

        // Continuous updates are requested only when the engine answers; otherwise the plaza
        // center is used in useFakeDataSource.
        if (mLocationProvider.isLocationEngineReachable()) {
            mLocationProvider.requestLocationUpdates();
        }

        // Screen-off broadcasts close the screen through CustomBroadcastReceiver.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mBroadcastReceiver = new CustomBroadcastReceiver(this);
        registerReceiver(mBroadcastReceiver, filter);
    }


    @Override
    protected void onPostCreate(Bundle fragmentArguments) {
        super.onPostCreate(fragmentArguments);
        // Without network the plaza cannot be located, so POIs are placed around the stored
        // plaza's center instead.
        if (!NetworkUtils.isNetworkAvaliable(this)) {
            Toast.makeText(this, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            useFakeDataSource();
        } else {
            locateCurrentPlaza();
        }
    }

    /**
     * 定位当前所在广场
     */
    private void locateCurrentPlaza() {
        // Only the progress bar is shown; the locator result arrives through the listener below.
        showProgressDialog();
        mPlazaLocator.startLocate(new CurrentPlazaLocator.OnPlazaLocatedListener() {

            @Override
            public void onLocatedSuccess(final Plaza currentPlaza) {
                dismissProgressDialog();
                // A result that arrives after finish() is ignored, so no dialog is shown on a
                // closing screen.
                if (!isFinishing()) {
                    // When the located plaza differs from the stored one, the user decides through
                    // the dialog. When they match, the plaza is stored again, the map fragment is
                    // told, and the data source is picked by engine reachability.
                    if (!Global.getInst().mRemoteModel.getCurrentPlaza().getPlazaId().equals(currentPlaza.getPlazaId())) {
                        showCurrentPlazaChangeDialog(currentPlaza);
                    } else {
                        Global.getInst().mRemoteModel.setCurrentPlaza(currentPlaza);
                        if ( getIndoorLocationAndSensorListener() != null )
                        {
                            getIndoorLocationAndSensorListener().changePlaza(currentPlaza);
                        }
                        if (mLocationProvider.isLocationEngineReachable()) {
                            useRealDataSource();
                        } else {
                            useFakeDataSource();
                        }
                    }
                }
            }

            @Override
            public void onLocatedFailed() {
                // On failure the stored plaza stays current; the fragment is still told so it can
                // load it.
                dismissProgressDialog();
                if ( getIndoorLocationAndSensorListener() != null )
                {
                    getIndoorLocationAndSensorListener().changePlaza(Global.getInst().mRemoteModel.getCurrentPlaza());
                }
                Toast.makeText(AugmentedReality.this.getApplicationContext(), R.string.ar_plaza_location_failed, Toast.LENGTH_SHORT).show();
                useFakeDataSource();
            }
        });
    }

    /**
     * 使用模拟的数据源
     */
    private void useFakeDataSource() {
        // The stored plaza supplies both the map direction and, through the provider, the center
        // location fed to PoiManager as if it were the user's position.
        final Plaza currentPlaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        mPoiManager.setPlazaDirection(currentPlaza.getDirection().floatValue());
        // The tip is shown only when the engine is unreachable; clicking it runs the login and
        // Wi-Fi flow in onClick.
        if (mLocationProvider.isLocationEngineReachable()) {
            mTipContainer.setVisibility(View.GONE);
        } else {
            mTipContainer.setVisibility(View.VISIBLE);
        }
        mPoiManager.onLocationChanged(currentPlaza.getPlazaId(), mLocationProvider.getCurrentPlazaCenterLocation());
        // A one-shot request with no listener; results reach this screen through the listener
        // added in onResume.
        mLocationProvider.requestLocation(null);
        MobclickAgent.onEvent(this, "PLAZA_AR_DEMO");
    }

    /**
     * 使用真实的数据源
     */
    private void useRealDataSource() {
        // Positions come from the location provider here, so PoiManager gets no fixed location,
        // only the plaza direction.
        mPoiManager.setPlazaDirection(Global.getInst().mRemoteModel.getCurrentPlaza().getDirection().floatValue());
        mTipContainer.setVisibility(View.GONE);
        mLocationProvider.requestLocation(null);
    }

    /**
     * 显示切换当前广场的提示框
     *
     * @param plaza 定位到的广场
     */
    private void showCurrentPlazaChangeDialog(final Plaza plaza) {
        // Built only on the first call; later calls show the same dialog, whose message and OK
        // handler keep the plaza passed that first time.
        if (mSelectPlazaDialog == null) {
            // Pitch switching stays off while the dialog is open, and both buttons turn it back
            // on.
            setUIModeChangedEnable(false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Non-cancelable, so the dialog closes only through a button, and each button
            // re-enables switching.
            builder.setCancelable(false);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.closest_plaza_changed_dialog_title);
            builder.setMessage(getString(R.string.ar_change_current_plaza_tip, plaza.getName()));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                    if ( getIndoorLocationAndSensorListener() != null )
                    {
                        getIndoorLocationAndSensorListener().changePlaza(plaza);
                    }
                    if (mLocationProvider.isLocationEngineReachable()) {
                        useRealDataSource();
                    } else {
                        useFakeDataSource();
                    }
                    setUIModeChangedEnable(true);
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                    // Declining keeps the stored plaza and shows POIs around its center.
                    useFakeDataSource();
                    setUIModeChangedEnable(true);
                }
            });
            mSelectPlazaDialog = builder.create();
        }
        mSelectPlazaDialog.show();
    }

    private void setUIModeChangedEnable(final boolean enable) {
        mUIModeChangedEnable = enable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause frees and drops the camera view, so a new one is created and placed behind the
        // layout on each resume.
        if (null == mCameraPreviewView) {
            mCameraPreviewView = new CameraPreviewView(this);
            mCameraPreviewView.setOnCameraPreviewListener(this);
            mContentView.addView(mCameraPreviewView,0, mLayoutParams);
            mCameraPreviewView.setVisibility(View.INVISIBLE);
        }
        // Re-attaches the map view that onPause detached.
        if (!mMapSurfaceViewAttached) {
            mMapSurfaceViewAttached = true;
            mContentView.addView(mMapView, 0, mLayoutParams);
        }
        mDetector.start();
        mLocationProvider.addIndoorLocationRequestListener(this);
        mDetector.setOrientationListener(this);
        setUIModeChangedEnable(true);
        // Without orientation sensors, only map mode is usable.
        if (!mDetector.isDetectorAvailable()) {
            changeUIMode(UIMode.MapMode);
        } else {
            // Restores the mode. A previous ARMode is reset to UnsetMode so the equality check in
            // changeUIMode does not skip it and the fragment and camera setup run again. UnsetMode
            // becomes ARMode, and MapMode stays MapMode, which makes changeUIMode a no-op. On
            // first resume, Unset leads to changeUIMode(ARMode).
            UIMode orgMode = mUIMode;
            if (mUIMode == UIMode.ARMode) {
                mUIMode = UIMode.UnsetMode;
            }
            if (orgMode != UIMode.MapMode) {
                orgMode = UIMode.ARMode;
            }
            changeUIMode(orgMode);
        }
    }


    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        // Keeps the screen on only while the window has focus and a camera view exists.
        if (mCameraPreviewView != null) {
            mCameraPreviewView.setKeepScreenOn(hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: sensors and location listening stop, the map view is detached, and the
        // camera is released and its view discarded. mUIMode is kept for the next resume.
        mDetector.stop();
        mDetector.setOrientationListener(null);
        mLocationProvider.removeIndoorLocationRequestListener(this);
        if (mMapSurfaceViewAttached) {
            mMapSurfaceViewAttached = false;
            mContentView.removeView(mMapView);
        }
        if (null != mCameraPreviewView) {
            mCameraPreviewView.stopPreviewAndFreeCamera();
            mCameraPreviewView.setOnCameraPreviewListener(null);
            mCameraPreviewView.setVisibility(View.INVISIBLE);
            mContentView.removeView(mCameraPreviewView);
            mCameraPreviewView = null;
        }
        mGuideHelper.resetUIMode();
    }


    @Override
    protected void onDestroy() {
        // The screen-off receiver may already have unregistered itself and cleared this field.
        // Unregistering twice would throw IllegalArgumentException.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        mLocationProvider.disableLocationUpdates();
        dismissProgressDialog();
        mPlazaLocator.stopLocate();
        // Only a showing dialog is dismissed and dropped here.
        if(mSelectPlazaDialog != null && mSelectPlazaDialog.isShowing()) {
            mSelectPlazaDialog.dismiss();
            mSelectPlazaDialog = null;
        }
        mPoiManager.shutdown();
        super.onDestroy();
    }

    private void showProgressDialog() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Public one-shot location request with no listener of its own.
     */
    public void requestLocation() {
        mLocationProvider.requestLocation(null);
    }

    /**
     * Left empty; the first primary fragment is switched in by changeUIMode from onResume.
     */
    @Override
    protected void initPrimaryFragment() {
    }


    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(final int fragmentId) {
        Class<? extends Fragment> cls;
        switch (fragmentId) {
        case FRAGMENT_ID_POI_LIST:
            cls = BaseRTMapFragment.class;
            break;
        case FRAGMENT_ID_POI_DETAIL:
            cls = ARFragment.class;
            break;
        default:
            cls = null;
        }
        return cls;
    }


    @Override
    protected Bundle getPrimaryFragmentArguments(final int fragmentId) {
        return null;
    }


    @Override
    protected int getPrimaryFragmentStubId(final int fragmentId) {
        return R.id.fragment_stub;
    }


    @Override
    protected FragmentTransaction beginSecondaryFragmentTransaction(final int enterFragmentId, final int exitFragmentId) {
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        switch (enterFragmentId) {
        case FRAGMENT_ID_POI_LIST:
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            break;
        case FRAGMENT_ID_POI_DETAIL:
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            break;
        default:
            break;
        }
        return ft;
    }


    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(final int fragmentId) {
        Class<? extends Fragment> cls = null;
        switch (fragmentId) {
        case FRAGMENT_ID_POI_LIST:
            setUIModeChangedEnable(true);
            cls = POIListFragment.class;
            break;
        case FRAGMENT_ID_POI_DETAIL:
            setUIModeChangedEnable(false);
            cls = POIDetailFragment.class;
            break;
        }
        return cls;
    }


    @Override
    protected Bundle getSecondaryFragmentArguments(final int fragmentId) {
        return mSecondaryFragmentArguments;
    }

    @Override
    public void setSecondaryFragmentArguments(String poiTitle, String storeId, int categoryId)
    {
        mSecondaryFragmentArguments.putString(INTENT_EXTRA_POI_TITLE, poiTitle);
        mSecondaryFragmentArguments.putString(INTENT_EXTRA_STORE_ID, storeId);
        mSecondaryFragmentArguments.putInt(INTENT_EXTRA_STORE_CATEGORY_ID, categoryId);
    }


    @Override
    protected int getSecondaryFragmentStubId(final int fragmentId) {
        return R.id.fragment_stub3;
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
    public GuideHelper getGuideHelper() {
        return mGuideHelper;
    }


    @Override
    public PoiManager getPoiManager() {
        return mPoiManager;
    }

    @Override
    public void onVisiblePOIChanged(final List<PoiPoint> poiList) {
        if (mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof POIListFragment) {
            ((POIListFragment)mCurrentSecondaryFragment).onVisiblePOIChanged(poiList);
            MobclickAgent.onEvent(this, "PLAZA_AR_ROTATE");
        }
    }

    /**
     * Returns null when there is no primary fragment or it does not implement the listener,
     * because instanceof is false for null.
     */
    private IndoorLocationAndSensorListener getIndoorLocationAndSensorListener(){
        if ( mCurrentPrimaryFragment instanceof IndoorLocationAndSensorListener) {
            return (IndoorLocationAndSensorListener)mCurrentPrimaryFragment;
        }

        return null;
    }
    @Override
    public void onLocationRequestSuccess(final IndoorLocation location) {
    }


    @Override
    public void onLocationChanged(IndoorLocation location) {
        if ( getIndoorLocationAndSensorListener() != null )
        {
            getIndoorLocationAndSensorListener().onLocationChanged(location);
        }

    }


    @Override
    public void onLocationRequestFailed() {
    }


    @Override
    public void onIndoorLocationUnavailable() {
    }


    @Override
    public void onAzimuthChanged(final float azimuth) {
        if (!isFinishing()) {
            if ( getIndoorLocationAndSensorListener() != null )
            {
                getIndoorLocationAndSensorListener().onAzimuthChanged(azimuth);
            }
            mGuideHelper.onAzimuthChanged(azimuth);
        }
    }


    @Override
    public void onPitchChanged(final float pitchAngle) {
        if (!isFinishing()) {
            // The cast drops the fraction toward zero, so 39.9 becomes 39.
            int pitch = (int)pitchAngle;
            mGuideHelper.onPitchChanged(pitch);
            // True when pitch rose since the last reading; equal readings count as not rising.
            final boolean turnDown = mPitch < pitch;
            final int switchPitch = 90 - MODE_SWITCH_PITCH;
            mPitch = pitch;
            if (mUIModeChangedEnable) {
                // With no mode yet, the plain 40 degree threshold decides. For example, 45 gives
                // map mode and 30 gives AR mode, unless the camera is unusable.
                if (mUIMode == UIMode.UnsetMode) {
                    if (!mCameraAvailable) {
                        changeUIMode(UIMode.MapMode);
                    } else if (pitch > switchPitch) {
                        if (mEnableGuide && mGuideHelper.isGuideMode()) {
                            if (mGuideHelper.shouldChangeUIMode(UIMode.MapMode)) {
                                changeUIMode(UIMode.MapMode);
                            }
                        } else {
                            changeUIMode(UIMode.MapMode);
                        }
                    } else {
                        if (mEnableGuide && mGuideHelper.isGuideMode()) {
                            if (mGuideHelper.shouldChangeUIMode(UIMode.ARMode)) {
                                changeUIMode(UIMode.ARMode);
                            }
                        } else {
                            changeUIMode(UIMode.ARMode);
                        }
                    }
                } else if (mUIMode == UIMode.MapMode) {
                    // From map, rising pitch switches at 40 or below and falling or steady pitch
                    // at 20 or below. For example, pitch falling to 25 keeps the map.
                    if (mCameraAvailable) {
                        int turnPitch = switchPitch;
                        if (!turnDown) {
                            turnPitch -= MODE_PITCH_OFFSET;
                        }
                        if (pitch <= turnPitch) {
                            if (mEnableGuide && mGuideHelper.isGuideMode()) {
                                if (mGuideHelper.shouldChangeUIMode(UIMode.ARMode)) {
                                    changeUIMode(UIMode.ARMode);
                                }
                            } else {
                                changeUIMode(UIMode.ARMode);
                            }
                        }
                    }
                } else if (mUIMode == UIMode.ARMode) {
                    // From AR, rising pitch switches above 60 and falling or steady pitch above
                    // 40. For example, pitch rising to 55 keeps AR.
                    if (!mCameraAvailable) {
                        changeUIMode(UIMode.MapMode);
                    } else {
                        int turnPitch = switchPitch;
                        if (turnDown) {
                            turnPitch += MODE_PITCH_OFFSET;
                        }
                        if (pitch > turnPitch) {
                            if (mEnableGuide && mGuideHelper.isGuideMode()) {
                                if (mGuideHelper.shouldChangeUIMode(UIMode.MapMode)) {
                                    changeUIMode(UIMode.MapMode);
                                }
                            } else {
                                changeUIMode(UIMode.MapMode);
                            }
                        }
                    }
                }
            }
            // The fragment receives every pitch, even while mode switching is disabled.
            if ( getIndoorLocationAndSensorListener() != null ) {
                getIndoorLocationAndSensorListener().onPitchChanged(pitch);
            }
        }
    }


    @Override
    public void onRollChanged(final float roll) {
        if (!isFinishing() ) {
            // Roll is only forwarded to the fragment, and only until the activity starts
            // finishing.
            if ( getIndoorLocationAndSensorListener() != null ) {
                getIndoorLocationAndSensorListener().onRollChanged(roll);
            }
        }
    }


    @Override
    public boolean isUpdateCurrentLocationEnable() {
        return mPoiManager.isUpdateCurrentLocationEnable();
    }


    @Override
    public void setUpdateCurrentLocation(final boolean enable) {
        mPoiManager.setUpdateCurrentLocation(enable);
    }


    @Override
    public void changeFloor(final int floor) {
        mPoiManager.changeFloor(floor);
    }


    @Override
    public void onCameraUnvailable(final int failCount) {
        //如果只是预览失败，仅给出提示；多次失败则标记相机不可用
        if (failCount <= 1) {
            Toast.makeText(this, R.string.ar_camera_preview_fail, Toast.LENGTH_SHORT).show();
        } else {
            mCameraAvailable = false;
            Toast.makeText(this, R.string.ar_camera_unvailable, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCameraOpen() {
    }


    @Override
    public void onCameraPreview() {
        // A running preview restores camera availability. The AR controls are laid out here, not
        // in setupUI, so the map stays visible until frames actually arrive.
        mSwitchARView.setBackgroundResource(R.drawable.ar_switch_map_selector);
        mCameraAvailable = true;
        if (mUIMode == UIMode.ARMode) {
            mMapView.setVisibility(View.INVISIBLE);
            mPOIContainer.setVisibility(View.VISIBLE);
            mSearchInputView.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            mFloorCheckBox.setVisibility(View.GONE);
            mPoiCategoryView.setVisibility(View.GONE);
            mLocationView.setVisibility(View.GONE);
            mMapEmptyView.setVisibility(View.GONE);
            mRadarView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The ARMode case only reveals the camera view, and onCameraPreview finishes the layout.
     * MapMode stops the preview and restores the map controls.
     */
    private void setupUI(final UIMode uiMode) {
        switch (uiMode) {
        case ARMode:
            if (mCameraPreviewView != null) {
                mCameraPreviewView.setVisibility(View.VISIBLE);
            }
            break;
        case MapMode:
            mSwitchARView.setBackgroundResource(R.drawable.map_switch_ar_selector);
            mMapView.setVisibility(View.VISIBLE);
            if (mCameraPreviewView != null) {
                mCameraPreviewView.stopPreview();
                mCameraPreviewView.setVisibility(View.INVISIBLE);
            }

            mPOIContainer.setVisibility(View.GONE);
            mRadarView.setVisibility(View.GONE);
            mSearchInputView.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            mFloorCheckBox.setVisibility(View.VISIBLE);
            mPoiCategoryView.setVisibility(View.VISIBLE);
            mLocationView.setVisibility(View.VISIBLE);
            break;
        case UnsetMode:
            throw new IllegalStateException();
        default:
            break;
        }
    }


    public void changeUIMode(final UIMode uiMode) {
        // Requests for the current mode do nothing.
        if (mUIMode != uiMode) {
            final UIMode orgMode = mUIMode;
            // The new mode is stored before the fragments switch, so a pitch callback during the
            // switch already sees it.
            mUIMode = uiMode;
            switch (uiMode) {
            case ARMode:
                switchPrimaryFragment(FRAGMENT_ID_POI_DETAIL);
                MobclickAgent.onEvent(this, "PLAZA_MAP_TO_AR");
                // An existing secondary fragment, such as an open POI detail, is kept; the list is
                // added only when none exists.
                if (mCurrentSecondaryFragment == null) {
                    switchSecondaryFragment(FRAGMENT_ID_POI_LIST);
                }
                setupUI(uiMode);
                break;
            case MapMode:
                // The secondary fragment is left in place, but its container is hidden by setupUI.
                switchPrimaryFragment(FRAGMENT_ID_POI_LIST);
                MobclickAgent.onEvent(this, "PLAZA_AR_TO_MAP");
                setupUI(uiMode);
                if (!mDetector.isDetectorAvailable()) {
                    Toast.makeText(this, R.string.ar_sensor_unavailable, Toast.LENGTH_LONG).show();
                }
                break;
            case UnsetMode:
                throw new IllegalStateException();
            default:
                break;
            }
            // GuideHelper receives the new mode first and the previous mode second.
            if (mEnableGuide) {
                mGuideHelper.onUIModeChanged(mUIMode, orgMode);
            }

        }
    }


    private void goBack() {
        // Inside AR with a POI detail open, back returns to the list; in every other state it
        // closes the screen.
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof ARFragment &&
                mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof POIDetailFragment) {
            switchSecondaryFragment(FRAGMENT_ID_POI_LIST);
        } else {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }


    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (R.id.ib_back == id) {
            goBack();
        } else if (R.id.cb_switch_ar == id) {
            // The button goes to AR only from map mode with a usable camera; from AR or UnsetMode
            // it goes to map.
            if (mCameraAvailable && mUIMode == UIMode.MapMode) {
                changeUIMode(UIMode.ARMode);
            } else {
                changeUIMode(UIMode.MapMode);
            }
        } else if(R.id.ll_tip_container == id) {
            // Without login the login screen opens. When logged in, a phone binding is asked for
            // first, and only then does the Wi-Fi screen open.
            final boolean login = Global.getInst().mLoginModel.isLogin();
            if (login) {
                if (!Global.getInst().mUserModel.isWXBindPhone()) {
                    startActivity(WXBindPhone.buildIntent(this));
                    // Only this branch keeps the screen open, so the user returns here after
                    // binding.
                    return;
                } else {
                    startActivity(AppWifi.buildIntent(this));
                }

            } else {
                startActivity(Login.buildIntent(this));
            }
            this.finish();
        }
    }

    /**
     * Holds the activity weakly so a still-registered receiver does not keep a destroyed activity
     * in memory.
     */
    static class CustomBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<AugmentedReality> mActivity;

        public CustomBroadcastReceiver(final AugmentedReality activity) {
            mActivity = new WeakReference<AugmentedReality>(activity);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final AugmentedReality activity = mActivity.get();
            if (activity != null) {
                final String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // Unregisters itself and clears the field so onDestroy does not unregister a
                    // second time.
                    if (activity.mBroadcastReceiver != null) {
                        activity.unregisterReceiver(activity.mBroadcastReceiver);
                        activity.mBroadcastReceiver = null;
                    }
                    // The screen closes on screen-off only while the camera is usable.
                    if (activity.mCameraAvailable) {
                        activity.finish();
                    }
                }

            }
        }
    }

    public enum UIMode {UnsetMode, ARMode, MapMode}


    public static final Intent buildIntent(final Context context) {
        // Carries no extras; secondary fragment values are supplied through
        // setSecondaryFragmentArguments instead.
        final Intent intent = new Intent(context, AugmentedReality.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;
    }
}
