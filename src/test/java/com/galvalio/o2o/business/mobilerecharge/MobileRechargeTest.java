package com.galvalio.o2o.business.mobilerecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.mobilerecharge.activity.MobileRechargeH5Activity;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.mvc.controller.NavImageItemBinder;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.main.model.FfpayCashierModel;
import com.google.gson.Gson;
import com.mirero.jsbridge.model.BridgeMessage;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Mobile recharge: the smart-life page's recharge entry (navigation id 66) opens the recharge H5
 * page, which loads the page the entry names (amount and number are the page's); the page's order
 * goes to the app's cashier through the pay bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MobileRechargeTest {

    private final Application app = RuntimeEnvironment.getApplication();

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

    @Test
    public void theRechargeEntryOpensThePageWhoseOrderGoesToTheCashier() throws Exception {
        String url = "http://localhost/h5/recharge/index.html";
        SmartLifeNavData data = new Gson().fromJson("{\"navId\":66,\"name\":\"Recharge\",\"url\":\"" + url
                + "\",\"navTitle\":\"Phone recharge\"}", SmartLifeNavData.class);
        NavImageItemView entry = new NavImageItemView(app);
        new NavImageItemBinder().bind(entry, data);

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
}
