package com.galvalio.o2o.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.brand.home.modelview.FoodChannelListItemView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.home.activity.DailyGrabCouponActivity;
import com.galvalio.o2o.business.home.activity.HomeActivity;
import com.galvalio.o2o.business.home.activity.RankListActivity;
import com.galvalio.o2o.business.home.activity.TalentListActivity;
import com.galvalio.o2o.business.home.activity.TopicListActivity;
import com.galvalio.o2o.business.home.activity.photopaper.CreatePosterActivity;
import com.galvalio.o2o.business.home.activity.photopaper.PushPhotoPaperActivity;
import com.galvalio.o2o.business.home.activity.photopaper.SharePosterActivity;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.modelview.FindCouponListView;
import com.galvalio.o2o.business.home.view.recommend.RecommendShakeView;
import com.galvalio.o2o.business.home.view.GouwuTalentView;
import com.galvalio.o2o.business.home.view.StoreSquareItemView;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.modelview.StoreSquareListView;
import com.galvalio.o2o.business.hotcity.activity.HotCitySearchActivity;
import com.galvalio.o2o.business.sales.activity.HomeShakeHistoryListActivity;
import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.business.sales.helper.ShakeRateCalculator;
import com.galvalio.o2o.business.sales.model.ShakeRatesDataModel;
import com.galvalio.o2o.business.share.activity.ShareActivity;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;

import java.io.File;
import java.io.IOException;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's first tab, HomeFragment, once a city is chosen: it asks the server for the
 * city's home tabs and shows them with the search hint the answer gives, and asks again when the
 * user picks another city; its title bar opens the city picker, the search and (from its menu)
 * the scanner. The ranking list (as the shopping page's rank link opens it) shows the server's goods
 * numbered in order, the topic list (as the home navigator opens it) the city's topics, each of
 * which opens its detail page, and the
 * talent list (as the shopping page's talent view opens it) the server's talents; a ranked goods
 * and a talent open their pages. The food and shopping tabs show their heads and the city's stores
 * (a store opens its page, and each food channel entry the screen its link names through the
 * router) with their coupon and flash buy blocks (a food coupon opens the food coupons of the day);
 * the coupons tab lists a coupon entry's coupons and reloads them on a pull; the stores tab shows the city's entries (tags), the first one's banner opens the screen
 * its link names, and a film entry shows the cinemas' hot films; the discovery
 * feed refreshes on a pull, and its shake card opens the home shake page, which draws a prize and
 * lists the wins; a post sent from an article page's link makes a poster that goes to the share
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class HomeFeedTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/home")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, SERVER.url("/").toString().replaceAll("/$", ""));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Requests of the earlier tests' screens are passed over: a wait for a path takes them
        // one at a time, and an earlier test's request to the same path would pass for this one's.
        while (SERVER.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
        }
        // The request queue outlives a test and keeps a GET answer for 30 minutes under its full
        // address, whose device info holds the time to the second: a test that asks what the test
        // before asked within that second would get the kept answer and send nothing.
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
    }

    @Test
    public void theHomeTabShowsTheChosenCitysTabsAndReloadsForAnotherCity() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();

        RecordedRequest tabs = await("/ffan/v2/city/catSeek");
        assertNotNull(tabs);
        assertTrue(tabs.getPath(), tabs.getPath().contains("cityId=110100"));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 600 && !texts.contains("Picks"); i++) { // the answer comes back on the network threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(main.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Picks"));
        assertTrue(texts.toString(), texts.contains("Stores"));
        assertTrue(texts.toString(), texts.contains("Coupons"));
        assertTrue(texts.toString(), texts.contains("Search the mall"));

        PlazaManager.getInstance().setCurrentCityId("310100");
        RecordedRequest again = await("/ffan/v2/city/catSeek");
        assertNotNull(again);
        assertTrue(again.getPath(), again.getPath().contains("cityId=310100"));
    }

    @Test
    public void theFoodAndShoppingTabsShowTheirHeadsAndTheCitysStoresAndTheirEntriesOpenTheirScreens() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        await("/ffan/v2/city/catSeek");
        View decor = main.getWindow().getDecorView();

        waitForText(decor, "Food");
        tapTab(decor, "Food");
        RecordedRequest head = await("/catering/v10/store/headerAndstore");
        assertNotNull(head);
        assertTrue(head.getPath(), head.getPath().contains("cityId=110100"));
        List<String> texts = waitForText(decor, "Noodle House");
        assertTrue(texts.toString(), texts.contains("Pay at the table"));
        assertTrue(texts.toString(), texts.contains("Queue online"));

        // the food channel's entries are links: the router opens the screen each one names
        List<View> entries = new ArrayList<View>();
        collectViews(decor, FoodChannelListItemView.class, entries);
        assertEquals(3, entries.size());
        entries.get(0).performClick();
        assertEquals(ShakeActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        entries.get(1).performClick();
        Intent coupons = nextIntent(main);
        assertEquals(DailyGrabCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertTrue(coupons.getBooleanExtra("is_food", false));
        entries.get(2).performClick();
        assertEquals("http://m.example/channel/late-night", nextIntent(main).getStringExtra("url"));

        // the head's coupon and flash buy blocks; a coupon opens the food coupons of the day
        texts = waitForText(decor, "Dumpling voucher");
        assertTrue(texts.toString(), texts.contains("Hot pot set"));
        clickRow(decor, "Dumpling voucher");
        coupons = nextIntent(main);
        assertEquals(DailyGrabCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertTrue(coupons.getBooleanExtra("is_food", false));

        // the city's stores lie under the head: a user drags the head up; a store opens its page
        View row = findText(decor, "Noodle House");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        View drag = row;
        while (!(drag instanceof com.mirero.widget.draglayout.DragFullViewLayout)) {
            drag = (View) drag.getParent();
        }
        dragUp(drag, 1000);
        bringOnScreen(row);
        Thread.sleep(1100); // a tap holds taps for a second
        row.performClick();
        assertEquals("http://m.example/store/s1", nextIntent(main).getStringExtra("url")); // the store's page

        tapTab(decor, "Shopping");
        texts = waitForText(decor, "Member cards");
        assertTrue(texts.toString(), texts.contains("Quick pay"));
        assertTrue(texts.toString(), texts.contains("Tea Garden"));
        waitForText(decor, "Shoe voucher");
        waitForText(decor, "Silk scarf");
    }

    @Test
    public void theStoresTabShowsItsEntriesAndTheFirstOnesBannerOpensTheScreenItsLinkNames() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        await("/ffan/v2/city/catSeek");
        View decor = main.getWindow().getDecorView();

        waitForText(decor, "Stores");
        tapTab(decor, "Stores");
        RecordedRequest entries = await("/mall/v1/city/tagSeek");
        while (entries != null && entries.getPath().contains("type=coupon")) { // the coupons tab asks the same path
            entries = await("/mall/v1/city/tagSeek");
        }
        assertNotNull(entries);
        assertTrue(entries.getPath(), entries.getPath().contains("store"));
        waitForText(decor, "Dining");
        RecordedRequest stores = await("/ffan/v1/city/locationSeek"); // the first entry's stores
        assertNotNull(stores);
        assertTrue(stores.getPath(), stores.getPath().contains("&size=20&") && stores.getPath().contains("&page=1&"));

        List<View> banners = new ArrayList<View>();
        collectViews(decor, AdCommercialItemView.class, banners);
        assertFalse(banners.isEmpty());
        Thread.sleep(1100); // a banner takes one tap a second
        banners.get(0).performClick();
        assertEquals(ShakeActivity.class.getName(), nextIntent(main).getComponent().getClassName());

        clickRow(decor, "Fashion"); // a film entry shows the cinemas' hot films
        assertNotNull(await("/movie/v2/movies"));
        waitForText(decor, "Big screen week");

        clickRow(decor, "Plazas"); // a plaza entry lists the city's plazas in plaza rows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the list loads in a moment
        assertNotNull(await("/ffan/v1/city/locationSeek"));
        List<View> lists = new ArrayList<View>();
        collectViews(decor, StoreSquareListView.class, lists);
        assertEquals(1, lists.size());
        android.widget.AbsListView rows = ((StoreSquareListView) lists.get(0)).getListView();
        View row = null;
        long end = System.currentTimeMillis() + 30000; // the answer comes back on the network threads
        while (row == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            android.widget.ListAdapter adapter = (android.widget.ListAdapter) rows.getAdapter();
            for (int j = 0; adapter != null && row == null && j < adapter.getCount(); j++) {
                if (adapter.getItem(j) instanceof StoreSquareModel.Item) {
                    row = adapter.getView(j, null, rows);
                }
            }
        }
        assertTrue(row instanceof StoreSquareItemView);
        assertNotNull(findText(row, "Lakeside Plaza"));
        assertNotNull(findText(row, "9 Lake Road"));
    }

    @Test
    public void theCouponsTabListsAnEntrysCouponsAndReloadsThemOnAPull() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        await("/ffan/v2/city/catSeek");
        View decor = main.getWindow().getDecorView();

        waitForText(decor, "Coupons");
        tapTab(decor, "Coupons");
        RecordedRequest entries = await("/mall/v1/city/tagSeek");
        while (entries != null && !entries.getPath().contains("type=coupon")) { // the stores tab's may come first
            entries = await("/mall/v1/city/tagSeek");
        }
        assertNotNull(entries);
        waitForText(decor, "Vouchers");
        List<View> labels = new ArrayList<View>();
        collectViews(decor, TextView.class, labels);
        View vouchers = null;
        for (View label : labels) { // the stores tab's entries come first: the last is this tab's
            if ("Vouchers".contentEquals(((TextView) label).getText())) {
                vouchers = label;
            }
        }
        clickRow(vouchers, "Vouchers"); // a coupon entry lists coupon rows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the list loads in a moment
        RecordedRequest coupons = await("/ffan/v1/city/locationSeek");
        while (coupons != null && !coupons.getPath().contains("type=coupon")) { // other tabs' lists may come first
            coupons = await("/ffan/v1/city/locationSeek");
        }
        assertNotNull(coupons);
        List<View> lists = new ArrayList<View>();
        collectViews(decor, FindCouponListView.class, lists);
        assertEquals(1, lists.size());
        android.widget.AbsListView rows = ((FindCouponListView) lists.get(0)).getListView();
        View row = couponRow(rows, "Noodle House");
        assertNotNull(row);
        assertNotNull(findText(row, main.getString(R.string.find_coupon_free_buy_over))); // no stock left

        View list = rows;
        while (!(list instanceof PullToRefreshBase)) {
            list = (View) list.getParent();
        }
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) { // the requests so far
        }
        ((PullToRefreshBase<?>) list).startPullDownToRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecordedRequest again = await("/ffan/v1/city/locationSeek");
        assertNotNull(again);
        assertTrue(again.getPath(), again.getPath().contains("type=coupon"));
    }

    @Test
    public void aListAnswerKeptForTheCouponsIsNotTheStoresListsAnswer() {
        PlazaManager.getInstance().setCurrentCityId("110100");
        CouponRequest coupons = new CouponRequest();
        coupons.setType("coupon").setPage(1).setSize(20);
        coupons.storeCache(new CouponItemModel());
        CouponRequest stores = new CouponRequest();
        stores.setType("store").setPage(1).setSize(20);
        assertNotNull(coupons.fetchCache());
        assertNull(stores.fetchCache());
    }

    /** The row of the list's coupon of that title, once the answer has come. */
    private static View couponRow(android.widget.AbsListView rows, String title) throws InterruptedException {
        for (int i = 0; i < 600; i++) { // the answer comes back on the network threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            android.widget.ListAdapter adapter = (android.widget.ListAdapter) rows.getAdapter();
            for (int j = 0; adapter != null && j < adapter.getCount(); j++) {
                Object item = adapter.getItem(j);
                if (item instanceof CouponItemModel.Item && title.equals(((CouponItemModel.Item) item).getTitle())) {
                    return adapter.getView(j, null, rows);
                }
            }
        }
        return null;
    }

    /**
     * Taps a home tab by its name; its pager's page change runs to its end (the frames a device
     * draws, which Robolectric does not draw), so the tab's page is the one on screen.
     */
    private static void tapTab(View decor, String name) {
        findText(decor, name).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        List<View> pagers = new ArrayList<View>();
        collectViews(decor, ViewPager.class, pagers);
        for (View pager : pagers) {
            pager.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the view drags up by the distance, in steps, and lets go; the settle runs to its end. */
    private static void dragUp(View view, int distance) {
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y - distance * i / 20f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y - distance, 0));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            view.computeScroll();
        }
        view.requestLayout(); // the next frame lays the dragged view out at its new top
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the lists and scroll views around the view until it is on screen, as a user's swipe does. */
    private static void bringOnScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest view around a text that takes taps. */
    private static void clickRow(View root, String text) {
        View row = findText(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        bringOnScreen(row);
        row.performClick();
    }

    @Test
    public void theDiscoveryFeedRefreshesOnAPullAndItsShakeCardOpensTheShakePageWithItsPrizeAndWins() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        List<String> texts = waitForText(decor, "Shake for a prize");
        assertTrue(texts.toString(), texts.contains("Corner Bakery"));
        View card = findText(decor, "Shake for a prize");

        View feed = card;
        while (!(feed instanceof PullToRefreshBase)) {
            feed = (View) feed.getParent();
        }
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) { // the requests so far
        }
        RecordedRequest again = null;
        for (int i = 0; i < 3 && again == null; i++) { // a pull while the first load is still out is not taken
            ((PullToRefreshBase<?>) feed).startPullDownToRefresh();
            again = await("/ffan/v3/city/feeds");
        }
        assertNotNull(again);
        assertTrue(again.getPath(), again.getPath().contains("page=1"));
        waitForText(decor, "Shake for a prize");
        card = findText(decor, "Shake for a prize");
        while (!(card instanceof RecommendShakeView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShakeActivity.class.getName(), intent.getComponent().getClassName());
        ShakeActivity shake = Robolectric.buildActivity(ShakeActivity.class, intent).setup().get();
        assertNotNull(await("/shake/v1/lottery/shakeRate"));

        shake.findViewById(R.id.shake_hand_img).performClick(); // the rate answer makes every shake a hit
        RecordedRequest luck = await("/shake/v2/lottery/luck");
        assertNotNull(luck);
        String sent = luck.getBody().readUtf8();
        assertTrue(sent, sent.contains("cityId=110100"));
        waitForText(shake.getWindow().getDecorView(), "Free coffee"); // shown when the open animation ends

        shake.findViewById(R.id.home_shake_history).performClick();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeShakeHistoryListActivity.class.getName(), intent.getComponent().getClassName());
        HomeShakeHistoryListActivity history = Robolectric.buildActivity(HomeShakeHistoryListActivity.class, intent).setup().get();
        assertNotNull(await("/shake/v1/lottery/userWinRecord"));
        texts = waitForText(history.getWindow().getDecorView(), "Movie voucher");
        assertTrue(texts.toString(), texts.contains("Free coffee"));
    }

    @Test
    public void aPostFromAnArticlePageMakesAPosterThatGoesToTheSharePage() throws Exception {
        logIn();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView web = new WebView(page);
        page.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://homeFoundPost?articleId=a9&arti_title=Spring")));
        Intent intent = nextIntent(page);
        assertEquals(PushPhotoPaperActivity.class.getName(), intent.getComponent().getClassName());
        PushPhotoPaperActivity post = Robolectric.buildActivity(PushPhotoPaperActivity.class, intent).setup().get();

        ((EditText) post.findViewById(R.id.et_push_paper)).setText("Too short");
        post.findViewById(R.id.btn_send_view).performClick(); // fifteen letters or a picture are needed
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(post.getString(R.string.segment_char_num_toast), ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_push_paper)).setText("A sunny afternoon at the plaza fair");
        Thread.sleep(1100); // the button takes one tap a second
        post.findViewById(R.id.btn_send_view).performClick();
        RecordedRequest comment = await("/cms/v1/comment");
        assertNotNull(comment);
        String sent = comment.getBody().readUtf8();
        assertTrue(sent, sent.contains("articleId=a9"));
        intent = nextIntent(post);
        assertEquals(CreatePosterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c77", intent.getStringExtra("KEY_COMMENT_ID"));

        CreatePosterActivity made = Robolectric.buildActivity(CreatePosterActivity.class, intent).setup().get();
        made.findViewById(R.id.poster_create_btn).performClick();
        intent = nextIntent(made);
        assertEquals(SharePosterActivity.class.getName(), intent.getComponent().getClassName());
        SharePosterActivity poster = Robolectric.buildActivity(SharePosterActivity.class, intent).setup().get();
        RecordedRequest image = await("/pservice/v1/article/image/screenhot");
        assertNotNull(image);
        String asked = image.getBody().readUtf8();
        assertTrue(asked, asked.contains("recommentId=c77"));
        View share = poster.findViewById(R.id.poster_share_btn);
        assertTrue(share.isShown());
        share.performClick();
        intent = nextIntent(poster);
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://img.example/poster-c77.png", intent.getStringExtra("share_image_url_key"));
        assertTrue(intent.getStringExtra("share_web_url_key").endsWith("c77"));
        assertTrue(poster.isFinishing());

        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        sharing.findViewById(R.id.tv_qq).performClick(); // no QQ on this device
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sharing.getString(R.string.msg_qq_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomeLinkOpensTheHomeTabsWhoseStoresTabListsTheRecommendedAndTheCitysPlazas() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        HomeActivity home = openHomeLink("store");

        RecordedRequest tabs = await("/ffan/v8/city/catSeek");
        assertNotNull(tabs);
        assertTrue(tabs.getPath(), tabs.getPath().contains("cityId=110100"));
        RecordedRequest plazas = await("/ffan/v7/city/locationSeek");
        assertNotNull(plazas);
        View decor = home.getWindow().getDecorView();
        List<String> texts = waitForText(decor, "Harbour Plaza"); // the city's plazas, a page at a time
        assertTrue(texts.toString(), texts.contains("Hill Plaza"));
        texts = waitForText(decor, "Riverside Plaza"); // the recommended plazas above them
        assertTrue(texts.toString(), texts.contains("1 River Road"));
        // the link's tab, the second of the answer's, is the one shown, though the tabs came later
        List<View> pagers = new ArrayList<View>();
        collectViews(decor, ViewPager.class, pagers);
        assertEquals(1, ((ViewPager) pagers.get(0)).getCurrentItem());
    }

    /** The home tabs as a page's link opens them through the router, on the link's tab. */
    private static HomeActivity openHomeLink(String tab) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView web = new WebView(page);
        page.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://homeViewEx?tab=" + tab)));
        Intent intent = nextIntent(page);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Intent nextIntent(android.app.Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void theShakeRateIsTheRateOfTheWindowNowFallsInElseTheDefault() {
        long now = System.currentTimeMillis() / 1000;
        String window = "{\"startTime\":" + (now - 60) + ",\"endTime\":" + (now + 60) + ",\"rate\":%s}";
        String past = "{\"startTime\":" + (now - 120) + ",\"endTime\":" + (now - 60) + ",\"rate\":0.9}";
        assertEquals(0.3f, rate("{\"list\":[" + past + "," + String.format(window, "0.3") + "],\"defaultRate\":0.5}"), 0);
        assertEquals(0.5f, rate("{\"list\":[" + past + "],\"defaultRate\":0.5}"), 0);
        // a rate out of 0..1 falls back to the built-in 0.1, not to the answer's default
        assertEquals(0.1f, rate("{\"list\":[" + String.format(window, "1.5") + "],\"defaultRate\":0.5}"), 0);
        assertEquals(0.1f, rate("{\"defaultRate\":2}"), 0);
        assertFalse(ShakeRateCalculator.roll(new java.util.Random(1), 0f));
        assertTrue(ShakeRateCalculator.roll(new java.util.Random(1), 1f));
    }

    private static float rate(String json) {
        return ShakeRateCalculator.calculateRate(new com.google.gson.Gson().fromJson(json, ShakeRatesDataModel.class));
    }

    /** The account a login keeps, in the account manager's store. */
    private static void logIn() {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        assertTrue(WandaAccountManager.getInstance().isLogin());
    }

    @Test
    public void theTitleBarOpensTheCityPickerTheSearchAndTheScanner() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        await("/ffan/v2/city/catSeek");
        View bar = main.findViewById(R.id.home_title_bar);

        bar.findViewById(R.id.tv_city).performClick();
        assertEquals(HotCitySearchActivity.class.getName(), nextStarted());
        bar.findViewById(R.id.home_title_search_layout).performClick();
        assertTrue(nextStarted().toLowerCase().contains("search"));
        bar.findViewById(R.id.rl_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu shows
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.scan_code).performClick();
        assertFalse(menu.isShowing());
        assertTrue(nextStarted().toLowerCase().contains("scan"));
    }

    /**
     * A city whose only home tab is the cinema tab: with the hot films, the cinemas and the tab's
     * two ad addresses answered (answers/home-cinema), the tab's head shows the films.
     */
    @Test
    public void theCinemaTabShowsTheHotFilms() throws Exception {
        final AnswerServer cinema = new AnswerServer(new File("src/test/resources/answers/home-cinema"));
        final AnswerServer home = new AnswerServer(new File("src/test/resources/answers/home"));
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                okhttp3.mockwebserver.MockResponse answer = cinema.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? home.dispatch(request) : answer;
            }
        });
        try {
            PlazaManager.getInstance().setCurrentCityId("110100");
            ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
            assertNotNull(await("/ffan/v2/city/catSeek"));
            assertNotNull(await("/movie/v2/movies"));
            View decor = main.getWindow().getDecorView();
            List<String> texts = waitForText(decor, "Harbor Lights");
            assertTrue(texts.toString(), texts.contains("Snow Road"));
            View film = findText(decor, "Harbor Lights");
            bringOnScreen(film);
            assertTrue(onScreen(film));
        } finally {
            SERVER.setDispatcher(home);
        }
    }

    /** A city name that matches no city: the picker's no-result view says so. */
    @Test
    public void theCityPickerSaysSoWhenNoCityMatchesTheTypedName() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        await("/ffan/v2/city/catSeek");
        main.findViewById(R.id.home_title_bar).findViewById(R.id.tv_city).performClick();
        Intent intent = nextIntent(main);
        assertEquals(HotCitySearchActivity.class.getName(), intent.getComponent().getClassName());
        HotCitySearchActivity picker = Robolectric.buildActivity(HotCitySearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = picker.getWindow().getDecorView();
        List<View> inputs = new ArrayList<View>();
        collectViews(decor, EditText.class, inputs);
        ((EditText) inputs.get(0)).setText("Zanzibarville");
        RecordedRequest asked = await("/ffan/v1/cityKeyword");
        assertNotNull(asked);
        assertTrue(asked.getPath(), asked.getPath().contains("Zanzibarville"));
        waitForText(decor, "no city found");
        assertTrue(onScreen(findText(decor, "no city found")));
    }

    /** Whether a part of the view, with a size, lies on the screen, as the tap check asks. */
    private static boolean onScreen(View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return view.isShown() && view.getGlobalVisibleRect(rect)
                && rect.intersect(0, 0, screen.widthPixels, screen.heightPixels);
    }

    @Test
    public void theRankingListShowsTheServersGoodsInRankOrderAndAGoodsOpensItsPage() throws Exception {
        logIn(); // a goods' page asks for a login first
        PlazaManager.getInstance().setCurrentCityId("110100");
        HomeActivity home = openHomeLink("shopping"); // the shopping tab, whose hot list links to the ranking
        assertNotNull(await("/ffan/v8/city/catSeek"));
        // no trial answer: the hot list shows alone, its first three goods, and its head opens the ranking
        View decor = home.getWindow().getDecorView();
        waitForText(decor, "Running shoes");
        List<View> pagers = new ArrayList<View>();
        collectViews(decor, ViewPager.class, pagers);
        assertEquals(2, ((ViewPager) pagers.get(0)).getCurrentItem()); // the link's tab, the answer's third
        View hotList = decor.findViewById(R.id.gouwu_hotlist_single_container);
        assertTrue(hotList.isShown());
        View top = hotList.findViewById(R.id.rl_top_shopping);
        bringOnScreen(top);
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) { // the shopping tab's requests
        }
        top.performClick();
        Intent intent = nextIntent(home);
        assertEquals(RankListActivity.class.getName(), intent.getComponent().getClassName());
        RankListActivity ranking = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();

        RecordedRequest list = await("/mall/v3/shopping3/bigBrandList");
        assertNotNull(list);
        assertTrue(list.getPath(), list.getPath().contains("size=10"));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 600 && !texts.contains("Rain coat"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(ranking.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Running shoes"));
        assertTrue(texts.toString(), texts.indexOf("Running shoes") < texts.indexOf("Rain coat"));
        assertTrue(texts.toString(), texts.contains("2"));

        clickRow(ranking.getWindow().getDecorView(), "Rain coat");
        assertEquals("http://shop/p2", nextIntent(ranking).getStringExtra("url")); // the goods' page
    }

    @Test
    public void theTopicListShowsTheCitysTopicsAndATopicOpensItsDetail() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        TopicListActivity.launch(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();

        RecordedRequest list = await("/mall/v1/cate/news");
        assertNotNull(list);
        assertTrue(list.getPath(), list.getPath().contains("category=topic"));
        assertTrue(list.getPath(), list.getPath().contains("cityId=110100"));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 600 && !texts.toString().contains("Rainy day finds"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(topics.getWindow().getDecorView(), texts);
        }
        // each title shows inside the page's title pattern
        String shown = texts.toString();
        assertTrue(shown, shown.contains("Spring picks") && shown.indexOf("Spring picks") < shown.indexOf("Rainy day finds"));
        assertTrue(texts.toString(), texts.contains("Stay dry"));

        View row = findText(topics.getWindow().getDecorView(), "Stay dry");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("http://topic/t2", detail.getStringExtra("url"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    @Test
    public void theTalentListShowsTheServersTalentsAndATalentOpensItsArticle() throws Exception {
        PlazaManager.getInstance().setCurrentCityId("110100");
        HomeActivity home = openHomeLink("shopping"); // the shopping tab, whose talent view links to the talents
        assertNotNull(await("/ffan/v8/city/catSeek"));
        waitForText(home.getWindow().getDecorView(), "Street style notes"); // the first talent's card
        List<View> sections = new ArrayList<View>();
        collectViews(home.getWindow().getDecorView(), GouwuTalentView.class, sections);
        assertEquals(1, sections.size());
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) { // the shopping tab's requests
        }
        bringOnScreen(((GouwuTalentView) sections.get(0)).getMoreView());
        ((GouwuTalentView) sections.get(0)).getMoreView().performClick();
        Intent intent = nextIntent(home);
        assertEquals(TalentListActivity.class.getName(), intent.getComponent().getClassName());
        TalentListActivity talents = Robolectric.buildActivity(TalentListActivity.class, intent).setup().get();

        assertNotNull(await("/mall/v1/shopping/news"));
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 600 && !texts.contains("Weekend cooking"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(talents.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Street style notes"));
        assertTrue(texts.toString(), texts.contains("Weekend cooking"));
        assertTrue(texts.toString(), texts.contains("120"));

        clickRow(talents.getWindow().getDecorView(), "Weekend cooking");
        assertEquals("http://talent/a2?source=masterspeaking", nextIntent(talents).getStringExtra("url")); // the article
    }

    private static List<String> waitForText(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 600 && !texts.contains(text); i++) { // the answer comes back on the network threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(root, texts);
        }
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }

    private static String nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private static RecordedRequest await(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000; // earlier pages' requests may still be queued
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path)) {
                for (int j = 0; j < 20; j++) { // the answer comes back on the network threads
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return request;
            }
        }
        return null;
    }

    private static void collectViews(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
            texts.add(String.valueOf(((TextView) view).getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aRecommendedFoodStoreWithFourIconsShowsInTheFoodTab() throws Exception {
        // the city's stores are the case's answer; all else is answered as for the other tests
        final AnswerServer stores = new AnswerServer(new File("src/test/resources/answers/home/store-with-four-icons"));
        final AnswerServer home = new AnswerServer(new File("src/test/resources/answers/home"));
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) {
                okhttp3.mockwebserver.MockResponse answer = stores.dispatch(request);
                return answer.getStatus().contains(" 404") ? home.dispatch(request) : answer;
            }
        });
        try {
            logIn();
            PlazaManager.getInstance().setCurrentCityId("110100");
            ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
            await("/ffan/v2/city/catSeek");
            View decor = main.getWindow().getDecorView();

            waitForText(decor, "Food");
            tapTab(decor, "Food");
            assertNotNull(await("/catering/v10/store/headerAndstore"));
            waitForText(decor, "Noodles"); // the store's row, with its kind
        } finally {
            SERVER.setDispatcher(home);
        }
    }

    @Test
    public void anAlbumWithNoGoodsIsLeftOutOfTheShoppingTabsAlbums() throws Exception {
        // the albums are the case's answer; all else is answered as for the other tests
        final AnswerServer albums = new AnswerServer(new File("src/test/resources/answers/home/album-without-goods"));
        final AnswerServer home = new AnswerServer(new File("src/test/resources/answers/home"));
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) {
                okhttp3.mockwebserver.MockResponse answer = albums.dispatch(request);
                return answer.getStatus().contains(" 404") ? home.dispatch(request) : answer;
            }
        });
        try {
            PlazaManager.getInstance().setCurrentCityId("110100");
            HomeActivity shopping = openHomeLink("shopping");
            assertNotNull(await("/ffan/v8/city/catSeek"));
            assertNotNull(await("/mall/v2/shoppingnew/selective"));
            waitForText(shopping.getWindow().getDecorView(), "Linen shirt"); // the second album's goods
        } finally {
            SERVER.setDispatcher(home);
        }
    }

    /**
     * The home tabs with a tab type the app has no page for (answers/home-tab-unknown): a link's
     * tab and a tapped tab open their own pages, not the ones a place further on.
     */
    @Test
    public void aTabTypeWithoutAPageShiftsNoLinkOrTabToAnotherPage() throws Exception {
        final AnswerServer unknown = new AnswerServer(new File("src/test/resources/answers/home-tab-unknown"));
        final AnswerServer home = new AnswerServer(new File("src/test/resources/answers/home"));
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                okhttp3.mockwebserver.MockResponse answer = unknown.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? home.dispatch(request) : answer;
            }
        });
        try {
            PlazaManager.getInstance().setCurrentCityId("110100");
            HomeActivity activity = openHomeLink("store");
            assertNotNull(await("/ffan/v8/city/catSeek"));
            View decor = activity.getWindow().getDecorView();
            waitForText(decor, "Plazas");
            List<View> pagers = new ArrayList<View>();
            collectViews(decor, ViewPager.class, pagers);
            ViewPager pager = (ViewPager) pagers.get(0);
            assertEquals(3, pager.getAdapter().getCount()); // no page for the lottery tab
            assertEquals(1, pager.getCurrentItem()); // the link's store tab

            tapTab(decor, "Coupons");
            assertEquals(0, pager.getCurrentItem());
            tapTab(decor, "Plazas");
            assertEquals(1, pager.getCurrentItem());
        } finally {
            SERVER.setDispatcher(home);
        }
    }

    /**
     * A plaza's page whose goods answer has no data (answers/home-plaza-no-goods): the page stays
     * up, without its goods block.
     */
    @Test
    public void aPlazaPageWhoseGoodsAnswerHasNoDataStaysUpWithoutItsGoods() throws Exception {
        final AnswerServer noGoods = new AnswerServer(new File("src/test/resources/answers/home-plaza-no-goods"));
        final AnswerServer home = new AnswerServer(new File("src/test/resources/answers/home"));
        SERVER.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                okhttp3.mockwebserver.MockResponse answer = noGoods.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? home.dispatch(request) : answer;
            }
        });
        try {
            PlazaManager.getInstance().setCurrentCityId("110100");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.galvalio.o2o.business.home.activity.PlazaHomePageActivity.class);
            intent.putExtra("plazaId", "p1");
            android.app.Activity page = Robolectric.buildActivity(com.galvalio.o2o.business.home.activity.PlazaHomePageActivity.class, intent).setup().get();
            RecordedRequest goods = await("/ffan/v1/city/plazaActivity");
            while (goods != null && !goods.getPath().contains("type=commodity")) { // the page's other blocks ask the same path
                goods = await("/ffan/v1/city/plazaActivity");
            }
            assertNotNull(goods);
            for (int i = 0; i < 40; i++) { // the answer comes back on the network threads
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(page.isFinishing());
            assertEquals(View.GONE, page.findViewById(R.id.ll_optgood).getVisibility());
        } finally {
            SERVER.setDispatcher(home);
        }
    }
}
