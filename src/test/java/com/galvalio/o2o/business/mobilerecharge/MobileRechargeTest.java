package com.galvalio.o2o.business.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.mobilerecharge.activity.MobileRechargeH5Activity;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.main.model.FfpayCashierModel;
import com.mirero.jsbridge.model.BridgeMessage;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Mobile recharge: the main screen's smart-life tab shows the server's navigation, whose recharge
 * entry (navigation id 66, answers/services/mobilerecharge) opens the recharge H5
 * page, which loads the page the entry names (amount and number are the page's); the page's order
 * goes to the app's cashier through the pay bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MobileRechargeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    private static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Before
    public void startServer() throws Exception {
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches(); // a new server may get an earlier test's port
        EARLIER.clear();
        EARLIER.addAll(onTheQueues());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/services/mobilerecharge")));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        // an answer still on its way when a test ends is never handed on, and its URL stays
        // waiting in the queue: a later request of that URL in this sandbox would never be sent
        for (long end = System.currentTimeMillis() + 30000; !onTheQueues().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[]", onTheQueues().toString());
        System.clearProperty("basecore.api.base_url");
        server.shutdown();
    }

    @Test
    public void theRechargeEntryOpensThePageWhoseOrderGoesToTheCashier() throws Exception {
        String url = "http://localhost/h5/recharge/index.html"; // the entry's, in the navigation answer
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        findAll(main.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(1, false); // the smart-life tab
        NavImageItemView entry = null;
        for (int i = 0; i < 600 && entry == null; i++) { // up to 30 s
            Thread.sleep(50); // the answer comes back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            for (NavImageItemView shown : findAll(main.getWindow().getDecorView(), NavImageItemView.class)) {
                entry = "Recharge".equals(String.valueOf(shown.getTitle().getText())) ? shown : entry;
            }
        }
        assertNotNull(entry);
        while (shadowOf(app).getNextStartedActivity() != null) { // the main screen's own
        }

        // scrolled on screen, as a user's swipe brings it
        entry.requestRectangleOnScreen(new android.graphics.Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        entry.performClick();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MobileRechargeH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("Phone recharge", page.getStringExtra("title"));
        Activity recharge = Robolectric.buildActivity(MobileRechargeH5Activity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = findWebView(recharge.getWindow().getDecorView());
        assertNotNull(web);
        String loaded = shadowOf(web).getLastLoadedUrl(); // with the app's parameters appended
        assertTrue(loaded, loaded.startsWith(url));

        // the page's order of the amount chosen goes to the app's cashier through the pay bridge
        BridgeMessage call = new BridgeMessage();
        call.setHandlerName("galvalio.cashier.goToFFPayCashier");
        call.setData("{\"productName\":\"Recharge 50\",\"orderAmount\":\"4980\",\"tradeOrderId\":\"MR-7\",\"payOrderId\":\"MP-7\"}");
        call.setCallbackId("cb_recharge");
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "wanda://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "wanda://return/_fetchQueue/" + URLEncoder.encode("[" + call.toJson() + "]", "UTF-8"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(FfpayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        FfpayCashierModel order = (FfpayCashierModel) cashier.getSerializableExtra("extra_data");
        assertEquals("Recharge 50", order.getOrderSubject());
        assertEquals("4980", order.getOrderAmount());
        assertEquals("MR-7", order.getTradeOrderId());
        assertEquals("MP-7", order.getPayOrderId());
    }

    /**
     * The requests the app's queues hold (on their way, or answered and not yet handed
     * on) that were not there when the test began: one of an earlier class may stay for good.
     */
    private static java.util.Set<Object> onTheQueues() {
        java.util.Set<Object> held = com.galvalio.o2o.app.AnswerServer.inFlight();
        held.removeAll(EARLIER);
        return held;
    }

    /** The requests on the queues when the test began. */
    private static final java.util.Set<Object> EARLIER = new java.util.HashSet<Object>();
}
