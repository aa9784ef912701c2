package com.galvalio.o2o.debugtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.home.food.subscribe.ResponseSubscriber;
import com.galvalio.o2o.business.home.fragment.HomeFragment;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.galvalio.o2o.business.home.request.HomeCategoryRequest;
import com.galvalio.o2o.business.setting.activity.AboutActivity;
import com.galvalio.o2o.debugtool.view.ABTestActivity;
import com.galvalio.o2o.debugtool.view.DebugConfigListActivity;
import com.galvalio.o2o.debugtool.view.DebugLaunchListActivity;
import com.galvalio.o2o.debugtool.view.DebugManagerActivity;
import com.galvalio.o2o.debugtool.view.DebugNoCacheActivity;
import com.mirero.base.config.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The debug tools as a tester reaches them: the About page's debug row opens the manager, which
 * lists the app's information and leads to the server lists, the A/B test and the cache screen;
 * its environment switch and launch switch (the floating ball) take effect. The product server is
 * one AnswerServer, the Sit server another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class DebugToolsTest {

    private static final File ANSWERS = new File("src/test/resources/answers/debugtool");
    private static final MockWebServer PRODUCT = new MockWebServer();
    private static final MockWebServer SIT = new MockWebServer();

    static {
        try {
            PRODUCT.setDispatcher(new AnswerServer(ANSWERS));
            PRODUCT.start();
            SIT.setDispatcher(new AnswerServer(ANSWERS));
            SIT.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, PRODUCT.url("/").toString().replaceAll("/$", ""));
            System.setProperty("basecore." + name + ".sit", SIT.url("/").toString().replaceAll("/$", ""));
        }
        System.setProperty("mirero.debug", "true");
    }

    @After
    public void backToProduct() {
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Product);
        DebugManager.getDMInstance().DMDestroy();
    }

    @Test
    public void theAboutPagesDebugRowOpensTheManagerWhichListsTheAppsInformation() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        View row = about.findViewById(R.id.about_debug_tools);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        DebugManagerActivity manager = open(about, DebugManagerActivity.class);
        ListView list = (ListView) manager.findViewById(R.id.debug_info_list);
        assertEquals(11, list.getAdapter().getCount());
        View apiRow = list.getAdapter().getView(5, null, list);
        assertEquals("api server", ((TextView) apiRow.findViewById(R.id.debug_info_tag)).getText().toString());
        assertEquals(HostConfig.apiUrl, ((TextView) apiRow.findViewById(R.id.debug_info_content)).getText().toString());
    }

    @Test
    public void outsideDebugModeTheAboutPageKeepsTheDebugRowsPlaceButHidesIt() {
        System.clearProperty("mirero.debug");
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
            assertEquals(View.INVISIBLE, about.findViewById(R.id.about_debug_tools).getVisibility());
        } finally {
            System.setProperty("mirero.debug", "true");
        }
    }

    @Test
    public void switchingTheEnvironmentSendsTheNextRequestToTheChosenServer() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        drain(SIT);
        manager.findViewById(R.id.debug_environment).performClick();

        assertEquals(AppEnvironment.ServerEnvironment.Sit, AppEnvironment.getServerEnvironment());
        RecordedRequest request = SIT.takeRequest(30, TimeUnit.SECONDS);
        assertNotNull("the plaza list goes to the Sit server", request);
        assertTrue(request.getPath(), request.getPath().contains("110100"));
    }

    @Test
    public void theConfigListOffersTheFilesAddressesAndKeepsTheChosenOne() throws Exception {
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        manager.findViewById(R.id.debug_api_server).performClick();
        Intent intent = shadowOf(manager).getNextStartedActivity();
        write(intent.getStringExtra(DebugManager.DEBUG_CONFIG_FILE_PATH),
                "<servers><category key=\"h5_server\" title=\"H5\"><item><tag>other</tag><content>http://h5.other</content></item></category>"
                + "<category key=\"api_server\" title=\"API\"><item><tag>product</tag><content>http://api.product</content></item>"
                + "<item><tag>sit</tag><content>http://api.sit</content></item></category></servers>");
        DebugConfigListActivity list = Robolectric.buildActivity(DebugConfigListActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.debug_config_list);
        assertEquals(2, listView.getAdapter().getCount());

        shadowOf(listView).performItemClick(1);
        list.findViewById(R.id.debug_config_save).performClick();
        assertEquals("http://api.sit", HostConfig.getApiHost());
        assertTrue(list.isFinishing());

        // kept for the next start
        HostConfig.apiUrl = null;
        DebugManager.getDMInstance().DMDestroy();
        DebugManager.getDMInstance().initFromPreference();
        assertEquals("http://api.sit", HostConfig.getApiHost());
    }

    @Test
    public void theCustomRowTakesTheTypedAddress() throws Exception {
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        manager.findViewById(R.id.debug_h5_server).performClick();
        DebugConfigListActivity list = open(manager, DebugConfigListActivity.class);
        assertEquals(0, ((ListView) list.findViewById(R.id.debug_config_list)).getAdapter().getCount());

        list.findViewById(R.id.debug_custom_config).performClick();
        ((EditText) list.findViewById(R.id.debug_custom_edit)).setText("http://h5.custom");
        list.findViewById(R.id.debug_config_save).performClick();
        assertEquals("http://h5.custom", HostConfig.secondaryUrl);
    }

    @Test
    public void theAbTestChoiceIsKeptAndTheHomeTabsRequestCarriesIt() throws Exception {
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        manager.findViewById(R.id.debug_ab_test).performClick();
        ABTestActivity abTest = open(manager, ABTestActivity.class);
        abTest.findViewById(R.id.ab_test_option_third).performClick();
        abTest.findViewById(R.id.ab_test_save).performClick();
        HomeFragment.tabIndex = 0;
        DebugManager.getDMInstance().DMDestroy();
        DebugManager.getDMInstance().initFromPreference();

        drain(PRODUCT);
        HomeCategoryRequest.fetchTabs(new ResponseSubscriber<HomeTabModel>() {
            @Override
            public void onSuccess(HomeTabModel model) {
            }

            @Override
            public void onFailure(int errorType, String errorMessage) {
            }
        });
        RecordedRequest tabs = await(PRODUCT, "/ffan/v2/city/catSeek");
        assertNotNull(tabs);
        assertTrue(tabs.getPath(), tabs.getPath().contains("testFlag=2"));
        HomeFragment.tabIndex = 0;
    }

    @Test
    public void theCacheScreenDropsTheCachedAnswers() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cacheResponse", Context.MODE_PRIVATE)
                .edit().putString("key", "{}").commit();
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        manager.findViewById(R.id.debug_no_cache).performClick();
        DebugNoCacheActivity noCache = open(manager, DebugNoCacheActivity.class);
        noCache.findViewById(R.id.debug_clear_cache).performClick();

        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("cacheResponse", Context.MODE_PRIVATE)
                .getAll().isEmpty());
        assertEquals("debug cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloatingBallShowsOpensTheLaunchListAndItsResetTakesItAway() {
        DebugManagerActivity manager = Robolectric.buildActivity(DebugManagerActivity.class).setup().get();
        manager.findViewById(R.id.debug_launch_switch).performClick();
        assertTrue(DebugManager.getDMInstance().getLaunchValue());
        View ball = ReflectionHelpers.getField(DebugFloatBallManager.getInstance(), "floatBall");
        assertNotNull(ball.getParent());
        shadowOf(Looper.getMainLooper()).idle(); // its overlay window is laid out

        ball.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugLaunchListActivity.class.getName(), next.getComponent().getClassName());
        DebugLaunchListActivity launchList = Robolectric.buildActivity(DebugLaunchListActivity.class, next).setup().get();
        assertEquals(3, ((ListView) launchList.findViewById(R.id.debug_launch_list)).getAdapter().getCount());
        launchList.findViewById(R.id.debug_open_manager).performClick();
        assertEquals(DebugManagerActivity.class.getName(),
                shadowOf(launchList).getNextStartedActivity().getComponent().getClassName());

        launchList.findViewById(R.id.debug_launch_reset).performClick();
        assertFalse(DebugManager.getDMInstance().getLaunchValue());
        assertNull(ball.getParent());
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static RecordedRequest await(MockWebServer server, String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    private static void drain(MockWebServer server) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        while (server.takeRequest(500, TimeUnit.MILLISECONDS) != null) {
            // requests of the start
        }
    }

    private static void write(String path, String text) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.close();
    }
}
