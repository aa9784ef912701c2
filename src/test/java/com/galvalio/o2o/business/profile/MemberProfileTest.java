package com.galvalio.o2o.business.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;
import com.galvalio.o2o.business.coin.activity.CoinMissionRuleActivity;
import com.galvalio.o2o.business.campaign.activity.CouponCampaignActivity;
import com.galvalio.o2o.business.scancode.ScanCode;
import com.galvalio.o2o.business.flashbuy.activity.FlashBuyMainActivity;
import com.galvalio.o2o.business.trade.activity.FlashPayCreateOrderActivity;
import com.galvalio.o2o.ffcommon.utils.AppPrefs;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.o2o.business.profile.activity.MessageCenterActivity;
import com.galvalio.o2o.business.profile.activity.MyMessageListActivity;
import com.galvalio.o2o.business.profile.activity.PayPasswordModifyActivity;
import com.galvalio.o2o.business.profile.activity.ProfileAddKidsActivity;
import com.galvalio.o2o.business.profile.activity.ProfileEditActivity;
import com.galvalio.o2o.business.profile.mvc.view.MessageCenterCategoryView;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageListItemView;
import com.galvalio.o2o.business.profile.mvc.view.PassWordLoginManageView;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingOriginalView;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.mvc.view.SearchHistoryView;
import com.galvalio.o2o.business.setting.activity.CommonQuestionsListActivity;
import com.galvalio.o2o.business.setting.activity.CustomerServiceChannelActivity;
import com.galvalio.o2o.business.setting.activity.PushSettingActivity;
import com.galvalio.o2o.business.setting.activity.SettingActivity;
import com.galvalio.o2o.business.setting.mvc.view.AssistantTypeGridItemView;
import com.galvalio.o2o.business.smartlife.mvc.view.CMSListItemView;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.o2o.business.setting.mvc.view.SettingView;
import com.galvalio.o2o.business.setting.view.FeedBackView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.udid.UDIDUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The profile, member, coin, setting, search and smart-life jobs, on the screens the main screen
 * reaches, against AnswerServer over src/test/resources/answers/member-profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class MemberProfileTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.setDispatcher(new KeyedAnswers(new File("src/test/resources/answers/member-profile")));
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
    public void pointTheStatAndAccountsAtTheServer() throws Exception {
        // the server's address is the same for every test: the API queue would serve an earlier
        // test's kept answer with no request, and the server's queue still holds its requests
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        while (SERVER.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) != null) {
            // requests of earlier tests
        }
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
        // The debug tools' start sets the account host apart from the API host.
        AccountConfig.apiHost = System.getProperty("basecore.api.base_url");
    }

    @After
    public void logOut() throws InterruptedException {
        settle();
        WandaAccountManager.getInstance().logout(null);
        settle();
    }

    @Test
    public void theSmartLifeTabShowsTheNavigationAndTheArticleCategoriesTheServerGives() throws Exception {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        settle();
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(1, false);
        settle();
        waitForText(main, "Water Bill");
        waitForText(main, "City news"); // the articles' categories
        waitForText(main, "Night market opens"); // the first category's articles, under the tabs
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Food"));
        assertTrue(texts.toString(), texts.contains("Car Park"));
        assertTrue(texts.toString(), texts.contains("Cinema Tonight"));
        assertTrue(texts.toString(), texts.contains("Water Bill"));

        NavImageItemView bill = null;
        for (NavImageItemView item : findAll(main.getWindow().getDecorView(), NavImageItemView.class)) {
            if (item.getTitle().getText().toString().equals("Water Bill")) {
                bill = item;
            }
        }
        bill.performClick();
        assertEquals(LifePaymentMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the category pages beside the shown one hold the same article, and may get it first:
        // the article tapped is the one on the shown page
        CMSListItemView shown = null;
        int screenWidth = main.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 300 && shown == null; i++) {
            for (CMSListItemView article : findAll(main.getWindow().getDecorView(), CMSListItemView.class)) {
                int[] at = new int[2];
                article.getLocationOnScreen(at);
                if (texts(article).contains("Night market opens") && at[0] >= 0 && at[0] < screenWidth) {
                    shown = article;
                    break;
                }
            }
            if (shown == null) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue("no article on the shown category page", shown != null);
        shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        settle(); // the articles are below the entries: scrolled to
        shown.performClick(); // an article opens its H5 page
        String page = Uri.decode(shadowOf(main).getNextStartedActivity().toUri(0));
        assertTrue(page, page.contains("/zzq/smartlife/article?id=1"));
    }

    @Test
    public void theMyPageOffersLoginToAUserWhoIsNotLoggedIn() throws Exception {
        ClassicActivity main = openTab(3);
        View header = main.findViewById(R.id.profile_header_info);
        assertEquals(View.VISIBLE, header.findViewById(R.id.main_my_info_no_login_view).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.main_my_info_logined_view).getVisibility());
        header.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserSeesTheirNameCoinsAndCardsOnTheMyPage() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        View header = main.findViewById(R.id.profile_header_info);
        assertEquals(View.VISIBLE, header.findViewById(R.id.main_my_info_logined_view).getVisibility());
        waitForText(main, "Tester");
        waitForText(main, "320");
        assertEquals("Tester", ((TextView) header.findViewById(R.id.txt_user_nick_name)).getText().toString());
        assertEquals("320", ((TextView) main.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_member_card)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_unpay_order_count)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_coupon)).getText().toString());
        TextView unread = (TextView) main.findViewById(R.id.txt_new_message_count); // the title's unread messages
        for (int i = 0; i < 300 && unread.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("3", unread.getText().toString());
    }

    @Test
    public void theMyPagesUnpaidOrdersAndCouponsEntriesOpenTheirLists() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        Activity orders = tapThrough(main, R.id.ll_order_unpay);
        ListView list = find(orders.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < 300 && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() < 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount()); // the answer's order
        String asked = null; // the list asks for the unpaid orders
        for (long end = System.currentTimeMillis() + 30000; asked == null && System.currentTimeMillis() < end; ) {
            RecordedRequest request = SERVER.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS);
            if (request != null && request.getPath().startsWith("/ffan/v6/orders")) {
                asked = Uri.decode(request.getPath());
            }
        }
        assertTrue(asked, asked.contains("\"INITIAL\""));

        Activity coupons = tapThrough(main, R.id.ll_coupon);
        waitForText(coupons, "Coffee 10 off");
        assertTrue(texts(coupons).toString(), texts(coupons).contains("Coffee 10 off"));
    }

    @Test
    public void theDailySignInOnTheMyPageSignsInAndShowsTheReward() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        TextView sign = (TextView) main.findViewById(R.id.btn_sign);
        waitForText(main, "\u7b7e\u5230");
        assertEquals("\u7b7e\u5230", sign.getText().toString());
        sign.performClick();
        waitForText(main, "\u5df2\u7b7e\u5230");
        assertEquals("\u5df2\u7b7e\u5230", sign.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("+10"));
    }

    @Test
    public void aMessageCategoryListsMyMessagesAndAMessageOpensItsPage() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        // a message push without a page of its own, tapped, opens the message center
        com.tencent.android.tpush.XGPushClickedResult pushed = new com.tencent.android.tpush.XGPushClickedResult();
        ReflectionHelpers.setField(pushed, "customContent", "{\"detailId\":\"12\",\"detail\":\"Parcel\"}");
        new com.galvalio.o2o.push.xg.XGPushMsgReceiver().onNotifactionClickedResult(main, pushed);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, opened).setup().get();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && find(center.getWindow().getDecorView(), MessageCenterCategoryView.class) == null; ) {
            Thread.sleep(10); // the categories come with the answer
            shadowOf(Looper.getMainLooper()).idle();
        }
        find(center.getWindow().getDecorView(), MessageCenterCategoryView.class).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(MyMessageListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(MyMessageListActivity.class, next).setup().get();
        settle();
        waitForText(list, "Weekend sale");
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Your parcel is at the locker"));
        assertTrue(texts.toString(), texts.contains("Weekend sale"));

        MyMessageListItemView parcel = null; // unread: the tap marks it read and opens its page
        for (MyMessageListItemView item : findAll(list.getWindow().getDecorView(), MyMessageListItemView.class)) {
            if ("Your parcel is at the locker".equals(item.getMessageContentView().getText().toString())) {
                parcel = item;
            }
        }
        parcel.performClick();
        assertEquals(list.getString(R.string.message_yes_read), parcel.getMessageStatusView().getText().toString());
        String page = Uri.decode(shadowOf(list).getNextStartedActivity().toUri(0));
        assertTrue(page, page.contains("message/activity?mailInboxId=m1"));

        // the list's title offers the message settings
        for (TextView text : findAll(list.getWindow().getDecorView(), TextView.class)) {
            if (list.getString(R.string.message_setting_text).equals(text.getText().toString())) {
                text.performClick();
            }
        }
        assertEquals(PushSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKidIsDeletedAfterTheDialogIsConfirmed() throws Exception {
        logIn();
        // the profile editor's kids entry opens my kids
        Activity kids = tapThrough(profileEditor(), R.id.layout_kids_setting_entry);
        assertTrue(kids instanceof ProfileAddKidsActivity);
        waitForText(kids, "Lily");
        kids.findViewById(R.id.image_clear).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 300 && !"Kid removed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(confirm.isShowing());
        assertEquals("Kid removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNickNameChangedInTheProfileEditorIsCheckedThenSaved() throws Exception {
        logIn();
        Activity nick = tapThrough(profileEditor(), R.id.layout_nick_name_setting_entry);
        EditText input = find(nick.getWindow().getDecorView(), EditText.class);
        View submit = textView(nick, nick.getString(R.string.submit));
        // one letter is too short: the page says so and nothing is checked
        input.setText("N");
        submit.performClick();
        assertTrue(texts(nick).contains(nick.getString(R.string.my_profile_nick_error)));

        input.setText("NoodleFan");
        submit.performClick();
        assertTrue(Uri.decode(request("/msgfilter/v1/words/content/verify").getBody().readUtf8()).contains("NoodleFan"));
        String change = Uri.decode(request("/demoapp/v1/member/userchange").getBody().readUtf8());
        assertTrue(change, change.contains("nickName") && change.contains("NoodleFan"));
        String saved = nick.getString(R.string.label_txt_data_modify_success);
        for (long end = System.currentTimeMillis() + 30000;
                !saved.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        assertTrue(nick.isFinishing());
    }

    /**
     * A nick name that passes the word check but that the server does not save: the page shows the
     * server's message and stays open with the name, for the user to correct or send again (this
     * test's own answer, answers/member-profile-change-refused).
     */
    @Test
    public void aNickNameTheServerDoesNotSaveStaysOnItsPage() throws Exception {
        final KeyedAnswers shared = new KeyedAnswers(new File("src/test/resources/answers/member-profile"));
        final KeyedAnswers refused = new KeyedAnswers(new File("src/test/resources/answers/member-profile-change-refused"));
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = refused.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? shared.dispatch(request) : answer;
            }
        });
        try {
            logIn();
            Activity nick = tapThrough(profileEditor(), R.id.layout_nick_name_setting_entry);
            find(nick.getWindow().getDecorView(), EditText.class).setText("RamenFan");
            textView(nick, nick.getString(R.string.submit)).performClick();
            request("/demoapp/v1/member/userchange");
            for (long end = System.currentTimeMillis() + 30000;
                    !"Nick name not saved".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Nick name not saved", ShadowToast.getTextOfLatestToast());
            assertFalse(nick.isFinishing());
        } finally {
            SERVER.setDispatcher(shared);
        }
    }

    /** A real name, unlike a nick name, may not start with a digit: the page says so and sends nothing. */
    @Test
    public void aRealNameStartingWithADigitIsRefused() throws Exception {
        logIn();
        Activity name = tapThrough(profileEditor(), R.id.layout_real_name_setting_entry);
        find(name.getWindow().getDecorView(), EditText.class).setText("9Lily");
        textView(name, name.getString(R.string.submit)).performClick();
        assertTrue(texts(name).toString(), texts(name).contains(name.getString(R.string.my_profile_nickname_num_start_error)));
        assertFalse(name.isFinishing());
        settle(); // all sent is answered: no change among it
        for (RecordedRequest request; (request = SERVER.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            assertFalse(request.getPath().startsWith("/demoapp/v1/member/userchange"));
        }
    }

    /** The old pay password typed on the pay password change page is checked by the server, not set. */
    @Test
    public void theOldPayPasswordTypedOnTheChangePageIsChecked() throws Exception {
        logIn();
        Activity change = Robolectric.buildActivity(PayPasswordModifyActivity.class).setup().get();
        settle();
        ((PassWordSettingOriginalView) change.findViewById(R.id.password_setting_original_controller))
                .getViewPassWordInput().getEditText().setText("135790");
        RecordedRequest check = request("/ucenter/v2/users/u1001/payPwds");
        assertEquals("GET", check.getMethod());
        assertEquals("135790", check.getRequestUrl().queryParameter("payPwd"));
    }

    @Test
    public void theCoinPageShowsTheBalanceAndTheRecords() throws Exception {
        logIn();
        Activity coins = tapThrough(openTab(3), R.id.ll_coin);
        waitForText(coins, "Coupon exchange");
        waitForText(coins, "320");
        assertEquals("320", ((TextView) coins.findViewById(R.id.coin_main_balance)).getText().toString());
        List<String> texts = texts(coins);
        assertTrue(texts.toString(), texts.contains("Daily sign-in reward"));
        assertTrue(texts.toString(), texts.contains("Coupon exchange"));
    }

    @Test
    public void theCardPackShowsTheMembersCards() throws Exception {
        logIn();
        Activity cards = tapThrough(openTab(3), R.id.ll_member_card);
        waitForText(cards, "Fashion Club");
        List<String> texts = texts(cards);
        assertTrue(texts.toString(), texts.contains("Galvalio Card"));
        assertTrue(texts.toString(), texts.contains("Fashion Club"));
    }

    @Test
    public void theCardPacksAddButtonListsTheCardsToApplyFor() throws Exception {
        logIn();
        Activity cards = tapThrough(openTab(3), R.id.ll_member_card);
        Activity apply = tapThrough(cards, R.id.tv_add_card);
        waitForText(apply, "Tea House");
        List<String> texts = texts(apply);
        assertTrue(texts.toString(), texts.contains("Book Corner"));
        assertTrue(texts.toString(), texts.contains("Tea House"));
    }

    @Test
    public void theCoinPagesEarnEntryListsTheMissionsAndTheirRewards() throws Exception {
        logIn();
        Activity coins = tapThrough(openTab(3), R.id.ll_coin);
        Activity missions = tapThrough(coins, R.id.tv_go_to_earn);
        waitForText(missions, "First order");
        List<String> texts = texts(missions);
        assertTrue(texts.toString(), texts.contains("Share a store"));
        assertTrue(texts.toString(), texts.contains("15\u9cb8\u5e01"));
        assertTrue(texts.toString(), texts.contains("30\u6210\u957f\u503c"));

        // the title's rule icon opens the missions' rules, as the server writes them
        for (ImageView icon : findAll(missions.getWindow().getDecorView(), ImageView.class)) {
            if (icon.getDrawable() != null
                    && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.mission_rule_icon) {
                icon.performClick();
            }
        }
        Intent next = shadowOf(missions).getNextStartedActivity();
        assertEquals(CoinMissionRuleActivity.class.getName(), next.getComponent().getClassName());
        Activity rules = Robolectric.buildActivity(CoinMissionRuleActivity.class, next).setup().get();
        waitForText(rules, "Sign in daily for 10 coins");
        assertTrue(texts(rules).toString(), texts(rules).contains("Sign in daily for 10 coins"));
    }

    @Test
    public void theMissionListIsAskedForWithTheDevicesId() throws Exception {
        logIn();
        tapThrough(tapThrough(openTab(3), R.id.ll_coin), R.id.tv_go_to_earn);
        RecordedRequest missions = request("/ffan/v1/member/whalecoin");
        while (!"129".equals(missions.getRequestUrl().queryParameter("key"))) { // the balance shares the path
            missions = request("/ffan/v1/member/whalecoin");
        }
        String arg = missions.getRequestUrl().queryParameter("arg");
        assertTrue(arg, arg.contains("\"imei\":\"" + UDIDUtil.getUdid(RuntimeEnvironment.getApplication()) + "\""));
    }

    @Test
    public void loggingOutInTheSettingsAsksFirstThenEndsTheSession() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        SettingActivity settings = settings(main);
        SettingView view = find(settings.getWindow().getDecorView(), SettingView.class);
        view.getViewBtnLogout().performClick();
        settle();
        assertTrue(WandaAccountManager.getInstance().isLogin());
        CommonTwoBtnDialog dialog = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonTwoBtnDialog) {
                dialog = (CommonTwoBtnDialog) f;
            }
        }
        dialog.getDialog().findViewById(R.id.tv_right_common_dialog).performClick();
        settle();
        assertFalse(WandaAccountManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theSettingsAboutRowShowsTheVersionAndTheAgreementOpensItsPage() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        SettingActivity settings = settings(main);
        find(settings.getWindow().getDecorView(), SettingView.class).getViewSettingAbout().performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.galvalio.o2o.business.setting.activity.AboutActivity.class.getName(), next.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(com.galvalio.o2o.business.setting.activity.AboutActivity.class, next).setup().get();
        settle();
        List<String> texts = texts(about);
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.register_protocol_title)));
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.label_txt_introduce)));
        assertTrue(texts.toString(), texts.contains(String.format(about.getString(R.string.version_v),
                com.mirero.base.deviceinfo.DeviceIdProvider.getVersionName(about))));

        about.findViewById(R.id.about_agreement).performClick();
        String page = Uri.decode(shadowOf(about).getNextStartedActivity().toUri(0));
        assertTrue(page, page.contains("/app/protocol"));
    }

    @Test
    public void theLoginPasswordIsChangedFromTheSecurityCenter() throws Exception {
        logIn();
        ClassicActivity main = openTab(3);
        SettingActivity settings = settings(main);
        find(settings.getWindow().getDecorView(), SettingView.class).getViewSettingSecurityCenter().performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        Activity security = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        Activity password = tapThrough(security, R.id.setting_pwd);
        PassWordLoginManageView form = find(password.getWindow().getDecorView(), PassWordLoginManageView.class);
        form.getViewInputOldPwd().setText("secret88");
        form.getViewInputNewPwd().setText("Galv4lio#2026");
        form.getViewInputNewPwdAgain().setText("Galv4lio#2026x");
        form.getButton().performClick();
        assertEquals(password.getString(R.string.register_two_password_unmatch), form.getViewErrorMsg().getText().toString());

        form.getViewInputNewPwdAgain().setText("Galv4lio#2026");
        form.getButton().performClick();
        waitForText(password, password.getString(R.string.change_password_succeed));
        assertEquals(password.getString(R.string.change_password_succeed), form.getViewErrorMsg().getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page closes 200 ms later
        assertTrue(password.isFinishing());
    }

    @Test
    public void feedbackOfAChosenTypeIsSent() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        Activity types = tapThrough(openTab(3), R.id.ll_feed_back); // the my page's feedback entry
        waitForText(types, "Shopping");
        ListView list = (ListView) types.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        Activity feedback = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        FeedBackView form = find(feedback.getWindow().getDecorView(), FeedBackView.class);
        form.getEditFeedBackView().setText("The parking payment page is slow");
        form.getFeedBackCommitView().getBtnCommitView().performClick();
        for (int i = 0; i < 300 && !feedback.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(feedback.isFinishing());
        assertEquals(feedback.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsHotWordsAndTheResultsByTypeKeepsWhatWasSearchedAndClearsIt() throws Exception {
        ClassicActivity main = openTab(0);
        Activity search = tapThrough(main, R.id.home_title_search_layout);
        waitForText(search, "Sneakers");
        List<String> texts = texts(search);
        assertTrue(texts.toString(), texts.contains("Coffee"));
        assertTrue(texts.toString(), texts.contains("Sneakers"));

        GridView words = (GridView) search.findViewById(R.id.hot_gv);
        words.performItemClick(words.getChildAt(0), 0, 0);
        settle();
        assertEquals("Coffee", KeyboardUtil.loadHistoryWords().get(0).getWord());
        waitForText(search, "Coupons"); // the results, by type
        texts = texts(search);
        assertTrue(texts.toString(), texts.contains("Stores"));
        assertTrue(texts.toString(), texts.contains("Bean Bar"));
        assertTrue(texts.toString(), texts.contains("Tea Corner")); // a group's list shows all its rows

        Activity again = tapThrough(main, R.id.home_title_search_layout);
        SearchHistoryView history = (SearchHistoryView) again.findViewById(R.id.history_container);
        assertEquals(View.VISIBLE, history.getVisibility());
        waitForText(again, "Coffee");
        ListView list = history.getListView();
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // its footer
        settle();
        assertEquals(View.GONE, history.getVisibility());
        assertTrue(KeyboardUtil.loadHistoryWords() == null || KeyboardUtil.loadHistoryWords().isEmpty());
    }

    @Test
    public void theHelpCenterListsTheAssistantTypesAndATypeOpensItsQuestions() throws Exception {
        Activity help = tapThrough(openTab(3), R.id.ll_help_center);
        waitForText(help, "Parking");
        List<String> texts = texts(help);
        assertTrue(texts.toString(), texts.contains("Orders"));
        View parking = null;
        for (AssistantTypeGridItemView item : findAll(help.getWindow().getDecorView(), AssistantTypeGridItemView.class)) {
            if (texts(item).contains("Parking")) {
                parking = item;
            }
        }
        parking.performClick();
        Intent questions = shadowOf(help).getNextStartedActivity();
        assertEquals(CommonQuestionsListActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("t2", questions.getStringExtra("AssistantTypeId"));

        // the title's contact icon opens the customer service channels
        for (ImageView icon : findAll(help.getWindow().getDecorView(), ImageView.class)) {
            if (icon.getDrawable() != null
                    && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.feelback_user_contact_ico) {
                icon.performClick();
            }
        }
        Intent channels = shadowOf(help).getNextStartedActivity();
        assertEquals(CustomerServiceChannelActivity.class.getName(), channels.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CustomerServiceChannelActivity.class, channels).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(page).toString(), texts(page).contains(page.getString(R.string.label_txt_service_tip)));
    }

    @Test
    public void aScannedAddressOfTheAppsPagesOpensInItsPage() throws Exception {
        ClassicActivity main = openTab(0);
        main.findViewById(R.id.home_title_bar).findViewById(R.id.rl_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu shows
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.scan_code).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FragmentActivity scanner = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(FragmentActivity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Camera camera = null;
        for (Fragment f : scanner.getSupportFragmentManager().getFragments()) {
            if (f instanceof CaptureFragment) {
                camera = ReflectionHelpers.getField(f, "camera");
            }
        }
        // the pages' host, which is what tells the app's pages, without the server's port: zxing
        // misses about one in a hundred of these drawn codes, and the port would pick one at random
        String page = "http://" + Uri.parse(System.getProperty("basecore.h5.base_url")).getHost() + "/app/coupon?id=5";
        BitMatrix code = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, 240, 240);
        byte[] frame = new byte[240 * 240 * 3 / 2]; // what the camera shows: the code, grey levels first
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frame);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) { // the handling may wait for an answer
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(scanner).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(100);
            }
        }
        String opened = Uri.decode(started.toUri(0));
        assertTrue(opened, opened.contains("coupon?id=5"));
    }

    /**
     * Some requests share one path and the server tells them apart by their key or action:
     * a/b.key=1.json answers a/b?key=1 (the coin balance), a/b.action=x.json answers a/b?action=x
     * (the smart-life categories and articles); the rest are AnswerServer's.
     */
    static class KeyedAnswers extends AnswerServer {
        private final File folder;

        KeyedAnswers(File folder) {
            super(folder);
            this.folder = folder;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            File body = new File(folder, request.getRequestUrl().encodedPath() + ".key="
                    + request.getRequestUrl().queryParameter("key") + ".json");
            if (!body.isFile()) {
                body = new File(folder, request.getRequestUrl().encodedPath() + ".action="
                        + request.getRequestUrl().queryParameter("action") + ".json");
            }
            try {
                return body.isFile() ? new MockResponse().setBody(new String(Files.readAllBytes(body.toPath()), "UTF-8"))
                        : super.dispatch(request);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    /** The settings page, from the settings icon of the my page (the main screen's fourth tab). */
    private static SettingActivity settings(Activity from) throws Exception {
        from.findViewById(R.id.iv_setting_new).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settle();
        return settings;
    }

    /** The text view of the screen that shows the text (a title button's, say). */
    private static TextView textView(Activity screen, String text) {
        for (TextView view : findAll(screen.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no text " + text);
    }

    /** The profile editor, from the picture of a logged-in user on the my page. */
    private static Activity profileEditor() throws Exception {
        ClassicActivity main = openTab(3);
        main.findViewById(R.id.profile_header_info).findViewById(R.id.icon_user_head).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(ProfileEditActivity.class, next).setup().get();
        settle();
        return editor;
    }

    /** The next request to the path, 30 s at most; the other requests on the way are passed over. */
    private static RecordedRequest request(String path) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            RecordedRequest request = SERVER.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** Logs in as the login screen does and waits for the answer (it comes on a network thread). */
    private static void logIn() throws InterruptedException {
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", null, null, null);
        for (int i = 0; i < 600 && !WandaAccountManager.getInstance().isLogin(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the view and opens the screen that the tap starts, with the intent it built. */
    private static Activity tapThrough(Activity from, int id) throws Exception {
        View entry = from.findViewById(id);
        // a user scrolls the page until the entry shows
        entry.requestRectangleOnScreen(new android.graphics.Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        entry.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return screen;
    }

    /** Lets the answers in (they come back on the network threads) until the screen shows the text, 30 s at most. */
    private static void waitForText(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !texts(screen).contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collectTexts(view, texts);
        return texts;
    }

    private static ClassicActivity openTab(int tab) throws Exception {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        settle();
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(tab, false);
        settle();
        return main;
    }

    /** Lets the answers in until every request this test sent has been answered to its page, 30 s at most. */
    static void settle() throws InterruptedException {
        AnswerServer.answered(KEPT);
    }

    /** Requests that earlier test classes left unanswered in the queues: passed over. */
    private static final Set<Object> KEPT = AnswerServer.inFlight();

    static void collectTexts(View view, List<String> texts) {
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

    static <T extends View> List<T> findAll(View view, Class<T> type) {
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

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A code that no module opens is checked by the pay server first: a C-to-B pay code opens the
     * cashier with the order the server's answer names (this test's own answer, answers/member-profile-paycode).
     */
    @Test
    public void aScannedPayCodeIsCheckedByThePayServerAndOpensTheCashierWithItsOrder() throws Exception {
        final KeyedAnswers shared = new KeyedAnswers(new File("src/test/resources/answers/member-profile"));
        final AnswerServer payCode = new AnswerServer(new File("src/test/resources/answers/member-profile-paycode"));
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = payCode.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? shared.dispatch(request) : answer;
            }
        });
        try {
            ScanCode scanner = scanner();
            scanner.handleScanResult("C2B8800123", -1, ""); // as the capture hands on a decoded code

            String form = "&" + Uri.decode(request("/ffantongxapi/v2/c2bCode/validate").getBody().readUtf8()) + "&";
            assertTrue(form, form.contains("&codeStr=C2B8800123&"));
            Intent cashier = nextStarted(scanner);
            assertEquals(FfpayCashierActivity.class.getName(), cashier.getComponent().getClassName());
            Robolectric.buildActivity(FfpayCashierActivity.class, cashier).setup();
            form = "&" + request("/paybs/v1/cashier/defult").getBody().readUtf8() + "&";
            assertTrue(form, form.contains("&tradeNo=S-77&") && form.contains("&outTradeNo=O-77&"));
        } finally {
            SERVER.setDispatcher(shared);
        }
    }

    /** A code the pay server answers is no pay code goes the scanner's own way: a number is shown to the user. */
    @Test
    public void aScannedCodeThePayServerDoesNotTakeGoesTheScannersOwnWay() throws Exception {
        ScanCode scanner = scanner();
        scanner.handleScanResult("6901234567892", -1, "");

        assertTrue(request("/ffantongxapi/v2/c2bCode/validate").getBody().readUtf8().contains("codeStr=6901234567892"));
        for (int i = 0; i < 300 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) { // the answer comes on a network thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6901234567892", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }

    /**
     * A promoter's coupon link is taken by the coupon module's scan handler: it keeps the promotion
     * for the logged-in user and opens the plaza's coupon list; a link with a short employee id
     * shows the handler's error and opens nothing.
     */
    @Test
    public void aScannedCouponLinkOpensTheCouponListAndABadOneShowsItsError() throws Exception {
        logIn();
        String link = "wandaappfeifan://Scan/Coupons?cityId=110100&plazaId=1000772&promotionType=1"
                + "&recruitingActivityId=12345678&recruitingActivityType=2&employeeSource=3&taskId=9&employeeId=";
        ScanCode scanner = scanner();
        scanner.handleScanResult(link + "87654321", -1, "");

        Intent list = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CouponCampaignActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("coupon", list.getStringExtra("extra_title"));
        assertEquals("1000772", list.getStringExtra("extra_plaza_id"));
        assertTrue(scanner.isFinishing());
        assertEquals("87654321", AppPrefs.getPromotionParams("ffanCoupons").get("employeeId"));

        ScanCode again = scanner();
        again.handleScanResult(link + "8765", -1, "");
        assertEquals(again.getString(R.string.scancode_result_error), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /**
     * The other modules' scan links are taken by their own scan handlers, which check the promoter
     * first: a flash sale link keeps the promotion and opens the flash sale, a store's flash pay link
     * opens that store's order page with the link, and one with a short employee id shows the
     * handler's error and opens nothing.
     */
    @Test
    public void scannedFlashSaleAndFlashPayLinksOpenTheirModulesPages() throws Exception {
        logIn();
        String promoter = "promotionType=1&recruitingActivityId=12345678&recruitingActivityType=2"
                + "&employeeSource=3&employeeId=";
        ScanCode scanner = scanner();
        scanner.handleScanResult("wandaappfeifan://app/FlashSale?cityId=110100&plazaId=1000772&" + promoter + "87654321", -1, "");
        assertEquals(FlashBuyMainActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals("87654321", AppPrefs.getPromotionParams("ffan_fetch_new").get("employeeId"));

        String flashPay = "exampleapp://app/flashPay?storeId=S-12&storeName=Tea%20house&" + promoter;
        scanner = scanner();
        scanner.handleScanResult(flashPay + "87654321", -1, "");
        Intent order = shadowOf(scanner).getNextStartedActivity();
        assertEquals(FlashPayCreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("S-12", order.getStringExtra("STORE_ID_TAG"));
        assertEquals("Tea house", order.getStringExtra("STORE_NAME_TAG"));
        assertEquals(flashPay + "87654321", order.getStringExtra("CODE_URL"));
        assertTrue(scanner.isFinishing());

        scanner = scanner();
        scanner.handleScanResult(flashPay + "8765", -1, "");
        assertEquals(scanner.getString(R.string.scancode_result_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
    }

    /**
     * A coupon promotion kept four days ago is past its window: reading it drops it, and the flash
     * sale promotion the user scanned today stays.
     */
    @Test
    public void anExpiredCouponPromotionIsDroppedAndTheFlashSalePromotionStays() throws Exception {
        logIn();
        scanner().handleScanResult("wandaappfeifan://app/FlashSale?cityId=110100&plazaId=1000772&promotionType=1"
                + "&recruitingActivityId=12345678&recruitingActivityType=2&employeeSource=3&employeeId=87654321", -1, "");
        long fourDaysAgo = System.currentTimeMillis() - Duration.ofDays(4).toMillis();
        AppPrefs.putString("ffanCoupons" + WandaAccountManager.getInstance().getUserId(),
                "1;12345678;2;11112222;3;" + fourDaysAgo + ";" + fourDaysAgo + ";110100;;1000772;9");

        assertEquals(null, AppPrefs.getPromotionParams("ffanCoupons"));
        assertEquals("87654321", AppPrefs.getPromotionParams("ffan_fetch_new").get("employeeId"));
    }

    /** The scanner, opened from the scan entry of the title bar's menu on the main screen. */
    private static ScanCode scanner() throws Exception {
        ClassicActivity main = openTab(0);
        main.findViewById(R.id.home_title_bar).findViewById(R.id.rl_right_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu shows
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.scan_code).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanCode.class.getName(), next.getComponent().getClassName());
        ScanCode scanner = Robolectric.buildActivity(ScanCode.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    /** The screen the activity starts next, 30 s at most (it may wait for an answer). */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent started = shadowOf(from).getNextStartedActivity();
        for (int i = 0; i < 300 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("nothing started", started != null);
        return started;
    }
    /**
     * A store search, typed in the bar and sent with the bar's search button, then from the stores
     * group's "more" of the results by type: its tab bar shows the four tabs of
     * search_tab_titles_for_store, each with room on the bar.
     */
    @Test
    public void aStoreSearchShowsItsFourTabs() throws Exception {
        ClassicActivity main = openTab(0);
        Activity search = tapThrough(main, R.id.home_title_search_layout);
        waitForText(search, "Sneakers");
        ((EditText) search.findViewById(R.id.et_search)).setText("Coffee"); // the user types the word
        settle();
        search.findViewById(R.id.tv_search).performClick(); // and taps the bar's search button
        settle();
        assertEquals("Coffee", KeyboardUtil.loadHistoryWords().get(0).getWord());
        waitForText(search, "Stores");
        View more = null;
        for (com.galvalio.o2o.business.search.mvc.view.SearchNavigationListItemView group
                : findAll(search.getWindow().getDecorView(), com.galvalio.o2o.business.search.mvc.view.SearchNavigationListItemView.class)) {
            if (texts(group).contains("Stores")) {
                more = group.getLlNavigationMoreEntry();
            }
        }
        assertTrue("no stores group", more != null);
        more.requestRectangleOnScreen(new android.graphics.Rect(0, 0, more.getWidth(), more.getHeight()), true); // scrolled to
        settle();
        more.performClick();
        settle();
        waitForText(search, "Filter");
        ViewGroup tabs = (ViewGroup) search.findViewById(R.id.expand_tab_view);
        List<String> titles = new ArrayList<String>();
        for (android.widget.ToggleButton tab : findAll(tabs, android.widget.ToggleButton.class)) {
            assertTrue(tab.getText() + " not shown", tab.isShown() && tab.getWidth() > 0);
            titles.add(tab.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Area", "Category", "Sort", "Filter"), titles);
    }

    /**
     * The bar's search button with an empty field and no default word searches nothing and says
     * so; the bar's back button then closes the search page.
     */
    @Test
    public void theSearchButtonWithAnEmptyFieldSaysThereIsNothingToSearchAndBackCloses() throws Exception {
        Activity search = tapThrough(openTab(0), R.id.home_title_search_layout);
        waitForText(search, "Sneakers");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(search.getString(R.string.cannot_search_with_none), ShadowToast.getTextOfLatestToast());
        assertTrue(KeyboardUtil.loadHistoryWords() == null || KeyboardUtil.loadHistoryWords().isEmpty());
        search.findViewById(R.id.iv_back_btn).performClick();
        for (int i = 0; i < 30 && !search.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(search.isFinishing());
    }

    /**
     * The profile editor's gender row opens the gender wheel of sex_list; the second entry,
     * picked and confirmed, is saved as gender 2.
     */
    @Test
    public void aGenderPickedOnTheProfileEditorsWheelIsSaved() throws Exception {
        logIn();
        Activity editor = profileEditor();
        editor.findViewById(R.id.layout_gender_setting_entry).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        com.galvalio.basecore.commonUI.datepicker.WheelView wheel =
                (com.galvalio.basecore.commonUI.datepicker.WheelView) picker.findViewById(R.id.wheel_common);
        assertEquals(editor.getString(R.string.male), wheel.getItem(0));
        wheel.setCurrentItem(1); // the user turns the wheel one row on
        assertEquals(editor.getString(R.string.female), wheel.getItem(wheel.getCurrentItem()));
        picker.findViewById(R.id.action_done).performClick();
        String change = "&" + Uri.decode(request("/demoapp/v1/member/userchange").getBody().readUtf8()) + "&";
        assertTrue(change, change.contains("&gender=2&"));
    }

    /**
     * The profile editor's education row opens the education wheel; the third entry, picked and
     * confirmed, is saved as education 3.
     */
    @Test
    public void anEducationPickedOnTheProfileEditorsWheelIsSaved() throws Exception {
        logIn();
        Activity editor = profileEditor();
        editor.findViewById(R.id.layout_education_setting_entry).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        com.galvalio.basecore.commonUI.datepicker.WheelView wheel =
                (com.galvalio.basecore.commonUI.datepicker.WheelView) picker.findViewById(R.id.wheel_common);
        assertEquals("Junior high school or below", wheel.getItem(0));
        wheel.setCurrentItem(2); // the user turns the wheel two rows on
        assertEquals("College", wheel.getItem(wheel.getCurrentItem()));
        picker.findViewById(R.id.action_done).performClick();
        String change = "&" + Uri.decode(request("/demoapp/v1/member/userchange").getBody().readUtf8()) + "&";
        assertTrue(change, change.contains("&education=3&"));
    }

    /**
     * A member with no coin records: the server's answer to the coin page's list has the balance
     * and no record list, and its balance answer agrees, as both show in the same field (this
     * test's own answers, answers/member-profile-coin-no-records).
     */
    @Test
    public void theCoinPageOfAMemberWithNoRecordsShowsTheBalance() throws Exception {
        final KeyedAnswers shared = new KeyedAnswers(new File("src/test/resources/answers/member-profile"));
        final KeyedAnswers noRecords = new KeyedAnswers(new File("src/test/resources/answers/member-profile-coin-no-records"));
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = noRecords.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? shared.dispatch(request) : answer;
            }
        });
        try {
            logIn();
            Activity coins = tapThrough(openTab(3), R.id.ll_coin);
            waitForText(coins, "75");
            settle();
            assertEquals("75", ((TextView) coins.findViewById(R.id.coin_main_balance)).getText().toString());
        } finally {
            SERVER.setDispatcher(shared);
        }
    }
}
