package com.galvalio.o2o.business.laboratory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.concurrent.ThreadPool;
import com.galvalio.indoorlocation.service.OutLocationService;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.activity.MovieDetailActivity;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowOnScreenTap;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.ar.activity.ARMainActivity;
import com.galvalio.o2o.business.ar.activity.PrizeActivity;
import com.galvalio.o2o.business.ar.activity.ReceiveStateActivity;
import com.galvalio.o2o.business.plaza.activity.MarketDetailActivity;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.galvalio.o2o.business.plaza.modelview.PlazaDetailIconViewPagerGroup;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMMainActivity;
import com.galvalio.o2o.business.arseekmonsters.activity.CollectPetsTaskActivity;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMStartActivity;
import com.galvalio.o2o.business.arseekmonsters.dialog.GachaDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.PetsListDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.egg.SuperEggDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.egg.SuperEggGachaDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.PrizeResultDialog;
import com.galvalio.o2o.business.arseekmonsters.dialog.RedBagDialog;
import com.galvalio.o2o.business.arseekmonsters.fragment.ARSMFragment;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResUpdateManager;
import com.galvalio.o2o.business.arseekmonsters.manager.egg.MarkerManager;
import com.galvalio.o2o.business.arseekmonsters.map.base.MapItem;
import com.galvalio.o2o.business.arseekmonsters.map.marker.MonsterMarker;
import com.galvalio.o2o.business.arseekmonsters.map.marker.RedPacketMarker;
import com.galvalio.o2o.business.arseekmonsters.view.ContentView;
import com.galvalio.o2o.business.home.activity.HomeActivity;
import com.galvalio.o2o.business.laboratory.calorie.activity.FoodCalorieActivity;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishGoodsActivity;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishPersonActivity;
import com.galvalio.o2o.business.laboratory.distinguish.activity.DistinguishPosterActivity;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishShowModel;
import com.galvalio.o2o.business.laboratory.distinguish.view.DrawRectLayout;
import com.galvalio.o2o.business.laboratory.home.activity.LaboratoryActivity;
import com.galvalio.o2o.business.laboratory.starface.activity.StarFaceActivity;
import com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceSuccessFragment;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.StarKindActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.VoiceAideActivity;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpHelper;
import com.galvalio.o2o.business.search.activity.SearchEngineActivity;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.galvalio.laboratory.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The laboratory and its voice aide, from the laboratory's entry; the server is AnswerServer over
 * answers/lab-ar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class LaboratoryTest {

    private static final MockWebServer SERVER = new MockWebServer();

    /** The coupon list, which a received prize's "check" opens for its link (type 98, listid=2). */
    private static final String CHECKED_PAGE = "com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity";

    /** Requests taken from the server while looking for another, kept for a later look. */
    private static final List<RecordedRequest> TAKEN = new ArrayList<RecordedRequest>();

    /** Requests that earlier tests (of other classes too) left undelivered. */
    private final Set<Object> earlier = new HashSet<Object>();

    /** Tasks of the shared loading pool that earlier tests left unfinished. */
    private long poolTasksUnfinishedBefore;

    static {
        try {
            SERVER.setDispatcher(new ArActions(new File("src/test/resources/answers/lab-ar")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pointTheHostsAtThisServer();
    }

    /** Other test classes point the hosts at their own servers: each test points them here again. */
    @Before
    public void pointTheHostsHere() throws Exception {
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // requests of earlier tests
        }
        TAKEN.clear();
        pointTheHostsAtThisServer();
        // the API queue keeps answers: an earlier test's, asked by the same URL, would be served
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        earlier.clear();
        earlier.addAll(inFlight());
        poolTasksUnfinishedBefore = poolTasksUnfinished();
    }

    /**
     * Logs out (which sends its own request), then waits until each request sent since the test
     * began has been answered on the main looper, and the loading pool's tasks begun since then
     * are done: Volley keeps a request's key until its answer is delivered there, the test's end
     * drops what waits there, and a later request of that key would then wait for good (a pool
     * task waiting for its answer would hold one of the pool's threads for a minute).
     */
    @After
    public void logOutAndWaitForTheAnswersOnTheirWay() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        long deadline = System.currentTimeMillis() + 30000;
        while ((!inFlight().isEmpty() || poolTasksUnfinished() > poolTasksUnfinishedBefore)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!inFlight().isEmpty()) {
            // One staged behind a request of its key that another class left undelivered never is.
            System.err.println("LaboratoryTest: answers still on their way: " + inFlight());
        }
    }

    /**
     * The tasks of the shared loading pool not yet done (a list page's load asks the server and
     * waits there for the answer to be delivered).
     */
    private static long poolTasksUnfinished() throws ReflectiveOperationException {
        Field executor = ThreadPool.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
        return pool.getTaskCount() - pool.getCompletedTaskCount();
    }

    /** The requests of the app's queues not yet delivered, less those of earlier tests. */
    private Set<Object> inFlight() {
        Set<Object> requests = com.galvalio.o2o.app.AnswerServer.inFlight();
        requests.removeAll(earlier);
        return requests;
    }

    private static void pointTheHostsAtThisServer() {
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @Test
    public void theLaboratorysEntriesOpenTheirScreens() {
        LaboratoryActivity laboratory = openTheLaboratory();
        int[] entries = {R.id.distinguish_goods, R.id.distinguish_person, R.id.distinguish_poster};
        Class<?>[] screens = {DistinguishGoodsActivity.class, DistinguishPersonActivity.class, DistinguishPosterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            laboratory.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(laboratory).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aQuestionTypedToTheVoiceAideIsAnsweredWithItsCards() throws Exception {
        LaboratoryActivity laboratory = openTheLaboratory();
        laboratory.findViewById(R.id.voice_aide).performClick();
        Intent next = shadowOf(laboratory).getNextStartedActivity();
        assertEquals(VoiceAideActivity.class.getName(), next.getComponent().getClassName());
        VoiceAideActivity aide = Robolectric.buildActivity(VoiceAideActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) aide.findViewById(R.id.et_sendmessage)).setText("film news");
        aide.findViewById(R.id.send_btn).performClick();
        RecordedRequest request = request("/innovation/v1/semantic/detect");
        String sent = request.getPath() + " " + request.getBody().readUtf8();
        assertTrue(sent, sent.contains("content=film"));
        final ListView list = (ListView) aide.findViewById(R.id.voice_aide_list);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(list, texts);
        System.out.println("voice aide: " + texts);
        assertTrue(texts.toString(), texts.contains("film news"));
        assertTrue(texts.toString(), texts.contains("Here is the film news"));
        assertTrue(texts.toString(), texts.contains("A new film opens this week"));
        // The news card opens the news' page.
        View card = findText(list, "A new film opens this week");
        while (card != null && !card.hasOnClickListeners()) {
            card = card.getParent() instanceof View ? (View) card.getParent() : null;
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent news = shadowOf(aide).getNextStartedActivity();
        assertEquals("http://news.example/n-1.html", news.getStringExtra("url"));
    }

    @Test
    public void aPosterPickedFromTheAlbumIsRecognisedAndItsFilmOpens() throws Exception {
        LaboratoryActivity laboratory = openTheLaboratory();
        laboratory.findViewById(R.id.distinguish_poster).performClick();
        final DistinguishPosterActivity page = Robolectric.buildActivity(DistinguishPosterActivity.class,
                shadowOf(laboratory).getNextStartedActivity()).setup().get();
        pickAPicture(page);

        RecordedRequest upload = request("/innovation/v1/movie/poster/detect");
        assertTrue(upload.getBodySize() > 0);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(page).peekNextStartedActivity() != null;
            }
        });
        Intent film = shadowOf(page).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
    }

    @Test
    public void goodsPickedFromTheAlbumAreRecognisedAndTheirFirstThreeAttributesShow() throws Exception {
        LaboratoryActivity laboratory = openTheLaboratory();
        laboratory.findViewById(R.id.distinguish_goods).performClick();
        final DistinguishGoodsActivity page = Robolectric.buildActivity(DistinguishGoodsActivity.class,
                shadowOf(laboratory).getNextStartedActivity()).setup().get();
        pickAPicture(page);
        assertTrue(request("/innovation/v1/goods/detect").getBodySize() > 0);
        final View attributes = page.findViewById(R.id.goods_attribute_view);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return attributes.getVisibility() == View.VISIBLE;
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(attributes, texts);
        assertTrue(texts.toString(), texts.contains("Sneaker"));
        assertTrue(texts.toString(), texts.contains("Sandal"));
        assertTrue(texts.toString(), !texts.contains("Slipper"));
    }

    @Test
    public void aFacePickedOnTheLaboratorysPersonEntryIsFramedWithItsName() throws Exception {
        LaboratoryActivity laboratory = openTheLaboratory();
        laboratory.findViewById(R.id.distinguish_person).performClick();
        final DistinguishPersonActivity page = Robolectric.buildActivity(DistinguishPersonActivity.class,
                shadowOf(laboratory).getNextStartedActivity()).setup().get();
        pickAPicture(page);
        assertTrue(request("/innovation/v1/star/face/detect").getBodySize() > 0);
        final View again = page.findViewById(R.id.tv_again);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, page.findViewById(R.id.recognition_fail).getVisibility());
        // The frames are drawn on the picture: the layout's own list of them.
        Field rects = DrawRectLayout.class.getDeclaredField("rects");
        rects.setAccessible(true);
        List<?> frames = (List<?>) rects.get(page.findViewById(R.id.draw_layout));
        assertEquals(1, frames.size());
        assertEquals("Lin Mei", ((DistinguishShowModel) frames.get(0)).name);
    }

    @Test
    public void aSmallPortraitFacePickedOnThePersonEntryIsScaledNotStretched() throws Exception {
        LaboratoryActivity laboratory = openTheLaboratory();
        laboratory.findViewById(R.id.distinguish_person).performClick();
        final DistinguishPersonActivity page = Robolectric.buildActivity(DistinguishPersonActivity.class,
                shadowOf(laboratory).getNextStartedActivity()).setup().get();
        // 3:4, smaller than the screen and wider in ratio than it.
        pickAPicture(page, 300, 400);
        assertTrue(request("/innovation/v1/star/face/detect").getBodySize() > 0);
        final View again = page.findViewById(R.id.tv_again);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) page.findViewById(R.id.success_image)).getScaleType());
    }

    @Test
    public void aFacePickedFromTheAlbumIsMatchedToAStarAndTheStarFacePageShowsIt() throws Exception {
        // The star-face camera page, as the star-face failure page's retry opens it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StarKindActivity.start(from);
        final StarKindActivity page = Robolectric.buildActivity(StarKindActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        pickAPicture(page);
        assertTrue(request("/innovation/v1/similar/star").getBodySize() > 0);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(page).peekNextStartedActivity() != null;
            }
        });
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(StarFaceActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(page.isFinishing());
        StarFaceActivity face = Robolectric.buildActivity(StarFaceActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<String>();
        collect(face.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Lin Mei"));
        assertTrue(texts.toString(), texts.contains("The same smile"));
        // The star's photo comes from the picture host the page names, which is not reached here:
        // the share capture that waits for it is let go.
        for (android.support.v4.app.Fragment shown : face.getSupportFragmentManager().getFragments()) {
            if (shown instanceof StarFaceSuccessFragment) {
                Field loaded = StarFaceSuccessFragment.class.getDeclaredField("imageLoaded");
                loaded.setAccessible(true);
                loaded.set(shown, true);
            }
        }
    }

    @Test
    public void foodPickedFromTheAlbumIsRecognisedAndItsCaloriesShow() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FoodCalorieActivity.launch(from);
        final FoodCalorieActivity page = Robolectric.buildActivity(FoodCalorieActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        pickAPicture(page);
        assertTrue(request("/innovation/v1/food/detect").getBodySize() > 0);
        final View attributes = page.findViewById(R.id.goods_attribute_view);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return attributes.getVisibility() == View.VISIBLE;
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(attributes, texts);
        assertTrue(texts.toString(), texts.contains("Rice"));
        assertTrue(texts.toString(), texts.toString().contains("52kcal"));
    }

    @Test
    public void theWakeUpWordGoHomeHeardOnThePictureSearchResultsOpensTheHomeTab() throws Exception {
        // The picture search hands its results to the search page with the picture's ids.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeIds", "1");
        params.put("imagePath", "/none.png");
        SearchService.getInstance().getSearchOperations().openSearchWithParams(from, params);
        SearchEngineActivity results = Robolectric.buildActivity(SearchEngineActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The speech stand-in has no wake-up engine: the word comes as the engine reports it.
        WakeUpHelper.getInstance().onEvent("wp.data", "{\"errorCode\":0,\"word\":\"\u8fd4\u56de\u9996\u9875\"}", null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(results).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(results.isFinishing());
    }

    /** The recogniser's album button; a gallery app answers the pick with a picture file. */
    private static void pickAPicture(Activity page) throws IOException {
        pickAPicture(page, 360, 640);
    }

    /** The same, with a picture of the given size. */
    private static void pickAPicture(Activity page, int width, int height) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        page.findViewById(R.id.go_album).performClick();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(page).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void theMonsterHuntOfAPlazaUpdatesItsResourcesThenShowsThePlazasMonstersOnTheMap() throws Exception {
        // The debug tools' start points the account host at the formal server: point it here.
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        try {
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return WandaAccountManager.getInstance().isLogin();
                }
            });
            Intent start = tapThePlazasIcon(1);
            assertEquals(ARSMStartActivity.class.getName(), start.getComponent().getClassName());
            final ARSMStartActivity startPage = Robolectric.buildActivity(ARSMStartActivity.class, start).setup().get();
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return startPage.isFinishing();
                }
            });
            Intent main = shadowOf(startPage).getNextStartedActivity();
            assertEquals(ARSMMainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals("p-1", main.getBundleExtra("fragment_extra").getString("selected_plaza_id"));

            // The indoor locator binds the location service, which runs in the app's process.
            OutLocationService locations = Robolectric.setupService(OutLocationService.class);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), OutLocationService.class), locations.onBind(null));
            ARSMMainActivity map = Robolectric.buildActivity(ARSMMainActivity.class, main).setup().get();
            RecordedRequest seek = request("/ffan/v1/ar");
            assertTrue(seek.getPath(), seek.getPath().contains("action=seekMonsters"));
            assertTrue(seek.getPath(), seek.getPath().contains("plaza_id=p-1"));
            final ContentView content = (ContentView) map.findViewById(R.id.arsm_content_view);
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return content.getMarkers() != null && !content.getMarkers().isEmpty();
                }
            });
            List<MapItem> markers = content.getMarkers();
            assertEquals(3, markers.size());
            assertEquals("Fire Fox", ((MonsterMarker) markers.get(0)).getMonsterName());
            assertEquals("b-7", ((MonsterMarker) markers.get(0)).getActivityId());
            assertTrue(((MonsterMarker) markers.get(1)).isGachaMode());
            assertTrue(markers.get(2) instanceof RedPacketMarker);
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void theHuntsFirstStartShowsTheGuideWhoseLastPageEntersThePlazasMap() throws Exception {
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        try {
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return WandaAccountManager.getInstance().isLogin();
                }
            });
            // This version of the app is newer than the one that last showed the guide (the app's
            // preferences outlive a test in its sandbox).
            long guided = com.galvalio.basecore.AppPrefs.getLong("key_arsm_show_guide", 1L);
            String app = RuntimeEnvironment.getApplication().getPackageName();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = (int) guided + 1;
            // The guide's picture, as the hunt's resources bring it.
            File guide = new File(NetResUpdateManager.getInstance().getResourceDir(), "Resource_Guide/guide");
            guide.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(guide, "1.png"))) {
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            final ARSMStartActivity startPage = Robolectric.buildActivity(ARSMStartActivity.class, tapThePlazasIcon(1)).setup().get();
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return startPage.isFinishing();
                }
            });
            OutLocationService locations = Robolectric.setupService(OutLocationService.class);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), OutLocationService.class), locations.onBind(null));
            ARSMMainActivity page = Robolectric.buildActivity(ARSMMainActivity.class, shadowOf(startPage).getNextStartedActivity()).setup().get();
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) page.findViewById(com.mirero.galvalio.arseekmonsters.R.id.viewpager);
            assertEquals(1, pager.getAdapter().getCount());
            // Its last page enters the map of the plaza the start page was opened for.
            pager.findViewById(com.mirero.galvalio.arseekmonsters.R.id.imageView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ARSMFragment map = null;
            for (android.support.v4.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
                if (shown instanceof ARSMFragment) {
                    map = (ARSMFragment) shown;
                }
            }
            assertNotNull(map);
            Field plaza = ARSMFragment.class.getDeclaredField("plazaId");
            plaza.setAccessible(true);
            assertEquals("p-1", plaza.get(map));
            assertEquals(guided + 1, com.galvalio.basecore.AppPrefs.getLong("key_arsm_show_guide", 1L));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aMonsterTappedOnTheMapIsCaughtAndItsPrizeShows() throws Exception {
        ARSMMainActivity map = openTheMap();
        ContentView content = (ContentView) map.findViewById(R.id.arsm_content_view);
        // The overlay tags each monster's view with its marker and hands the tap to it.
        // The egg's crash frames come with the downloaded resources.
        File frames = new File(NetResUpdateManager.getInstance().getResourceDir(), "Resource_Normal_Egg/crash/animation");
        frames.mkdirs();
        for (String name : new String[] {"1.png", "2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(frames, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MonsterMarker monster = (MonsterMarker) content.getMarkers().get(0);
        View monsterView = new View(map);
        monsterView.setTag(monster);
        content.addView(monsterView);
        monster.onClick(monsterView, 0);
        final Dialog gacha = ShadowDialog.getLatestDialog();
        assertTrue(gacha instanceof GachaDialog);
        // The dialog is laid out on the screen before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        gacha.findViewById(R.id.lL_content).performClick();
        RecordedRequest request = request("/ffan/v1/ar?");
        while (!request.getPath().contains("action=gacha")) {
            request = request("/ffan/v1/ar?");
        }
        assertTrue(request.getPath(), request.getPath().contains("beacon_id=b-7"));
        assertTrue(request.getPath(), request.getPath().contains("gacha_type=gacha"));
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof PrizeResultDialog;
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Fire Fox"));
        assertTrue(monster.isClaimed());
    }

    @Test
    public void aRedPacketTappedOnTheMapIsOpenedOnItsPage() throws Exception {
        ARSMMainActivity map = openTheMap();
        ContentView content = (ContentView) map.findViewById(R.id.arsm_content_view);
        RedPacketMarker packet = (RedPacketMarker) content.getMarkers().get(2);
        View packetView = new View(map);
        packetView.setTag(packet);
        content.addView(packetView);
        packet.onClick(packetView, 0);
        Dialog bag = ShadowDialog.getLatestDialog();
        assertTrue(bag instanceof RedBagDialog);
        // The dialog is laid out on the screen before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        bag.findViewById(R.id.main_redbag_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The red packet's page, whole in the url parameter of the router's h5 link.
        Intent page = shadowOf(map).getNextStartedActivity();
        String started = Uri.parse(page.getStringExtra("url")).getQueryParameter("url");
        assertTrue(page.toUri(0), started.contains("161225_ar_redbag") && started.contains("beacon_id=r-8"));
        assertTrue(packet.isClaimed());
        assertEquals(null, packetView.getParent());
    }

    @Test
    public void aSuperEggTappedOnTheMapIsOpenedAndItsEggPrizeShows() throws Exception {
        ARSMMainActivity map = openTheMap();
        ContentView content = (ContentView) map.findViewById(R.id.arsm_content_view);
        MonsterMarker egg = (MonsterMarker) content.getMarkers().get(1);
        View eggView = new View(map);
        eggView.setTag(egg);
        content.addView(eggView);
        egg.onClick(eggView, 0);
        Dialog opening = ShadowDialog.getLatestDialog();
        assertTrue(opening instanceof SuperEggGachaDialog);
        // The dialog is laid out on the screen before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        opening.findViewById(R.id.layout_egg).performClick();
        RecordedRequest request = request("/ffan/v1/ar?");
        while (!request.getPath().contains("action=gacha")) {
            request = request("/ffan/v1/ar?");
        }
        assertTrue(request.getPath(), request.getPath().contains("beacon_id=egg-9"));
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SuperEggDialog;
            }
        });
        assertTrue(egg.isClaimed());
        assertEquals(null, eggView.getParent());
        // The opened egg's marker, found by its key as the dialog removes it, goes; the others stay (the map's
        // refresh after the egg lists it again, as this server still does).
        List<MapItem> markers = MarkerManager.getInstance().getMarkers();
        MapItem listed = markers.get(1);
        MarkerManager.getInstance().removeMarker(listed.getUpdateTime());
        assertFalse(markers.contains(listed));
        assertEquals(2, markers.size());
        assertEquals("Fire Fox", ((MonsterMarker) markers.get(0)).getMonsterName());
    }

    @Test
    public void theMapsBottomTabOpensMyPetsAndTheCollectPetsTask() throws Exception {
        ARSMMainActivity map = openTheMap();
        map.findViewById(R.id.ll_left).performClick();
        final Dialog pets = ShadowDialog.getLatestDialog();
        assertTrue(pets instanceof PetsListDialog);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Adapter shown = ((AdapterView<?>) pets.findViewById(R.id.gallery)).getAdapter();
                return shown != null && shown.getCount() == 2;
            }
        });
        pets.dismiss();

        map.findViewById(R.id.ll_right).performClick();
        Intent task = shadowOf(map).getNextStartedActivity();
        assertEquals(CollectPetsTaskActivity.class.getName(), task.getComponent().getClassName());
        final CollectPetsTaskActivity taskPage = Robolectric.buildActivity(CollectPetsTaskActivity.class, task).setup().get();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Adapter shown = ((AdapterView<?>) taskPage.findViewById(R.id.gridView)).getAdapter();
                return shown != null && shown.getCount() == 2;
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(taskPage.findViewById(R.id.gridView), texts);
        assertTrue(texts.toString(), texts.contains("Fire Fox"));
        assertTrue(texts.toString(), !texts.contains("Moon Cat"));
    }

    @Test
    public void theArPageLocatesThePlazaByItsWifiAndShowsTheFloorsStoresAhead() throws Exception {
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
        assertTrue(arRequest("plazaInfo").getPath().contains("acMac=a0%3Ab1%3Ac2%3Ad3%3Ae4%3Af5"));
        String stores = arRequest("publicInfo").getPath();
        assertTrue(stores, stores.contains("plazaId=ar-1") && stores.contains("floor=1"));
        final View content = page.findViewById(com.galvalio.o2o.R.id.ar_content);
        final List<String> texts = new ArrayList<String>();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                texts.clear();
                collect(content, texts);
                return texts.contains("Tea House 20m");
            }
        });
        // The shoe shop is behind the user (south, the device faces north).
        assertFalse(texts.toString(), texts.toString().contains("Shoe Shop"));
        assertTrue(((TextView) page.findViewById(com.galvalio.o2o.R.id.floor_display)).getText().toString().endsWith("1F"));
        // A tapped store turns the compass to it.
        View compass = page.findViewById(com.galvalio.o2o.R.id.widget_compass);
        assertEquals(View.GONE, compass.getVisibility());
        findText(content, "Tea House 20m").performClick();
        assertEquals(View.VISIBLE, compass.getVisibility());

        // Held upright with the camera to the south: gravity along the device's y axis, the
        // field's north part along its z axis (towards the screen's viewer).
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            float[] values = type == Sensor.TYPE_ACCELEROMETER ? new float[] {0f, 9.81f, 0f} : new float[] {0f, -40f, 20f};
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build());
        }
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                texts.clear();
                collect(content, texts);
                return texts.toString().contains("Shoe Shop");
            }
        });
        assertFalse(texts.toString(), texts.contains("Tea House 20m"));
    }

    @Test
    public void theStoresTurnByTheNorthAngleOfTheLocatedMapNotByTheCityListsPlaza() throws Exception {
        // The city's plaza list knows the plaza, with a north angle of its own (a city no other test
        // picks: the list is kept by city).
        PlazaManager.getInstance().requestPlazaList("990100", null);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PlazaManager.getInstance().getPlaza("ar-1") != null;
            }
        });
        // This access point's answer turns the floor's map half round: the shoe shop is ahead.
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f6");
        assertTrue(arRequest("publicInfo").getPath().contains("plazaId=ar-1"));
        final View content = page.findViewById(com.galvalio.o2o.R.id.ar_content);
        final List<String> texts = new ArrayList<String>();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                texts.clear();
                collect(content, texts);
                return texts.toString().contains("Shoe Shop");
            }
        });
        assertFalse(texts.toString(), texts.contains("Tea House 20m"));
    }

    @Test
    public void theArPagesDanmakuFlyAndOneSentInThePlazaCarriesTheMapPosition() throws Exception {
        // Frames run only as the clock moves, so a danmaku stays on the page while it flies.
        ShadowChoreographer.setPaused(true);
        try {
            ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
            final ViewGroup danmaku = (ViewGroup) page.findViewById(com.galvalio.o2o.R.id.tv_danmaku);
            arRequest("danmakuList");
            arRequest("publicInfo");
            final EditText input = (EditText) page.findViewById(com.galvalio.o2o.R.id.et_danmaku);
            input.setText("Hello plaza");
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            String sent = arRequest("sendDanmaku").getPath();
            assertTrue(sent, sent.contains("content=Hello") && sent.contains("plazaId=ar-1") && sent.contains("x=100.0"));
            settleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    List<String> texts = new ArrayList<String>();
                    collect(danmaku, texts);
                    return texts.contains("Sale on the second floor") && texts.contains("Hello plaza");
                }
            });
            assertEquals("", input.getText().toString());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void aKeywordOfTheSearchDialogSearchesTheLocatedPlazasStores() throws Exception {
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
        arRequest("publicInfo");
        page.findViewById(com.galvalio.o2o.R.id.lL_search).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        EditText keyword = (EditText) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        keyword.setText("tea");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isShowing());
        String sent = arRequest("searchPoi").getPath();
        assertTrue(sent, sent.contains("keyword=tea") && sent.contains("plazaId=ar-1"));
        assertEquals("tea", ((TextView) page.findViewById(com.galvalio.o2o.R.id.tv_search_title)).getText().toString());
    }

    @Test
    public void theArPageAsksForTheCameraAndClosesWhenItIsRefused() throws Exception {
        ActivityController<ARMainActivity> page = Robolectric.buildActivity(ARMainActivity.class, tapThePlazasArIcon()).setup();
        assertEquals(Manifest.permission.CAMERA, shadowOf(page.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(page.get().isFinishing());
        // The system's dialog pauses the page; back without the permission, the page closes.
        page.pause().resume();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void withoutWifiTheArPageSaysThePlazaIsNotLocated() throws Exception {
        openTheArPage(null);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        List<String> texts = new ArrayList<String>();
        collect(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(RuntimeEnvironment.getApplication().getString(com.galvalio.o2o.R.string.msg_locat_plaza_failed)));
    }

    @Test
    public void aTappedStoreWithAnActivityReceivesItsPrizeAndTheResultChecksIt() throws Exception {
        logIn();
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
        Intent prizeIntent = tapStore(page, "Tea House 20m");
        assertEquals(PrizeActivity.class.getName(), prizeIntent.getComponent().getClassName());
        // The prize page receives at once.
        PrizeActivity prize = openThePrizePage(prizeIntent);
        String sent = arRequest("receivePrize").getPath();
        assertTrue(sent, sent.contains("storeId=s-1") && sent.contains("plazaId=ar-1") && sent.contains("userId=u1001"));
        Intent stateIntent = nextStarted(prize);
        assertTrue(prize.isFinishing());
        ReceiveStateActivity state = Robolectric.buildActivity(ReceiveStateActivity.class, stateIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A tea coupon is yours", ((TextView) state.findViewById(com.galvalio.o2o.R.id.receive_text)).getText().toString());
        TextView check = (TextView) state.findViewById(com.galvalio.o2o.R.id.receive_button);
        assertEquals(state.getString(com.galvalio.o2o.R.string.ar_prize_check), check.getText().toString());
        // "Check" opens the prize's link: the coupon list.
        check.performClick();
        assertEquals(CHECKED_PAGE, shadowOf(state).getNextStartedActivity().getComponent().getClassName());
        assertTrue(state.isFinishing());
    }

    @Test
    public void aPrizeTheStoreRefusesEndsOnAFailureThatIsGivenUp() throws Exception {
        logIn();
        // This access point's map has the shoe shop ahead.
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f6");
        PrizeActivity prize = openThePrizePage(tapStore(page, "Shoe Shop"));
        assertTrue(arRequest("receivePrize").getPath().contains("storeId=s-2"));
        ReceiveStateActivity state = Robolectric.buildActivity(ReceiveStateActivity.class, nextStarted(prize)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The prizes of this store are all given", ((TextView) state.findViewById(com.galvalio.o2o.R.id.receive_text)).getText().toString());
        TextView giveUp = (TextView) state.findViewById(com.galvalio.o2o.R.id.receive_button);
        assertEquals(state.getString(com.galvalio.o2o.R.string.ar_prize_give_up), giveUp.getText().toString());
        giveUp.performClick();
        assertTrue(state.isFinishing());
        assertEquals(null, shadowOf(state).getNextStartedActivity());
    }

    @Test
    public void aPrizeWithNoAnswerCanBeRetriedAndIsAskedForAgain() throws Exception {
        logIn();
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
        PrizeActivity prize = openThePrizePage(tapStore(page, "Gift Corner"));
        assertTrue(arRequest("receivePrize").getPath().contains("storeId=s-3"));
        ReceiveStateActivity state = Robolectric.buildActivity(ReceiveStateActivity.class, nextStarted(prize)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = (TextView) state.findViewById(com.galvalio.o2o.R.id.receive_text);
        assertEquals(state.getString(com.galvalio.o2o.R.string.base_default_no_network_message), message.getText().toString());
        TextView retry = (TextView) state.findViewById(com.galvalio.o2o.R.id.receive_button);
        assertEquals(state.getString(com.galvalio.o2o.R.string.ar_prize_retry), retry.getText().toString());
        // A retry asks again, on the result page itself.
        retry.performClick();
        String again = arRequest("receivePrize").getPath();
        assertTrue(again, again.contains("storeId=s-3") && again.contains("plazaId=ar-1"));
        assertFalse(state.isFinishing());
        assertEquals(state.getString(com.galvalio.o2o.R.string.ar_prize_retry), retry.getText().toString());
    }

    /**
     * Opens the prize page a store's tap starts. The page taps its own receive button as its
     * fragment inflates, before its window shows: no tap of a user's, so the on-screen tap check
     * is off while the page starts, and on again for the test's own taps.
     */
    private static PrizeActivity openThePrizePage(Intent intent) {
        ShadowView.removeGlobalPerformClickListener(ShadowOnScreenTap.CHECK);
        try {
            return Robolectric.buildActivity(PrizeActivity.class, intent).setup().get();
        } finally {
            ShadowView.addGlobalPerformClickListener(ShadowOnScreenTap.CHECK);
        }
    }

    /** Taps the AR page's label of a store (once its marker shows) and gives the page it starts. */
    private static Intent tapStore(ARMainActivity page, final String label) throws Exception {
        final View content = page.findViewById(com.galvalio.o2o.R.id.ar_content);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findTextStartingWith(content, label) != null;
            }
        });
        findTextStartingWith(content, label).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /** Logs in as the login page does (the test's @After logs out). */
    private static void logIn() throws Exception {
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WandaAccountManager.getInstance().isLogin();
            }
        });
    }

    /** The next activity the given one starts, waiting for it while the answers come. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (started[0] == null) {
                    started[0] = shadowOf(activity).getNextStartedActivity();
                }
                return started[0] != null;
            }
        });
        return started[0];
    }

    private static View findTextStartingWith(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTextStartingWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the laboratory as the profile page's entry does, through the laboratory service. */
    private static LaboratoryActivity openTheLaboratory() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        LaboratoryService.getLaboratoryService().getLaboratoryProvider().openLaboratory(profile);
        return Robolectric.buildActivity(LaboratoryActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /**
     * Opens the plaza page of plaza p-1 as the plaza service's openMarketDetail does, waits for its
     * icons (the summary's buttons: AR, type 10, then the monster hunt, type 11) and taps the one
     * at the given place: gives the intent it starts.
     */
    private static Intent tapThePlazasIcon(final int place) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MarketDetailActivity.launch(caller, "310100", "p-1", "Harbour Plaza", null);
        MarketDetailActivity plaza = Robolectric.buildActivity(MarketDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        final View root = plaza.getWindow().getDecorView();
        final View[] icon = new View[1];
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View icons = findView(root, PlazaDetailIconViewPagerGroup.class);
                RecyclerView list = icons == null || icons.getVisibility() != View.VISIBLE ? null : (RecyclerView) findView(icons, RecyclerView.class);
                icon[0] = list == null || list.getChildCount() <= place ? null : list.getChildAt(place).findViewById(com.galvalio.o2o.R.id.iv_image);
                return icon[0] != null;
            }
        });
        icon[0].performClick();
        return shadowOf(plaza).getNextStartedActivity();
    }

    private static Intent tapThePlazasArIcon() throws Exception {
        return tapThePlazasIcon(0);
    }

    /**
     * Opens the AR page from the plaza detail's icon on a device with the camera allowed,
     * orientation sensors and a WiFi access point of the given MAC (none for null).
     */
    private static ARMainActivity openTheArPage(String accessPoint) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Activity.WIFI_SERVICE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID(accessPoint);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        // The access point counts when the last scan saw it too.
        ScanResult seen = new ScanResult();
        seen.BSSID = accessPoint;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(seen));
        wifiManager.setWifiEnabled(true);
        return Robolectric.buildActivity(ARMainActivity.class, tapThePlazasArIcon()).setup().get();
    }

    private static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first request to the AR endpoint with the given action. */
    private static RecordedRequest arRequest(String action) throws InterruptedException {
        // The page's clock moves on only while no request waits, so queued ones don't age it.
        return request("/ffan/v1/ar?", "action=" + action, true);
    }

    /**
     * Opens the hunt's main page for plaza p-1 as a logged-in user's tap of the plaza's hunt icon
     * does, through the start page, and waits for its markers (the test's @After logs out).
     */
    private static ARSMMainActivity openTheMap() throws Exception {
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WandaAccountManager.getInstance().isLogin();
            }
        });
        final ARSMStartActivity start = Robolectric.buildActivity(ARSMStartActivity.class, tapThePlazasIcon(1)).setup().get();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return start.isFinishing();
            }
        });
        // The indoor locator binds the location service, which runs in the app's process.
        OutLocationService locations = Robolectric.setupService(OutLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OutLocationService.class), locations.onBind(null));
        ARSMMainActivity map = Robolectric.buildActivity(ARSMMainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        final ContentView content = (ContentView) map.findViewById(R.id.arsm_content_view);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.getMarkers() != null && !content.getMarkers().isEmpty();
            }
        });
        return map;
    }

    /** The AR endpoint serves every action on one path: its answers are ffan/v1/ar/<action>.json. */
    private static final class ArActions extends Dispatcher {
        private final File folder;
        private final AnswerServer answers;

        ArActions(File folder) {
            this.folder = folder;
            this.answers = new AnswerServer(folder);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String action = request.getRequestUrl().queryParameter("action");
            // An answer for one beacon (or access point), when there is one, is named
            // <action>-<beacon_id>.json (<action>-<acMac without colons>.json).
            String one = request.getRequestUrl().queryParameter("beacon_id");
            if (one == null) {
                // (<action>-<store id>.json for a store's prize)
                one = request.getRequestUrl().queryParameter("storeId");
            }
            if (one == null && request.getRequestUrl().queryParameter("acMac") != null) {
                one = request.getRequestUrl().queryParameter("acMac").replace(":", "");
            }
            File answer = new File(folder, "ffan/v1/ar/" + action + "-" + one + ".json");
            if (!answer.isFile()) {
                answer = new File(folder, "ffan/v1/ar/" + action + ".json");
            }
            if (request.getRequestUrl().encodedPath().equals("/ffan/v1/ar") && answer.isFile()) {
                try {
                    return new MockResponse().setBody(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
            return answers.dispatch(request);
        }
    }

    private static RecordedRequest request(String path) throws InterruptedException {
        return request(path, "", false);
    }

    /**
     * The first request not yet looked for whose path starts with the given one and holds the
     * given part (those passed over are kept for a later look); the main looper runs while it
     * waits, and its clock moves on while no request waits if asked to.
     */
    private static RecordedRequest request(String path, String part, boolean moveTheClock) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        for (int looked = 0; ; ) {
            for (; looked < TAKEN.size(); looked++) {
                if (TAKEN.get(looked).getPath().startsWith(path) && TAKEN.get(looked).getPath().contains(part)) {
                    return TAKEN.remove(looked);
                }
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no request to " + path + " with " + part);
            }
            if (!moveTheClock) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecordedRequest next = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (next != null) {
                TAKEN.add(next);
            } else if (moveTheClock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
    }

    private static void settleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aDanmakuWhoseAnswerComesAfterTheArPageClosedIsDroppedQuietly() throws Exception {
        ARMainActivity page = openTheArPage("a0:b1:c2:d3:e4:f5");
        arRequest("danmakuList");
        arRequest("publicInfo");
        EditText input = (EditText) page.findViewById(com.galvalio.o2o.R.id.et_danmaku);
        input.setText("Hello plaza");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        arRequest("sendDanmaku");
        // The user leaves the page before the answer is delivered: its AR fragment is destroyed.
        for (android.support.v4.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof com.galvalio.o2o.business.ar.fragment.ARFragment) {
                page.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return inFlight().isEmpty();
            }
        });
    }

    @Test
    public void theHuntsGuidePagesNamedWithCapitalsAllShowAndTheLastEntersTheMap() throws Exception {
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return WandaAccountManager.getInstance().isLogin();
            }
        });
        long guided = com.galvalio.basecore.AppPrefs.getLong("key_arsm_show_guide", 1L);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = (int) guided + 1;
        // The guide's two pictures, as the hunt's resources bring them (pages of earlier tests go).
        File guide = new File(NetResUpdateManager.getInstance().getResourceDir(), "Resource_Guide/guide");
        File[] earlierPages = guide.listFiles();
        for (int i = 0; earlierPages != null && i < earlierPages.length; i++) {
            earlierPages[i].delete();
        }
        guide.mkdirs();
        for (String name : new String[] {"Guide1.png", "Guide2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(guide, name))) {
                Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        final ARSMStartActivity startPage = Robolectric.buildActivity(ARSMStartActivity.class, tapThePlazasIcon(1)).setup().get();
        settleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return startPage.isFinishing();
            }
        });
        OutLocationService locations = Robolectric.setupService(OutLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OutLocationService.class), locations.onBind(null));
        ARSMMainActivity page = Robolectric.buildActivity(ARSMMainActivity.class, shadowOf(startPage).getNextStartedActivity()).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) page.findViewById(com.mirero.galvalio.arseekmonsters.R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The last page enters the map.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(com.mirero.galvalio.arseekmonsters.R.id.imageView);
            if (image != null && image.hasOnClickListeners()) {
                enter = image;
            }
        }
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean onTheMap = false;
        for (android.support.v4.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            onTheMap |= shown instanceof ARSMFragment;
        }
        assertTrue(onTheMap);
    }
}
