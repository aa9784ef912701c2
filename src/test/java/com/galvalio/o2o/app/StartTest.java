package com.galvalio.o2o.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.hotcity.activity.HotCitySearchActivity;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.mirero.stat.saver.LogFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app built from the manifest (GalvalioApplication), the launcher intent, the
 * splash, and the main screen it opens. The server is AnswerServer over the folder that
 * -Dstart.answers names; the texts the main screen shows are printed and its picture is saved
 * where -Dstart.screenshot says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class StartTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File(
                    System.getProperty("start.answers", "src/test/resources/answers/start"))));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @Before
    public void pointTheStatAtTheServer() {
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
    }

    @Test
    public void theLauncherOpensTheMainScreenOnceAndItsTabsSwitch() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GalvalioApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ClassicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class, next).setup().get();
        for (int i = 0; i < 30; i++) { // the answers come back on the network threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        ViewPager pager = findPager(root);
        assertNotNull(pager);
        assertTrue(pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pager.getCurrentItem());
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("start: " + text);
        }

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File(System.getProperty("start.screenshot", "target/start.png"));
        FileOutputStream out = new FileOutputStream(png);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("start: screenshot " + png.getAbsolutePath());
    }

    @Test
    public void aPageLinkOpensItsScreenThroughTheRouter() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(page);
        String scheme = GalvalioScheme.WANDAAPP.getString();
        assertTrue(UrlRouter.getInstance().dispatch(web, "http://page", Uri.parse(scheme + "://citySelect")));
        assertEquals(HotCitySearchActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UrlRouter.getInstance().dispatch(web, "http://page", Uri.parse(scheme + "://noSuchPage")));
        assertFalse(UrlRouter.getInstance().dispatch(web, "http://page", Uri.parse("http://citySelect")));
    }

    @Test
    public void statEventsAreSavedAndSentOnceThereAreEnough() throws Exception {
        for (int i = 0; i <= StatManager.quantitativeNumber; i++) {
            int saved = LogFileManager.getSavedLogCount();
            StatHelper.trackEvent("START_TEST_EVENT");
            for (int wait = 0; wait < 50 && LogFileManager.getSavedLogCount() == saved; wait++) {
                Thread.sleep(100);
            }
        }
        StatHelper.trackEvent("START_TEST_EVENT");
        RecordedRequest request;
        do {
            request = SERVER.takeRequest(30, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith("/ffan/v1/mxlog"));
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("START_TEST_EVENT"));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
