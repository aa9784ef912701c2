/*
 * Guides the user on foot from their indoor position to their saved parking spot, inside a host
 * activity that must implement ParkingHelper. It uses views that already sit in the activity's
 * window rather than inflating its own. The route comes from NetworkService.fetchRoute, is parsed
 * by NavigateModel and kept in mNavigatePoints; whether that list is empty decides how taps,
 * location updates and retries behave. Each location update snaps the user onto the nearest
 * same-floor route segment and advances the shown step, or fetches a new route once the user is
 * more than the threshold away. The previous and next buttons step through the points while
 * passing over empty zero-distance entries. Floor changes reopen the map through the helper, and
 * the first onMapOpenSuccess callback with a position fix starts the first route fetch.
 */
package com.mirero.app.wanhui.parking.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.NavigatePoint;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.map.TapPOILayer.OnPOITappedListener;
import com.jalbemex.frm.model.NavigateModel;
import com.jalbemex.frm.network.NetworkService;
import com.jalbemex.frm.network.NetworkTask;
import com.jalbemex.frm.network.NetworkTask.OnNetworkTaskCompleteListener;
import com.jalbemex.frm.network.NetworkTask.OnNetworkTaskPrepareListener;
import com.jalbemex.frm.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.IndoorLocation;
import com.mirero.app.wanhui.model.util.PlazaUtil;
import com.mirero.app.wanhui.model.util.PlazaUtil.FloorInfo;
import com.mirero.app.wanhui.net.UtilAPIReportNavigationFailed;
import com.mirero.app.wanhui.parking.ParkingHelper;
import com.mirero.app.wanhui.parking.ParkingListener;
import com.mirero.app.wanhui.parking.ParkingPoiModel.ParkingPoi;
import com.mirero.app.wanhui.parking.ParkingService;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.BasicResponse.APIFinishCallback;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

import java.util.ArrayList;

/**
 * Receives the host's location, map-open and tap-draw callbacks through ParkingListener, and
 * handles clicks for the finish, previous, next and look-route buttons in onClick.
 */
public class ParkingNavigation extends Fragment implements ParkingListener,
        OnClickListener {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate and onCreateView, so the
     * other methods can use it without a null check.
     */
    private ParkingHelper mHelper;

    private ViewGroup mNavigationContainer;
    private TextView mNavigationView;
    private ImageButton mPreviousView;
    private ImageButton mNextView;
    private ViewGroup mActionContainer;
    private Button mActionButton;
    private Button mLookRouteButton;
    private CheckBox mFloorView;
    private MapView mMapView;

    private Bitmap mPinBitmap;
    private Bitmap mRouteEndBitmap;

    /**
     * The current route. An empty list means no route is shown, and navigate2MyPark refuses to
     * fetch while it holds points, so every caller that wants a new route clears it first.
     */
    private ArrayList<NavigatePoint> mNavigatePoints = new ArrayList<NavigatePoint>();
    /**
     * Position in mNavigatePoints of the step shown in the navigation bar; the step methods keep
     * it between 0 and size - 1.
     */
    private int mCurrentIndex = 0;
    /**
     * Floor of the map last opened or shown. While it is 0, onMapOpenSuccess starts a route fetch;
     * onDestroyView resets it so a rebuilt view fetches again.
     */
    private int mFloor = 0;
    private ParkingPoi mParkingPoi;
    private ProgressiveDialog mProgressiveDialog;
    /**
     * Pending route request, kept so it can be cancelled before a newer one starts.
     */
    private NetworkTask mNavigateNetworkTask;

    /**
     * Distance, in route coordinate units, beyond which the user counts as off the route and the
     * route is fetched again. The caller truncates to int first, so 30.9 still counts as on the
     * route.
     */
    private static final int NAVIGATION_RESTART_THRESHOLD = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parking pin drawn while no route exists; it and the route-end icon below are freed in
        // onDestroy.
        mPinBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.map_poi_parking);

        mRouteEndBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_nav_end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Every view is looked up in the activity's decor view, so the activity's layout must
        // contain all these ids.
        View contentView = getActivity().getWindow().getDecorView();

        ((TextView) contentView.findViewById(R.id.title_bar_title))
                .setText(R.string.parking_navigation_title);
        // The title bar's right button is reused as the floor toggle and is shown only when the
        // plaza lists floors.
        mFloorView = ((CheckBox) contentView
                .findViewById(R.id.title_bar_right_btn));

        contentView.findViewById(R.id.ib_mycar).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ib_location).setVisibility(View.VISIBLE);

        mLookRouteButton = (Button) contentView
                .findViewById(R.id.btn_look_route);
        mLookRouteButton.setOnClickListener(this);
        // Hidden until a route attempt fails; navigateFail shows it so the user can retry.
        mLookRouteButton.setVisibility(View.GONE);

        mNavigationContainer = (ViewGroup) contentView
                .findViewById(R.id.ll_navigation_container);
        mNavigationView = (TextView) mNavigationContainer
                .findViewById(R.id.tv_navigation);
        mPreviousView = (ImageButton) mNavigationContainer
                .findViewById(R.id.ib_previous);
        mNextView = (ImageButton) mNavigationContainer
                .findViewById(R.id.ib_next);
        mActionContainer = (ViewGroup) contentView
                .findViewById(R.id.ll_action_container);
        // The action bar holds the finish button, which clears the saved spot and closes the
        // activity.
        mActionContainer.setVisibility(View.VISIBLE);
        mActionButton = (Button) contentView.findViewById(R.id.btn_action);
        mActionButton.setText(R.string.parking_finish);
        mActionButton.setVisibility(View.VISIBLE);
        mActionButton.setOnClickListener(this);

        mNextView.setOnClickListener(this);
        mPreviousView.setOnClickListener(this);

        mMapView = (MapView) contentView.findViewById(R.id.map_view);
        mMapView.setVisibility(View.VISIBLE);
        mHelper.getTapPOILayer().setmTapState(103);

        initLayers();
        // The fragment cannot work without a saved parking spot, so a missing one fails at view
        // creation.
        mParkingPoi = mHelper.getParkingPoiModel().getMyParkingPoi();

        if (mParkingPoi == null) {
            throw new IllegalArgumentException();
        }

        Plaza plaza = Global.getInst().mRemoteModel.getCurrentPlaza();

        // Floor toggle visibility depends only on whether the unboxed floor list of the current
        // plaza is empty.
        if (!PlazaUtil.unBoxingFloorList(plaza.getFloorInfoList()).isEmpty()) {
            mFloorView.setVisibility(View.VISIBLE);
        } else {
            mFloorView.setVisibility(View.GONE);
        }
        // No view of its own is returned; the fragment only drives views that already exist in the
        // activity.
        return null;
    }

    private void initLayers() {
        mHelper.getTapPOILayer().setOnPOITappedListener(
                new OnPOITappedListener() {

                    @Override
                    public Bitmap onPOITapped(AbstractPOI poi) {
                        // The tap layer asks for the icon at draw time, so the same parking POI
                        // switches between pin and route-end icon whenever a route is loaded or
                        // cleared.
                        return mNavigatePoints.isEmpty() ? mPinBitmap
                                : mRouteEndBitmap;
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a position fix the failure path runs at once, and no report is sent because both
        // POIs are null. Otherwise the map opens on the user's floor and onMapOpenSuccess carries
        // on.
        IndoorLocation l = mHelper.getIndoorLocationProvider().getLocation();
        Plaza plaza = mParkingPoi.getPlaza();
        if (l == null) {
            navigateFail(null, null, null);
        } else {
            mHelper.openMap(plaza.getPlazaId(), plaza.getBuildId(), l.mFloor);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Any host that is not a ParkingHelper fails fast. mHelper is assigned before
        // super.onAttach.
        if (activity instanceof ParkingHelper) {
            mHelper = (ParkingHelper) activity;
        } else {
            throw new IllegalArgumentException();
        }

        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Clearing the route and setting mFloor back to 0 makes the next onMapOpenSuccess fetch a
        // new route. The dialog is dropped because it belongs to the old window.
        mNavigatePoints.clear();
        mFloor = 0;
        dismissProgressDialog();
        mProgressiveDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Bitmaps are freed here, not in onDestroyView, because they are decoded once in onCreate
        // and reused across view rebuilds.
        if (mPinBitmap != null && !mPinBitmap.isRecycled()) {
            mPinBitmap.recycle();
        }
        mPinBitmap = null;

        if (mRouteEndBitmap != null && !mRouteEndBitmap.isRecycled()) {
            mRouteEndBitmap.recycle();
        }
        mRouteEndBitmap = null;
        super.onDestroy();
    }

    private void showProgressDialog() {
        // A dialog needs a live window, so nothing is shown once the activity is gone or
        // finishing; the dialog is created lazily and then reused.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(getActivity());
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

    /**
     * Ends parking navigation: clears both map layers, clears the saved spot through
     * changeMyParkingPoi(null, null) and closes the activity.
     */
    private void gotoFirstStep() {
        resetLayers();
        mHelper.getParkingPoiModel().changeMyParkingPoi(null, null);
        getActivity().finish();
    }

    @Override
    public void onTapPOIDraw(AbstractPOI poi, ViewGroup parkPoiView,
            int pinHeight) {
        // Converts the POI's map location to screen pixels, then fills in the floor name, POI name
        // and parking time from the saved spot.
        Point p = mMapView.fromLocation(new Location(poi.getX(), poi.getY()));
        TextView poiTextView = (TextView) parkPoiView
                .findViewById(R.id.tv_poi_name);
        poiTextView.setText(getString(
                R.string.parking_poi_name,
                FloorInfo.getFloorName(getActivity(), mParkingPoi.getFloor()),
                poi.getName()));

        TextView time = (TextView) parkPoiView.findViewById(R.id.tv_time);
        time.setText(ParkingService.getParkingTime(getActivity(),
                mParkingPoi.getLastestUpdateTime()));
        // 重新measure & layout
        parkPoiView.measure(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The label is centred on the point, and its bottom sits pinHeight above it. Example:
        // point (200, 500), measured 120x60, pin 40 gives left 140, top 400, right 260, bottom
        // 460.
        int left = (int) p.getX() - parkPoiView.getMeasuredWidth() / 2;
        int top = (int) p.getY() - parkPoiView.getMeasuredHeight() - pinHeight;
        int right = left + parkPoiView.getMeasuredWidth();
        int bottom = (int) p.getY() - pinHeight;
        parkPoiView.layout(left, top, right, bottom);
        parkPoiView.forceLayout();
    }

    private void navigateFail(final AbstractPOI startPOI,
            final AbstractPOI endPOI, final String response) {
        // The screen is reset on every failure, even with null POIs: the route is cleared from the
        // list and layer, the retry button appears and the step bar hides.
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.parking_navigation_fail,
                Toast.LENGTH_SHORT).show();
        mNavigatePoints.clear();
        mHelper.getRouteLayer().clearLayer();
        mMapView.refreshMap();
        mLookRouteButton.setVisibility(View.VISIBLE);
        mNavigationContainer.setVisibility(View.GONE);

        // A failure report goes to the server only when both endpoints are known and the activity
        // is alive, so failures caused by a missing position fix are not reported.
        if (startPOI == null || endPOI == null || getActivity() == null
                || getActivity().isFinishing()) {
            return;
        }

        Plaza plaza = mParkingPoi.getPlaza();

        // The report carries plaza and building ids, both POIs, the raw server response, the app
        // version and the value from getPhoneMacAddress.
        UtilAPIReportNavigationFailed api = new UtilAPIReportNavigationFailed(
                getActivity(), plaza.getPlazaId(), plaza.getBuildId(),
                startPOI, endPOI, response, Utils.getVersion(),
                Global.getInst().mRemoteModel.getPhoneMacAddress());

        // The callback ignores the result, so the report's outcome never changes the UI.
        new WandaHttpResponseHandler(api, new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse result) {
                // do nothing
            }
        });
        WandaRestClient.execute(api);
    }

    /**
     * Returns at once while a route exists, so the look-route button does nothing during
     * navigation. The drift and map-open callers clear the list before calling.
     */
    private void navigate2MyPark() {
        if (!mNavigatePoints.isEmpty()) {
            return;
        }
        IndoorLocation l = mHelper.getIndoorLocationProvider().getLocation();
        if (l == null) {
            navigateFail(null, null, null);
            return;
        } else {
            ParkingPoi parking = mHelper.getParkingPoiModel().getMyParkingPoi();
            // The start POI comes from the current fix, with id 0 and no name. The end POI uses
            // the saved spot's stored position and floor.
            final AbstractPOI startPOI = new POI(0, l.mXPos, l.mYPos, null,
                    l.mFloor);
            final AbstractPOI endPOI = new POI(parking.getPoiId(),
                    parking.getXPos(), parking.getYPos(), parking.getPoiName(),
                    parking.getFloor());
            // Cancels any request still pending, so only the newest request is held in
            // mNavigateNetworkTask.
            if (mNavigateNetworkTask != null) {
                mNavigateNetworkTask.cancel();
                mNavigateNetworkTask = null;
            }

            showProgressDialog();
            mNavigateNetworkTask = NetworkService
                    .fetchRoute(
                            mParkingPoi.getPlaza().getBuildId(),
                            startPOI,
                            endPOI,
                            new OnNetworkTaskPrepareListener() {
                                @Override
                                public void onNetworkTaskPrepare() {
                                }
                            },
                            new OnNetworkTaskCompleteListener() {
                                @Override
                                public void onNetworkTaskComplete(String result) {
                                    // The result can arrive after the activity has gone, so the
                                    // views are left untouched in that case.
                                    if (getActivity() == null
                                            || getActivity().isFinishing()) {
                                        return;
                                    }
                                    dismissProgressDialog();
                                    // An empty response, a parsed route with no points, and any
                                    // exception while parsing or drawing all end in navigateFail,
                                    // with the raw result passed on for the report.
                                    if (Utils.isEmpty(result)) {
                                        navigateFail(startPOI, endPOI, result);
                                        return;
                                    } else {
                                        try {
                                            NavigateModel mNavigateModel = new NavigateModel(
                                                    result);
                                            if (mNavigateModel
                                                    .getNavigatePoints()
                                                    .isEmpty()) {
                                                navigateFail(startPOI, endPOI,
                                                        result);
                                            } else {
                                                // The route layer draws the route and its distance.
                                                // The local copy in mNavigatePoints is used for
                                                // stepping and for snapping the user's position.
                                                mHelper.getRouteLayer()
                                                        .setDistance(
                                                                mNavigateModel
                                                                        .getDistance());

                                                ArrayList<NavigatePoint> route = mNavigateModel
                                                        .getNavigatePoints();
                                                mHelper.getRouteLayer()
                                                        .setNavigatePoints(
                                                                route);
                                                mNavigatePoints.clear();
                                                mNavigatePoints.addAll(route);

                                                mLookRouteButton
                                                        .setVisibility(View.GONE);
                                                mNavigationContainer
                                                        .setVisibility(View.VISIBLE);

                                                // mFloor is taken from the first point so that
                                                // showNavigation reopens the map only if a later
                                                // step is on another floor.
                                                mCurrentIndex = 0;
                                                NavigatePoint firstPoint = mNavigatePoints
                                                        .get(mCurrentIndex);
                                                mFloor = firstPoint
                                                        .getFloorInt();
                                                ParkingPoi parking = mHelper
                                                        .getParkingPoiModel()
                                                        .getMyParkingPoi();

                                                // The parking marker moves to the route's last point
                                                // and floor, so the pin sits where the route ends
                                                // rather than at the spot's stored coordinates.
                                                if (parking != null) {
                                                    NavigatePoint lastPoint = mNavigatePoints
                                                            .get(mNavigatePoints
                                                                    .size() - 1);
                                                    mHelper.getTapPOILayer()
                                                            .clearLayer();

                                                    POI parkingPoi = new POI(
                                                            parking.getPoiId(),
                                                            lastPoint.getX(),
                                                            lastPoint.getY(),
                                                            parking.getPoiName(),
                                                            lastPoint
                                                                    .getFloorInt());
                                                    mHelper.getTapPOILayer()
                                                            .setPOI(parkingPoi);
                                                }
                                                // nextNavigation then moves from index 0 to the
                                                // first point with a turn message or a non-zero
                                                // distance, centres the map on it and resets the
                                                // buttons.
                                                mNextView.setEnabled(true);
                                                mPreviousView.setEnabled(true);
                                                nextNavigation();
                                                mMapView.refreshMap();
                                            }

                                        } catch (Exception e) {
                                            navigateFail(startPOI, endPOI,
                                                    result);
                                            return;
                                        }
                                    }

                                }
                            });
        }
    }

    /**
     * Used only when finishing; both layers are cleared and the map redrawn before the activity
     * closes.
     */
    private void resetLayers() {
        mHelper.getTapPOILayer().clearLayer();
        mHelper.getRouteLayer().clearLayer();
        mMapView.refreshMap();
    }

    @Override
    public void onLocationChanged(IndoorLocation l) {
        // Updates are ignored once detached or finishing. Without a route the raw position is
        // shown; with a route it is snapped onto the route.
        if (mHelper == null || getActivity() == null
                || getActivity().isFinishing()) {
            return;
        }
        // The host activity is cast to ParkingService here, so it must implement that as well as
        // ParkingHelper.
        ParkingService service = (ParkingService) getActivity();
        if (mNavigatePoints.isEmpty()) {
            Location point = new Location(l.mXPos, l.mYPos, l.mFloor);
            service.updateMyLocation(point);
        } else {
            // Checks each pair of consecutive points on the user's floor and keeps the segment
            // whose nearest point is closest; with <=, ties go to the later segment. If no segment
            // lies on this floor, distance stays at Integer.MAX_VALUE, which is above the
            // threshold and starts a new fetch.
            double distance = Integer.MAX_VALUE;
            int index = 0;
            for (int i = 1; i < mNavigatePoints.size(); i++) {
                NavigatePoint a = mNavigatePoints.get(i - 1);
                NavigatePoint b = mNavigatePoints.get(i);
                if ((a.getFloorInt() != l.mFloor) || (b.getFloorInt() != l.mFloor)) {
                    continue;
                }
                android.graphics.PointF aP = new android.graphics.PointF(
                        a.getX(), -a.getY());
                android.graphics.PointF bP = new android.graphics.PointF(
                        b.getX(), -b.getY());
                android.graphics.PointF cP = new android.graphics.PointF(
                        l.mXPos, l.mYPos);
                android.graphics.PointF bestDistance = pointOnLineSegment(aP,
                        bP, cP);
                double lineDistance = distanceBetweenPoints(bestDistance, l);
                if (lineDistance <= distance) {
                    distance = lineDistance;
                    index = i;
                }
            }
            // Off route: the list is emptied first because navigate2MyPark only fetches when it is
            // empty.
            if ((int) distance > NAVIGATION_RESTART_THRESHOLD) {
                mNavigatePoints.clear();
                navigate2MyPark();
            } else if (index > 0) {
                // The nearest point on the chosen segment is found again and shown as the user's
                // position, so the marker stays on the route.
                NavigatePoint a = mNavigatePoints.get(index - 1);
                NavigatePoint b = mNavigatePoints.get(index);

                android.graphics.PointF aP = new android.graphics.PointF(
                        a.getX(), -a.getY());
                android.graphics.PointF bP = new android.graphics.PointF(
                        b.getX(), -b.getY());
                android.graphics.PointF cP = new android.graphics.PointF(
                        l.mXPos, l.mYPos);
                android.graphics.PointF bestDistance = pointOnLineSegment(aP,
                        bP, cP);
                Location point = new Location(bestDistance.x, bestDistance.y,
                        l.mFloor);
                service.updateMyLocation(point);

                // This takes the segment's end point and then advances index past it, so
                // the point being shown is always at index - 1.
                NavigatePoint navigatePoint = mNavigatePoints.get(index++);

                // 尝试跳过第一个0米的导航提示
                while (navigatePoint != null
                        && TextUtils.isEmpty(navigatePoint.getMessageTurn())) {
                    // Only zero-distance points without a turn message are passed over, and the
                    // scan stops before the last point. Example: 5 points, chosen segment 2; if
                    // point 2 is empty, index becomes 4 and point 3 is shown, since 4 is not below
                    // size - 1.
                    if (Math.abs(navigatePoint.getDistance() - 0) <= 0.000000001) {
                        if (index < mNavigatePoints.size() - 1) {
                            index++;
                            navigatePoint = mNavigatePoints
                                    .get(index - 1);
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Showing the step can also reopen the map if the point is on another floor.
                if (navigatePoint != null) {
                    showNavigation(navigatePoint);
                }
                // Lines mCurrentIndex up with the step just shown, so the previous and next
                // buttons continue from the user's real position.
                mCurrentIndex = index - 1;
                updateNavigationButtons();
            }
        }
    }

    /**
     * Always moves at least one step, then keeps going past empty zero-distance points without
     * going beyond the last point. Example: points 0 to 3, current 0, point 1 empty with 0
     * distance: the shown step becomes 2.
     */
    private void nextNavigation() {
        if (mCurrentIndex < mNavigatePoints.size() - 1) {
            NavigatePoint navigatePoint;
            // 尝试跳过第一个0米的导航提示
            do {
                navigatePoint = mNavigatePoints.get(++mCurrentIndex);
            } while (navigatePoint != null
                    && TextUtils.isEmpty(navigatePoint.getMessageTurn())
                    && Math.abs(navigatePoint.getDistance() - 0) <= 0.000000001
                    && mCurrentIndex < mNavigatePoints.size() - 1);

            if (navigatePoint != null) {
                showNavigation(navigatePoint);
                Location location = new Location(navigatePoint.getX(),
                        navigatePoint.getY(), navigatePoint.getFloorInt());
                mMapView.setCenter(location);
                mMapView.refreshMap();
            }
        }
        // Runs even when already at the last point, so the next button ends up disabled.
        updateNavigationButtons();
    }

    /**
     * Mirror of nextNavigation: steps back at least once and passes over empty zero-distance
     * points, stopping at index 0.
     */
    private void previousNavigation() {
        if (mCurrentIndex > 0) {
            NavigatePoint navigatePoint;
            do {
                navigatePoint = mNavigatePoints.get(--mCurrentIndex);
            } while (navigatePoint != null
                    && TextUtils.isEmpty(navigatePoint.getMessageTurn())
                    && Math.abs(navigatePoint.getDistance() - 0) <= 0.000000001
                    && mCurrentIndex > 0);

            if (navigatePoint != null) {
                showNavigation(navigatePoint);
                Location location = new Location(navigatePoint.getX(),
                        navigatePoint.getY(), navigatePoint.getFloorInt());
                mMapView.setCenter(location);
                mMapView.refreshMap();
            }
        }
        updateNavigationButtons();
    }

    /**
     * Next is disabled at the last point and enabled only when past the first. At index 0 it keeps
     * its current state, which navigate2MyPark sets to enabled before stepping.
     */
    private void updateNavigationButtons() {
        if (mCurrentIndex >= mNavigatePoints.size() - 1) {
            mNextView.setEnabled(false);
        } else if (mCurrentIndex > 0) {
            mNextView.setEnabled(true);
        }

        if (mCurrentIndex > 0) {
            mPreviousView.setEnabled(true);
        } else {
            mPreviousView.setEnabled(false);
        }
    }

    /**
     * The point is highlighted on the route layer. If it lies on a floor other than mFloor, that
     * floor's map is opened first, and mFloor is updated at once so the step methods don't reopen
     * it.
     */
    private void showNavigation(NavigatePoint navigatePoint) {
        mHelper.getRouteLayer().setNavigatedPoint(navigatePoint);

        if (mFloor != navigatePoint.getFloorInt()) {
            Plaza plaza = mParkingPoi.getPlaza();
            mHelper.openMap(plaza.getPlazaId(), plaza.getBuildId(),
                    navigatePoint.getFloorInt());
            mFloor = navigatePoint.getFloorInt();
        }

        // Text choice: distance alone when there is no turn message, turn plus distance when the
        // distance is positive, otherwise the turn message alone.
        if (TextUtils.isEmpty(navigatePoint.getMessageTurn())) {
            mNavigationView.setText(getString(
                    R.string.parking_navigation_message_distance,
                    navigatePoint.getDistance()));
        } else {
            if (navigatePoint.getDistance() > 0) {
                mNavigationView
                        .setText(getString(
                                R.string.parking_navigation_message_turn_distance,
                                navigatePoint.getMessageTurn(),
                                navigatePoint.getDistance()));
            } else {
                mNavigationView.setText(navigatePoint.getMessageTurn());
            }
        }
    }

    /**
     * The first open with a position fix, while mFloor is still 0, starts the route fetch. The
     * floor is then recorded, and the marker is placed at the spot's stored coordinates only if
     * the spot is on the opened floor.
     */
    @Override
    public void onMapOpenSuccess(String buildId, int floor) {
        if (mHelper == null) {
            return;
        }
        IndoorLocation l = mHelper.getIndoorLocationProvider().getLocation();
        if (mFloor == 0 && l != null) {
            mNavigatePoints.clear();
            navigate2MyPark();
        }

        mFloor = floor;
        ParkingPoi parking = mHelper.getParkingPoiModel().getMyParkingPoi();
        // Unlike the route callback, this places the marker from the stored spot coordinates
        // rather than the route's last point.
        if (parking == null || parking.getFloor() != floor) {
            return;
        }
        mFloor = floor;
        mHelper.getTapPOILayer().clearLayer();
        POI parkingPoi = new POI(parking.getPoiId(), parking.getXPos(),
                parking.getYPos(), parking.getPoiName(), parking.getFloor());
        mHelper.getTapPOILayer().setPOI(parkingPoi);
        mMapView.refreshMap();

    }

    @Override
    public void onMapOpenFailed(String buildId, int floor) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The finish button logs the PARKING_COMPLETE analytics event after
        // the activity has been asked to finish.
        int id = v.getId();
        if (R.id.btn_action == id) {
            gotoFirstStep();
            MobclickAgent.onEvent(getActivity(), "PARKING_COMPLETE");
        } else if (R.id.ib_previous == id) {
            previousNavigation();
        } else if (R.id.ib_next == id) {
            nextNavigation();
        } else if (R.id.btn_look_route == id) {
            navigate2MyPark();
        }
    }

    /**
     * Projects vector aP onto the direction of bP. With a1P as bP turned a quarter turn, the
     * numerator and denominator both come out as negated dot products, so x and y reduce to
     * (aP·bP)/|bP|² times bP. Example: aP (3,4), bP (6,0) gives 18/36 times bP, which is (3,0).
     */
    private android.graphics.PointF projectionVector(
            android.graphics.PointF aP, android.graphics.PointF bP) {
        android.graphics.PointF a1P = new android.graphics.PointF(bP.y, -bP.x);
        float x = (a1P.y * aP.x - a1P.x * aP.y) * bP.x
                / (a1P.y * bP.x - a1P.x * bP.y);
        float y = (a1P.y * aP.x - a1P.x * aP.y) * bP.y
                / (a1P.y * bP.x - a1P.x * bP.y);
        android.graphics.PointF projectionPoint = new android.graphics.PointF(x, y);
        // A projection pointing away from bP is replaced by the zero vector, and one longer than bP
        // is replaced by bP. The caller then measures to the nearest segment end instead of a point
        // off the segment.
        float dot = projectionPoint.x * bP.x + projectionPoint.y * bP.y;
        // The projection is t times bP, so its dot with bP is t·|bP|²; below 0 means t < 0 and
        // above |bP|² means t > 1. Example: aP (-2,1), bP (6,0) projects to (-2,0) with dot -12,
        // so the zero vector is returned.
        if (dot < 0) {
            projectionPoint = new android.graphics.PointF(0, 0);
        } else if (dot > bP.x * bP.x + bP.y * bP.y) {
            projectionPoint = bP;
        }
        return projectionPoint;
    }

    /**
     * Returns the point on segment aP-bP to compare against cP. It works on vectors relative to aP
     * and then shifts the result back by aP. When the projection falls outside the segment, the
     * result is the nearer of aP and bP.
     */
    private android.graphics.PointF pointOnLineSegment(android.graphics.PointF aP,
            android.graphics.PointF bP, android.graphics.PointF cP) {
        // Both vectors are taken relative to aP, so projectionVector works as if the segment
        // started at the origin.
        android.graphics.PointF vAC = new android.graphics.PointF(cP.x - aP.x, cP.y - aP.y);
        android.graphics.PointF vAB = new android.graphics.PointF(bP.x - aP.x, bP.y - aP.y);

        android.graphics.PointF projectionAC = projectionVector(vAC, vAB);
        android.graphics.PointF projectionACP = new android.graphics.PointF(
                projectionAC.x + aP.x, projectionAC.y + aP.y);
        return projectionACP;
    }

    /**
     * Plain Euclidean distance from p to the location's coordinates. The squared sum is narrowed
     * to float before the root, so the result has float precision.
     */
    private double distanceBetweenPoints(android.graphics.PointF p, IndoorLocation cP) {
        double dx = (p.x - cP.mXPos);
        double dy = (p.y - cP.mYPos);
        return Math.sqrt((float) (dx * dx + dy * dy));
    }
}
