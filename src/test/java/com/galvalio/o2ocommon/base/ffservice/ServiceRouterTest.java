package com.galvalio.o2ocommon.base.ffservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvalio.o2o.app.AppInitializer;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouteCallback;
import com.galvalio.o2ocommon.base.ffservice.router.WebviewUriBuilder;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.r.HealthService;
import com.galvalio.o2ocommon.ffservice.recommend.RecommendService;
import com.mirero.base.config.AppContextHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The service router joins the parts: the services the application registers at start are found
 * by name, and a link routed through FFanRouter opens the screen of the part that serves it, with
 * the link's parameters; a link nobody serves opens nothing, and a part that is not there is null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceRouterTest {

    private Activity page;

    @Before
    public void registerTheServicesAsTheApplicationDoes() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // GalvalioApplication.onCreate calls AppInitializer.init(this) in the main process
        Method init = AppInitializer.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPageLinkOpensTheH5ScreenOfTheRegisteredH5Part() {
        String link = "https://m.example.com/store/detail?storeId=7";

        assertTrue(FFanRouter.route(page, link));

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("url"));
    }

    @Test
    public void aWebviewLinkCarriesItsParametersIntoTheScreen() {
        Uri link = new WebviewUriBuilder("https://m.example.com/act").appendQueryParam("id", "7")
                .appendStringParam("h5Title", "活动").appendBooleanParam("navigationBarHidden", true)
                .appendBooleanParam("closeButton", true).build();
        final List<Uri> handled = new ArrayList<Uri>();

        assertTrue(FFanRouter.route(page, link, new RouteCallback() {
            @Override
            public void onHandled(Uri uri) {
                handled.add(uri);
            }
        }));

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.example.com/act?id=7", opened.getStringExtra("url"));
        assertEquals("活动", opened.getStringExtra("title"));
        assertTrue(opened.getBooleanExtra("hide_actionbar", false));
        assertTrue(opened.getBooleanExtra("showTitleCloseButton", false));
        assertEquals(1, handled.size());
    }

    @Test
    public void aLinkNobodyServesOpensNothingAndIsReportedUnhandled() {
        final List<Uri> unhandled = new ArrayList<Uri>();
        Uri link = Uri.parse(GalvalioScheme.WANDAAPP_GALVALIO.getString() + "://noSuchPage");

        assertFalse(FFanRouter.route(page, link, new RouteCallback() {
            @Override
            public void onUnhandled(Uri uri) {
                unhandled.add(uri);
            }
        }));
        assertFalse(FFanRouter.route(page, ""));

        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(1, unhandled.size());
    }

    @Test
    public void aPartNotRegisteredOrNotInTheBuildIsNullAndARegisteredOneIsKept() {
        assertNull(RecommendService.getInstance()); // no "recommend" registration
        assertNull(HealthService.getHealthService()); // "health" registered by a class name this build lacks

        assertSame(H5Service.getH5Service(), H5Service.getH5Service());
    }
}
