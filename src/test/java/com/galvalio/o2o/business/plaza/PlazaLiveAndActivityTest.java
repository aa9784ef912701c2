package com.galvalio.o2o.business.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.fvchart.activity.AnchorRoomActivity;
import com.galvalio.o2o.business.fvchart.activity.FVChatListActivity;
import com.galvalio.o2o.business.fvchart.activity.LivingVideoActivity;
import com.galvalio.o2o.business.fvchart.activity.FVChatSearchActivity;
import com.galvalio.o2o.business.fvchart.activity.PublishLiveActivity;
import com.galvalio.o2o.business.fvchart.common.FVChatConfig;
import com.galvalio.o2o.business.fvchart.model.ChatMessageModel;
import com.galvalio.o2o.business.fvchart.model.FVChatRoomItemModel;
import com.galvalio.o2o.business.fvchart.view.MessageInputDialog;
import com.galvalio.o2o.business.feifanactivity.activity.ActivityCityListActivity;
import com.galvalio.o2o.business.feifanactivity.activity.ActivityPlazaListActivity;
import com.galvalio.o2o.business.hotel.activity.HotelEntryActivity;
import com.galvalio.o2o.business.feifanactivity.model.ActivityPlazaListItemModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Part plaza-shopping, the live rooms (the live home link opens the room list, its search and the
 * anchor's publish page; the play room link opens a viewer's room and its chat; the publish form
 * opens the anchor's room) and the activity area's plaza and city lists. The server is AnswerServer
 * over src/test/resources/answers/plaza-shopping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class PlazaLiveAndActivityTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/plaza-shopping")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void useServer() throws Exception {
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
        // the API queue keeps answers: an earlier test's, asked within the same second, would be served
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
    }

    /** A delivery left on the main looper at a test's end is dropped, and Volley would hold its URL for good. */
    @After
    public void letTheAnswersArrive() throws Exception {
        String[] bases = {SERVER.url("/").toString().replaceAll("/$", ""), System.getProperty("basecore.api.base_url")};
        waitFor(() -> com.galvalio.o2o.app.AnswerServer.inFlight().stream().noneMatch(request -> {
            for (String base : bases) {
                if (base != null && ((com.android.volley.Request<?>) request).getUrl().startsWith(base)) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** Runs the main looper until the condition holds (the answers come back on the network threads), at most 30 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("in time", condition.call());
    }

    /** The next request of the server whose path starts with the prefix and holds the text, past the others, waiting up to 30 s for each. */
    private static RecordedRequest asked(MockWebServer server, String prefix, String holds) throws InterruptedException {
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        while (request != null && !(request.getPath().startsWith(prefix) && request.getPath().contains(holds))) {
            request = server.takeRequest(30, TimeUnit.SECONDS);
        }
        assertNotNull(prefix + " " + holds, request);
        return request;
    }

    /** The paths asked since the last call (the server's queue keeps what earlier tests asked). */
    private static List<String> askedPaths() throws InterruptedException {
        List<String> paths = new ArrayList<String>();
        for (RecordedRequest r; (r = SERVER.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
            paths.add(r.getPath());
        }
        return paths;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View layOut(FragmentActivity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 4000);
        return root;
    }

    private static FVChatListActivity openLiveHome() throws Exception {
        useServer();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://app/LiveHome"));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(FVChatListActivity.class.getName(), open.getComponent().getClassName());
        final FVChatListActivity list = Robolectric.buildActivity(FVChatListActivity.class, open).setup().get();
        waitFor(() -> findText(layOut(list), "Autumn sale live") != null // the rooms and the config answered
                && list.findViewById(R.id.fv_chat_rule) != null
                && list.findViewById(R.id.fv_chat_rule).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void theLiveHomeLinkOpensTheRoomList() throws Exception {
        FVChatListActivity list = openLiveHome();
        View root = layOut(list);
        assertNotNull(findText(root, "Autumn sale live"));
        assertNotNull(findText(root, "Lily"));
        assertNotNull(findText(root, "8802"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fv_chat_rule).getVisibility()); // the config answered
        assertEquals(View.GONE, list.findViewById(R.id.title_bar_share).getVisibility()); // with showShareButton false

        root.findViewById(R.id.fvchat_search_entry_tv).performClick();
        assertEquals(FVChatSearchActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSearchAsksForAKeyThenShowsTheRoomsFound() throws Exception {
        useServer();
        FVChatSearchActivity search = Robolectric.buildActivity(FVChatSearchActivity.class,
                FVChatSearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.fvchat_search_search).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_search_roomid_empty_tips),
                ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.fvchat_search_edit)).setText("8802");
        search.findViewById(R.id.fvchat_search_search).performClick();
        final ListView rooms = (ListView) ((PullToRefreshBase) search.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        final String[] found = new String[1];
        waitFor(() -> {
            for (int i = 0; rooms.getAdapter() != null && i < rooms.getAdapter().getCount(); i++) { // past the list's header and footer
                if (rooms.getAdapter().getItem(i) instanceof FVChatRoomItemModel) {
                    found[0] = ((FVChatRoomItemModel) rooms.getAdapter().getItem(i)).getTitle();
                }
            }
            return found[0] != null;
        });
        assertEquals("Cooking show", found[0]);
        asked(SERVER, "/ffan/v1/live/rooms/search", "keyword=8802");
    }

    @Test
    public void anAnchorWithoutACardIsAskedForOneBeforeGoingLive() throws Exception {
        FVChatListActivity list = openLiveHome();
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
            list.findViewById(R.id.activate_anchor).performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(PublishLiveActivity.class.getName(), open.getComponent().getClassName());
            Robolectric.buildActivity(PublishLiveActivity.class, open).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                            RuntimeEnvironment.getApplication().getString(R.string.fvchat_bankcard_tips)) != null);
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void theActivityPlazaListShowsTheCitysPlazasAndAskesAgainForAPickedCity() throws Exception {
        useServer();
        PlazaManager.getInstance().setCurrentCityId("110100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityPlazaListActivity.start(caller);
        final ActivityPlazaListActivity list = Robolectric.buildActivity(ActivityPlazaListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final ListView plazas = (ListView) ((PullToRefreshBase) list.findViewById(R.id.common_fragment_listview)).getRefreshableView();
        final List<String> names = new ArrayList<String>();
        waitFor(() -> {
            names.clear();
            for (int i = 0; plazas.getAdapter() != null && i < plazas.getAdapter().getCount(); i++) {
                if (plazas.getAdapter().getItem(i) instanceof ActivityPlazaListItemModel) {
                    names.add(((ActivityPlazaListItemModel) plazas.getAdapter().getItem(i)).getName());
                }
            }
            return !names.isEmpty();
        });
        assertEquals(Arrays.asList("Plaza One", "Plaza Two"), names);

        list.findViewById(R.id.tv_city).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityCityListActivity.class.getName(), pick.getComponent().getClassName());
        final ActivityCityListActivity cities = Robolectric.buildActivity(ActivityCityListActivity.class, pick).setup().get();
        final RecyclerView rows = (RecyclerView) cities.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && findText(layOut(cities), "Shanghai") != null);
        assertEquals(2, rows.getAdapter().getItemCount()); // the city without a name is left out
        View root = layOut(cities);
        TextView shanghai = findText(root, "Shanghai");
        assertNotNull(findText(root, "Beijing"));
        shanghai.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("310100", picked.getStringExtra("city_id"));

        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, picked);
        asked(SERVER, "/ffan/v1/activity/plazas", "cityId=310100");
        waitFor(() -> "Shanghai".equals(String.valueOf(((TextView) list.findViewById(R.id.tv_city)).getText())));
    }

    @Test
    public void theHotelHomeLinkOpensTheHotelEntry() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://hotelweb.quanetro.com/home")));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(HotelEntryActivity.class.getName(), open.getComponent().getClassName());
        HotelEntryActivity entry = Robolectric.buildActivity(HotelEntryActivity.class, open).setup().get();
        assertNotNull(findText(layOut(entry), entry.getString(R.string.hotel_title_entry)));
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a row of the first list under root shows the text. */
    private static boolean listShows(View root, String text) {
        android.widget.AbsListView list = findView(root, android.widget.AbsListView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theHomesCampaignIconListsTheCitysCampaigns() throws Exception {
        useServer();
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the classic home's campaign icon (type 5) and its activity title bar call it: no plaza, the entry page
        com.galvalio.o2ocommon.ffservice.campaign.CampaignService.getInstance().getApi()
                .openCampaign(caller, "", "HOMEPAGE_NEW_ENTER");
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity.class.getName(),
                open.getComponent().getClassName());
        final FragmentActivity page = Robolectric.buildActivity(
                com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity.class, open).setup().get();
        waitFor(() -> listShows(page.getWindow().getDecorView(), "Autumn lantern walk"));
        String path = asked(SERVER, "/ffan/v1/city/activities", "cityId=310100").getPath();
        assertFalse(path, path.contains("HOMEPAGE_NEW_ENTER")); // the city's campaigns, not a plaza's
    }

    @Test
    public void theFoodHomesOneYuanBannerOpensTheOneYuanList() throws Exception {
        useServer();
        PlazaManager.getInstance().setCurrentCityId("310100");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the plaza detail's food icon opens the food home
        com.galvalio.o2ocommon.ffservice.food.FoodService.getInstance().getProvider().openFoodList(caller, "1000772");
        final FragmentActivity home = Robolectric.buildActivity(com.galvalio.brand.food.activity.FoodHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        waitFor(() -> findView(layOut(home), com.galvalio.brand.food.mvc.view.FoodOneYuanBuyView.class) != null);
        findView(home.getWindow().getDecorView(), com.galvalio.brand.food.mvc.view.FoodOneYuanBuyView.class).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // started from the app's context
        assertEquals(com.galvalio.brand.food.activity.FoodOneBuyActivity.class.getName(), open.getComponent().getClassName());
        final FragmentActivity list = Robolectric.buildActivity(com.galvalio.brand.food.activity.FoodOneBuyActivity.class, open)
                .setup().get();
        waitFor(() -> listShows(list.getWindow().getDecorView(), "Dumplings"));
        assertEquals("One yuan lunch", String.valueOf(list.getTitle()));
    }

    @Test
    public void theH5PlazaListAndQueueLinksOpenTheirOwnPages() throws Exception {
        Intent plazas = followLink("wandaapp://h5/zzq/h5/activity618/plazaList.html");
        assertEquals(com.galvalio.o2o.business.specialh5.activity.H5PlazaListActivity.class.getName(),
                plazas.getComponent().getClassName());
        assertTrue(plazas.getStringExtra("url"), plazas.getStringExtra("url").endsWith("/zzq/h5/activity618/plazaList.html"));

        Intent queue = followLink("wandaapp://h5/app/storequeue?shopId=s1&groupId=g2");
        assertEquals(com.galvalio.o2o.business.specialh5.activity.H5QueueDetailActivity.class.getName(),
                queue.getComponent().getClassName());
        String url = queue.getStringExtra("url"); // the queue page of the link's store and group
        assertTrue(url, url.endsWith("/queue?storeId=s1&plazaId=g2"));
        FragmentActivity page = Robolectric.buildActivity(
                com.galvalio.o2o.business.specialh5.activity.H5QueueDetailActivity.class, queue).setup().get();
        final android.webkit.WebView web = findView(page.getWindow().getDecorView(), android.webkit.WebView.class);
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url + "&")); // with the app's own parameters
    }

    @Test
    public void aLoggedInUsersTokensGoOnlyToTheAppsOwnPagesOverHttps() throws Exception {
        logIn("u5005");
        try {
            android.webkit.WebView web = new android.webkit.WebView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            com.galvalio.o2o.h5.H5Loader.loadUrl(web, "http://m.mall.example/p.html");
            assertFalse(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("loginToken"));
            com.galvalio.o2o.h5.H5Loader.loadUrl(web, "https://m.mall.example/p.html");
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("loginToken=lt-u5005"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void aSharedPagesCallbackIsSignedOnlyForTheAppsOwnPages() throws Exception {
        android.webkit.WebView web = new android.webkit.WebView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        com.galvalio.o2o.h5.route.share.ShareHandler share = new com.galvalio.o2o.h5.route.share.ShareHandler();
        for (String callback : new String[] {"https://other.example/cb?id=7", "https://h5.mall.example/cb?id=7"}) {
            share.share(web, Uri.parse("wandaapp://app/share?title=T&url=https%3A%2F%2Fh5.mall.example%2Fp&isNeedEncryption=1&callbackUrl="
                    + Uri.encode(callback)));
            com.galvalio.o2o.business.share.utils.ShareEventDispatcher.getInstance().notifyListeners(0); // the share ended
            String sign = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("sign");
            assertTrue(callback + " " + sign, callback.contains("mall.example") != sign.isEmpty());
        }
    }

    /** A server of its own over another folder of answers, for a test whose answers differ. */
    private static MockWebServer useOtherAnswers(String folder) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/plaza-shopping/" + folder)));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
        return server;
    }

    private static void logIn(String userId) {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId(userId);
        account.setLoginToken("lt-" + userId);
        account.setPlatformUserId("pu-" + userId);
        account.setPlatformLoginToken("plt-" + userId);
        WandaAccountManager.getInstance().updateAccountLocally(account);
    }

    /** Follows a live link from a web page to the page it starts. */
    private static Intent followLink(String link) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(page);
        page.setContentView(web);
        UrlRouter.getInstance().dispatch(web, null, Uri.parse(link));
        return shadowOf(page).getNextStartedActivity();
    }

    private static LivingVideoActivity openPlayRoom() throws Exception {
        Intent open = followLink("wandaapp://app/LivePlayRoom?roomId=7701&roomPersonCount=35");
        assertEquals(LivingVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7701", open.getStringExtra("extra_room_id"));
        return Robolectric.buildActivity(LivingVideoActivity.class, open).setup().get();
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void thePlayRoomLinkOpensTheViewersRoomWithItsAnchorAfterTheMobileNetworkPrompt() throws Exception {
        FVChatConfig.promptOnMobileNetwork = true;
        askedPaths();
        useServer();
        final LivingVideoActivity room = openPlayRoom();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        RuntimeEnvironment.getApplication().getString(R.string.fvchat_network_change_tips)) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(askedPaths().toString().contains("/ffan/v1/live/rooms/enter")); // nothing asked before the confirm
        prompt.findViewById(R.id.tv_fvchat_confirm).performClick();
        final View info = room.findViewById(R.id.layout_living_info_container);
        waitFor(() -> "Mia".equals(text(info, R.id.fvchat_anchor_name)));
        assertFalse(FVChatConfig.promptOnMobileNetwork);

        assertEquals("Mia", text(info, R.id.fvchat_anchor_name));
        assertEquals("7701", text(info, R.id.fvchat_room_id));
        assertEquals("35", text(info, R.id.fvchat_room_number)); // the answer's 0 viewers: the link's count
        assertEquals(View.VISIBLE, info.findViewById(R.id.fvchat_anchor_tag).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.tv_kick).getVisibility()); // user type 0
        asked(SERVER, "/ffan/v1/live/rooms/enter", "roomId=7701");

        room.findViewById(R.id.message_input).performClick(); // no login: the login page first
        assertNotNull(shadowOf(room).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageInputDialog);
    }

    @Test
    public void cancelOnTheMobileNetworkPromptLeavesTheRoomUnjoinedAndAsksAgainNextTime() throws Exception {
        FVChatConfig.promptOnMobileNetwork = true;
        askedPaths();
        useServer();
        openPlayRoom();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        RuntimeEnvironment.getApplication().getString(R.string.fvchat_network_change_tips)) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_fvchat_cancel).performClick(); // no room yet, so nothing to play
        assertFalse(prompt.isShowing());
        assertTrue(FVChatConfig.promptOnMobileNetwork);
        assertFalse(askedPaths().toString().contains("/ffan/v1/live/rooms/enter"));
    }

    @Test
    public void aMessageSentInTheRoomShowsInItsChatList() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        logIn("u3003");
        try {
            useServer();
            LivingVideoActivity room = openPlayRoom();
            final ListView chat = (ListView) room.findViewById(R.id.im_msg_listview);
            waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getCount() == 1); // the viewer's arrival in the chat group
            room.findViewById(R.id.message_input).performClick();
            Dialog box = ShadowDialog.getLatestDialog();
            assertTrue(box instanceof MessageInputDialog);
            shadowOf(Looper.getMainLooper()).idle(); // the box is drawn in its window
            box.findViewById(R.id.fvchat_message_send).performClick();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_message_empty),
                    ShadowToast.getTextOfLatestToast());

            ((EditText) box.findViewById(R.id.fvchat_message_edit)).setText("Hello room");
            box.findViewById(R.id.fvchat_message_send).performClick();
            assertFalse(box.isShowing());
            waitFor(() -> chat.getAdapter().getCount() == 2);
            List<String> rows = new ArrayList<String>();
            for (int i = 0; i < chat.getAdapter().getCount(); i++) {
                ChatMessageModel row = (ChatMessageModel) chat.getAdapter().getItem(i);
                rows.add(row.getType() + " " + row.getSenderName() + " " + row.getContext());
            }
            assertEquals(Arrays.asList("1 u3003 ", "0 u3003 Hello room"), rows); // the arrival, then the message
            assertEquals("u3003: Hello room", String.valueOf(((TextView) chat.getAdapter().getView(1, null, chat)).getText()));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void theAnchorCannotWatchTheirOwnRoom() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        logIn("a7701"); // the answer's anchor
        try {
            useServer();
            final LivingVideoActivity room = openPlayRoom();
            waitFor(() -> room.isFinishing());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_conflict),
                    ShadowToast.getTextOfLatestToast());
            assertTrue(room.isFinishing());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    @Test
    public void thePublishFormOpensTheAnchorsRoomWhichAsksBeforeEndingTheLive() throws Exception {
        MockWebServer anchorServer = useOtherAnswers("anchor-room");
        logIn("u4004");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
            Intent open = followLink("wandaapp://app/LiveRoom");
            assertEquals(PublishLiveActivity.class.getName(), open.getComponent().getClassName());
            final PublishLiveActivity form = Robolectric.buildActivity(PublishLiveActivity.class, open).setup().get();
            // the card check, answered with a card, sets the form up
            waitFor(() -> form.findViewById(R.id.btn_living_publish).hasOnClickListeners());
            ((EditText) form.findViewById(R.id.et_living_publish_title)).setText("My first live");
            ((android.widget.CheckBox) form.findViewById(R.id.cb_living_publish_protocol)).setChecked(true);
            form.findViewById(R.id.btn_living_publish).performClick();
            final Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = started[0] != null ? started[0] : shadowOf(form).getNextStartedActivity()) != null);
            Intent anchor = started[0];
            assertEquals(AnchorRoomActivity.class.getName(), anchor.getComponent().getClassName());
            assertTrue(form.isFinishing());

            final AnchorRoomActivity room = Robolectric.buildActivity(AnchorRoomActivity.class, anchor).setup().get();
            final View info = room.findViewById(R.id.layout_living_info_container);
            waitFor(() -> "9901".equals(text(info, R.id.fvchat_room_id))
                    && room.findViewById(R.id.fvchat_refresh).getVisibility() == View.VISIBLE);
            assertEquals("9901", text(info, R.id.fvchat_room_id));
            assertEquals("Fashion", text(info, R.id.fvchat_anchor_tag));
            View retry = room.findViewById(R.id.fvchat_refresh); // the stand-in pusher does not start
            assertEquals(View.VISIBLE, retry.getVisibility());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_rtmp_connect_failed),
                    text(retry, R.id.fvchat_refresh_tips));

            room.onBackPressed();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            assertFalse(room.isFinishing());
            shadowOf(Looper.getMainLooper()).idle(); // the question is drawn in its window
            ask.findViewById(R.id.tv_fvchat_confirm).performClick();
            waitFor(() -> room.isFinishing());
            boolean closed = false;
            for (RecordedRequest r; (r = anchorServer.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
                closed |= r.getPath().startsWith("/ffan/v1/live/rooms/close") && r.getBody().readUtf8().contains("9901");
            }
            assertTrue(closed);
        } finally {
            WandaAccountManager.getInstance().logout(null);
            anchorServer.shutdown();
        }
    }

    @Test
    public void theHomeFeedsLiveCardOpensItsRoom() throws Exception {
        useServer();
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
        PlazaManager.getInstance().setCurrentCityId("110100");
        com.galvalio.o2o.business.classic.activity.ClassicActivity main = Robolectric.buildActivity(
                com.galvalio.o2o.business.classic.activity.ClassicActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        View card = null;
        for (long end = System.currentTimeMillis() + 30000; card == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100); // the tabs, then the feed, come back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            card = findText(decor, "Tea tasting");
        }
        assertNotNull(card);
        while (!(card instanceof com.galvalio.o2o.business.home.view.recommend.RecommendLiveView)) {
            card = (View) card.getParent();
        }
        assertNotNull(findText(card, "Mia"));
        assertNotNull(findText(card, "Plaza One"));
        card.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LivingVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7701", open.getStringExtra("extra_room_id"));
        assertEquals(35L, open.getLongExtra("extra_count", 0));
    }

    @Test
    public void theAnchorsNoticesInTheRoomsChatShowOnTheViewersRoom() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        useServer();
        LivingVideoActivity room = openPlayRoom();
        final View info = room.findViewById(R.id.layout_living_info_container);
        waitFor(() -> "Mia".equals(text(info, R.id.fvchat_anchor_name))); // the room entered, its chat group set
        // the anchor's side of the room's group
        final com.galvalio.o2o.business.fvchart.mvc.manager.ImChatManager anchor =
                new com.galvalio.o2o.business.fvchart.mvc.manager.ImChatManager(room,
                        new com.galvalio.o2o.business.fvchart.mvc.listener.ChatRoomListener() {
                            @Override
                            public void onChatMessage(String message, String userId) {
                            }

                            @Override
                            public void onMemberJoined(String groupId, String userId) {
                            }
                        });
        anchor.setGroupId("g7701");
        try {
            // the count notice, sent again until the viewer's side has joined the group (its IM login asks the server first)
            waitFor(() -> {
                anchor.sendMessage(1, "36", "a7701");
                shadowOf(Looper.getMainLooper()).idle();
                return "36".equals(text(info, R.id.fvchat_room_number));
            });
            anchor.sendMessage(5, "7701", "a7701");
            final View away = room.findViewById(R.id.fvchat_shade_firstlay);
            waitFor(() -> away.getVisibility() == View.VISIBLE && RuntimeEnvironment.getApplication()
                    .getString(R.string.fvchat_anchor_leave).equals(text(away, R.id.fvchat_over_tips)));
            assertEquals(View.VISIBLE, away.getVisibility());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_anchor_leave),
                    text(away, R.id.fvchat_over_tips));

            anchor.sendMessage(9, "150", "a7701");
            waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    RuntimeEnvironment.getApplication().getString(R.string.fvchat_time_count_down, 2L)) != null);

            anchor.sendMessage(2, "", "a7701");
            anchor.sendMessage(4, "Closed by the plaza", "a7701"); // the room is over already: the first reason stays
            final View over = room.findViewById(R.id.fvchat_leave_shade);
            waitFor(() -> over.getVisibility() == View.VISIBLE && RuntimeEnvironment.getApplication()
                    .getString(R.string.fvchat_anchor_over).equals(text(over, R.id.fvchat_over_tips)));
            assertEquals(View.VISIBLE, over.getVisibility());
            assertEquals(View.GONE, away.getVisibility());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_anchor_over),
                    text(over, R.id.fvchat_over_tips));
        } finally {
            anchor.release();
        }
    }

    @Test
    public void aRoomWhoseChatGroupIsGoneSaysTheLiveIsOver() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        MockWebServer server = useOtherAnswers("room-over");
        try {
            LivingVideoActivity room = openPlayRoom();
            waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.fvchat_anchor_over)
                    .equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", text(room.findViewById(R.id.layout_living_info_container), R.id.fvchat_anchor_name));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aRoomsManagerTakesTheAnchorOffTheAir() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        MockWebServer server = useOtherAnswers("room-manager");
        try {
            LivingVideoActivity room = openPlayRoom();
            final View kick = room.findViewById(R.id.tv_kick);
            final View info = room.findViewById(R.id.layout_living_info_container);
            waitFor(() -> text(info, R.id.fvchat_anchor_name).length() > 0); // the room entered
            assertEquals(View.VISIBLE, kick.getVisibility()); // user type 1
            kick.performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertNotNull(findText(ask.getWindow().getDecorView(),
                    RuntimeEnvironment.getApplication().getString(R.string.living_kick_offline)));
            shadowOf(Looper.getMainLooper()).idle(); // the question is drawn in its window
            ask.findViewById(R.id.tv_fvchat_confirm).performClick();
            final View over = room.findViewById(R.id.fvchat_leave_shade);
            waitFor(() -> over.getVisibility() == View.VISIBLE && RuntimeEnvironment.getApplication()
                    .getString(R.string.fvchat_anchor_over).equals(text(over, R.id.fvchat_over_tips)));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fvchat_anchor_over),
                    text(over, R.id.fvchat_over_tips));
            boolean asked = false;
            for (RecordedRequest r; (r = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
                asked |= r.getPath().startsWith("/ffan/v1/live/rooms/kick") && r.getBody().readUtf8().contains("a7701");
            }
            assertTrue(asked);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void backInAViewersRoomStopsItsPlayerRatherThanStartingItAgain() throws Exception {
        FVChatConfig.promptOnMobileNetwork = false;
        MockWebServer server = useOtherAnswers("room-hls");
        try {
            LivingVideoActivity room = openPlayRoom();
            final View info = room.findViewById(R.id.layout_living_info_container);
            waitFor(() -> "Mia".equals(text(info, R.id.fvchat_anchor_name))); // the room entered; the player refuses its hls address with a toast
            int toasts = ShadowToast.shownToastCount();
            room.onBackPressed();
            assertTrue(room.isFinishing());
            assertEquals(toasts, ShadowToast.shownToastCount()); // no second start of the player, so no second refusal
        } finally {
            server.shutdown();
        }
    }
}
