package com.mirero.sdk.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mirero.base.config.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.galvalio.o2o.app.AnswerServer;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older client: an API's parameters go to the server, and its WandaHttpResponseHandler hands
 * the parsed BasicResponse to the API's finish callback on the main thread, with the client's
 * own codes when the call fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WandaRestClientTest {

    private MockWebServer server;
    private final List<String> serverErrors = new ArrayList<String>();

    /** A POST API of the server under test. */
    private class PostApi extends WandaServerAPI {
        PostApi(String path, Map<String, Object> params) {
            super(path, params, null);
        }

        @Override
        protected String getServerUrl() {
            return server.url("/").toString();
        }

        @Override
        public String getDomain() {
            return server.getHostName();
        }

        @Override
        public int getServerAPIVersion() {
            return API_VERSION_V2;
        }

        @Override
        protected int getHttpRequestType() {
            return HTTP_REQUEST_TYPE_POST;
        }
    }

    /** What the finish callback got, and on which thread. */
    private static class Finish implements BasicResponse.APIFinishCallback {
        BasicResponse response;
        boolean onMainThread;

        @Override
        public void OnRemoteApiFinish(BasicResponse response) {
            this.response = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/sdk")));
        server.start();
        WandaRestClient.init(RuntimeEnvironment.getApplication(), new WandaRestClient.WandaRestClientParameter() {
            public String getClientVersion() {
                return "5.1";
            }

            public String getErrorMessage(int errorType) {
                return "error" + errorType;
            }

            public String getUDID() {
                return "device1";
            }

            public boolean isClientRelease() {
                return true;
            }

            public String getCookiePrimaryIDKey() {
                return null;
            }
        }, new WandaRestClient.WandaServerErrorHandler() {
            public void onServerError(int statusCode, String message) {
                serverErrors.add(statusCode + " " + message);
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Like WandaRestClient.execute for a POST API, without getUrl(): that one needs the device's
     * native UDID library, which the JVM cannot load.
     */
    private Finish send(WandaServerAPI api) throws InterruptedException {
        Finish finish = new Finish();
        new WandaHttpResponseHandler(api, finish);
        api.setRestClientParam(WandaRestClient.getWandaRestClientParameter());
        WandaRestClient.getAsyncClient().post(server.url("/" + api.mRelativeURL).toString(),
                api.getRequestParams(), api.getResponseHandler());
        return await(finish);
    }

    private Finish execute(WandaServerAPI api) throws InterruptedException {
        Finish finish = new Finish();
        new WandaHttpResponseHandler(api, finish);
        WandaRestClient.execute(api);
        return await(finish);
    }

    private Finish await(Finish finish) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (finish.response == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer reached the callback", finish.response);
        return finish;
    }

    @Test
    public void paramsGoToServerAndAnswerComesBackOnMainThread() throws Exception {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cityId", "110");
        params.put("page", 2);

        Finish finish = send(new PostApi("plaza/list", params));

        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("/plaza/list", recorded.getPath());
        assertEquals("cityId=110&page=2&imei=device1&clientversion=5.1&version=2",
                recorded.getBody().readUtf8());
        assertEquals(0, finish.response.status);
        assertEquals("done", finish.response.msg);
        assertTrue(finish.onMainThread);
    }

    @Test
    public void failuresBecomeTheClientCodes() throws Exception {
        BasicResponse serverError = send(new PostApi("fail/server", null)).response;
        BasicResponse notJson = send(new PostApi("fail/json", null)).response;
        BasicResponse refused = send(new PostApi("fail/refused", null)).response;

        assertEquals(-6, serverError.status);
        assertEquals("busy", serverError.msg);
        assertEquals(-2, notJson.status);
        assertEquals("error2", notJson.msg);
        assertEquals(3, refused.status);
        assertEquals(1, serverErrors.size());
        assertEquals("3 sold out", serverErrors.get(0));
    }

    @Test
    public void apiThatNeedsLoginIsNotSentWithoutCookies() throws Exception {
        WandaServerAPI api = new PostApi("member/info", null) {
            @Override
            public int isCookiedRequired() {
                return COOKIE_REQUIRED;
            }
        };

        BasicResponse response = execute(api).response;

        assertEquals(-3, response.status);
        assertEquals(0, server.getRequestCount());
    }
}
