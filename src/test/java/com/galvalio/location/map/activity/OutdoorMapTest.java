package com.galvalio.location.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.galvalio.location.R;
import com.galvalio.location.map.manager.LocationManager2;
import com.mirero.base.config.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The outdoor map: BDMarkerActivity marks the given point on the (stand-in) Baidu map, and
 * BDNavigationActivity locates the user, asks the route search for a route to the destination
 * and, when it cannot have one, marks the destination on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OutdoorMapTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // GPS off: the program then locates through the Baidu location client (stand-in).
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The location singleton keeps its locators from an earlier test's application.
        Field instance = LocationManager2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.city");
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) throws Exception {
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : (List<Overlay>) field.get(map)) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private static LatLng toBaidu(double lat, double lng) {
        return new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(new LatLng(lat, lng)).convert();
    }

    @Test
    public void markerPageMarksTheGivenPoint() throws Exception {
        Intent intent = new Intent(app, BDMarkerActivity.class);
        intent.putExtra("latitude", 31.2304);
        intent.putExtra("longitude", 121.4737);
        BDMarkerActivity activity = Robolectric.buildActivity(BDMarkerActivity.class, intent).setup().get();

        MapView mapView = (MapView) activity.findViewById(R.id.mv_navigation_bd);
        List<Marker> markers = markers(mapView.getMap());
        assertEquals(1, markers.size());
        assertEquals(31.2304, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(121.4737, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_start_navigation).getVisibility());
    }

    private BDNavigationActivity startNavigation(double lat, double lng) {
        // Launched the way callers do, through the page's own start().
        BDNavigationActivity.start(app, lat, lng);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BDNavigationActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<BDNavigationActivity> controller = Robolectric.buildActivity(BDNavigationActivity.class, started);
        BDNavigationActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void navigationAsksForARouteFromTheLocatedStart() throws Exception {
        System.setProperty("stub.location.lat", "31.2200");
        System.setProperty("stub.location.lng", "121.4500");
        System.setProperty("stub.location.city", "上海");

        BDNavigationActivity activity = startNavigation(31.2304, 121.4737);

        // The located start was used, and the stand-in route search, which finds nothing, was
        // asked: its "not found" answer is what the driving tab reports.
        assertEquals(31.2200, LocationManager2.getInstance().getLastLocation().getLatitude(), 1e-9);
        assertEquals(app.getString(R.string.map_dialog_error_not_found), ShadowToast.getTextOfLatestToast());
        MapView mapView = (MapView) activity.findViewById(R.id.mv_navigation_bd);
        assertTrue(markers(mapView.getMap()).isEmpty());
    }

    @Test
    public void aLocationRequestWithAnInlineListenerIsAnswered() throws Exception {
        System.setProperty("stub.location.lat", "31.2200");
        System.setProperty("stub.location.lng", "121.4500");
        final List<com.galvalio.location.map.model.GalvalioLocation> answers =
                new ArrayList<com.galvalio.location.map.model.GalvalioLocation>();

        // The listener is referenced only by the request, as callers' inline listeners are.
        LocationManager2.getInstance().requestLocation(new LocationManager2.LocationListener2() {
            @Override
            public void onLocationReceived(com.galvalio.location.map.model.GalvalioLocation location) {
                answers.add(location);
            }
        });
        System.gc();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals(31.2200, answers.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void withoutAStartTheDestinationIsMarkedAndCentred() throws Exception {
        // A fix at 0,0 is no valid location: the listener is answered with none.
        System.setProperty("stub.location.lat", "0");
        System.setProperty("stub.location.lng", "0");

        BDNavigationActivity activity = startNavigation(31.2304, 121.4737);

        assertEquals(app.getString(R.string.map_dialog_error_no_start_info_poi), ShadowToast.getTextOfLatestToast());
        LatLng end = toBaidu(31.2304, 121.4737);
        MapView mapView = (MapView) activity.findViewById(R.id.mv_navigation_bd);
        List<Marker> markers = markers(mapView.getMap());
        assertEquals(1, markers.size());
        assertEquals(end.latitude, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(end.longitude, markers.get(0).getPosition().longitude, 1e-9);
        MapStatus status = mapView.getMap().getMapStatus();
        assertEquals(end.latitude, status.target.latitude, 1e-9);
        assertEquals(13f, status.zoom, 0f);
    }

    @Test
    public void invalidDestinationClosesThePage() {
        BDNavigationActivity.start(app, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<BDNavigationActivity> controller = Robolectric.buildActivity(BDNavigationActivity.class, started);
        BDNavigationActivity activity = controller.setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.map_dialog_error_no_end_info_poi), ShadowToast.getTextOfLatestToast());
    }
}
