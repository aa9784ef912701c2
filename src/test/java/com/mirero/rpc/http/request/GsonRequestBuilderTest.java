package com.mirero.rpc.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.account.request.base.AbstractGsonRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.support.HttpStackFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A request built on GsonRequestBuilder goes through the app's Volley queue to the server; its
 * JSON answer reaches the data callback as a model, failures reach the failure branch, and
 * cookies set by one answer go back with the next request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonRequestBuilderTest {

    private MockWebServer server;
    private RequestConfig config;

    /** An account-style request: GET path with parameters, answered as a StatusModel. */
    private static class StatusRequest extends AbstractGsonRequest<StatusModel> {
        private final String url;

        StatusRequest(String url) {
            this.url = url;
        }

        private RequestConfig config;

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected Class<StatusModel> getResponseClass() {
            return StatusModel.class;
        }

        @Override
        protected RequestConfig getApiContext() {
            return config;
        }

        @Override
        protected void setParams(Params params) {
            super.setParams(params);
            params.put("mobile", "13800000000");
            params.put("type", 2);
        }
    }

    /** Records what the callback got. */
    private static class Recorder extends DataCallback<StatusModel> {
        final List<Object> events = new ArrayList<Object>();
        volatile boolean done;

        @Override
        public void onDataCallback(StatusModel data) {
            events.add(data);
            done = data != null && data.isSuccess();
        }

        @Override
        public void onFailCallback(BaseErrorCode err) {
            events.add(err);
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/rpc")));
        server.start();
        final RequestQueue queue = HttpStackFactory.createStack(new File(context.getCacheDir(), "volley"), "test",
                1024 * 1024, 2);
        config = new RequestConfig() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public RequestQueue getQueue() {
                return queue;
            }

            @Override
            public Map<String, String> getHeaders() {
                return null;
            }

            @Override
            public boolean isUseCustomCache() {
                return false;
            }

            @Override
            public long getCacheTtl() {
                return 0;
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        config.getQueue().stop();
        server.shutdown();
    }

    private Recorder send(String path) throws InterruptedException {
        StatusRequest request = new StatusRequest(server.url(path).toString());
        request.config = config;
        Recorder recorder = new Recorder();
        request.setDataCallback(recorder);
        request.build().execute();
        long end = System.currentTimeMillis() + 30000;
        while (!recorder.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return recorder;
    }

    @Test
    public void answerComesBackAsModel() throws Exception {
        Recorder recorder = send("/member/verifyCode");

        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        assertEquals("/member/verifyCode?mobile=13800000000&type=2", recorded.getPath());
        assertEquals(1, recorder.events.size());
        StatusModel model = (StatusModel) recorder.events.get(0);
        assertEquals(200, model.getStatus());
        assertEquals("ok", model.getMessage());
    }

    @Test
    public void failuresReachTheFailureBranchWithTheirCode() throws Exception {
        Recorder serverError = send("/fail/server");
        Recorder badStatus = send("/fail/status");
        Recorder badJson = send("/fail/json");

        assertNull(serverError.events.get(0));
        assertEquals(BaseErrorCode.UnknownFailException, serverError.events.get(1));
        assertEquals(401, ((StatusModel) badStatus.events.get(0)).getStatus());
        assertEquals(BaseErrorCode.HttpStatusError, badStatus.events.get(1));
        assertNull(badJson.events.get(0));
        assertEquals(BaseErrorCode.JsonSyntaxError, badJson.events.get(1));
    }

    @Test
    public void cookieOfOneAnswerGoesWithTheNextRequest() throws Exception {
        send("/login");
        send("/profile");

        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("sid=abc123", server.takeRequest().getHeader("Cookie"));
    }
}
