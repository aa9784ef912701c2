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

import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.mobilerecharge.activity.MobileRechargeH5Activity;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavData;
import com.galvalio.o2o.business.smartlife.mvc.controller.NavImageItemBinder;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Mobile recharge: the smart-life page's recharge entry (navigation id 66) opens the recharge H5
 * page, which loads the page the entry names (amount, number, order and pay are the page's).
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
    public void theRechargeEntryOpensTheRechargePage() {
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
    }
}
