/*
 * Shows an indoor map of the current plaza inside a host activity that must implement MapHelper,
 * and lets the user switch floors, pick a category or type a keyword to pin matching points, and
 * tap a point to see store details. Maps open per build id and floor through openMap, while
 * location updates from the helper's provider move the map, and may switch floor, only while the
 * helper allows location following; each manual floor, category or search action turns that
 * following off. Map download progress arrives on MapHandler, which shows or hides the progress
 * bar, marks failures and places a point passed in the fragment arguments once its floor has
 * loaded. Searches go through the inherited loadData and query path and come back in OnDataReady
 * as a cursor that is turned into pins. Tapping a pin draws a bubble and, for points with a store
 * id, fetches extra details whose callback updates the bubble only if it still shows the same
 * point.
 */
package com.mirero.app.wanhui.rtmap.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.DownloadMessage;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.map.LocationLayer;
import com.jalbemex.frm.map.MapLayer;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.map.POILayer;
import com.jalbemex.frm.map.POILayer.OnPOIDrawListener;
import com.jalbemex.frm.map.TapPOILayer;
import com.jalbemex.frm.map.TapPOILayer.OnPOITappedListener;
import com.jalbemex.frm.map.TapPOILayer.OnTapPOIDrawListener;
import com.jalbemex.frm.map.XunluMap;
import com.jalbemex.frm.utils.Handlerlist;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.food.StoreDetail;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.model.list.SearchPoiPointModel;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.net.InfoAPIMapPOI;
import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;
import com.mirero.uicomp.widget.quickaction.ActionItem;
import com.mirero.uicomp.widget.quickaction.QuickAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own cursor adapter, since mCursorAdapterImpl is set to this, and as the listener for
 * its popups, checkboxes, search field and buttons. It holds a single cursor and renders no list,
 * so search results appear only as map pins.
 */
public class BaseRTMapFragment extends
        ListAbstractModelFragment<SearchPoiPointModel.Response> implements
        View.OnClickListener, IndoorLocationAndSensorListener, ModelCursorAdapter,
        QuickAction.OnActionItemClickListener, CompoundButton.OnCheckedChangeListener,
        TextView.OnEditorActionListener {

    /**
     * Receives the store-detail reply for a tapped point. It holds the fragment weakly so a
     * pending request does not keep it alive. The reply is dropped when the fragment or its
     * activity is gone, or when the bubble's tag no longer holds a point with the requested id, as
     * after the user taps another point before the reply arrives.
     */
    private static class MapPoiFinishCallback implements BasicResponse.APIFinishCallback {
        private final WeakReference<BaseRTMapFragment> mFragment;
        /**
         * Store id this request was sent for; it is compared with the id of the point currently
         * tagged on the bubble.
         */
        private final String mMapId;

        public MapPoiFinishCallback(BaseRTMapFragment fragment, String mapId) {
            mFragment = new WeakReference<BaseRTMapFragment>(fragment);
            mMapId = mapId;
        }

        @Override
        public void OnRemoteApiFinish(BasicResponse response) {
            BaseRTMapFragment fragment = mFragment.get();
            if (fragment != null && fragment.getActivity() != null
                    && !fragment.getActivity().isFinishing() && (fragment.mMapView != null)
                    && (fragment.mTapPoiView.getTag() != null)) {
                POI poi = (POI) fragment.mTapPoiView.getTag();
                String id = fragment.getMapPoiStoreId(poi);
                if (mMapId.equals(id)) {
                    // A status of 0 is handled as success; any other status hides the spinner and
                    // arrow and leaves the bubble unclickable.
                    if (response.status == 0) {
                        // Sums the width taken by visible badge icons so the title can be narrowed
                        // by the same amount. Example: with mPoiWidth 300, mIconPointMarkWidth 28
                        // and mIconWidth 40, a reply with point mark and deal gives 68, so the
                        // title max width becomes 232.
                        int poiWidth = 0;
                        InfoAPIMapPOI.InfoAPIMapPOIResponse r = (InfoAPIMapPOI.InfoAPIMapPOIResponse) response;
                        // When the reply has no extra title, the plaza name set in onTapPOIDraw
                        // stays as the subtitle.
                        if (!TextUtils.isEmpty(r.mPoiPoint.getExtraTitle())) {
                            fragment.mTapPoiSubTitleView.setText(r.mPoiPoint.getExtraTitle());
                        }
                        fragment.mTapPoiProgressBar.setVisibility(View.INVISIBLE);
                        fragment.mTapPoiArrowView.setVisibility(View.VISIBLE);
                        if (r.mPoiPoint.getHasPoint().intValue() == 1) {
                            poiWidth += fragment.mIconPointMarkWidth;
                            fragment.mTapPoiPointMarkView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mTapPoiPointMarkView.setVisibility(View.GONE);
                        }
                        if (r.mPoiPoint.getHasDeal().intValue() == 1) {
                            poiWidth += fragment.mIconWidth;
                            fragment.mTapPoiDealView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mTapPoiDealView.setVisibility(View.GONE);
                        }
                        if (r.mPoiPoint.getHasCoupon().intValue() == 1) {
                            poiWidth += fragment.mIconWidth;
                            fragment.mTapPoiCouponView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mTapPoiCouponView.setVisibility(View.GONE);
                        }
                        if (r.mPoiPoint.getHasActivity().intValue() == 1) {
                            poiWidth += fragment.mIconWidth;
                            fragment.mTapPoiActivityView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mTapPoiActivityView.setVisibility(View.GONE);
                        }
                        if (r.mPoiPoint.getHasProduct().intValue() == 1) {
                            poiWidth += fragment.mIconWidth;
                            fragment.mTapPoiProductView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.mTapPoiProductView.setVisibility(View.GONE);
                        }
                        fragment.mTapPoiTitleView.setMaxWidth(fragment.mPoiWidth - poiWidth);
                        fragment.mTapPoiView.setEnabled(true);
                        // Only on success does the bubble become clickable, opening the store
                        // screen for the id and the category given in the reply.
                        View.OnClickListener l = new MapPoiClickListener(fragment.getActivity(), id, r.mPoiPoint.getStoreCategoryId());
                        fragment.mTapPoiView.setOnClickListener(l);
                    } else {
                        fragment.mTapPoiProgressBar.setVisibility(View.GONE);
                        fragment.mTapPoiArrowView.setVisibility(View.GONE);
                        fragment.mTapPoiView.setEnabled(false);
                        fragment.mTapPoiView.setOnClickListener(null);
                    }
                    // Re-measures after the visibility changes above and passes the new size to
                    // the map, so the bubble is laid out with the icons that were added or
                    // removed.
                    fragment.mTapPoiView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    fragment.mMapView.changeTapPOIViewSize(fragment.mTapPoiView.getMeasuredWidth(),
                            fragment.mTapPoiView.getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Opens a store detail screen when the bubble is clicked. With no network it shows a toast
     * instead, and with an empty store id it does nothing.
     */
    private static class MapPoiClickListener implements View.OnClickListener {
        private final Context mContext;
        private final String mStoreId;
        private final int mStoreCategoryId;

        public MapPoiClickListener(Context context, String storeId, int storeCategoryId) {
            mContext = context;
            mStoreId = storeId;
            mStoreCategoryId = storeCategoryId;
        }

        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                Toast.makeText(mContext, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT)
                        .show();
            } else if (!TextUtils.isEmpty(mStoreId)) {
                // Category 1 opens the StoreDetail from the food package; every other category
                // opens the StoreDetail in the app's main package.
                if (mStoreCategoryId == 1) {
                    mContext.startActivity(StoreDetail.buildIntent(mContext, mStoreId));
                } else {
                    mContext.startActivity(com.mirero.app.wanhui.StoreDetail.buildIntent(mContext, mStoreId));
                }
            }
        }
    }

    /**
     * Handles map download messages sent to handlers registered through Handlerlist in onCreate.
     * It holds the fragment weakly and ignores messages once the fragment is gone or its activity
     * is finishing.
     */
    static class MapHandler extends Handler {
        private final WeakReference<BaseRTMapFragment> mFragment;

        public MapHandler(BaseRTMapFragment fragment) {
            mFragment = new WeakReference<BaseRTMapFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseRTMapFragment fragment = mFragment.get();
            if (fragment != null && fragment.getActivity() != null
                    && !fragment.getActivity().isFinishing()) {
                DownloadMessage message = null;
                // Messages whose obj is not a DownloadMessage leave message null and are ignored.
                try {
                    message = (DownloadMessage) msg.obj;
                } catch (Exception e) {
                }
                if (message != null) {
                    switch (msg.what) {
                        // Code 103 carries a progress value: 0 shows the progress bar, 100 hides
                        // it, and 904 is handled like code 104 as a failed map open.
                        case 103:
                            int progress = message.getProgress();
                            if (progress == 904) {
                                fragment.mMapOpenFailed = true;
                                fragment.dismissProgressDialog();
                                // The empty-map image appears only when the failure is for the
                                // build and floor currently shown and the map is visible. Late
                                // failures for a floor the user has already left therefore do not
                                // cover the current map.
                                if (fragment.mMapView.getVisibility() == View.VISIBLE
                                        && message.getFloorId() == fragment.mFloor
                                        && fragment.mBuildId != null
                                        && fragment.mBuildId.equals(message.getBuildId())) {
                                    fragment.mMapEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (progress == 0) {
                                    fragment.showProgressDialog();
                                }
                                // Once a floor finishes loading, a point queued by openMap(String)
                                // for that same floor is placed and centred. The work is posted,
                                // so it runs after the current message has been handled.
                                if (progress == 100) {
                                    fragment.dismissProgressDialog();
                                    if (fragment.mGotoFloor != 0
                                            && fragment.mGotoFloor == message.getFloorId()
                                            && !fragment.mGotoPoiList.isEmpty()) {
                                        fragment.mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseRTMapFragment fragment = mFragment.get();
                                                if (fragment != null) {
                                                    // Checks the list again because it may have been
                                                    // emptied before the runnable runs. Clearing it
                                                    // afterwards makes the jump happen only once.
                                                    if (!fragment.mGotoPoiList.isEmpty()) {
                                                        fragment.mPoiLayer.setPOIs(fragment.mGotoPoiList, 0);
                                                        POI poi = fragment.mGotoPoiList.get(0);
                                                        Location location = new Location(poi.getX(), poi.getY(), poi.getFloorInt());
                                                        fragment.mMapView.setCenter(location);
                                                        fragment.mGotoPoiList.clear();
                                                        fragment.mMapView.removeCallbacks(this);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            break;
                        // Code 104 marks the open as failed; onCreateFragmentView reads
                        // mMapOpenFailed to show the empty image again when the view is recreated.
                        case 104:
                            fragment.mMapOpenFailed = true;
                            fragment.dismissProgressDialog();
                            if (fragment.mMapView.getVisibility() == View.VISIBLE
                                    && message.getFloorId() == fragment.mFloor
                                    && fragment.mBuildId != null
                                    && fragment.mBuildId.equals(message.getBuildId())) {
                                fragment.mMapEmptyView.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Instance of MapHandler, registered in onCreate and removed and nulled in onDestroy.
     */
    private Handler mHandler;
    /**
     * Build id of the open map; openMap(String, int) compares against it and mFloor to skip
     * reopening the same map.
     */
    protected String mBuildId;
    protected String mPlazaId;
    /**
     * Floor of the open map. A value of 0 stops loadData from searching.
     */
    protected int mFloor;
    /**
     * Width of one badge icon plus its spacing; mIconPointMarkWidth is the same for the point
     * mark. Both are subtracted from mPoiWidth to limit the bubble title.
     */
    private int mIconWidth;
    private int mIconPointMarkWidth;

    protected MapView mMapView;
    private EditText mSearchInputView;
    private CheckBox mFloorCheckBox;
    private CheckBox mPoiCategoryCheckBox;
    private ImageButton mSearchButton;
    private ProgressBar mProgressBar;

    private ImageView mMapEmptyView;

    private QuickAction mFloorSelector;
    private QuickAction mPoiCategorySelector;

    private Bitmap mLocationBitmap;
    private Bitmap mPinBitmap;
    /**
     * Height of the pin bitmap, used to place the tap bubble above the pin rather than over it; it
     * is 0 when the bitmap failed to decode.
     */
    private int mPinHeight;

    protected TapPOILayer mTapPOILayer;
    protected POILayer mPoiLayer;
    protected LocationLayer mLocationLayer;

    // Tap poi
    private ViewGroup mTapPoiView;
    private TextView mTapPoiTitleView;
    private TextView mTapPoiSubTitleView;
    private ImageView mTapPoiArrowView;
    private ProgressBar mTapPoiProgressBar;

    private ImageView mTapPoiPointMarkView;
    private ImageView mTapPoiDealView;
    private ImageView mTapPoiCouponView;
    private ImageView mTapPoiActivityView;
    private ImageView mTapPoiProductView;

    /**
     * Column positions in PROJECTIONS, where _id is 0 and PoiName 1 through CreateTime 7;
     * reordering PROJECTIONS requires changing these.
     */
    private final int mPoiNameColumnIndex = 1;
    private final int mPoiIdColumnIndex = 2;
    private final int mXPosColumnIndex = 3;
    private final int mYPosColumnIndex = 4;
    private final int mFloorColumnIndex = 5;
    private final int mPoiTypeColumnIndex = 6;
    private final int mCreateTimeColumnIndex = 7;

    private static final String[] PROJECTIONS = new String[] { "_id", "PoiName", "PoiId", "XPos", "YPos",
            "Floor", "PoiType", "CreateTime", };

    /**
     * The only cursor this adapter holds; changeCursor closes the previous one before replacing
     * it.
     */
    private Cursor mCursor;

    /**
     * Maximum title width of the bubble when no badge icons are shown.
     */
    private int mPoiWidth;
    private CurrentPlazaLocator mPlazaLocator;
    /**
     * Current search text or category name. When empty, loadData does nothing, and
     * onCheckedChanged uses this value to tick the matching category.
     */
    private String mSearchKeyword;
    /**
     * Floors of the current plaza, filled by setupFloorSelector once the plaza is located. It is
     * cleared when the plaza changes so the list is rebuilt rather than appended to.
     */
    private List<PlazaUtil.FloorInfo> mFloors = new ArrayList<PlazaUtil.FloorInfo>();
    /**
     * Category names in the same order as the category popup items, so an action id from that
     * popup indexes this list.
     */
    private List<String> mPoiCategorys = new ArrayList<String>();

    /**
     * Pending store-detail request; it is cancelled before a new one is sent, so only the latest
     * tap is fetched.
     */
    private RequestHandle mMapPoiRequest;

    /**
     * Host activity, cast in onAttach. It supplies the indoor location provider and the flag that
     * lets location updates move the map.
     */
    private MapHelper mHelper;
    private boolean mMapOpenFailed = false;
    /**
     * Floor from the fragment arguments to jump to, where 0 means no jump. mGotoPoiList holds the
     * point to place once that floor finishes loading.
     */
    private int mGotoFloor = 0;
    private ArrayList<POI> mGotoPoiList = new ArrayList<POI>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The handler is created and registered before the map is used, so download progress
        // reaches MapHandler.
        mHandler = new MapHandler(this);
        XunluMap.getInstance().setContext(getActivity());
        XunluMap.getInstance().setUrlRelease("http://map.example/");

        Handlerlist.getInstance().register(mHandler);
        // Bitmaps are decoded only when absent; onDestroy recycles and nulls them.
        if (mPinBitmap == null) {
            mPinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_poi);
        }
        mPinHeight = mPinBitmap != null ? mPinBitmap.getHeight() : 0;

        if (mLocationBitmap == null) {
            mLocationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_location);
        }

        // mHelper is already set here because onAttach runs before onCreate and rejects hosts that
        // are not MapHelper.
        mPlazaLocator = new CurrentPlazaLocator(getActivity(),
                mHelper.getIndoorLocationProvider());
        final Resources res = this.getResources();
        // Icon widths include the spacing after each icon, so a 32 px icon with 8 px spacing
        // reserves 40 px.
        mIconWidth = res
                .getDimensionPixelSize(R.dimen.listitem_store_icon_size)
                + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
        mIconPointMarkWidth = res.getDimensionPixelSize(R.dimen.listitem_store_icon_point_mark_size)
                + res.getDimensionPixelSize(R.dimen.listitem_store_icon_space);
        mPoiWidth = res.getDimensionPixelSize(R.dimen.map_poi_width);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Views are looked up in the activity's window rather than in a fragment layout. The tap
        // bubble is inflated separately with no parent and positioned by the map layer.
        View rootView = getActivity().getWindow().getDecorView();
        // Routes the base class's cursor handling to this fragment's changeCursor and getCount.
        mCursorAdapterImpl = this;
        mTapPoiView = (ViewGroup) inflater.inflate(R.layout.map_tap_poi, null);
        mTapPoiTitleView = (TextView) mTapPoiView.findViewById(R.id.tv_poi_name);
        mTapPoiSubTitleView = (TextView) mTapPoiView.findViewById(R.id.tv_poi_sub_title);
        mTapPoiArrowView = (ImageView) mTapPoiView.findViewById(R.id.iv_arrow);
        mTapPoiProgressBar = (ProgressBar) mTapPoiView.findViewById(R.id.progress);
        mTapPoiPointMarkView = (ImageView) mTapPoiView.findViewById(R.id.iv_point_mark);
        mTapPoiDealView = (ImageView) mTapPoiView.findViewById(R.id.iv_deal);
        mTapPoiCouponView = (ImageView) mTapPoiView.findViewById(R.id.iv_coupon);
        mTapPoiActivityView = (ImageView) mTapPoiView.findViewById(R.id.iv_activity);
        mTapPoiProductView = (ImageView) mTapPoiView.findViewById(R.id.iv_product);

        mFloorCheckBox = (CheckBox) rootView.findViewById(R.id.cb_floor);
        mSearchInputView = (EditText) rootView.findViewById(R.id.et_search);
        mPoiCategoryCheckBox = (CheckBox) rootView.findViewById(R.id.cb_poi_category);
        mMapEmptyView = (ImageView) rootView.findViewById(R.id.iv_empty_view);
        mSearchInputView.setOnEditorActionListener(this);
        mFloorCheckBox.setOnCheckedChangeListener(this);
        mPoiCategoryCheckBox.setOnCheckedChangeListener(this);
        rootView.findViewById(R.id.ib_location).setOnClickListener(this);
        mSearchButton = (ImageButton) rootView.findViewById(R.id.ib_search);
        mProgressBar = (ProgressBar) rootView.findViewById(android.R.id.progress);
        mSearchButton.setOnClickListener(this);
        Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();

        // The map view and its layers are set up only once. When the view is recreated, the
        // existing map is kept and a previous failed open is shown again.
        if (mMapView == null) {
            mMapView = (MapView) rootView.findViewById(R.id.map_view);
            if (mMapView == null) {
                // Without a map view nothing can be shown, so the activity is closed and setup
                // stops here.
                getActivity().finish();
                return null;
            }
            mMapView.setMainLayer(new MapLayer(mMapView));
            mMapView.setMapCacheSize(5);
            mMapView.setDefaultScaleZoom(1.0f);
            initLayers();
        } else if (mMapOpenFailed) {
            mMapEmptyView.setVisibility(View.VISIBLE);
        }
        // Location following starts on; openMap(String) may turn it off when jumping to a given
        // floor or when the location lies in another plaza.
        mHelper.setUpdateCurrentLocation(true);
        openMap(plaza);
        return null;
    }

    @Override
    public void changePlaza(Plaza plaza) {
        if (mHelper != null) {
            mFloors.clear();
            openMap(plaza);
        }
    }

    private void openMap(Plaza plaza) {
        // A new plaza opens its build and resets the floors, while the same plaza only re-applies
        // the latest location, which may switch the floor.
        if (!plaza.getPlazaId().equals(mPlazaId)) {
            mFloors.clear();
            mPlazaId = plaza.getPlazaId();
            openMap(plaza.getBuildId());
        } else {
            onLocationChanged(mHelper.getIndoorLocationProvider().getLocation());
        }

        // Floors are known only after the plaza is located, so the floor checkbox stays hidden
        // until then.
        if (mFloors.isEmpty()) {
            mFloorCheckBox.setVisibility(View.INVISIBLE);
            mPlazaLocator.updatePlaza(mPlazaId, new CurrentPlazaLocator.OnPlazaLocatedListener() {
                @Override
                public void onLocatedSuccess(Plaza plaza) {
                    // The callback may arrive after the fragment has closed or the map was hidden,
                    // so the UI is touched only when both are still present.
                    if (getActivity() != null
                            && !getActivity().isFinishing() && mMapView.getVisibility() == View.VISIBLE) {
                        mFloorCheckBox.setVisibility(View.VISIBLE);
                        Global.getInst().mRemoteModel.setCurrentPlaza(plaza);
                        setupFloorSelector(plaza);
                        // Labels the checkbox with the name of the floor already open, because
                        // openMap ran before the floor list existed.
                        for (PlazaUtil.FloorInfo info : mFloors) {
                            if (info.mFloor == mFloor) {
                                mFloorCheckBox.setText(info.getFloorName(getActivity()));
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onLocatedFailed() {
                    dismissProgressDialog();
                }
            });
        }
    }

    private void openMap(String buildId) {
        // Arguments are read only on the first open, while mBuildId is empty, so the requested
        // store is shown once and later plaza changes open normally.
        Bundle args = getArguments();
        IndoorLocationProvider locationProvider = mHelper.getIndoorLocationProvider();
        IndoorLocation location = locationProvider.getLocation();
        String id = null;
        String name = null;
        float xPos = 0, yPos = 0;
        mGotoFloor = 0;
        if (args != null && TextUtils.isEmpty(mBuildId)) {
            id = args.getString("storeId");
            name = args.getString("storeName");
            xPos = (float) args.getDouble("xPos");
            yPos = (float) args.getDouble("yPos");
            mGotoFloor = args.getInt("floor");
        }

        // The category popup is rebuilt from the remote model's category map on each open.
        setupPoiCategorySelector();
        // In the jump case, following is turned off so location updates do not move the map away.
        // The floor is then opened and a type-9 point carrying the store id is queued, which
        // MapHandler places and centres when that floor reports progress 100.
        if (mGotoFloor != 0) {
            mHelper.setUpdateCurrentLocation(false);
            openMap(buildId, mGotoFloor);
            POI poi =  new POI("", mBuildId, name, null, xPos, yPos, mGotoFloor);
            poi.setType(9);
            poi.setWDID(id);
            mGotoPoiList.add(poi);
            mMapView.refreshMap();
        } else {
            // Without an indoor fix, the plaza centre is used and a toast is shown. Following is
            // enabled only when the location lies in the plaza being opened.
            if (location == null) {
                location = locationProvider.getCurrentPlazaCenterLocation();
                Toast.makeText(getActivity(), R.string.map_no_indoor_location, Toast.LENGTH_SHORT).show();
            }

            if (location.mPlazaId.equals(mPlazaId)) {
                mHelper.setUpdateCurrentLocation(true);
            } else {
                mHelper.setUpdateCurrentLocation(false);
            }

            // Opens the floor of the location, then re-applies the provider's current location,
            // which does nothing when that location is null or following is off.
            openMap(buildId, location.mFloor);
            onLocationChanged(mHelper.getIndoorLocationProvider().getLocation());
            mMapView.refreshMap();
        }
    }

    /**
     * Receives search responses and passes them to the base class, from which the results reach
     * OnDataReady.
     */
    public void onEvent(SearchPoiPointModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected int getCreateTimeColumnIndex() {
        return mCreateTimeColumnIndex;
    }

    @Override
    public void onPause() {
        // Hides the keyboard before pausing so it does not stay open over another screen.
        hideInputMethodAndClearFocus();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters the handler so later download messages no longer reach this fragment, then
        // frees the map layers and bitmaps and stops plaza location.
        if (Handlerlist.getInstance() != null && mHandler != null) {
            Handlerlist.getInstance().remove(mHandler);
        }
        mHandler = null;
        if (mMapView != null) {
            mMapView.clearMapLayer();
        }

        if (mPinBitmap != null && !mPinBitmap.isRecycled()) {
            mPinBitmap.recycle();
        }
        mPinBitmap = null;

        if (mLocationBitmap != null && !mLocationBitmap.isRecycled()) {
            mLocationBitmap.recycle();
        }
        mLocationBitmap = null;
        mPlazaLocator.stopLocate();
        super.onDestroy();
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View rootView) {
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must implement MapHelper; any other activity is rejected before the base attach
        // runs.
        if (!(activity instanceof MapHelper)) {
            throw new IllegalArgumentException();
        }
        mHelper = (MapHelper) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Resets the keyword and closes both popups; unchecking the checkboxes keeps their state
        // in line with the closed popups.
        dismissProgressDialog();
        mSearchKeyword = "";
        if (mFloorSelector != null) {
            mFloorSelector.dismiss();
            mFloorCheckBox.setChecked(false);
        }
        if (mPoiCategorySelector != null) {
            mPoiCategorySelector.dismiss();
            mPoiCategoryCheckBox.setChecked(false);
        }
        super.onDestroyView();
    }

    private void showProgressDialog() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void initLayers() {
        // Layers are added in drawing order: search pins first, then the tap bubble layer, then
        // the location marker on top. The same bitmap is passed for both location images.
        mTapPOILayer = new TapPOILayer(mMapView);
        mPoiLayer = new POILayer(mMapView);
        mLocationLayer = new LocationLayer(mMapView, mLocationBitmap, mLocationBitmap);

        mLocationLayer.setColorLocationCircle(0x6940A4EA);
        mLocationLayer.setColorLocationOutline(0xFF40A4EA);
        mLocationLayer.setLocationOutlineWidth(2);

        mMapView.addMapLayer(mPoiLayer);
        mMapView.addMapLayer(mTapPOILayer);
        mMapView.addMapLayer(mLocationLayer);

        mTapPOILayer.setOnPOITappedListener(mPOITappedListener);
        mTapPOILayer.setOnTapPOIDrawListener(mTapPOIDrawListener);
        mPoiLayer.setOnPOIDrawListener(mSearchPOIDrawListener);
        mMapView.refreshMap();
    }

    private void openMap(String buildId, int floor) {
        // Reopens only when the build id is empty or different, or the floor changes. Example:
        // with mBuildId B1 and mFloor 2, openMap(B1, 2) does nothing, while openMap(B1, 3) clears
        // the pins and loads floor 3. The checkbox label changes only if that floor is in mFloors.
        if (TextUtils.isEmpty(mBuildId)
                || !mBuildId.equals(buildId)
                || floor != mFloor) {
            // Clears any previous failure so the empty image does not stay over the new floor.
            mMapOpenFailed = false;
            mMapEmptyView.setVisibility(View.GONE);
            mBuildId = buildId;
            mFloor = floor;
            resetLayers();
            mMapView.setCurrentBuildId(mBuildId);
            mMapView.initMapConfig(mBuildId, mFloor);
            mMapView.initScale();
            for (PlazaUtil.FloorInfo info : mFloors) {
                if (info.mFloor == floor) {
                    mFloorCheckBox.setText(info.getFloorName(getActivity()));
                    break;
                }
            }
        }
    }

    private void changeFloor(int floor) {
        // Opens the floor in the current build and tells the host; the call is skipped before
        // onAttach.
        if (mHelper != null) {
            openMap(mBuildId, floor);
            mHelper.changeFloor(floor);
        }
    }

    private void resetLayers() {
        // Clears search pins and the tap bubble; this runs when a new map opens and before new
        // search results are drawn.
        mPoiLayer.clearLayer();
        mTapPOILayer.clearLayer();
    }

    /**
     * Builds the bubble for a tapped point: it fills the title and plaza name, hides the badges,
     * measures the bubble and centres it above the pin. Example: a point at (200, 500) with a 160
     * by 60 bubble and a pin height of 40 gives left 120, top 400, right 280 and bottom 460.
     */
    private TapPOILayer.OnTapPOIDrawListener mTapPOIDrawListener = new TapPOILayer.OnTapPOIDrawListener() {
        @Override
        public View onTapPOIDraw(AbstractPOI poi) {
            Point point = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));
            POI p = (POI) poi;
            mTapPoiTitleView.setText(poi.getName());
            mTapPoiSubTitleView = (TextView) mTapPoiView.findViewById(R.id.tv_poi_sub_title);
            mTapPoiSubTitleView.setText(Global.getInst().mRemoteModel.getCurrentPlaza().getName());
            mTapPoiTitleView.setMaxWidth(mPoiWidth);
            mTapPoiPointMarkView.setVisibility(View.GONE);
            // Type-9 points keep the arrow's space reserved (INVISIBLE) while the progress bar is
            // about to appear; other points collapse both.
            if (p.getType() == 9) {
                mTapPoiArrowView.setVisibility(View.INVISIBLE);
                mTapPoiProgressBar.setVisibility(View.INVISIBLE);
                mTapPoiDealView.setVisibility(View.GONE);
                mTapPoiCouponView.setVisibility(View.GONE);
                mTapPoiActivityView.setVisibility(View.GONE);
                mTapPoiProductView.setVisibility(View.GONE);
            } else {
                mTapPoiArrowView.setVisibility(View.GONE);
                mTapPoiProgressBar.setVisibility(View.GONE);
                mTapPoiDealView.setVisibility(View.GONE);
                mTapPoiCouponView.setVisibility(View.GONE);
                mTapPoiActivityView.setVisibility(View.GONE);
                mTapPoiProductView.setVisibility(View.GONE);
            }
            mTapPoiView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int left = (int) point.getX() - mTapPoiView.getMeasuredWidth() / 2;
            int top = (int) point.getY() - mTapPoiView.getMeasuredHeight() - mPinHeight;
            int right = left + mTapPoiView.getMeasuredWidth();
            int bottom = (int) point.getY() - mPinHeight;
            mTapPoiView.layout(left, top, right, bottom);
            // Tag and click listener are cleared on every tap, so a reply for an earlier point no
            // longer matches and the bubble stays unclickable until details arrive.
            mTapPoiView.setTag(null);
            mTapPoiView.setEnabled(false);
            mTapPoiView.setOnClickListener(null);
            // Only type-9 points with a store id are tagged and fetched; MapPoiFinishCallback
            // later fills the badges and enables clicks.
            if (p.getType() == 9) {
                String id = getMapPoiStoreId(p);
                if (!TextUtils.isEmpty(id)) {
                    mTapPoiView.setTag(p);
                    mTapPoiProgressBar.setVisibility(View.VISIBLE);
                    requestMapPoi(id);
                }
            }
            return mTapPoiView;
        }
    };

    /**
     * Search pins and tapped pins both use the same pin bitmap.
     */
    private POILayer.OnPOIDrawListener mSearchPOIDrawListener = new POILayer.OnPOIDrawListener() {
        @Override
        public Bitmap onPOIDraw(AbstractPOI poi) {
            return mPinBitmap;
        }
    };

    private TapPOILayer.OnPOITappedListener mPOITappedListener = new TapPOILayer.OnPOITappedListener() {
        @Override
        public Bitmap onPOITapped(AbstractPOI poi) {
            return mPinBitmap;
        }
    };

    private void setupFloorSelector(Plaza plaza) {
        // Appends the plaza's floors to mFloors, relying on callers to clear the list on a plaza
        // change. Each item's action id is its floor number, which onItemClick passes to
        // changeFloor.
        mFloors.addAll(PlazaUtil.unBoxingFloorList(plaza.getFloorInfoList()));
        mFloorSelector = new QuickAction(getActivity(), R.layout.popup_map_floor,
                R.drawable.map_floor_popup_bg, 0, 0, 1, 1);
        for (PlazaUtil.FloorInfo info : mFloors) {
            mFloorSelector.addActionItem(new ActionItem(info.mFloor, getString(
                    R.string.map_floor_name, info.getFloorName(getActivity())), null,
                    R.layout.listitem_floor, 0));
        }

        // Dismissing the popup unchecks the checkbox, so the next check opens it again.
        mFloorSelector.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFloorCheckBox.setChecked(false);
            }
        });
        mFloorSelector.setOnActionItemClickListener(this);
    }

    private void setupPoiCategorySelector() {
        // Items use the position i as their action id, and mPoiCategorys is filled in the same
        // order, so filterPoiPoint can map the id back to the category name.
        mPoiCategorySelector = new QuickAction(getActivity(), R.layout.popup_map_poi_category,
                R.drawable.map_poi_category_bg, 0, 0, 1, 1);
        mPoiCategorys.clear();
        SparseArray<String> categorys =  Global.getInst().mRemoteModel.mIndoorMapCategory;
        for (int i = 0; i < categorys.size(); i++) {
            mPoiCategorySelector.addActionItem(new ActionItem(i, categorys.get(categorys
                    .keyAt(i)), null, R.layout.listitem_poi_category, 0));
            mPoiCategorys.add(categorys.get(categorys.keyAt(i)));
        }
        mPoiCategorySelector.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPoiCategoryCheckBox.setChecked(false);
            }
        });
        mPoiCategorySelector.setOnActionItemClickListener(this);
    }

    /**
     * Sensor callbacks are not used by this map.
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
    public void onLocationChanged(IndoorLocation loc) {
        // A location is applied only when it is non-null, the host allows following and it belongs
        // to the open plaza. A fix on another floor first switches the map to that floor.
        if (loc != null
                && mHelper != null
                && mHelper.isUpdateCurrentLocationEnable()
                && loc.mPlazaId.equals(mPlazaId)) {
            if (mFloor != loc.mFloor) {
                changeFloor(loc.mFloor);
            }
            Location location = new Location(loc.mXPos, loc.mYPos, loc.mFloor);
            updateMyLocation(location);
        }
    }

    private void updateMyLocation(Location location) {
        // Clears the old marker, sets the new position and centres the map on it.
        mLocationLayer.clearLayer();
        mMapView.setMyCurrentLocation(location, true, 3);
        mMapView.setCenter(location);
        mMapView.refreshMap();
    }

    private void filterPoiPoint(int position) {
        // Uses the category name as the search keyword. Out-of-range positions still turn
        // following off but start no search.
        mHelper.setUpdateCurrentLocation(false);
        if (position >= 0 && position < mPoiCategorys.size()) {
            mSearchKeyword = mPoiCategorys.get(position);
            loadData(/* refresh */false, /* load more models? */false, /*
                                                                         * is
                                                                         * initial
                                                                         * loading
                                                                         * ?
                                                                         */
                    false, /* from db? */false);
        }
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // Floor items carry the floor number as action id, while category items carry their
        // position. Both need network and turn location following off before acting.
        if (source.equals(mFloorSelector)) {
            mFloorCheckBox.setChecked(false);
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                Toast.makeText(getActivity(), R.string.errcode_network_unavailable,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mHelper.setUpdateCurrentLocation(false);
            changeFloor(actionId);
            MobclickAgent.onEvent(getActivity(), "PLAZA_FLOOR");
        } else {
            mPoiCategoryCheckBox.setChecked(false);
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                Toast.makeText(getActivity(), R.string.errcode_network_unavailable,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mHelper.setUpdateCurrentLocation(false);
            filterPoiPoint(actionId);
            MobclickAgent.onEvent(getActivity(), "PLAZA_SOLIDIFY");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores changes while there is no live activity or the fragment is not added.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        int id = buttonView.getId();
        if (R.id.cb_poi_category == id) {
            if (mPoiCategorySelector != null) {
                // Before showing, each category item is ticked only if its title equals the
                // current keyword, so the popup reflects the active filter.
                if (isChecked) {
                    for (int i = 0; i < mPoiCategorys.size(); i++) {
                        ActionItem item = mPoiCategorySelector.getActionItem(i);
                        View view = mPoiCategorySelector.getActionView(i);
                        CompoundButton button = (CompoundButton) view
                                .findViewById(android.R.id.text1);
                        if (item.getTitle().equals(mSearchKeyword)) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                    }
                    mPoiCategorySelector.show(mPoiCategoryCheckBox);
                } else {
                    mPoiCategorySelector.dismiss();
                }
            }
        } else if (R.id.cb_floor == id) {
            if (mFloorSelector != null) {
                // Each floor item is ticked only if its action id equals the open floor.
                if (isChecked) {
                    for (int i = 0; i < mFloors.size(); i++) {
                        ActionItem item = mFloorSelector.getActionItem(i);
                        View view = mFloorSelector.getActionView(i);
                        CompoundButton button = (CompoundButton) view
                                .findViewById(android.R.id.text1);
                        if (item.getActionId() == mFloor) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                    }
                    mFloorSelector.show(mFloorCheckBox);
                } else {
                    mFloorSelector.dismiss();
                }
            }
        }
    }

    @Override
    protected void loadData(boolean refresh, boolean loadMore, boolean initialLoading,
            boolean fromDB) {
        // Only single-page searches are supported, so a load-more request throws.
        if (loadMore) {
            throw new IllegalArgumentException();
        }

        // A search needs a plaza, a nonzero floor and a keyword. It queries with the selection
        // wpid =? AND keyword =? bound to the plaza id and keyword; the floor itself is not part
        // of the query.
        if (TextUtils.isEmpty(mPlazaId) || mFloor == 0 || TextUtils.isEmpty(mSearchKeyword)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("wpid").append(" =? AND ").append("keyword").append(" =?");
        String[] args = new String[] { mPlazaId, mSearchKeyword };
        // Shows the progress bar; loadingFinish hides it again.
        loadingRefreshStart();

        query(refresh, loadMore, initialLoading,
                DataProvider.getRemoteUri(SearchPoiPointModel.class, loadMore),
                PROJECTIONS, sb.toString(), args, null);
    }

    @Override
    public void handleProviderResponse(SearchPoiPointModel.Response response) {
        super.handleProviderResponse(response);
    }

    @Override
    protected void OnDataReady(Cursor cursor) {
        // Converts each cursor row into a POI with the current build id. The PoiId column serves
        // as both POI id and WDID, so tapped results can request store details. The loop stops
        // when moveToPosition moves past the last row. The finally block then draws the results
        // or, when none were read, shows a no-result toast with the keyword and clears the pins.
        ArrayList<POI> pois = new ArrayList<POI>();
        try {
            if (cursor != null && !cursor.isClosed()) {
                resetLayers();
                for (int i = 0; cursor.moveToPosition(i); i++) {
                    POI poi = new POI(cursor.getString(mPoiIdColumnIndex), mBuildId,
                            cursor.getString(mPoiNameColumnIndex), null,
                            (float) cursor.getDouble(mXPosColumnIndex),
                            (float) cursor.getDouble(mYPosColumnIndex),
                            cursor.getInt(mFloorColumnIndex));
                    poi.setWDID(cursor.getString(mPoiIdColumnIndex));
                    poi.setType(cursor.getInt(mPoiTypeColumnIndex));
                    pois.add(poi);
                }
            }
        } catch (SQLiteException e) {
        } finally {
            if (!pois.isEmpty()) {
                mPoiLayer.setPOIs(pois, 0);
            } else {
                Toast.makeText(getActivity(),
                        getString(R.string.no_search_result, mSearchKeyword),
                        Toast.LENGTH_SHORT).show();
                mPoiLayer.clearLayer();
            }
            mMapView.refreshMap();
        }
    }

    @Override
    public void changeCursor(Cursor newCursor) {
        // A null or closed cursor only releases the current one. Otherwise the previous cursor is
        // closed before the new one is kept, so at most one stays open.
        if (newCursor == null || newCursor.isClosed()) {
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
            return;
        }

        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        mCursor = newCursor;
    }

    @Override
    public void addCursor(Cursor newCursor) {
    }

    @Override
    public int getCount() {
        // Reports 0 while no cursor is held.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    protected void loadingRefreshStart() {
        showProgressDialog();
    }

    @Override
    public void loadingFinish() {
        dismissProgressDialog();
    }

    private void hideInputMethodAndClearFocus() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchInputView.getWindowToken(), 0);
            mSearchInputView.clearFocus();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Treats the keyboard search action like a tap on the search button; returning false
        // leaves further handling to the default behaviour.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                mSearchButton.performClick();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The location button turns following back on and jumps to the current fix only when that
        // fix lies in the open plaza; otherwise a toast says location is unavailable.
        if (R.id.ib_location == id) {
            IndoorLocation location = mHelper.getIndoorLocationProvider().getLocation();
            if (location != null && location.mPlazaId.equals(mPlazaId)) {
                mHelper.setUpdateCurrentLocation(true);
                onLocationChanged(location);
            } else {
                Toast.makeText(getActivity(), R.string.indoor_location_unavailable,
                        Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.ib_search == id) {
            // Search first hides the keyboard, requires network and turns following off. It
            // searches only for non-empty text, so an empty field keeps the previous keyword.
            hideInputMethodAndClearFocus();
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                Toast.makeText(getActivity(), R.string.errcode_network_unavailable,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mHelper.setUpdateCurrentLocation(false);
            String keyword = mSearchInputView.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                mSearchKeyword = keyword;
                loadData(/* refresh */false, /* load more models? */false, /*
                                                                             * is
                                                                             * initial
                                                                             * loading
                                                                             * ?
                                                                             */
                        false, /* from db? */false);
                MobclickAgent.onEvent(getActivity(), "PLAZA_MAP_SEARCH");
            }
        }
    }

    private String getMapPoiStoreId(POI poi) {
        // Prefers the WDID and falls back to the store id; the result is null when both are empty.
        String id = null;
        if (!TextUtils.isEmpty(poi.getWDID())) {
            id = poi.getWDID();
        } else if (!TextUtils.isEmpty(poi.getStoreId())) {
            id = poi.getStoreId();
        }
        return id;
    }

    private void requestMapPoi(String id) {
        // Cancels any earlier detail request so at most one is pending, then sends a new one whose
        // reply reaches MapPoiFinishCallback through the response handler created here.
        if (mMapPoiRequest != null) {
            mMapPoiRequest.cancel(true);
        }
        InfoAPIMapPOI request = new InfoAPIMapPOI(mPlazaId, id);
        new WandaHttpResponseHandler(request, new MapPoiFinishCallback(this, id));
        mMapPoiRequest = WandaRestClient.execute(request);
    }
}
