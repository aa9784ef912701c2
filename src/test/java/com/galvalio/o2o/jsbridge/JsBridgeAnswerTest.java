package com.galvalio.o2o.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebViewClient;

import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.o2o.jsbridge.base.BaseH5Fragment;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The JS bridge answers a page's calls: the page of an H5 fragment signals its queue through a
 * wanda:// url, hands its queued calls back through wanda://return/_fetchQueue/, and the handler
 * WebViewHandler registered for the call's name answers through
 * WebViewJavascriptBridge._handleMessageFromNative on the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeAnswerTest {

    private static final String FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String ANSWER_PREFIX = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";

    private BridgeWebView webView;
    private WebViewClient client;

    @Before
    public void openPage() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // as AppInitializer registers the "account" service at start
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BaseH5Fragment fragment = new BaseH5Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        webView = fragment.getBridgeWebView();
        client = shadowOf(webView).getWebViewClient();
        navigate("wanda://__BRIDGE_LOADED__");
        // the page gets the bridge's own side, which defines WebViewJavascriptBridge
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("window.WebViewJavascriptBridge = {"));
    }

    private void navigate(String url) {
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the page's bridge script does for one call: signal the queue, then hand it over. */
    private void pageCalls(String handlerName, String data, String callbackId) throws Exception {
        BridgeMessage call = new BridgeMessage();
        call.setHandlerName(handlerName);
        call.setData(data);
        call.setCallbackId(callbackId);
        navigate("wanda://__QUEUE_MESSAGE__/");
        assertEquals(FETCH_QUEUE, shadowOf(webView).getLastLoadedUrl());
        navigate("wanda://return/_fetchQueue/" + URLEncoder.encode("[" + call.toJson() + "]", "UTF-8"));
    }

    /** The answer the page's bridge script receives, as it parses it. */
    private BridgeMessage answer() {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ANSWER_PREFIX));
        String json = url.substring(ANSWER_PREFIX.length(), url.length() - "');".length());
        return BridgeMessage.toObject(json.replace("\\\"", "\"").replace("\\\\", "\\"));
    }

    @Test
    public void savedDataIsAnsweredBackToThePage() throws Exception {
        pageCalls("page_save_data", "{\"key\":\"coupon\",\"value\":\"A-17\"}", "cb_save");
        assertEquals("cb_save", answer().getResponseId());
        assertEquals("true", answer().getResponseData());

        pageCalls("page_get_data", "coupon", "cb_get");

        BridgeMessage answer = answer();
        assertEquals("cb_get", answer.getResponseId());
        assertEquals("page_get_data", answer.getHandlerName());
        assertEquals("A-17", answer.getResponseData());
    }

    @Test
    public void unknownMethodNameGetsNoAnswer() throws Exception {
        pageCalls("common.noSuchMethod", "{}", "cb_unknown");

        assertEquals(FETCH_QUEUE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unreadableParamsAreAnsweredFalse() throws Exception {
        pageCalls("common.initNativeConfig", "not json", "cb_config");

        BridgeMessage answer = answer();
        assertEquals("cb_config", answer.getResponseId());
        assertEquals("false", answer.getResponseData());
    }
}
