package com.galvalio.pay.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import cn.cucc.sim.sdk.CuccSimClient;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.JudgeSimCardActivity;
import com.galvalio.pay.fragment.AppletListFragment;
import com.galvalio.pay.sub.card.activity.SimBusCardDetailActivity;
import java.io.IOException;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.model.WandaAccountModel;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.galvalio.pay.R;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.BusCardDetailActivity;
import com.galvalio.pay.activity.CodeActivity;
import com.galvalio.pay.activity.GalvalioPayBankCardSetActivity;
import com.galvalio.pay.activity.ZhongyinTongConsumptionActivity;
import com.galvalio.pay.activity.ZhongyinTongConsumptionDetailActivity;
import com.galvalio.pay.activity.ZhongyinTongApplyResultActivity;
import com.galvalio.pay.activity.ZhongyinTongEnterActivity;
import com.galvalio.pay.activity.ZhongyinTongSetPayPasswordActivity;
import com.galvalio.pay.activity.ZhongyinTongTradePasswordActivity;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongApplyFragment;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.bankcard.activity.SelectPayBankCardActivity;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.main.util.PayNavigationUtil;
import com.galvalio.pay.sub.main.util.PayUriHandler;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay sub-products from the app's own start: the main screen's card tab, against
 * the stand-in server with the answers of src/test/resources/answers/pay-sub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {ShadowUDIDUtil.class, PaySubPagesTest.SimCard.class},
        instrumentedPackages = {"com.mirero.udid", "cn.cucc.sim.sdk"})
public class PaySubPagesTest {

    private static final String[] SERVERS = {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"};

    private MockWebServer server;
    private java.util.Set<Object> sent;

    @Before
    public void setUp() throws Exception {
        SimCard.answers.clear();
        sent = com.galvalio.o2o.app.AnswerServer.inFlight();
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File("src/test/resources/answers/pay-sub")));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        for (String name : SERVERS) {
            System.setProperty("basecore." + name, base);
        }
        ServerUrls.apiHost = base;
    }

    @After
    public void tearDown() throws Exception {
        com.galvalio.pay.PayPagesTest.settle(sent);
        server.shutdown();
        for (String name : SERVERS) {
            System.clearProperty("basecore." + name);
        }
    }

    /** The third tab of the main screen shows the card page's functions and services of the answer. */
    @Test
    public void theCardTabShowsTheFunctionsAndServicesOfTheAnswer() throws Exception {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        final View root = main.getWindow().getDecorView();
        ViewPager pager = findPager(root);
        assertNotNull(pager);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest card = request("/ocard-xapi/v1/ffan/cardData");
        assertEquals("0", card.getRequestUrl().queryParameter("supportNfc"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Pay code") && shows(root, "Water bill");
            }
        });
        assertTrue(shows(root, "Pocket money"));

        // a function opens the page its link names, through the app's router
        View function = find(root, "Pocket money");
        while (!function.hasOnClickListeners()) {
            function = (View) function.getParent();
        }
        function.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PocketMoneyActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * A bound co-branded bus card's detail shows both its numbers; unbinding it from the menu, once
     * confirmed, asks the server to drop the card and closes the page on its success.
     */
    @Test
    public void aBusCardsDetailUnbindsTheCard() throws Exception {
        CitizenCardListModel.CardInfo info = new CitizenCardListModel.CardInfo();
        info.setName("City bus card");
        info.setCardType("1");
        info.setPcardNo("P-1001");
        info.setTcardNo("31000010001");
        info.setStatus("1");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BusCardDetailActivity.start(list, info);
        BusCardDetailActivity screen = Robolectric.buildActivity(BusCardDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "citizen one card num 31000010001"));
        assertTrue(shows(root, "citizen galvalio card num P-1001"));

        titleButton(root).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu shows
        ShadowDialog.getLatestDialog().findViewById(R.id.select_unbind_bankcard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();

        RecordedRequest unbind = request("/puc/v1/cardBinder");
        assertEquals("DELETE", unbind.getMethod());
        String sent = unbind.getRequestUrl().queryParameter("cardNo");
        assertEquals("31000010001", sent != null ? sent : unbind.getBody().readUtf8().replaceAll(".*cardNo=([0-9]*).*", "$1"));
        final Activity detail = screen;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
    }

    /** The button that the page puts on the right of its title bar. */
    private static View titleButton(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners() && view.getParent() instanceof LinearLayout
                && (((LinearLayout) view.getParent()).getGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titleButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The payment SDK's password keyboard: the digits typed on it reach the trade password check,
     * and the server's refusal is shown.
     */
    @Test
    public void theDigitsTypedOnThePasswordKeyboardGoToTheTradePasswordCheck() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhongyinTongTradePasswordActivity.class);
        intent.putExtra("virtual_card_number", "6200123412341234");
        ZhongyinTongTradePasswordActivity screen = Robolectric.buildActivity(ZhongyinTongTradePasswordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = screen.findViewById(R.id.confirm);

        screen.findViewById(R.id.input_trade_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PayPasswordDialog keyboard = (PayPasswordDialog) screen.getSupportFragmentManager().findFragmentByTag("mPayPasswordDialog");
        assertNotNull(keyboard);
        for (String digit : "246810".split("")) {
            keyboard.getView().findViewWithTag(digit).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        RecordedRequest check = request("/ocard-xapi/v1/zyt/verifyPasswd");
        String sent = check.getRequestUrl().queryParameter("pin");
        assertEquals("246810", sent != null ? sent : check.getBody().readUtf8().replaceAll(".*pin=([0-9]*).*", "$1"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "the trade password is wrong".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A pocket money link opens the pocket money page with the balance of its accounts. */
    @Test
    public void thePocketMoneyLinkShowsTheBalanceOfTheAccounts() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PocketMoneyActivity.class.getName(), sent.getComponent().getClassName());
        PocketMoneyActivity screen = Robolectric.buildActivity(PocketMoneyActivity.class, sent).setup().get();

        request("/ocard-xapi/v2/balance/home");
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "13.34");
            }
        });
        assertTrue(screen.findViewById(R.id.pocket_withdraw).isEnabled());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        }); // the identity answer's tip
    }

    /**
     * Pocket money's identity check: for an account whose occupation the server says is missing,
     * the page's tip offers only that step; the occupation page lists the answer's occupations,
     * and the one picked goes to the server, whose success opens the result page.
     */
    @Test
    public void pocketMoneysIdentityTipSendsTheOccupationPicked() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PocketMoneyActivity screen = Robolectric.buildActivity(PocketMoneyActivity.class, sent).setup().get();

        request("/ocard-xapi/v1/bill99/idCardStatus");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, tip.findViewById(R.id.upload_idcard).getVisibility());
        tip.findViewById(R.id.select_occupation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!tip.isShowing());
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddOccupationInfoActivity.class.getName(), ask.getComponent().getClassName());
        final AddOccupationInfoActivity page = Robolectric.buildActivity(AddOccupationInfoActivity.class, ask).setup().get();

        request("/ocard-xapi/v1/bill99/occupations");
        final View root = page.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Teacher") && shows(root, "Engineer");
            }
        });
        View row = find(root, "Engineer");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = page.findViewById(R.id.pocket_occupation_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest pass = request("/ocard-xapi/v1/bill99/identityCardPass");
        String form = "&" + pass.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&occupation=E02&"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        assertEquals(IdentifyResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The card tab's pay code link: the code page asks for the ways to pay by code and then for a
     * code drawn on the first usable one; the code list comes sealed for the device, and the
     * decryption stand-in opens none, so no code shows and the page says the load failed.
     */
    @Test
    public void thePayCodeLinkAsksForACodeOnTheFirstUsablePayment() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/paymentCode")));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), sent.getComponent().getClassName());
        Robolectric.buildActivity(CodeActivity.class, sent).setup();

        request("/pay-account/v1/paySequence/order/codePayOrder");
        RecordedRequest code = request("/bcpay/v3/payCardParam");
        String form = "&" + code.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&payChannel=10&") && form.contains("&bankCardId=c-1&") && form.contains("&cardType=2&"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "overtime network".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Choosing a bank card to pay with: the cards handed in are listed, the tapped one comes back. */
    @Test
    public void theChosenBankCardComesBackToThePayment() throws Exception {
        List<MyBankListModel.Data> cards = AmountFormatUtil.parseBankCardList(
                "[{\"cardId\":\"c-1\",\"bankName\":\"Bank of Test\",\"bankCardNo\":\"6200001111\",\"defaultFlag\":1},"
                + "{\"cardId\":\"c-2\",\"bankName\":\"Second Bank\",\"bankCardNo\":\"6200002222\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayBankCardActivity.class);
        intent.putExtra("extra_data", PayNavigationUtil.toJson(cards));
        intent.putExtra("my_bank_card_id", "c-1");
        SelectPayBankCardActivity screen = Robolectric.buildActivity(SelectPayBankCardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) screen.findViewById(R.id.bankcard_list);
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals("c-2", AmountFormatUtil.parseBankCard(
                shadowOf(screen).getResultIntent().getStringExtra("extra_data")).getCardId());
    }

    /**
     * Adding a bank card from the card choice: the row under the cards asks the server for the real
     * name, and a user who has one goes on to type the new card's number.
     */
    @Test
    public void theAddCardRowChecksTheRealNameAndOpensTheCardInput() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPayBankCardActivity.class);
        intent.putExtra("extra_data", "[{\"cardId\":\"c-1\",\"bankName\":\"Bank of Test\",\"bankCardNo\":\"6200001111\"}]");
        SelectPayBankCardActivity screen = Robolectric.buildActivity(SelectPayBankCardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) screen.findViewById(R.id.bankcard_list);
        // the footer under the cards
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        request("/pay/v2/userInfos/null"); // no one is logged in: the uid reads "null"
        final SelectPayBankCardActivity page = screen;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(page).peekNextStartedActivity();
                return next != null && AddBankCardActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    /**
     * The new pay password of the card choice (opened when the user has none yet): a confirmation
     * that differs shows the page's message and is typed again; then the password is sent.
     */
    @Test
    public void theNewPayPasswordIsSentOnlyWhenBothEntriesAgree() throws Exception {
        final com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity screen = Robolectric.buildActivity(
                com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView input = (TextView) screen.findViewById(R.id.et_password_content);
        for (String typed : new String[] {"135790", "135791"}) {
            input.setText(typed);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.btn_change_pay_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mismatch = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(mismatch, "pay password is not same"));
        find(mismatch, "confirm").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        input.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_change_pay_password).performClick();
        assertEquals("POST", request("/ucenter/v2/users/null/payPwds").getMethod());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * The pay order list: the usable ways to pay of the answer are listed (a card not in use is
     * left out); leaving the page with the order unchanged sends nothing.
     */
    @Test
    public void thePayOrderListShowsTheUsableWaysToPay() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        GalvalioPayBankCardSetActivity.start(settings);
        Intent sent = shadowOf(settings).getNextStartedActivity();
        GalvalioPayBankCardSetActivity screen = Robolectric.buildActivity(GalvalioPayBankCardSetActivity.class, sent).setup().get();

        assertEquals("GET", request("/pay-account/v1/paySequence/order").getMethod());
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Pocket money") && shows(root, "Bank of Test debit 6789");
            }
        });
        assertTrue(!shows(root, "Expired card 1111"));

        // an unchanged order is not sent again: back only closes the page
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        for (RecordedRequest next = server.takeRequest(300, TimeUnit.MILLISECONDS); next != null;
                next = server.takeRequest(300, TimeUnit.MILLISECONDS)) {
            assertTrue(next.getPath(), !next.getPath().startsWith("/pay-account/"));
        }
    }

    /**
     * Zhongyintong's consumption page, opened as the card's detail opens it: the trades of the
     * answer show with their signed amounts; a trade opens its detail, which asks for that trade by
     * its card and order number and shows its pay mode and the order number in groups of four.
     */
    @Test
    public void theZhongyintongConsumptionsShowTheTradesAndATradesDetail() throws Exception {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get(); // the card's detail
        ZhongyinTongConsumptionActivity.start(card);
        ZhongyinTongConsumptionActivity list = Robolectric.buildActivity(ZhongyinTongConsumptionActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("1", field(request("/ocard-xapi/v1/zyt/cardBillTxn"), "pageCurr"));
        final View root = list.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Plaza coffee") && shows(root, "Card recharge");
            }
        });
        assertTrue(shows(root, "-12.34") && shows(root, "+50.00"));

        View trade = find(root, "Plaza coffee");
        while (!trade.hasOnClickListeners()) {
            trade = (View) trade.getParent();
        }
        trade.performClick();
        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals(ZhongyinTongConsumptionDetailActivity.class.getName(), sent.getComponent().getClassName());
        ZhongyinTongConsumptionDetailActivity detail = Robolectric.buildActivity(ZhongyinTongConsumptionDetailActivity.class, sent).setup().get();
        RecordedRequest asked = request("/ocard-xapi/v1/zyt/cardBillTxnMinXi");
        assertEquals("6200123412341234", field(asked, "cardNo"));
        assertEquals("2016110212345678", field(asked, "outOrderNo"));
        final View page = detail.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(page, "Cloud pay card");
            }
        });
        assertTrue(shows(page, "Plaza coffee (Wanda Plaza)"));
        assertTrue(shows(page, "-12.34"));
        assertTrue(shows(page, "2016 1102 1234 5678"));
    }

    /** A field of a request, from its query or its form body. */
    private static String field(RecordedRequest request, String name) {
        String value = request.getRequestUrl().queryParameter(name);
        return value != null ? value : okhttp3.HttpUrl.parse("http://x/?" + request.getBody().clone().readUtf8()).queryParameter(name);
    }

    /**
     * Zhongyintong's first page: the one-card link's entry finds no card for the user and opens the
     * card's apply page; its apply button asks for the card status, and a user with no bank card is
     * asked to bind one, which opens the bank card binding.
     */
    @Test
    public void theZhongyintongApplyPageAsksAUserWithNoBankCardToBindOne() throws Exception {
        logIn();
        try {
            final ZhongyinTongEnterActivity apply = openZhongyintongApplyPage();
            apply.findViewById(R.id.apply_zyt_btn).performClick();
            request("/ocard-xapi/v1/zyt/cardStatus");
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return dialogText(apply, "zyt band card content") != null;
                }
            });
            View bind = dialogText(apply, "zyt band card content").getRootView().findViewById(R.id.zyt_dialog_btn_hint);
            assertEquals("zyt band card", ((TextView) bind).getText().toString());
            bind.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent binding = shadowOf(apply).getNextStartedActivity();
            assertNotNull(binding);
            assertEquals(FFPreCheckLoadingUI.class.getName(), binding.getComponent().getClassName());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * Zhongyintong's new card: its pay password, typed twice on the password keyboard of the page the
     * apply opens after the user's pay password, applies for the card; the card number of the answer
     * opens the apply result and turns the apply page into the new card's detail, whose bill row
     * opens the card's consumptions.
     */
    @Test
    public void aNewZhongyintongCardsPasswordAppliesForTheCardAndShowsItsDetail() throws Exception {
        logIn();
        try {
            final ZhongyinTongEnterActivity apply = openZhongyintongApplyPage();
            ZhongyinTongSetPayPasswordActivity.launch(apply); // as the apply does after the user's pay password
            final ZhongyinTongSetPayPasswordActivity page = Robolectric.buildActivity(ZhongyinTongSetPayPasswordActivity.class,
                    shadowOf(apply).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int row : new int[] {R.id.password_layout, R.id.password_re_layout}) {
                page.findViewById(row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                PayPasswordDialog keyboard = null;
                for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof PayPasswordDialog && fragment.isAdded()) {
                        keyboard = (PayPasswordDialog) fragment;
                    }
                }
                assertNotNull(keyboard);
                for (String digit : "135790".split("")) {
                    keyboard.getView().findViewWithTag(digit).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            page.findViewById(R.id.pay_password_sure_btn).performClick();
            RecordedRequest applied = request("/ocard-xapi/v1/zyt/cardApply");
            assertEquals("135790", field(applied, "newPass"));
            assertEquals("135790", field(applied, "newPassRe"));
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shadowOf(page).peekNextStartedActivity() != null && apply.findViewById(R.id.my_bill) != null;
                }
            });
            Intent result = shadowOf(page).getNextStartedActivity();
            assertEquals(ZhongyinTongApplyResultActivity.class.getName(), result.getComponent().getClassName());

            apply.findViewById(R.id.my_bill).performClick();
            Intent bills = shadowOf(apply).getNextStartedActivity();
            assertEquals(ZhongyinTongConsumptionActivity.class.getName(), bills.getComponent().getClassName());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    private void logIn() throws Exception {
        AccountConfig.apiHost = ServerUrls.apiHost;
        final List<Object> results = new java.util.ArrayList<Object>();
        GalvalioAccountManager.getInstance().loginByMobile("13800000000", "secret88", "", "", new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel account) {
                results.add(account);
            }

            @Override
            public void onFailure(String message) {
                results.add(message);
            }
        });
        request("/demoapp/v1/member/login");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    /**
     * The SIM bus card: with the SIM card service installed, the page the guide opens looks for the
     * cities' card applications on the SIM; the Beijing card found opens the SIM bus card's detail,
     * which reads the card through the SIM client and shows its balance.
     */
    @Test
    public void aSimsBeijingCardOpensTheSimBusCardsDetailWithItsBalance() throws Exception {
        SimCard.answers.addAll(Arrays.asList("9000", "6A82", // the applets: Beijing's answers, Shanghai's is not there
                "9000", "9000", "9000", // the selects: the SIM client's, the reader's, the card root's
                "1000000000123456" + "9000", "2024010120341231" + "9000", "00000064" + "9000", "9000", "000004D2" + "9000"));
        JudgeSimCardActivity judge = openSimBusCardPage();
        final Activity host = judge;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(judge).getNextStartedActivity();
        assertEquals(SimBusCardDetailActivity.class.getName(), sent.getComponent().getClassName());
        assertTrue(judge.isFinishing());
        final SimBusCardDetailActivity detail = Robolectric.buildActivity(SimBusCardDetailActivity.class, sent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView balance = (TextView) detail.findViewById(R.id.tv_bus_card_balance);
                return balance != null && balance.getText().toString().contains("11.34");
            }
        });
        assertTrue(detail.findViewById(R.id.tv_bus_card_balance).isShown()); // 12.34 in the wallet, 1.00 overdrawn
        assertTrue(detail.findViewById(R.id.recharge_button).isShown()); // the judgement allows recharges
    }

    /**
     * The SIM bus card: a SIM card that holds none of the cities' card applications gets the list
     * of the SIM service's applets instead of a card's detail.
     */
    @Test
    public void aSimWithNoBusCardShowsTheAppletList() throws Exception {
        SimCard.answers.addAll(Arrays.asList("6A82", "6A82"));
        final JudgeSimCardActivity judge = openSimBusCardPage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (android.support.v4.app.Fragment fragment : judge.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof AppletListFragment && fragment.isVisible()) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(shadowOf(judge).peekNextStartedActivity() == null);
        assertTrue(!judge.isFinishing());
    }

    /**
     * The card manager's SIM bus card row on a phone with NFC and the SIM card service: the
     * server's judgement of the SIM opens the guide the first time, and its button the SIM bus
     * card page.
     */
    private JudgeSimCardActivity openSimBusCardPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimSerialNumber("8986001234567890123");
        PackageInfo service = new PackageInfo();
        service.packageName = "chinatelecom.mwallet.open";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(service);

        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardManagerActivity manager = Robolectric.buildActivity(CardManagerActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        manager.findViewById(R.id.layout_sim_bus_card).performClick();
        assertEquals("8986001234567890123", request("/ffan/v1/card/simJudge").getRequestUrl().queryParameter("mobile"));
        final Activity host = manager;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        sent = shadowOf(manager).getNextStartedActivity();
        Activity guide = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName())
                .asSubclass(Activity.class), sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.for_detail_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sent = shadowOf(guide).getNextStartedActivity();
        assertEquals(JudgeSimCardActivity.class.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(JudgeSimCardActivity.class, sent).setup().get();
    }

    /** The SIM card in the phone: answers the commands sent to it in turn; with no answer left, no card answers. */
    @Implements(CuccSimClient.class)
    public static class SimCard {
        static final Deque<String> answers = new ConcurrentLinkedDeque<String>();

        @Implementation
        protected String transmit(String apduHex) throws IOException {
            String answer = answers.poll();
            if (answer == null) {
                throw new IOException("No SIM secure element");
            }
            return answer;
        }
    }

    /** The one-card link's Zhongyintong entry on an NFC phone, for a user with no card: the apply page. */
    private ZhongyinTongEnterActivity openZhongyintongApplyPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        Activity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // the page of the link
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(h5), null,
                Uri.parse(GalvalioScheme.WANDAAPP.getString() + "://FFOneCard/onecardZhongyintong")));
        final ZhongyinTongEnterActivity enter = Robolectric.buildActivity(ZhongyinTongEnterActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        request("/ocard-xapi/v1/zyt/cardData");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(enter).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(enter).getNextStartedActivity();
        assertEquals(ZhongyinTongApplyFragment.class.getName(), sent.getStringExtra("fragment_name"));
        ZhongyinTongEnterActivity apply = Robolectric.buildActivity(ZhongyinTongEnterActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return apply;
    }

    /** A text of a dialog fragment the activity shows, or null. */
    private static TextView dialogText(FragmentActivity activity, String text) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                TextView found = find(((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("in time", condition.call());
    }

    /** The next request to the path; other requests on the way are passed over. */
    private RecordedRequest request(String path) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }
}
