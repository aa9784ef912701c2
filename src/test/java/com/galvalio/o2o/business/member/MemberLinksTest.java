package com.galvalio.o2o.business.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.freshman.activity.YiYuanGoodsListActivity;
import com.galvalio.o2o.business.member.activity.FFMemberActivity;
import com.galvalio.o2o.business.member.activity.MemberCardActivity;
import com.galvalio.o2o.business.member.activity.MemberPointsActivity;
import com.galvalio.o2o.business.member.activity.MembershipCodeActivity;
import com.galvalio.o2o.business.member.activity.PointDetailActivity;
import com.galvalio.o2o.business.member.mvc.view.DnaPopView;
import com.galvalio.o2o.business.oauth2.activity.OAuth2Activity;
import com.galvalio.o2o.business.smartlocker.activity.EmptyActivity;
import com.galvalio.o2o.business.smartlocker.activity.GetScanCodeActivity;
import com.galvalio.o2o.business.smartlocker.activity.LockerActivity;
import com.galvalio.o2o.business.smartlocker.activity.SaveScanCodeActivity;
import com.galvalio.o2o.business.smartlocker.view.ProfileLockerContainerView;
import com.galvalio.o2o.business.wifi.activity.AppWifi;
import com.galvalio.o2o.business.wifi.fragment.WifiConnect;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.base.config.AppEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The part's screens that other pages open: the member cards from the department store's member
 * button (support button type 1, through the member service), the membership code and the new-user
 * area from page links (UrlRouter), against AnswerServer over src/test/resources/answers/member-profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MemberLinksTest {

    private static final MockWebServer SERVER = new MockWebServer();

    /** Requests that earlier test classes left unanswered in the queues: passed over. */
    private static final Set<Object> KEPT = com.galvalio.o2o.app.AnswerServer.inFlight();

    /** The locker answers of a user whose locker is free, and of lockers that are closed. */
    private static final MockWebServer LOCKER_FREE = new MockWebServer();
    private static final MockWebServer LOCKERS_CLOSED = new MockWebServer();

    /** The answers of a card whose sub mobile state is 2, and of its passing status check. */
    private static final MockWebServer SUB_MOBILE = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile")));
            SERVER.start();
            LOCKER_FREE.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile/lockers-free")));
            LOCKER_FREE.start();
            LOCKERS_CLOSED.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile/lockers-closed")));
            LOCKERS_CLOSED.start();
            SUB_MOBILE.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile/sub-mobile")));
            SUB_MOBILE.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void logInAgainstTheServer() throws Exception {
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
        ServerUrls.apiHost = base;
        AccountConfig.apiHost = base;
        // the API queue keeps answers: an app's grant info asked for by an earlier test would be served again
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        for (int i = 0; i < 300 && !WandaAccountManager.getInstance().isLogin(); i++) { // the answer comes on a network thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void logOut() throws InterruptedException {
        com.galvalio.o2o.app.AnswerServer.answered(KEPT);
        WandaAccountManager.getInstance().logout(null);
        com.galvalio.o2o.app.AnswerServer.answered(KEPT);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        ReflectionHelpers.setStaticField(AppEnvironment.class, "selected", null);
    }

    @Test
    public void aStoresMemberCardShowsItsGradeAndPointsAndThePointsLeadToTheirRecords() throws Exception {
        FragmentActivity store = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaihuoNavigator.openMemberCardList(store, 1, 2001L);
        Activity card = open(store, MemberCardActivity.class);
        waitForText(card, "Gold");
        assertEquals("860", ((TextView) card.findViewById(R.id.layout_item_member_integral)
                .findViewById(R.id.item_action)).getText().toString());

        card.findViewById(R.id.layout_item_member_integral).performClick();
        Activity points = open(card, MemberPointsActivity.class);
        assertEquals("860", ((TextView) points.findViewById(R.id.point)).getText().toString());

        points.findViewById(R.id.point_detail).performClick();
        Activity records = open(points, PointDetailActivity.class);
        waitForText(records, "Birthday gift");
        assertTrue(texts(records).toString(), texts(records).contains("Parking"));
    }

    @Test
    public void aCardWhoseSubMobileStatePassesTheStatusCheckShowsItsGradeAndPoints() throws Exception {
        FragmentActivity store = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaihuoNavigator.openMemberCardList(store, 1, 2001L);
        System.setProperty("basecore.api.base_url", SUB_MOBILE.url("/").toString().replaceAll("/$", ""));
        Activity card = open(store, MemberCardActivity.class);
        waitForText(card, "Gold");
        assertTrue(texts(card).toString(), texts(card).contains("Gold"));
        assertEquals("860", ((TextView) card.findViewById(R.id.layout_item_member_integral)
                .findViewById(R.id.item_action)).getText().toString());
        assertTrue(!card.isFinishing());
    }

    @Test
    public void aDnaBrandLabelGivenItsTextAfterLayoutTakesTheTextsSize() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DnaPopView label = new DnaPopView(page);
        page.setContentView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        DnaPopView sized = new DnaPopView(page);
        sized.setText("Runner");
        sized.measure(0, 0);

        label.setText("Runner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sized.getMeasuredWidth(), label.getWidth());
    }

    @Test
    public void theGalvalioCardOpensTheMemberScreenAndOtherCardTypesTheApplyPage() throws Exception {
        FragmentActivity store = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaihuoNavigator.openMemberCardList(store, 1, 10001L);
        Activity member = open(store, FFMemberActivity.class);
        waitForText(member, "Gold");
        List<String> texts = texts(member);
        assertTrue(texts.toString(), texts.contains("320"));
        assertTrue(texts.toString(), texts.toString().contains("Runner"));

        BaihuoNavigator.openMemberCardList(store, 0, 2001L);
        Intent apply = shadowOf(store).getNextStartedActivity();
        assertTrue(String.valueOf(apply), String.valueOf(apply.getComponent()).contains("H5"));
    }

    @Test
    public void theMembershipCodeLinkOfACardPageShowsTheCodeInDigits() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView web = new WebView(page);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse(
                GalvalioScheme.WANDAAPP.getString() + "://app/v1/mcard/qcode?bizName=Tea%20House&mobile=8800123456")));
        Activity code = open(page, MembershipCodeActivity.class);
        assertEquals("Tea House", ((TextView) code.findViewById(R.id.membership_biz_name)).getText().toString());
        assertEquals("8800123456", ((TextView) code.findViewById(R.id.membership_code_text)).getText().toString());
    }

    @Test
    public void theNewUserAreaLinkListsItsGoodsAndWhichCanStillBeBought() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UrlRouter.getInstance().dispatch(new WebView(page), null, Uri.parse(
                GalvalioScheme.WANDAAPP.getString() + "://app/NewUserArea?adId=9&cityId=110100&plazaId=1000"));
        Activity area = open(page, YiYuanGoodsListActivity.class);
        waitForText(area, "Yoga Mat");
        List<String> texts = texts(area);
        assertTrue(texts.toString(), texts.contains("Tea Cup"));
        assertTrue(texts.toString(), texts.contains(area.getString(R.string.flash_buy_start_buy)));
        assertTrue(texts.toString(), texts.contains(area.getString(R.string.flash_buy_buy_nothing)));
    }

    @Test
    public void theRedPacketPagesShareLinkOpensTheShareWithTheRedPacketsTextsAndLink() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(page), null, Uri.parse(
                GalvalioScheme.WANDAAPP.getString() + "://app/myRedPackageShare")));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.share.activity.ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(page.getString(R.string.red_packet_share_title), share.getStringExtra("share_title"));
        assertEquals(page.getString(R.string.red_packet_share_content), share.getStringExtra("share_description_key"));
        assertEquals("https://h5.quanetro.com/zzq/envelope", share.getStringExtra("share_web_url_key"));

        // the share page's WeChat button, on a phone without WeChat, says so
        Activity sharePage = Robolectric.buildActivity(com.galvalio.o2o.business.share.activity.ShareActivity.class, share)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        sharePage.findViewById(R.id.tv_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sharePage.getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDepartmentStoresWifiButtonOpensTheWifiPageAtItsConnectStep() throws Exception {
        FragmentActivity store = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaihuoNavigator.openTrafficGuide(store); // support button type 0
        Activity wifi = open(store, AppWifi.class);
        // not on the plaza's network: the manual connect step, whose button opens the system's Wi-Fi settings
        Fragment shown = ((FragmentActivity) wifi).getSupportFragmentManager().findFragmentById(R.id.fl_app_wifi);
        assertTrue(String.valueOf(shown), shown instanceof WifiConnect);
        shown.getView().findViewById(R.id.connect_set).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void anotherAppsSignInLogsTheUserInAndHandsBackTheGrantedCode() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        Activity page = openOAuth("code", SERVER);
        waitForText(page, page.getString(R.string.oauth2_grant_txt, "Bike Share"));
        assertTrue(texts(page).toString(), texts(page).contains("Your mobile number"));
        ((EditText) page.findViewById(R.id.edit_login_name)).setText("13800000000");
        ((EditText) page.findViewById(R.id.widget_input)).setText("secret88");
        page.findViewById(R.id.btn_oauth2_login).performClick();
        waitForFinish(page);
        assertTrue(WandaAccountManager.getInstance().isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("code-77", shadowOf(page).getResultIntent().getStringExtra("grant_code"));
        String grant = grantSent();
        assertTrue(grant, grant.contains("scope=user_base&") || grant.endsWith("scope=user_base"));
        assertTrue(grant, grant.contains("tok=pre-77"));
    }

    @Test
    public void aLoggedInUserGrantsTheScopesTheyKeepCheckedAndTheAppGetsItsToken() throws Exception {
        Activity page = openOAuth("token", SERVER);
        waitForText(page, "Your mobile number");
        assertEquals("Tester", ((TextView) page.findViewById(R.id.oauth2_userinfo_username)).getText().toString());
        for (CheckBox scope : findAll(page.findViewById(R.id.oauth2_permissions_container), CheckBox.class)) {
            scope.setChecked(true); // the basic scope is checked and stays so; the optional one is added
        }
        page.findViewById(R.id.btn_oauth2_login).performClick();
        waitForFinish(page);
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("grant_token"), shadowOf(page)
                .getResultIntent().getStringExtra("grant_token").contains("at-77"));
        String grant = grantSent();
        assertTrue(grant, grant.contains("scope=user_base%2Cuser_mobile"));
    }

    @Test
    public void theSignInChecksTheNumberAndPasswordBeforeLoggingInAndBackTellsTheAppTheUserCancelled() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        Activity page = openOAuth("code", SERVER);
        EditText mobile = (EditText) page.findViewById(R.id.edit_login_name);
        EditText password = (EditText) page.findViewById(R.id.widget_input);
        mobile.setText("12345");
        password.setText("secret88");
        page.findViewById(R.id.btn_oauth2_login).performClick();
        assertEquals(page.getString(R.string.login_mob_error), String.valueOf(mobile.getError()));
        mobile.setText("13800000000");
        password.setText("short");
        page.findViewById(R.id.btn_oauth2_login).performClick();
        assertEquals(page.getString(R.string.password_error), String.valueOf(password.getError()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!WandaAccountManager.getInstance().isLogin() && !page.isFinishing());

        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(101, shadowOf(page).getResultIntent().getIntExtra("grant_error_code", 0));
    }

    @Test
    public void anAppTheServerDoesNotKnowGetsNoGrantAndThePageSaysSo() throws Exception {
        MockWebServer refusing = new MockWebServer();
        refusing.setDispatcher(new AnswerServer(new File("src/test/resources/answers/member-profile/refused")));
        refusing.start();
        try {
            Activity page = openOAuth("token", refusing);
            for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(page.getString(R.string.oauth2_auth_info_get_failed), ShadowToast.getTextOfLatestToast());
            page.findViewById(R.id.btn_oauth2_login).performClick(); // nothing to grant
            com.galvalio.o2o.app.AnswerServer.answered(KEPT);
            assertTrue(!page.isFinishing());
            assertEquals(1, refusing.getRequestCount()); // the authorize request alone
        } finally {
            refusing.shutdown();
        }
    }

    @Test
    public void theMyPagesLockerEntryShowsTheUsersLockerWhoseCodeOpensTheBoxToTakeTheBagOut() throws Exception {
        ClassicActivity main = openMyPage();
        ProfileLockerContainerView entry = find(main.getWindow().getDecorView(), ProfileLockerContainerView.class);
        assertEquals(main.getString(R.string.my_locker), ((TextView) entry.findViewById(R.id.tv_name)).getText().toString());
        Activity locker = tapEntry(main, entry, LockerActivity.class);
        waitForText(locker, "B1 North Gate"); // the rented locker on the title bar
        assertTrue(texts(locker).toString(), texts(locker).contains(locker.getString(R.string.locker_number, "A-17")));
        // the rental's time left on the server's clock: a day, less the moments since the answer
        TextView time = (TextView) locker.findViewById(R.id.tv_data);
        for (int i = 0; i < 300 && time.getText().length() == 0; i++) {
            Thread.sleep(100); // the countdown's first tick
            shadowOf(Looper.getMainLooper()).idle();
        }
        String left = time.getText().toString();
        assertTrue(left, left.equals(locker.getString(R.string.format_time, 1L, "0", "00", "00"))
                || left.startsWith(locker.getString(R.string.format_time_no_day, "23", "\u0000", "").split("\u0000")[0]));
        TextView button = (TextView) locker.findViewById(R.id.btn_save_get);
        assertEquals(locker.getString(R.string.want_get), button.getText().toString());

        button.performClick();
        Activity get = open(locker, GetScanCodeActivity.class);
        waitForText(get, "B1 North Gate");
        String code = shownCode(get);
        assertTrue(code, code.startsWith("ffan_get_") && code.contains("_1765003600_"));

        lockerPushes("{\"status\":4200}"); // the locker scanned the code and opened the box
        View finish = get.findViewById(R.id.btn_finish);
        assertTrue(finish != null && finish.isShown());
        finish.performClick();
        assertTrue(get.isFinishing());
        assertEquals(View.GONE, entry.findViewById(R.id.tv_locker_message).getVisibility()); // no locker in use
    }

    @Test
    public void aUserWithNoLockerGetsTheEmptyPageAndAFreeLockerOffersSavingWhoseBoxShowsItsPlace() throws Exception {
        ClassicActivity main = openMyPage();
        ProfileLockerContainerView entry = find(main.getWindow().getDecorView(), ProfileLockerContainerView.class);
        System.setProperty("basecore.api.base_url", LOCKER_FREE.url("/").toString().replaceAll("/$", ""));
        tapEntry(main, entry, EmptyActivity.class);

        Activity save = openSavePage(main, entry);
        String code = shownCode(save);
        assertTrue(code, code.startsWith("ffan_save_") && code.contains("_1765003600_"));

        lockerPushes("{\"status\":4100,\"floor\":\"B1\",\"placeName\":\"North Gate\",\"cabinetNo\":\"A-17\"}");
        assertEquals("B1" + save.getString(R.string.locker_floor) + "North Gate",
                ((TextView) save.findViewById(R.id.tv_locker_place)).getText().toString());
        assertEquals(save.getString(R.string.locker_number, "A-17"),
                ((TextView) save.findViewById(R.id.tv_locker_number)).getText().toString());
        save.findViewById(R.id.btn_finish).performClick();
        assertTrue(save.isFinishing());
        TextView badge = (TextView) entry.findViewById(R.id.tv_locker_message); // one locker in use
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aCodeScannedAtAnotherLockerShowsWhereTheUserIsAndTheirOwnLocker() throws Exception {
        ClassicActivity main = openMyPage();
        ProfileLockerContainerView entry = find(main.getWindow().getDecorView(), ProfileLockerContainerView.class);
        Activity locker = tapEntry(main, entry, LockerActivity.class);
        waitForText(locker, "B1 North Gate");
        locker.findViewById(R.id.btn_save_get).performClick();
        Activity get = open(locker, GetScanCodeActivity.class);
        shownCode(get);

        lockerPushes("{\"status\":4201,\"currentPlace\":\"F3 South Gate\"}");
        TextView current = (TextView) get.findViewById(R.id.tv_current_locker_location);
        assertEquals(get.getString(R.string.current_locker_location, "F3 South Gate"), current.getText().toString());
        waitForText(get, "A-17"); // the user's own locker, on the title bar
        assertTrue(texts(get).toString(), texts(get).contains("B1 North Gate"));
        get.findViewById(R.id.button_ok).performClick();
        assertTrue(get.isFinishing());
    }

    @Test
    public void theSavePageShowsFullLockersAnUnknownCodeAndTheServersRefusal() throws Exception {
        ClassicActivity main = openMyPage();
        ProfileLockerContainerView entry = find(main.getWindow().getDecorView(), ProfileLockerContainerView.class);
        Activity save = openSavePage(main, entry);
        shownCode(save);
        View refresh = save.findViewById(R.id.btn_refresh);
        lockerPushes("{\"status\":4101}"); // the plaza's lockers are full
        assertEquals(View.VISIBLE, save.findViewById(R.id.rl_locker_full).getVisibility());
        assertEquals(View.INVISIBLE, save.findViewById(R.id.rl_auto_refresh).getVisibility());
        refresh.performClick(); // asks for a fresh code
        assertEquals(View.INVISIBLE, save.findViewById(R.id.rl_locker_full).getVisibility());
        lockerPushes("{\"status\":4301}"); // the locker does not know the code
        assertEquals(View.VISIBLE, save.findViewById(R.id.rl_locker_invalid_code).getVisibility());

        // the lockers' server refuses a code: its message shows and the page offers a refresh
        System.setProperty("basecore.api.base_url", LOCKERS_CLOSED.url("/").toString().replaceAll("/$", ""));
        Activity closed = Robolectric.buildActivity(SaveScanCodeActivity.class, save.getIntent()).setup().get();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "The lockers are closed for the night".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("The lockers are closed for the night", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.rl_locker_invalid_code).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.btn_refresh).getVisibility());
    }

    /** The my page (the main screen's fourth tab) of the logged-in user. */
    private static ClassicActivity openMyPage() throws InterruptedException {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the my page's locker entry: the user's locker is asked for, then its page opens. */
    private static Activity tapEntry(final Activity main, View entry, Class<? extends Activity> expected) throws Exception {
        entry.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        return open(main, expected);
    }

    /**
     * The save page, from the user's locker page when the locker was emptied after the entry asked
     * (the page asks again): the page offers saving.
     */
    private static Activity openSavePage(Activity main, View entry) throws Exception {
        System.setProperty("basecore.api.base_url", SERVER.url("/").toString().replaceAll("/$", ""));
        entry.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        System.setProperty("basecore.api.base_url", LOCKER_FREE.url("/").toString().replaceAll("/$", ""));
        Activity locker = open(main, LockerActivity.class);
        final TextView button = (TextView) locker.findViewById(R.id.btn_save_get);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE // shown with the layout's word before the answer
                        && button.getText().toString().equals(locker.getString(R.string.want_save));
            }
        });
        assertEquals(locker.getString(R.string.want_save), button.getText().toString());
        button.performClick();
        return open(locker, SaveScanCodeActivity.class);
    }

    /** The code the page shows for a locker to scan, once it has come. */
    private static String shownCode(Activity page) throws Exception {
        final View code = page.findViewById(R.id.qrcode_view);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ReflectionHelpers.getField(code, "code") != null;
            }
        });
        return String.valueOf(ReflectionHelpers.<Object>getField(code, "code"));
    }

    /** A locker's message arrives on the user's locker topic of the push client. */
    private static void lockerPushes(String json) throws Exception {
        java.lang.reflect.Constructor<?> callback = Class.forName("com.galvalio.o2o.push.MqttClientHelper$PushCallback")
                .getDeclaredConstructor(com.galvalio.o2o.push.config.MQTTParams.class);
        callback.setAccessible(true);
        ((MqttCallback) callback.newInstance((Object) null)).messageArrived("/robot/intelligent_locker/chat.mall.example/"
                + GalvalioAccountManager.getInstance().getUserId() + "/loc", new MqttMessage(json.getBytes("UTF-8")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        List<T> found = findAll(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Another app's sign-in opens the grant screen with its id, package and response type; its
     * server is the OAuth host of the environment that the debug tools' switch chose (SIT), which
     * the JVM's HTTP proxy setting leads to the stand-in server.
     */
    private static Activity openOAuth(String responseType, MockWebServer oauthServer) throws InterruptedException {
        AppEnvironment.setServerEnvironment(AppEnvironment.ServerEnvironment.Sit);
        System.setProperty("http.proxyHost", oauthServer.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(oauthServer.getPort()));
        Intent intent = new Intent().setClassName("com.mirero.app.wanhui", OAuth2Activity.class.getName())
                .putExtra("APP_ID", "app-77").putExtra("APP_KEY", "key-77").putExtra("ANDROID_ID", "sign-77")
                .putExtra("PACKAGE_NAME", "com.example.bike").putExtra("RESPONSE_TYPE", responseType);
        Activity page = Robolectric.buildActivity(OAuth2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The body of the last grant the stand-in server received, once all that was sent is answered. */
    private static String grantSent() throws InterruptedException {
        com.galvalio.o2o.app.AnswerServer.answered(KEPT);
        String grantSent = null;
        RecordedRequest request;
        while ((request = SERVER.takeRequest(0, TimeUnit.SECONDS)) != null) {
            if (request.getRequestLine().contains("/oauth/authorized_cb")) {
                grantSent = request.getBody().readUtf8();
            }
        }
        return grantSent;
    }

    private static void waitForFinish(Activity screen) throws InterruptedException {
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }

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

    /** The screen the last start opened, built from the intent the caller put. */
    private static Activity open(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Lets the answers in until the screen shows the text, 30 s at most. */
    private static void waitForText(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !texts(screen).contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<String>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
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
}
