/*
 * Loads POIs for the current plaza and floor, turns them into PoiPoint objects and hands them to
 * the POI manager's listener. Location and azimuth events go to the same manager, and the radar is
 * redrawn after each delivery. The fragment registers itself as a data source under a fixed key.
 * refreshDataSource stores the plaza and floor, then runs a local query through loadData, whose
 * rows arrive in OnDataReady. onAttach must run first because almost every other method reads
 * mHelper. The fragment also acts as its own cursor adapter and keeps only the latest cursor for
 * counting.
 */
package com.mirero.app.wanhui.augmented_reality.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.augmented_reality.AugmentedRealityHelper;
import com.mirero.app.wanhui.augmented_reality.RadarView;
import com.mirero.app.wanhui.augmented_reality.data.DataSourceProvider;
import com.mirero.app.wanhui.augmented_reality.data.PoiPoint;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;
import com.mirero.app.wanhui.model.list.PoiPointModel;
import com.mirero.app.wanhui.rtmap.fragment.IndoorLocationAndSensorListener;
import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ARFragment provide the augmented reality view, and POI (Point of Interest)
 * data for it.
 */
public class ARFragment extends
        ListAbstractModelFragment<PoiPointModel.Response>
        implements IndoorLocationAndSensorListener, DataSourceProvider,
        ModelCursorAdapter {

    /** The Constant WANHUI_DATA_SOURCE. */
    private static final String WANHUI_DATA_SOURCE = "wanhui";

    /** The Constant PROJECTIONS. */
    private static final String[] PROJECTIONS = new String[] { "_id",
            "PoiType", "PoiName", "PoiId",
            "XPos", "YPos", "Floor",
            "Photo", "ExtraType",
            "ExtraKeyword", "ExtraTitle",
            "ExtraPicUrl", "HasActivity",
            "HasCoupon", "HasDeal",
            "HasProduct", "HasPoint",
            "StoreCategoryId", "CreateTime", };

    /**
     * Each index is the position of its column name in PROJECTIONS, so the array and these fields
     * must be changed together.
     */
    private final int mIdColumnIndex           = 0;

    private final int mPoiTypeColumnIndex      = 1;

    private final int mPoiNameColumnIndex      = 2;

    private final int mPoiIdColumnIndex        = 3;

    private final int mXPosColumnIndex         = 4;

    private final int mYPosColumnIndex         = 5;

    private final int mFloorColumnIndex        = 6;

    private final int mPhotoColumnIndex        = 7;

    private final int mExtraTypeColumnIndex    = 8;

    private final int mExtraKeywordColumnIndex = 9;

    private final int mExtraTitleColumnIndex   = 10;

    private final int mExtraPicUrlColumnIndex  = 11;

    private final int mHasActivityColumnIndex  = 12;

    private final int mHasCouponColumnIndex    = 13;

    private final int mHasDealColumnIndex      = 14;

    private final int mHasProductColumnIndex   = 15;

    private final int mHasPointColumnIndex     = 16;

    private final int mStoreCategoryIdColumnIndex = 17;

    /**
     * CreateTime is not copied into PoiPoint. Its index is only reported to the base class through
     * getCreateTimeColumnIndex.
     */
    private final int mCreateTimeColumnIndex   = 18;

    /** The m plaza id. */
    private String mPlazaId;

    /** The m floor. */
    private int mFloor = 1;

    /** The m helper. */
    private AugmentedRealityHelper mHelper;

    /** The m poi point changed listener. */
    private OnPoiPointChangedListener mPoiPointChangedListener;

    /** The m cursor. */
    private Cursor mCursor;

    /** The m radar view. */
    private RadarView mRadarView;

    /** The m poi container. */
    private FrameLayout mPOIContainer;

    /*
     * (non-Javadoc)
     * @see
     * com.mirero.uicomp.fragment.ListAbstractModelFragment#
     * onCreateFragmentView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Views are looked up in the host activity's window, not in a layout inflated here, so the
        // activity layout must contain R.id.radar and R.id.fragment_stub2.
        View view = getActivity().getWindow().getDecorView();
        mRadarView = (RadarView) (view.findViewById(R.id.radar));
        // The radar takes its POIs from the same manager this fragment feeds.
        mRadarView.setPoiManager(mHelper.getPoiManager());
        mPOIContainer = (FrameLayout) view.findViewById(R.id.fragment_stub2);

        // The fragment registers itself only when the manager has no data source at all. If any
        // source is already present, this instance is not added.
        if (!mHelper.getPoiManager().hasDataSources()) {
            mHelper.getPoiManager().addDataSource(WANHUI_DATA_SOURCE, this);
        }

        mHelper.getPoiManager().setUpdateCurrentLocation(true);

        // The base class uses this fragment as its cursor adapter. It returns null because the
        // fragment draws into the activity's existing views and has no view of its own.
        mCursorAdapterImpl = this;
        return null;
    }

    /**
     * Change plaza.
     *
     * @param plaza the plaza
     */
    @Override
    public void changePlaza(Plaza plaza) {
        // Nothing happens before onAttach has set mHelper. The plaza must be non-null because its
        // id is read here.
        if (null != mHelper) {
            IndoorLocationProvider provider = mHelper.getIndoorLocationProvider();
            IndoorLocation lastLocation = provider.getLocation();
            // A different plaza id, including the first call while mPlazaId is still null, clears
            // the listener with an empty list and redraws the radar. It then feeds a location back
            // in so the new plaza gets loaded.
            if (!plaza.getPlazaId().equals(mPlazaId)) {
                mPlazaId = plaza.getPlazaId();
                // 向数据监听设置器
                if (null != mPoiPointChangedListener) {
                    List<PoiPoint> pois = new ArrayList<PoiPoint>();
                    mPoiPointChangedListener.OnPoiPointChanged(pois);
                }
                if (null != mRadarView) {
                    // 清空当前雷达
                    mRadarView.invalidate();
                }
                // With no last fix, the plaza centre is used instead. If that is also null,
                // onLocationChanged ignores it and nothing is loaded.
                if (null != lastLocation) {
                    onLocationChanged(lastLocation);
                } else {
                    lastLocation = provider.getCurrentPlazaCenterLocation();
                    onLocationChanged(lastLocation);
                }
            } else {
                // For the same plaza only a known last location is re-sent; with no fix the call
                // does nothing.
                if (null != lastLocation) {
                    onLocationChanged(lastLocation);
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.mirero.uicomp.fragment.ListAbstractModelFragment#onActivityCreated(
     * android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so mHelper and the views from onCreateFragmentView are
        // already set when changePlaza is called.
        Plaza lastPlaza = Global.getInst().mRemoteModel.getCurrentPlaza();
        changePlaza(lastPlaza);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.mirero.uicomp.fragment.ListAbstractModelFragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, as the DataSourceProvider contract asks. Removal is
        // by key, so it removes whatever source is registered as "wanhui".
        mHelper.getPoiManager().removeDataSource(WANHUI_DATA_SOURCE);
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement AugmentedRealityHelper, or attaching throws
        // IllegalArgumentException. mHelper is set before super.onAttach so it is ready for the
        // later callbacks.
        if (!(activity instanceof AugmentedRealityHelper)) {
            throw new IllegalArgumentException();
        }
        mHelper = (AugmentedRealityHelper) activity;
        super.onAttach(activity);
    }

    /**
     * On event.
     * @param object the object
     */
    public void onEvent(final PoiPointModel.Response object) {
        // The model response goes to the base class's shared handler instead of being read here.
        handleProviderResponse(object);
    }

    /*
     * (non-Javadoc)
     * @see com.mirero.uicomp.fragment.ListAbstractModelFragment#onCreateEmptyView
     * (android.view.LayoutInflater, android.view.View)
     */
    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View fragmentRootView) {
        // This depends on mPOIContainer, which onCreateFragmentView sets, so it must run after
        // that method.
        mEmptyTextView = (TextView) mPOIContainer.findViewById(R.id.tv_empty_view);
        mEmptyView = mEmptyTextView;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.mirero.uicomp.fragment.ListAbstractModelFragment#getCreateTimeColumnIndex
     * ()
     */
    @Override
    protected int getCreateTimeColumnIndex() {
        // Reports index 18, the CreateTime position in PROJECTIONS.
        return mCreateTimeColumnIndex;
    }

    /**
     * On location changed.
     *
     * @param loc the loc
     */
    @Override
    public void onLocationChanged(IndoorLocation loc) {
        // Null locations are dropped. The plaza id passed on is whatever changePlaza or
        // refreshDataSource stored last, which may still be null.
        if (null != loc && null != mHelper) {
            mHelper.getPoiManager().onLocationChanged(mPlazaId, loc);
        }
    }

    /**
     * On azimuth changed, from 0 to 360.
     *
     * @param azimuth the azimuth
     */
    @Override
    public void onAzimuthChanged(float azimuth) {
        // Azimuth is forwarded only once the helper and both views exist. The cast truncates the
        // value, so 359.9 becomes 359 on the radar while the manager gets the full float.
        if (null != mHelper && null != mRadarView
                && null != mPOIContainer) {
            mHelper.getPoiManager().onAzimuthChanged(azimuth);
            mRadarView.setAzimuth((int) azimuth);
        }
    }

    /**
     * On pitch changed.
     *
     * @param pitchAngle the pitch angle
     */
    @Override
    public void onPitchChanged(float pitchAngle) {

    }

    /**
     * On roll changed.
     *
     * @param roll the roll
     */
    @Override
    public void onRollChanged(float roll) {

    }

    /**
     * Sets the on poin point changed listener.
     *
     * @param listener the new on poin point changed listener
     */
    @Override
    public void setOnPoinPointChangedListener(OnPoiPointChangedListener listener) {
        // Only one listener is held; a later call replaces the earlier one, and null turns off all
        // deliveries in OnDataReady.
        this.mPoiPointChangedListener = listener;
    }

    /**
     * Refresh data source.
     *
     * @param plazaId  当前商场Id
     * @param location the location
     * @param metersToRadius  半径
     */
    @Override
    public void refreshDataSource(String plazaId, IndoorLocation location, double metersToRadius) {
        // metersToRadius is not used. Only the plaza id and the location's floor affect the query,
        // and the location must be non-null.
        this.mPlazaId = plazaId;
        this.mFloor = location.mFloor;
        // All flags are false, so this always takes the local-query branch of loadData.
        this.loadData(false, false, false, false);
    }

    /**
     * Refresh data source.
     * 刷新切换楼层的数据
     *
     * @param floor  当前楼层
     */
    @Override
    public void refreshDataSource(int floor) {
        // The plaza id is kept as it is; only the floor changes before the reload.
        this.mFloor = floor;
        this.loadData(false, false, false, false);
    }

    /**
     * Load data.
     *
     * @param forceUpdate the force update
     * @param nextPage the next page
     * @param renewData the renew data
     * @param findLatest the find latest
     */
    @SuppressWarnings("rawtypes")
    @Override
    protected void loadData(final boolean forceUpdate, final boolean nextPage, boolean renewData,
            boolean findLatest) {
        // Paging is not supported, so any nextPage request throws at once.
        if (nextPage) {
            throw new IllegalArgumentException();
        }
        // Nothing is queried while the floor is 0 or no plaza id is set. mFloor starts at 1, so
        // only the plaza id blocks the first load.
        if (0 != mFloor && !TextUtils.isEmpty(mPlazaId)) {
            // A forced update asks the remote-backed URI for rows keyed on wpid and floor, with no
            // projection or sort. Other calls read the local table.
            if (forceUpdate) {
                //此处的数据更新,传入的项目参数是PlazaId
                StringBuffer selection = new StringBuffer();
                selection.append("wpid");
                selection.append(" =? AND ");
                selection.append("floor");
                selection.append(" =?");
                String[] selectionArgs = {
                        mPlazaId, Integer.toString(mFloor)
                };
                @SuppressWarnings("unchecked")
                Uri uri = DataProvider.getUri(PoiPointModel.class, nextPage);
                query(forceUpdate, nextPage, renewData, uri, null, selection.toString(),
                        selectionArgs, null);
            } else {
                StringBuffer selection = new StringBuffer();
                selection.append("PoiType");
                selection.append(" =? AND ");
                selection.append("Floor");
                selection.append(" =?");
                // The local selection matches PoiType 9 and the current Floor. For example, floor
                // 2 gives the arguments "9" and "2".
                String[] selectionArgs = {
                        Integer.toString(9), Integer.toString(mFloor)
                };
                StringBuffer sortOrder = new StringBuffer();
                sortOrder.append("_id");
                // Rows come back in ascending _id order, so the delivered list keeps that order;
                // ids 3, 7 and 12 arrive as 3, 7, 12.
                sortOrder.append(" ASC");
                @SuppressWarnings("unchecked")
                Uri uri = DataProvider.getUri(PoiPointModel.class, nextPage, findLatest);
                query(forceUpdate, nextPage, renewData, uri, PROJECTIONS, selection.toString(),
                        selectionArgs, sortOrder.toString());
            }
        }
    }

    /**
     * On data ready.
     * @param cursor the cursor
     */
    @Override
    protected void OnDataReady(Cursor cursor) {
        // 获取当前商场下的某一楼层的POI点
        try {

            // An empty cursor sends an empty list; a null cursor sends no callback, so the
            // previously delivered list stays in place.
            if (null != mPoiPointChangedListener && null != cursor && cursor.moveToFirst()) {
                // Each load builds new PoiPoint objects, so the listener never gets objects shared
                // with an earlier delivery.
                List<PoiPoint> pois = new ArrayList<PoiPoint>();
                PoiPoint poi = null;
                do {
                    // Every field is read by its fixed index into PROJECTIONS, which assumes the
                    // cursor was produced with that projection.
                    poi = new PoiPoint(cursor.getLong(mIdColumnIndex));
                    poi.setPoiType(cursor.getInt(mPoiTypeColumnIndex));
                    poi.setPoiName(cursor.getString(mPoiNameColumnIndex));
                    poi.setPoiId(cursor.getString(mPoiIdColumnIndex));
                    poi.setXPos(cursor.getDouble(mXPosColumnIndex));
                    poi.setYPos(cursor.getDouble(mYPosColumnIndex));
                    poi.setFloor(cursor.getInt(mFloorColumnIndex));
                    poi.setPhoto(cursor.getString(mPhotoColumnIndex));
                    poi.setExtraKeyword(cursor.getString(mExtraKeywordColumnIndex));
                    poi.setExtraTitle(cursor.getString(mExtraTitleColumnIndex));
                    poi.setExtraType(cursor.getInt(mExtraTypeColumnIndex));
                    poi.setExtraPicUrl(cursor.getString(mExtraPicUrlColumnIndex));
                    poi.setHasActivity(cursor.getInt(mHasActivityColumnIndex));
                    poi.setHasCoupon(cursor.getInt(mHasCouponColumnIndex));
                    poi.setHasDeal(cursor.getInt(mHasDealColumnIndex));
                    poi.setHasProduct(cursor.getInt(mHasProductColumnIndex));
                    poi.setHasPoint(cursor.getInt(mHasPointColumnIndex));
                    poi.setStoreCategoryId(cursor.getInt(mStoreCategoryIdColumnIndex));
                    pois.add(poi);
                } while (cursor.moveToNext());
                // The listener gets the list before the radar redraws. mRadarView must already be
                // set by onCreateFragmentView.
                mPoiPointChangedListener.OnPoiPointChanged(pois);
                mRadarView.invalidate();
            } else if (null != mPoiPointChangedListener && null != cursor) {
                mPoiPointChangedListener.OnPoiPointChanged(new ArrayList<PoiPoint>());
                mRadarView.invalidate();
            }
        } catch (SQLiteException e) {

        }
    }

    /**
     * Change cursor.
     *
     * @param data the data
     */
    @Override
    public void changeCursor(Cursor data) {
        // The previous cursor is closed before the new one is stored. Passing null closes the old
        // cursor and makes getCount return 0.
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
            mCursor = null;
        }
        mCursor = data;
    }

    /**
     * Adds the cursor.
     *
     * @param data the data
     */
    @Override
    public void addCursor(Cursor data) {

    }

    /**
     * Gets the count.
     *
     * @return the count
     */
    @Override
    public int getCount() {
        // The count comes from the latest cursor given to changeCursor, or 0 when there is none.
        return (mCursor == null) ? 0 : mCursor.getCount();
    }

    /**
     * Notify data set changed.
     */
    @Override
    public void notifyDataSetChanged() {

    }


}
