package com.mirero.app.wanhui.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.jalbemex.frm.data.Location;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.data.Point;
import com.jalbemex.frm.map.MapView;
import com.jalbemex.frm.map.XunluMap;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PlazaUtil;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Seek the car: with no saved spot the parking screen (ParkingService, as the home page opens it)
 * shows the guide, whose button leads to choosing the spot (ParkingChosen): the map client
 * downloads the floor's map from the map server, a tap on a parking spot shows the save button,
 * and saving keeps the spot in the parking model, whose next instance reads the same spot (plaza,
 * name, floor, position) back. The parking screen then opens on that spot (My Parking, the spot's
 * floor); its way back (ParkingNavigation) locates the phone through the plaza's indoor location
 * engine, asks the map server for the route to the car, marks the car and walks the route's
 * steps, and finishing forgets the spot. Without the location engine the way back is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class, shadows = ShadowUDIDUtil.class,
        instrumentedPackages = "com.mirero.udid")
public class ParkingSpotTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private ActivityController<ParkingService> parking;

    @After
    public void tearDown() throws Exception {
        // Destroyed, the screen leaves the map client's handler list (static) to the next test.
        if (parking != null) {
            parking.pause().stop().destroy();
        }
        System.clearProperty("wanhui.indoor_location.server_url");
        System.clearProperty("wanhui.server_url");
        if (server != null) {
            server.shutdown();
        }
    }

    private static Plaza plaza() {
        // A plaza as the plaza list stores it, every field set; two floors, B2 and F1.
        List<PlazaUtil.FloorInfo> floors = new ArrayList<PlazaUtil.FloorInfo>();
        floors.add(new PlazaUtil.FloorInfo(1, new ArrayList<String>(), new ArrayList<String>()));
        floors.add(new PlazaUtil.FloorInfo(-2, new ArrayList<String>(), new ArrayList<String>()));
        return new Plaza(1L, "P1", "Plaza One", "310100", 121.4737, 31.2304, 0f, 0f, 1, 0d, "B100",
                PlazaUtil.boxingFloorList(floors), 1, 1, 0, "plazaone", "P", 1, 1700000000000L);
    }

    private static POI spot() {
        POI poi = new POI("", "B100", "B2-037", null, 12.5f, 40.25f, -2);
        poi.setId(37);
        return poi;
    }

    @Test
    public void savedSpotIsReadBackByTheNextParkingPage() {
        new ParkingPoiModel(app).changeMyParkingPoi(plaza(), spot());

        ParkingPoiModel.ParkingPoi saved = new ParkingPoiModel(app).getMyParkingPoi();

        assertEquals("B2-037", saved.getPoiName());
        assertEquals(37, saved.getPoiId());
        assertEquals(-2, saved.getFloor());
        assertEquals(12.5f, saved.getXPos(), 0f);
        assertEquals(40.25f, saved.getYPos(), 0f);
        assertEquals("P1", saved.getPlaza().getPlazaId());
        assertEquals("Plaza One", saved.getPlaza().getName());
    }

    @Test
    public void clearingTheSpotLeavesNothingToSeek() {
        ParkingPoiModel model = new ParkingPoiModel(app);
        model.changeMyParkingPoi(plaza(), spot());

        model.changeMyParkingPoi(null, null);

        assertNull(model.getMyParkingPoi());
        assertNull(new ParkingPoiModel(app).getMyParkingPoi());
    }

    private Activity openParking() {
        // As the home page opens it.
        parking = Robolectric.buildActivity(ParkingService.class, ParkingService.buildIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return parking.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void parkingScreenOpensOnTheSavedSpot() {
        Global.getInst().mRemoteModel.setCurrentPlaza(plaza());
        new ParkingPoiModel(app).changeMyParkingPoi(plaza(), spot());

        Activity activity = openParking();

        assertEquals(app.getString(R.string.parking_navigation_title), text(activity, R.id.title_bar_title));
        assertEquals(app.getString(R.string.map_floor_under, "2"), text(activity, R.id.title_bar_right_btn));
        MapView map = (MapView) activity.findViewById(R.id.map_view);
        assertEquals("B100", map.getBuildId());
        assertEquals("-2", map.getFloor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_look_route).getVisibility());

        // The way back needs the indoor location (the plaza's wifi engine), which is not there.
        activity.findViewById(R.id.btn_look_route).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.indoor_location_unavailable), ShadowToast.getTextOfLatestToast());
        // Still on My Parking (the way back page hides this button).
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_look_route).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void spotTappedOnTheDownloadedFloorIsSaved() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/map/parking")));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("wanhui.server_url", base);
        // The phone keeps the downloaded floor maps on its SD card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Global.getInst().mRemoteModel.setCurrentPlaza(plaza());
        Activity activity = openParking();
        XunluMap.getInstance().setUrlRelease(base + "/");

        // No saved spot: the guide; starting looks the plaza up and opens the map to choose on.
        assertEquals(app.getString(R.string.parking_guide_title), text(activity, R.id.title_bar_title));
        activity.findViewById(R.id.btn_action).performClick();
        MapView map = (MapView) activity.findViewById(R.id.map_view);
        long end = System.currentTimeMillis() + 30000;
        while (map.getNestestPoi(0, 0) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.parking_chosen_title), text(activity, R.id.title_bar_title));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_action_container).getVisibility());

        // The floor with no location fix is B1 (map answer map_2/B100_-1.imap: spots B1-036, B1-037).
        Point spot = map.fromLocation(new Location(12.8f, 20.48f));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, spot.getX(), spot.getY(), 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_action_container).getVisibility());
        activity.findViewById(R.id.btn_action).performClick();

        ParkingPoiModel.ParkingPoi saved = new ParkingPoiModel(app).getMyParkingPoi();
        assertEquals("B1-037", saved.getPoiName());
        assertEquals(-1, saved.getFloor());
        assertEquals("P1", saved.getPlaza().getPlazaId());
    }

    @Test
    public void wayBackLeadsStepByStepToTheCar() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/map/parking")));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("wanhui.indoor_location.server_url", base);
        System.setProperty("wanhui.server_url", base);
        // The phone is on the plaza's wifi, which carries the indoor location engine.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("phone_mac_address_key", "aa:bb:cc:dd:ee:ff").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("@Wanda");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Global.getInst().mRemoteModel.setCurrentPlaza(plaza());
        new ParkingPoiModel(app).changeMyParkingPoi(plaza(), spot());
        ParkingService activity = (ParkingService) openParking();
        XunluMap.getInstance().setUrlRelease(base + "/");

        activity.findViewById(R.id.btn_look_route).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (text(activity, R.id.tv_navigation).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest route = null;
        for (RecordedRequest request; (request = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith("/api_navigation.php")) {
                route = request;
            }
        }
        // From where the indoor location puts the phone to the saved spot, in the spot's building.
        String asked = route.getBody().readUtf8();
        for (String param : new String[] {"buildid=B100", "floor1=-2", "x1=30.0", "y1=10.0", "floor2=-2", "x2=12.5", "y2=40.25"}) {
            assertTrue(asked, ("&" + asked + "&").contains("&" + param + "&"));
        }
        assertEquals(app.getString(R.string.parking_navigation_title), text(activity, R.id.title_bar_title));
        assertEquals(app.getString(R.string.parking_finish), text(activity, R.id.btn_action));
        // The car is marked at the route's end with its name, floor and how long ago it was left.
        ViewGroup poi = ReflectionHelpers.getField(activity, "mParkPoiView");
        assertEquals(app.getString(R.string.parking_poi_name, app.getString(R.string.map_floor_under, "2"), "B2-037"),
                ((TextView) poi.findViewById(R.id.tv_poi_name)).getText().toString());
        assertEquals(app.getString(R.string.parking_time_second_before),
                ((TextView) poi.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("B2-037", activity.getTapPOILayer().getPOI().getName());
        // The route's steps: the first turn, then the arrival, and back.
        String turn = app.getString(R.string.parking_navigation_message_turn_distance, "左转", 10.5f);
        assertEquals(turn, text(activity, R.id.tv_navigation));
        activity.findViewById(R.id.ib_next).performClick();
        assertEquals("到达车位", text(activity, R.id.tv_navigation));
        assertFalse(activity.findViewById(R.id.ib_next).isEnabled());
        activity.findViewById(R.id.ib_previous).performClick();
        assertEquals(turn, text(activity, R.id.tv_navigation));

        // Found: finishing forgets the spot and closes the screen.
        activity.findViewById(R.id.btn_action).performClick();
        assertNull(new ParkingPoiModel(app).getMyParkingPoi());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myLocationOnTheWayBackKeepsTheStepsInOrder() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/map/parking")));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("wanhui.indoor_location.server_url", base);
        System.setProperty("wanhui.server_url", base);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("phone_mac_address_key", "aa:bb:cc:dd:ee:ff").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("@Wanda");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Global.getInst().mRemoteModel.setCurrentPlaza(plaza());
        new ParkingPoiModel(app).changeMyParkingPoi(plaza(), spot());
        ParkingService activity = (ParkingService) openParking();
        XunluMap.getInstance().setUrlRelease(base + "/");
        activity.findViewById(R.id.btn_look_route).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (text(activity, R.id.tv_navigation).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String turn = app.getString(R.string.parking_navigation_message_turn_distance, "左转", 10.5f);
        assertEquals(turn, text(activity, R.id.tv_navigation));

        // The phone (30, 10) stands at the start of the first segment, which runs straight along
        // the y axis: it is put on the route there, at the turn, and next leads on to the car.
        activity.findViewById(R.id.ib_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(turn, text(activity, R.id.tv_navigation));
        activity.findViewById(R.id.ib_next).performClick();
        assertEquals("到达车位", text(activity, R.id.tv_navigation));
        activity.findViewById(R.id.ib_previous).performClick();
        assertEquals(turn, text(activity, R.id.tv_navigation));
    }
}
