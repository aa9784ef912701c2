package com.pelrazo.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.HandlerThread;
import android.os.Looper;

import com.galvalio.o2o.app.AnswerServer;
import com.pelrazo.analytics.db.LocalCacheContract;
import com.pelrazo.analytics.db.LocalCacheProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The analytics library's events: an event traced through FFDataAPI (as the indoor location
 * tracker traces its results) is kept in the library's cache, and the cached events are posted to
 * the report server once the report rule allows (5 s after start, then on the network timer once
 * the report interval has passed), and deleted only when the server took them.
 *
 * <p>The library's report address is fixed in the code, with no setting, so the JVM's HTTP proxy
 * setting leads its requests to the stand-in server, which answers them by their path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsUploadTest {

    private static final String ANSWERS = "src/test/resources/answers/analytics/";

    private MockWebServer server;
    private Application app;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(LocalCacheProvider.class, LocalCacheContract.AUTHORITY);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        server = new MockWebServer();
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        // The library keeps its start in static fields; each test starts it anew.
        HandlerThread worker = ReflectionHelpers.getField(AnalyticsPresenter.getInstance(), "worker");
        if (worker != null) {
            worker.quit();
        }
        ReflectionHelpers.setField(AnalyticsPresenter.getInstance(), "worker", null);
        ReflectionHelpers.setStaticField(AnalyticsPresenter.class, "initialized", false);
        ReflectionHelpers.setStaticField(FFDataAPI.class, "initialized", false);
        ReflectionHelpers.setStaticField(FFDataAPI.class, "appContext", null);
    }

    /** The stand-in server, answering a proxied request by its path. */
    private void answerFrom(String folder) {
        server.setDispatcher(new AnswerServer(new File(ANSWERS + folder)));
    }

    private void startAndTrace(String event) throws Exception {
        FFDataAPI.init(app, "key", "channel");
        FFDataAPI.getInstance().traceEvent("indoor_location", event, new JSONObject().put("err", "3"));
        waitUntilCached(event);
    }

    private List<String> cached() {
        List<String> names = new ArrayList<String>();
        Cursor cursor = app.getContentResolver().query(LocalCacheContract.EventLogTable.contentUri, null, null,
                null, null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("event_name")));
        }
        cursor.close();
        return names;
    }

    private void waitUntilCached(String event) throws InterruptedException {
        for (int i = 0; i < 1500 && !cached().contains(event); i++) {
            Thread.sleep(20);
        }
        assertTrue(cached().toString(), cached().contains(event));
    }

    private void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> eventsOf(RecordedRequest request) throws Exception {
        JSONArray array = new JSONArray(request.getBody().readUtf8());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getJSONObject(i).getString("event_id"));
        }
        return names;
    }

    @Test
    public void tracedEventsAreCachedThenSentFiveSecondsAfterStart() throws Exception {
        answerFrom("ok");
        startAndTrace("wifi_indoor_location_failed");
        assertEquals(0, server.getRequestCount());

        advance(5);
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);

        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("[app_start, wifi_indoor_location_failed]", eventsOf(request).toString());
        for (int i = 0; i < 1500 && !cached().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("[]", cached().toString());
    }

    @Test
    public void eventsASendFailedForAreKeptAndSentAgain() throws Exception {
        answerFrom("down");
        startAndTrace("wifi_indoor_location_failed");

        advance(5);
        assertNotNull(server.takeRequest(30, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals("[app_start, wifi_indoor_location_failed]", cached().toString());

        advance(5);
        RecordedRequest again = server.takeRequest(30, TimeUnit.SECONDS);
        assertNotNull(again);
        assertEquals("[app_start, wifi_indoor_location_failed]", eventsOf(again).toString());
    }

    @Test
    public void nothingIsSentAgainBeforeTheReportIntervalHasPassed() throws Exception {
        answerFrom("ok");
        startAndTrace("wifi_indoor_location_failed");
        advance(5);
        assertNotNull(server.takeRequest(30, TimeUnit.SECONDS));

        FFDataAPI.getInstance().traceEvent("indoor_location", "wifi_indoor_location_succ", new JSONObject());
        waitUntilCached("wifi_indoor_location_succ");
        advance(5);
        advance(60);

        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(cached().contains("wifi_indoor_location_succ"));
    }
}
