package com.galvalio.location.indoormap.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galvalio.location.R;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.indoorlocation.AvailabilityListener;
import com.galvalio.indoorlocation.IndoorLocationManager2;
import com.galvalio.indoorlocation.LogConfig;
import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationInfoModel;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.network.ApiClient;
import com.galvalio.indoorlocation.network.ApiServiceFactory;
import com.galvalio.indoorlocation.network.IndoorLocationApi;
import com.galvalio.indoorlocation.util.FileUtils;
import com.galvalio.location.indoormap.activity.MapActivity;
import com.galvalio.location.indoormap.activity.NavigateActivity;
import com.galvalio.location.indoormap.activity.SearchActivity;
import com.galvalio.location.indoormap.model.MapFloor;
import com.galvalio.location.indoormap.model.PoiItemModel;
import com.galvalio.location.indoormap.observer.PoiDataNotifier;
import com.galvalio.location.indoormap.view.FloorView;
import com.galvalio.location.indoormap.view.PlazaMapView;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.POI;
import com.jalbemex.frm.map.POILayer;
import com.jalbemex.frm.map.TapPOILayer;
import com.mirero.base.config.AppContextHolder;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The indoor map lists floors and stores: MapActivity (with MapFragment), opened for a plaza the
 * way a store link opens it (UrlOpener.navigateToStore), lists the floors of the plaza's map detail
 * from the server and switches the map to a floor picked from the list; its store search
 * (SearchActivity with SearchFragment) searches a facility or a typed keyword in the plaza on the
 * server and hands the stores found to the map (through PoiDataNotifier), which shows them on their
 * floor. Going to a store from the store card opens the route from the current location
 * (NavigateActivity with NavigateFragment), which the map server works out. In the map's debug mode
 * its log report is uploaded and the answer shown. The indoor locating data of a plaza
 * (IndoorLocationManager2) is updated from the data service, and the fingerprints an update
 * downloads are kept in the plaza's cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndoorMapTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private final List<List<PoiItemModel>> published = new ArrayList<List<PoiItemModel>>();
    // Held here: the notifier keeps its listeners weakly, as it does the map page.
    private final PoiDataNotifier.PoiListListener mapPage = new PoiDataNotifier.PoiListListener() {
        @Override
        public void onPoiListChanged(List<PoiItemModel> pois) {
            published.add(pois);
        }
    };

    private void startServer(String answers) throws Exception {
        AppContextHolder.setContext(app);
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File(answers)));
        server.start();
        String url = server.url("/").toString();
        System.setProperty("basecore.api.base_url", url.substring(0, url.length() - 1));
    }

    private Activity openSearch(String answers) throws Exception {
        startServer(answers);
        PoiDataNotifier.getInstance().addListener(mapPage);
        // The intent MapFragment's search button builds (SearchActivity.startForResult).
        Intent intent = new Intent(app, SearchActivity.class);
        intent.putExtra("plaza_id", "P1");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("basecore.api.base_url");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.shutdown();
        }
    }

    private RecordedRequest awaitAnswer(Activity activity) throws Exception {
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 30000;
        while (published.isEmpty() && !activity.isFinishing()
                && activity.findViewById(R.id.search_error).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private static String names(List<PoiItemModel> pois) {
        StringBuilder text = new StringBuilder();
        for (PoiItemModel poi : pois) {
            text.append(poi.getPoiName()).append('@').append(poi.getFloor()).append(' ');
        }
        return text.toString().trim();
    }

    /** Opens the plaza's map the way a store link does, and waits for the plaza's floors. */
    private MapActivity openMap(int floor) throws Exception {
        startServer("src/test/resources/answers/map");
        UrlOpener.navigateToStore("{\"plazaId\":\"P1\",\"storeId\":\"S9\",\"storeName\":\"Shop\","
                + "\"floor\":\"" + floor + "\",\"locationX\":\"10.5\",\"locationY\":\"20\"}");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        long end = System.currentTimeMillis() + 30000;
        while (floorView(activity).getFloors().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private static FloorView floorView(Activity activity) {
        return (FloorView) activity.findViewById(R.id.floor_view);
    }

    private static String floorNames(List<MapFloor> floors) {
        StringBuilder text = new StringBuilder();
        for (MapFloor floor : floors) {
            text.append(floor.getFloorName()).append(floor.getSelected() ? "*" : "").append(',');
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static String storesOnMap(Activity activity) throws Exception {
        Field layerField = PlazaMapView.class.getDeclaredField("poiLayer");
        layerField.setAccessible(true);
        Field poisField = POILayer.class.getDeclaredField("mPOIs");
        poisField.setAccessible(true);
        Object layer = layerField.get(activity.findViewById(R.id.map_view));
        StringBuilder text = new StringBuilder();
        for (AbstractPOI poi : (List<AbstractPOI>) poisField.get(layer)) {
            text.append(poi.getName()).append('@').append(poi.getFloorInt()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void plazaMapListsTheFloorsOfThePlaza() throws Exception {
        MapActivity activity = openMap(2);

        RecordedRequest detail = null;
        for (RecordedRequest request; (request = server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith("/v1/cdaservice/plazas/")) {
                detail = request;
            }
        }
        assertTrue(detail.getPath(), detail.getPath().startsWith("/v1/cdaservice/plazas/P1/detail"));
        // Top floor first, the floor the page was opened on picked.
        assertEquals("F3 美食,F2*,F1,B1,", floorNames(floorView(activity).getFloors()));
        assertEquals("F2", floorView(activity).getText().toString());
        PlazaMapView map = (PlazaMapView) activity.findViewById(R.id.map_view);
        assertEquals("B100", map.getBuildId());
        assertEquals("2", map.getFloor());
    }

    @Test
    public void floorPickedFromTheListIsShown() throws Exception {
        MapActivity activity = openMap(2);
        FloorView floors = floorView(activity);

        floors.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.floor_listview);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(3 - list.getFirstVisiblePosition()).performClick(); // the fourth floor's row
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("B1", floors.getText().toString());
        assertEquals("F3 美食,F2,F1,B1*,", floorNames(floors.getFloors()));
        assertEquals("-1", ((PlazaMapView) activity.findViewById(R.id.map_view)).getFloor());
        assertFalse(popup.isShowing());
    }

    @Test
    public void storesSearchedFromTheMapAreShownOnTheirFloor() throws Exception {
        MapActivity map = openMap(3);
        while (server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) != null) {
            // the page's own loading requests
        }

        map.findViewById(R.id.search).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), opened.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, opened.intent).setup().get();
        search.findViewById(R.id.atm).performClick();
        RecordedRequest request = awaitAnswer(search);

        String keyword = app.getString(R.string.map_facility_atm);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/search/poistore"));
        assertEquals("P1", request.getRequestUrl().queryParameter("wpid"));
        assertEquals(keyword, request.getRequestUrl().queryParameter("keyword"));
        // None on floor 3: the map goes to the first floor that has some and shows them there.
        assertEquals(app.getString(R.string.map_no_search_result_in_current_floor, "1"), ShadowToast.getTextOfLatestToast());
        assertEquals("F1", floorView(map).getText().toString());
        assertEquals("电梯@1 自动扶梯@1", storesOnMap(map));
        // The search page closes with its keyword, which the map's title then shows.
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(keyword, ((android.widget.TextView) map.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void elevatorSearchKeepsOnlyTheElevators() throws Exception {
        Activity activity = openSearch("src/test/resources/answers/map");

        ((EditText) activity.findViewById(R.id.et_input)).setText("电梯");
        activity.findViewById(R.id.tv_search).performClick();
        awaitAnswer(activity);

        assertEquals("电梯@1 电梯@2", names(published.get(0)));
    }

    @Test
    public void searchWithoutFindsShowsTheErrorAndStays() throws Exception {
        Activity activity = openSearch("src/test/resources/answers/map/empty");

        activity.findViewById(R.id.exit).performClick();
        awaitAnswer(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_error).getVisibility());
        assertTrue(published.isEmpty());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void goingToAStoreShowsTheRouteFromTheCurrentLocation() throws Exception {
        MapActivity map = openMap(2);
        // The map server's address is fixed in the map view; the JVM's proxy setting leads it here.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MapFragment fragment = (MapFragment) map.getSupportFragmentManager().getFragments().get(0);
        // A fix from the indoor locating engine, then a tap on a store of the map: its card.
        fragment.onLocationUpdated(new IndoorLocationModel(new IndoorLocation(30, 30, 10, 10, "2", 0, 0),
                new IndoorLocationInfoModel(), 0));
        TapPOILayer tapLayer = ReflectionHelpers.getField(map.findViewById(R.id.map_view), "tapLayer");
        tapLayer.setPOI(new POI(7, 12.5f, 40.25f, "Shop", 2));
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(app).getLatestPopupWindow() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.go_there).performClick();

        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals(NavigateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("B100", started.getStringExtra("building_id"));
        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class, started).setup().get();
        View time = navigate.findViewById(R.id.tv_navigate_time);
        end = System.currentTimeMillis() + 30000;
        while (navigate.findViewById(R.id.ll_bottom_bar).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest route = null;
        for (RecordedRequest request; (request = server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            if (request.getRequestLine().contains("api_navigation.php")) {
                route = request;
            }
        }
        String asked = route.getRequestLine() + route.getBody().readUtf8();
        assertTrue(asked, asked.contains("buildid=B100") && asked.contains("x1=30.0") && asked.contains("x2=12.5"));
        assertEquals(app.getString(R.string.map_floor_ceng, "2", "Shop"),
                ((android.widget.TextView) navigate.findViewById(R.id.common_title_view_layout_title)).getText().toString());
        // 90 m: a minute and a half's walk, shown as two minutes.
        assertEquals("2" + app.getString(R.string.map_navigation_trip_minute), ((android.widget.TextView) time).getText().toString());
        assertEquals(app.getString(R.string.map_navi_distance, "90"),
                ((android.widget.TextView) navigate.findViewById(R.id.tv_navigate_distance)).getText().toString());
        // With the route shown, Back asks before leaving.
        navigate.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigate.getSupportFragmentManager().findFragmentByTag("navigate_back_dialog") != null);
        assertFalse(navigate.isFinishing());
    }

    @Test
    public void logReportFromTheMapIsUploadedBeforeAnyLocating() throws Exception {
        // The map's debug mode shows the report button.
        LogConfig.setVerbose(true);
        try {
            MapActivity map = openMap(2);
            while (server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) != null) {
                // the page's own loading requests
            }
            // The log server's address is fixed in the uploader; the JVM's proxy setting leads it here.
            System.setProperty("http.proxyHost", server.getHostName());
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

            map.findViewById(R.id.log_report).performClick();
            RecordedRequest upload = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            CommonSingleBtnDialog dialog = null;
            long end = System.currentTimeMillis() + 30000;
            while (dialog == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                dialog = (CommonSingleBtnDialog) map.getSupportFragmentManager()
                        .findFragmentByTag(CommonSingleBtnDialog.class.getName());
            }

            assertTrue(upload.getRequestLine(), upload.getRequestLine().contains("/beacon/upload?"));
            assertTrue(upload.getRequestLine(), upload.getRequestLine().contains("plazaId=P1"));
            // No locating engine has run yet, so there is no log text to send.
            assertEquals("file=null", upload.getBody().readUtf8());
            assertEquals(app.getString(R.string.upload_succeeded) + " logid:L20170601",
                    ((android.widget.TextView) dialog.getDialog().findViewById(R.id.tv_des_common_dialog)).getText().toString());
        } finally {
            LogConfig.setVerbose(false);
        }
    }

    /** Runs the main looper until the data update the manager started is over. */
    private static void awaitUpdate(IndoorLocationManager2 data) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (ReflectionHelpers.getField(data, "updateSubscription") != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void fingerprintsAnUpdateDownloadsReplaceTheCachedOnesAndAreNotDownloadedAgain() throws Exception {
        startServer("src/test/resources/answers/map");
        // The data service's address is fixed in its client; here the client asks this machine's server.
        ApiClient client = ApiClient.getInstance();
        Object serviceApi = ReflectionHelpers.getField(client, "api");
        ReflectionHelpers.setField(client, "api",
                ApiServiceFactory.getInstance().create(IndoorLocationApi.class, server.url("/").toString()));
        IndoorLocationManager2 data = IndoorLocationManager2.getInstance();
        final List<Boolean> available = new ArrayList<Boolean>();
        AvailabilityListener listener = new AvailabilityListener() {
            @Override
            public void onAvailabilityChanged(boolean hasCache) {
                available.add(hasCache);
            }
        };
        try {
            data.init(app);
            // The plaza's cached data: its beacons and the one file of fingerprint version 4.
            File plaza = new File(app.getFilesDir(), "indoor_location_db/P1");
            FileUtils.writeStringToFile(new File(plaza, "basic.i"), "{\"locateEngine\":\"2\",\"plazaInfo\":{\"plazaId\":\"P1\"},"
                    + "\"beaconDB\":{\"version\":1},\"fingerprintDB\":{\"version\":4,\"downloadUrl\":\"/fp/P1_4\"}}", false);
            FileUtils.writeStringToFile(new File(plaza, "1_1"), "{\"version\":1,\"beacons\":{\"FDA50693-A4E2-4FB1-AFCF-C6EB07647825\":"
                    + "{\"10001\":{\"1\":{\"x\":\"12.5\",\"y\":\"40.25\",\"floor\":\"2\"}}}}}", false);
            FileUtils.writeStringToFile(new File(plaza, "2_4_1/floor1.fp"), "fingerprint floor1.fp 4", false);
            data.readNativeCache("P1", listener);

            // The service has version 5: it is downloaded and takes the place of version 4.
            data.requestCacheUpdate();
            awaitUpdate(data);
            String[] cached = plaza.list();
            java.util.Arrays.sort(cached);
            assertEquals("[1_2, 2_5_2, basic.i]", java.util.Arrays.toString(cached));
            assertEquals(2, new File(plaza, "2_5_2").list().length);
            data.readNativeCache("P1", listener);
            assertEquals("2", data.getCacheSource());
            data.requestCacheUpdate();
            awaitUpdate(data);

            List<String> asked = new ArrayList<String>();
            for (RecordedRequest request; (request = server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
                asked.add(request.getPath().replaceFirst("\\?.*", ""));
            }
            assertEquals("[/ihos/beacon/v1/update, /fp/P1_5, /ihos/beacon/v1/update]", asked.toString());
            assertEquals("[true, true]", available.toString());
        } finally {
            data.release();
            ReflectionHelpers.setField(client, "api", serviceApi);
        }
    }

}
