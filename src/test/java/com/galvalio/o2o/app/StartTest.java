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
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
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

    /** The paths the server was asked, in order. */
    private static final List<String> PATHS = Collections.synchronizedList(new ArrayList<String>());

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File(
                    System.getProperty("start.answers", "src/test/resources/answers/start"))) {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    PATHS.add(request.getPath());
                    return super.dispatch(request);
                }
            });
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    /**
     * Robolectric runs this in the sandbox before it sets up the application for the first test:
     * the static block above has then pointed the app at the answers before GalvalioApplication's
     * start thread sends its first request.
     */
    @BeforeClass
    public static void pointTheAppAtTheAnswersBeforeItStarts() {
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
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
        assertTrue(PATHS.toString(), PATHS.toString().contains("/ffan/v3/cities?")); // the start thread's city list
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
        pager.setCurrentItem(1, false);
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

    /**
     * Each tab of the main screen shows what its answers give where a user sees it: the smart-life
     * entries, the card tab's head and services, and the my page's entries, each with its word.
     */
    @Test
    public void eachTabOfTheMainScreenShowsItsContentOnScreen() throws Exception {
        ClassicActivity main = openMainScreen();
        View root = main.getWindow().getDecorView();
        ViewPager pager = findPager(root);

        pager.setCurrentItem(1, false);
        for (String entry : new String[] {"Parking", "Movies", "Bills"}) {
            assertTrue(entry, onScreen(waitForText(root, entry)));
        }

        pager.setCurrentItem(2, false);
        for (String entry : new String[] {"Scan to pay", "Change", "Power bill", "Phone top-up", "all services"}) {
            assertTrue(entry, onScreen(waitForText(root, entry)));
        }

        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View profile = root.findViewById(R.id.profile_content_info);
        for (int id : new int[] {R.id.fl_order_all, R.id.ll_order_unpay, R.id.ll_order_paid, R.id.ll_order_cancel,
                R.id.ll_coin, R.id.ll_coupon, R.id.ll_member_card, R.id.ll_park, R.id.ll_my_ffan_tong,
                R.id.ll_recommend_prize, R.id.ll_laboratory, R.id.ll_help_center, R.id.ll_feed_back,
                R.id.ll_online_staff, R.id.ll_online_call}) {
            View entry = profile.findViewById(id);
            List<String> words = new ArrayList<String>();
            collectTexts(entry, words);
            assertTrue(entry.getResources().getResourceEntryName(id), onScreen(entry) && !words.isEmpty());
        }
        TextView login = (TextView) waitForText(root, "log in");
        TextView register = (TextView) waitForText(root, "register");
        assertTrue(onScreen(login) && onScreen(register));
        assertFalse(Rect.intersects(screenRect(login), screenRect(register)));
    }

    /**
     * The city list the start asked for names the cities: a city picked in the picker that the
     * home's city button opens is named on that button, and stays the current city.
     */
    @Test
    public void theCityPickedInThePickerIsNamedOnTheCityButton() throws Exception {
        ClassicActivity main = openMainScreen();
        View root = main.getWindow().getDecorView();
        View cityButton = root.findViewById(R.id.home_title_bar).findViewById(R.id.tv_city);
        cityButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(HotCitySearchActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(HotCitySearchActivity.class, pick).setup().get();
        waitForText(picker.getWindow().getDecorView(), "Chengdu");
        View row = findText(picker.getWindow().getDecorView(), "Chengdu", true); // the list's row
        assertTrue(onScreen(row));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());

        assertEquals("510100", PlazaManager.getInstance().getCurrentCityId());
        assertEquals("Chen...", ((TextView) cityButton).getText().toString()); // a name keeps four letters
        assertTrue(onScreen(cityButton));
    }

    private static ClassicActivity openMainScreen() throws InterruptedException {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class,
                ClassicActivity.buildIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The shown TextView that holds the text, once the answers have come back. */
    private static View waitForText(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            View found = findText(root, text, false);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    private static View findText(View view, String text, boolean tappable) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && (!tappable || view.hasOnClickListeners())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, tappable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown, with a part of it on the screen. */
    private static boolean onScreen(View view) {
        return view.isShown() && !screenRect(view).isEmpty();
    }

    private static Rect screenRect(View view) {
        Rect rect = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!view.getGlobalVisibleRect(rect) || !rect.intersect(0, 0, screen.widthPixels, screen.heightPixels)) {
            rect.setEmpty();
        }
        return rect;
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
        RecordedRequest request; // the start's own events may go first
        do {
            request = SERVER.takeRequest(30, TimeUnit.SECONDS);
        } while (request != null && !(request.getPath().startsWith("/ffan/v1/mxlog")
                && request.getBody().clone().readUtf8().contains("START_TEST_EVENT")));
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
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
