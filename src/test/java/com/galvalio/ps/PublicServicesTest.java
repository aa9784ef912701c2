package com.galvalio.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.AppInitializer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.o2o.business.classic.activity.ClassicActivity;
import com.galvalio.o2o.business.smartlife.view.NavImageItemView;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.service.TradeServiceImpl;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.bluetoothbox.activity.BoxMainActivity;
import com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeCodeActivity;
import com.galvalio.ps.sub.busqrcode.activity.BusQrcodeSwitchCardActivity;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCodeFragment;
import com.galvalio.ps.sub.hotcity.activity.CityChooseActivity;
import com.galvalio.ps.sub.illegalquery.mvc.view.IllegalCarInfoItemView;
import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;
import com.galvalio.ps.sub.lifepayment.activity.WithholdActivity;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalmetro.tsm.sdk.util.DataConvertUtil;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.uuzuche.lib_zxing.widget.QRCodeView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Public services against the stand-in server: the life payment record page, opened the way its
 * title entry opens it, asks for the user's family groups and offers them (after "all records")
 * in the filter that its filter image opens; the city picker (as the bus card entry starts it for a
 * result) lists the server's hot cities and returns the one tapped; withholding lists the user's
 * bill accounts and goes on to the agreement once one is ticked; the bluetooth box page, given a
 * device the server serves, finds no device near (the SE stand-in) and says so; a bus card held to
 * the phone is read over NFC (a shadow of IsoDep is the card) and its trade records are shown; the
 * online recharge orders the amount picked and opens the cashier with the server's order; the bus QR
 * code of an offline card is asked of the QR code SDK, whose request runs up to its native stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowUDIDUtil.class, PublicServicesTest.Card.class}, instrumentedPackages = "com.mirero.udid")
public class PublicServicesTest {

    private static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            final AnswerServer answers = new AnswerServer(new File("src/test/resources/answers/ps"));
            final AnswerServer online = new AnswerServer(new File("src/test/resources/answers/ps/online"));
            final AnswerServer low = new AnswerServer(new File("src/test/resources/answers/ps/low"));
            SERVER.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    // the tests read a body from a copy too: a request reaches them before this reads it
                    String body = request.getBody().clone().readUtf8();
                    if (body.contains("SZON")) { // the online card's answers
                        return online.dispatch(request);
                    }
                    if (body.contains("SZLOW")) { // the answers of a card short of money
                        return low.dispatch(request);
                    }
                    Matcher action = Pattern.compile("action=(\\w+)").matcher(body);
                    String folder = request.getPath().startsWith("/ffan/v1/vehicle/violation") ? "violation"
                            : request.getPath().startsWith("/ffan/v1/smartLife/AutomaticWithholding") ? "withhold"
                            : request.getPath().startsWith("/ffan/v1/card/onlinePay") ? "onlinepay" : null;
                    File byAction = folder != null && action.find() ? new File("src/test/resources/answers/ps/" + folder, action.group(1) + ".json") : null;
                    if (byAction != null && (byAction.exists() || folder.equals("violation"))) { // one path, an answer an action
                        try {
                            return new MockResponse().setBody(new String(Files.readAllBytes(byAction.toPath()), "UTF-8"));
                        } catch (IOException e) {
                            return new MockResponse().setResponseCode(404);
                        }
                    }
                    MockResponse answer = answers.dispatch(request);
                    // the box page's first answer comes once its window has focus, as on a device
                    return request.getPath().startsWith("/puc/v1/sharebox/support") ? answer.setBodyDelay(500, TimeUnit.MILLISECONDS) : answer;
                }
            });
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, SERVER.url("/").toString().replaceAll("/$", ""));
        }
    }

    /** The transit card held to the phone: answers the reader's commands in turn, then it is gone. */
    @Implements(IsoDep.class)
    public static class Card extends ShadowIsoDep {
        static final Deque<String> answers = new ArrayDeque<String>();

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) throws IOException {
            if (answers.isEmpty()) {
                throw new IOException("Tag was lost");
            }
            return DataConvertUtil.hexToBytes(answers.poll());
        }
    }

    @Before
    public void setUp() throws Exception {
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        while (SERVER.takeRequest(0, TimeUnit.MILLISECONDS) != null) { // an earlier test's requests
        }
        // the API queue keeps answers by URL, and the static server's URL is the same for each test
        com.galvalio.network.client.HttpClientManager.getInstance().releaseCaches();
    }

    /**
     * A bus card held to the phone opens the card query screen (the system's intent for a
     * discovered tag); the card is read over NFC and its trade records are shown.
     */
    @Test
    public void aCardHeldToThePhoneShowsItsTradeRecords() throws Exception {
        Card.answers.addAll(Arrays.asList(
                "9000",
                "1000000000000000" + "01" + "02" + "31040000000012345678" + "20240101" + "20341231" + "9000",
                "000004D2" + "9000",
                "0001" + "000000" + "000000C8" + "06" + "112233445566" + "20261213" + "081500" + "9000",
                "6A83"));
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        Intent held = new Intent(RuntimeEnvironment.getApplication(), BusCardQueryAndRechargeActivity.class)
                .setAction(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        BusCardQueryAndRechargeActivity query = Robolectric.buildActivity(BusCardQueryAndRechargeActivity.class, held).setup().get();

        Intent records = null;
        for (int i = 0; i < 3000 && records == null; i++) { // up to 30 s
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(query.isFinishing());
        Activity page = Robolectric.buildActivity(Class.forName(records.getComponent().getClassName())
                .asSubclass(Activity.class), records).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) page.findViewById(R.id.ll_trade_record);
        assertEquals(2, rows.getChildCount());
        // the record's time and its amount (a payment of 2.00)
        assertEquals("|2026.12.13  08:15||unit yuan string -2.00|", rowText(rows));
    }

    /**
     * The online recharge of a card of another city, from the bus card home's entry: the user's cards
     * (`answers/ps/onlinepay/cards.json`), whose card opens its recharge page; the page lists the server's amounts, and its
     * pay button orders the first one and opens the cashier with the server's order (nothing paid).
     */
    @Test
    public void theOnlineRechargeOrdersTheAmountAndOpensTheCashier() throws Exception {
        ServiceManager.register("trade", new ServiceManager.SingletonService() { // as AppInitializer does
            @Override
            public Object build() {
                return new TradeServiceImpl();
            }
        });
        logIn();
        try {
            theUsersCardsOfferTheirRecharge();
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    private static void theUsersCardsOfferTheirRecharge() throws Exception {
        FragmentActivity home = openBusCardHome();
        assertNotNull(await("/puc/v1/oneEntrySupport"));
        RecommendPreferences.putBoolean(home, "everOnlineH5Show", true); // its guide page seen before
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.bus_card_content_layout);
        waitFor(() -> entries.getChildCount() > 0);
        assertTrue(rowText(entries.getChildAt(2)).startsWith("|Online recharge|")); // in the first group, after the citizen card
        entries.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent set = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity cards = Robolectric.buildActivity(Class.forName(set.getComponent().getClassName())
                .asSubclass(Activity.class), set).setup().get();
        assertNotNull(await("/ffan/v1/card/onlinePay", "action=cards"));
        ListView list = (ListView) cards.findViewById(R.id.common_fragment_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount()); // the user's one card of the server's card types
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();

        assertNotNull(await("/ffan/v1/card/coupon/count"));
        List<GridView> amounts = new ArrayList<GridView>();
        waitFor(() -> {
            amounts.clear();
            findAll(page.getWindow().getDecorView(), GridView.class, amounts);
            return !amounts.isEmpty() && amounts.get(0).getAdapter() != null && amounts.get(0).getAdapter().getCount() > 0;
        });
        List<Button> buttons = new ArrayList<Button>();
        findAll(page.getWindow().getDecorView(), Button.class, buttons);
        Button pay = null;
        for (Button button : buttons) {
            if (page.getString(R.string.bus_card_recharge_pay).equals(String.valueOf(button.getText()))) {
                pay = button;
            }
        }
        assertFalse(pay.isEnabled());
        assertEquals(2, amounts.get(0).getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        amounts.get(0).getChildAt(0).performClick(); // 50
        assertTrue(pay.isEnabled());
        pay.performClick();

        RecordedRequest order = await("/ocard-xapi/v1/puc/bizOrder");
        assertNotNull(order);
        String sent = order.getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("3150000000001234") && sent.contains("G100"));
        Intent cashier = started();
        assertEquals(TradeSelectPaymentActivity.class.getName(), cashier.getComponent().getClassName());
        List<CreateOrderInfo> orders = cashier.getParcelableArrayListExtra("extra_orders");
        assertEquals("RO1001", orders.get(0).getOrderId());
        assertEquals("PO2002", orders.get(0).getPayOrderId());
        assertEquals(50.0, orders.get(0).getRealPayAmount(), 0.001);
    }

    /**
     * The bus QR code page of the user's default card, an offline one, opened from the bus card
     * home's QR code entry through the card check (`/qrbiz/v2/defaultCardQ`): the server's card
     * answer hands the code to the QR code SDK, whose request stops at its native stand-in, and the
     * page offers to try again.
     */
    @Test
    public void anOfflineCardsQrcodeIsAskedOfTheSdk() throws Exception {
        logIn();
        try {
            theDefaultCardsQrcodeIsAskedOfTheSdk();
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    private static void theDefaultCardsQrcodeIsAskedOfTheSdk() throws Exception {
        FragmentActivity home = openBusCardHome();
        assertNotNull(await("/puc/v1/oneEntrySupport"));
        ViewGroup entries = (ViewGroup) home.findViewById(R.id.bus_card_content_layout);
        waitFor(() -> entries.getChildCount() > 0);
        View qrcode = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            qrcode = rowText(entries.getChildAt(i)).startsWith("|QR code|") ? entries.getChildAt(i) : qrcode;
        }
        qrcode.requestRectangleOnScreen(new android.graphics.Rect(0, 0, qrcode.getWidth(), qrcode.getHeight()), true); // scrolled into view
        shadowOf(Looper.getMainLooper()).idle();
        qrcode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the card selector's check
        Robolectric.buildActivity(Class.forName(check.getComponent().getClassName()).asSubclass(Activity.class), check).setup();
        assertNotNull(await("/qrbiz/v2/defaultCardQ"));
        Intent intent = started(); // the default card's code
        assertEquals(BusQrcodeCodeActivity.class.getName(), intent.getComponent().getClassName());
        BusQrcodeCodeActivity page = Robolectric.buildActivity(BusQrcodeCodeActivity.class, intent).setup().get();

        RecordedRequest query = await("/qrbiz/v2/generQRcode");
        assertNotNull(query);
        String sent = query.getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("8800001") && sent.contains("SZQR"));
        waitFor(() -> rowText(page.getWindow().getDecorView()).contains("|" + page.getString(R.string.overtime_network) + "|"));
        BusQrcodeCodeFragment code = (BusQrcodeCodeFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("requestor_ffan_offline", code.getCardTypeData2().getCallSdk());
        List<TextView> texts = new ArrayList<TextView>();
        findAll(page.getWindow().getDecorView(), TextView.class, texts);
        List<String> shown = new ArrayList<String>();
        for (TextView text : texts) {
            shown.add(String.valueOf(text.getText()));
        }
        // the SDK's own error, not its "appId is invalid" of an SDK never given its address
        assertTrue(shown.toString(), shown.contains(page.getString(R.string.overtime_network)));
    }

    /**
     * The bus QR code page of an online card shows the first of the server's codes; a tap on the
     * code refreshes it to the next one and says so.
     */
    @Test
    public void anOnlineCardShowsTheServersCodesAndRefreshesThem() throws Exception {
        ServiceProvider.getCommonService().getBusQrcodeService().launchCode(RuntimeEnvironment.getApplication(), "SZON", "8800002", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BusQrcodeCodeActivity page = Robolectric.buildActivity(BusQrcodeCodeActivity.class, intent).setup().get();

        assertNotNull(await("/qrbiz/v2/generQRcode"));
        List<QRCodeView> codes = new ArrayList<QRCodeView>();
        waitFor(() -> { // the code drawn
            codes.clear();
            findAll(page.getWindow().getDecorView(), QRCodeView.class, codes);
            return !codes.isEmpty() && codes.get(0).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) codes.get(0).getDrawable()).getBitmap() != null;
        });
        assertEquals("SZON-CODE-1", decode(codes.get(0)));
        codes.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SZON-CODE-2", decode(codes.get(0)));
        TextView tip = (TextView) page.findViewById(R.id.qrcode_tip_text);
        assertEquals(page.getString(R.string.bus_qrcode_already_refresh_tips), String.valueOf(tip.getText()));
    }

    /**
     * A bus QR code card short of money shows the notice and a recharge button instead of a code;
     * the button opens the card's recharge page, which offers the server's amounts for the card.
     */
    @Test
    public void aCardShortOfMoneyOffersItsRechargeAmounts() throws Exception {
        ServiceProvider.getCommonService().getBusQrcodeService().launchCode(RuntimeEnvironment.getApplication(), "SZLOW", "8800003", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BusQrcodeCodeActivity page = Robolectric.buildActivity(BusQrcodeCodeActivity.class, intent).setup().get();
        assertNotNull(await("/qrbiz/v2/generQRcode"));
        waitFor(() -> rowText(page.getWindow().getDecorView()).contains("|" + page.getString(R.string.insufficient_balance) + "|"));

        List<TextView> texts = new ArrayList<TextView>();
        findAll(page.getWindow().getDecorView(), TextView.class, texts);
        TextView recharge = null;
        boolean notice = false;
        for (TextView text : texts) {
            recharge = page.getString(R.string.bus_qrcode_card_recharge).equals(String.valueOf(text.getText())) ? text : recharge;
            notice |= page.getString(R.string.insufficient_balance).equals(String.valueOf(text.getText()));
        }
        assertTrue(notice);
        recharge.performClick();
        Intent charging = shadowOf(page).getNextStartedActivity();
        assertEquals("SZLOW", charging.getStringExtra("card_type"));
        Activity rechargePage = Robolectric.buildActivity(Class.forName(charging.getComponent().getClassName())
                .asSubclass(Activity.class), charging).setup().get();
        RecordedRequest info = await("/qrbiz/v1/qrPayBeforeCZ");
        assertNotNull(info);
        assertTrue(info.getBody().clone().readUtf8().contains("8800003"));
        RecordedRequest skus = await("/qrbiz/v1/skus");
        assertNotNull(skus);
        String sent = skus.getPath() + " " + skus.getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("G300"));
        List<GridView> amounts = new ArrayList<GridView>();
        for (int i = 0; i < 600 && (amounts.isEmpty() || amounts.get(0).getAdapter() == null || amounts.get(0).getAdapter().getCount() == 0); i++) {
            Thread.sleep(50); // the answer comes back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            amounts.clear();
            findAll(rechargePage.getWindow().getDecorView(), GridView.class, amounts);
        }
        assertEquals(2, amounts.get(0).getAdapter().getCount());

        // the order of the amount picked: the first commit gives its request an empty path, so it
        // goes to the API's root, where the stand-in server has no answer, and the page says the
        // order failed
        shadowOf(Looper.getMainLooper()).idle();
        amounts.get(0).getChildAt(0).performClick();
        View pay = rechargePage.findViewById(R.id.btn_recharge);
        assertTrue(pay.isEnabled());
        pay.performClick();
        RecordedRequest order = null;
        for (int i = 0; i < 300 && order == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().matches("/(\\?.*)?")) {
                order = request;
            }
        }
        assertNotNull(order);
        String ordered = order.getBody().clone().readUtf8();
        assertTrue(ordered, ordered.contains("8800003") && ordered.contains("G300") && ordered.contains("transType=10"));
        DialogFragment failed = null;
        for (int i = 0; i < 600 && failed == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (android.support.v4.app.Fragment main : ((android.support.v4.app.FragmentActivity) rechargePage).getSupportFragmentManager().getFragments()) {
                for (android.support.v4.app.Fragment shown : main.getChildFragmentManager().getFragments()) { // the price page's own
                    failed = shown instanceof DialogFragment ? (DialogFragment) shown : failed;
                }
            }
        }
        assertNotNull(failed);
        assertTrue(rowText(failed.getDialog().getWindow().getDecorView()),
                rowText(failed.getDialog().getWindow().getDecorView()).contains(rechargePage.getString(R.string.bus_card_get_order_failed)));
    }

    /**
     * The bus QR code page's switch button lists the user's QR code cards; the card tapped is set
     * as the default one and its code page opens.
     */
    @Test
    public void theSwitchedCardBecomesTheDefaultAndItsCodeOpens() throws Exception {
        ServiceProvider.getCommonService().getBusQrcodeService().launchCode(RuntimeEnvironment.getApplication(), "SZON", "8800002", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BusQrcodeCodeActivity page = Robolectric.buildActivity(BusQrcodeCodeActivity.class, intent).setup().get();
        assertNotNull(await("/qrbiz/v2/generQRcode"));

        page.findViewById(R.id.buscard_qrcode_switch_card_btn).performClick();
        Intent switching = shadowOf(page).getNextStartedActivity();
        assertEquals("SZON", switching.getStringExtra("card_type"));
        BusQrcodeSwitchCardActivity cards = Robolectric.buildActivity(BusQrcodeSwitchCardActivity.class, switching).setup().get();
        assertNotNull(await("/qrbiz/v2/cards"));
        waitFor(() -> { // the list's page is shown once the answer has come back
            ListView shown = (ListView) cards.findViewById(R.id.qrcode_my_cardlist_listview);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > 0;
        });
        ListView list = (ListView) cards.findViewById(R.id.qrcode_my_cardlist_listview);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        RecordedRequest set = await("/qrbiz/v1/defaultCardSet");
        assertNotNull(set);
        assertTrue(set.getBody().clone().readUtf8().contains("SZQR"));
        Intent code = started();
        assertEquals(BusQrcodeCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("SZQR", code.getStringExtra("card_type"));
        assertEquals("8800001", code.getStringExtra("card_no"));
    }

    /**
     * Life payment, logged in: the user's family groups show the first group's bill accounts, each
     * with its kind, number and company; a tap on one opens its bill's pay page.
     */
    @Test
    public void aLoggedInUsersBillAccountsOpenTheirPayPage() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100"); // the page's ad asks for the city
        try {
            tapLifePaymentEntry();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, intent).setup().get();

            assertNotNull(await("/ffan/v1/smartLife/familyGroup"));
            RecyclerView bills = (RecyclerView) page.findViewById(R.id.recycler_view);
            waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 2);
            bills.scrollToPosition(2); // the power account's row in view
            shadowOf(Looper.getMainLooper()).idle();
            View power = bills.getLayoutManager().findViewByPosition(2); // after the group's address
            assertEquals("|" + page.getString(R.string.life_payment_fee_electricity) + "|", rowText(power.findViewById(R.id.bill_type_tv)));
            assertTrue(rowText(power), rowText(power).contains("|0202|") && rowText(power).contains("|City Power|"));
            power.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent pay = shadowOf(page).getNextStartedActivity();
            String url = pay.getDataString() + " " + pay.getExtras();
            assertTrue(url, url.contains("/app/lifePay/index.html") && url.contains("billKey=0202") && url.contains("BJP"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * Life payment, logged in: the add-family image opens the family form; saved with no name, it
     * says the name must not be empty; with a name and a city picked, it asks the server to add the group.
     */
    @Test
    public void aFamilyGroupIsSavedOnlyWithAName() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        try {
            tapLifePaymentEntry();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, intent).setup().get();
            assertNotNull(await("/ffan/v1/smartLife/familyGroup"));
            View addFamily = page.findViewById(R.id.add_family_img);
            waitFor(() -> addFamily.getVisibility() == View.VISIBLE);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the page's own
            }
            addFamily.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent add = started();
            Activity form = Robolectric.buildActivity(Class.forName(add.getComponent().getClassName())
                    .asSubclass(Activity.class), add).setup().get();

            form.findViewById(R.id.add_family_tv).performClick(); // no name yet
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(form.getString(R.string.life_payment_family_name_not_empty), ShadowToast.getTextOfLatestToast());

            form.findViewById(R.id.city_rl).performClick(); // the city picker's answer
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("CITY_ID", "310100").putExtra("CITY_NAME", "Shanghai"));
            ((TextView) form.findViewById(R.id.family_name_et)).setText("Parents");
            form.findViewById(R.id.add_family_tv).performClick();
            RecordedRequest saved = await("/ffan/v1/smartLife/familyGroup", "addFamilyGroup");
            assertNotNull(saved);
            String sent = saved.getBody().clone().readUtf8();
            assertTrue(sent, sent.contains("group_name=Parents") && sent.contains("city_code=310100"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * Life payment, logged in: a long press on a bill account offers to edit it, which opens its
     * query page with the account's company, number and group and its withhold state; the query
     * button opens the bill's pay page.
     */
    @Test
    public void anEditedBillAccountsQueryPageOpensItsPayPage() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        try {
            tapLifePaymentEntry();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, intent).setup().get();
            assertNotNull(await("/ffan/v1/smartLife/familyGroup"));
            RecyclerView bills = (RecyclerView) page.findViewById(R.id.recycler_view);
            waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 2);
            bills.scrollToPosition(2); // the power account's row in view
            shadowOf(Looper.getMainLooper()).idle();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the page's own
            }
            bills.getLayoutManager().findViewByPosition(2).performLongClick(); // the power account
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.edit_item_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity query = Robolectric.buildActivity(Class.forName(edit.getComponent().getClassName())
                    .asSubclass(Activity.class), edit).setup().get();
            RecordedRequest state = await("/ffan/v1/smartLife/AutomaticWithholding");
            assertNotNull(state);
            String sent = state.getBody().clone().readUtf8();
            assertTrue(sent, sent.contains("action=withholdingSingle") && sent.contains("billKey=0202"));
            TextView withholdState = (TextView) query.findViewById(R.id.withhold_state_tv);
            waitFor(() -> withholdState.getText().length() > 0);
            assertEquals("City Power", String.valueOf(((TextView) query.findViewById(R.id.mechanism_name)).getText()));
            assertEquals("0202", String.valueOf(((TextView) query.findViewById(R.id.et_account)).getText()));
            assertEquals("Home", String.valueOf(((TextView) query.findViewById(R.id.family_name_tv)).getText()));
            assertEquals(query.getString(R.string.life_payment_withhold_state_close), String.valueOf(withholdState.getText()));

            query.findViewById(R.id.btn_query_bill).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String url = pay.getDataString() + " " + pay.getExtras();
            assertTrue(url, url.contains("/app/lifePay/index.html") && url.contains("billKey=0202") && url.contains("BJP"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * The traffic fines of a logged-in user's car, from the smart-life tab's entry: the car list's last car is queried, and its
     * untreated fines show with their totals, fine, points, ticket and reason.
     */
    @Test
    public void aCarsUntreatedFinesShow() throws Exception {
        logIn();
        try {
            tapSmartLifeEntry("Traffic fines"); // nav id 18, the public service's query
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();

            assertNotNull(await("/ffan/v1/vehicle/violation"));
            RecordedRequest info = await("/ffan/v1/vehicle/violation");
            assertNotNull(info);
            String sent = info.getBody().clone().readUtf8();
            assertTrue(sent, sent.contains("action=info") && sent.contains("A12345") && sent.contains("LFV123456"));
            List<ListView> lists = new ArrayList<ListView>();
            waitFor(() -> {
                lists.clear();
                findAll(page.getWindow().getDecorView(), ListView.class, lists);
                return !lists.isEmpty() && lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getCount() > 1;
            });
            ListView fines = lists.get(0);
            assertEquals(2, fines.getAdapter().getCount()); // the cars' header and one fine
            String fine = rowText(fines.getAdapter().getView(1, null, fines));
            assertTrue(fine, fine.contains("|" + page.getString(R.string.illegal_detail_fine, "200") + "|")
                    && fine.contains("|" + page.getString(R.string.illegal_detail_code, "F-7788") + "|") && fine.contains("|Red light|"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * With several cars, the last car's fines are queried and their totals show on that car's own
     * card.
     */
    @Test
    public void theLastOfSeveralCarsShowsItsFineTotalsOnItsCard() throws Exception {
        logIn();
        try {
            tapSmartLifeEntry("Traffic fines");
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            assertNotNull(await("/ffan/v1/vehicle/violation", "A12345")); // the last car's fines
            List<ViewPager> pagers = new ArrayList<ViewPager>();
            findAll(page.getWindow().getDecorView(), ViewPager.class, pagers);
            for (int frame = 0; frame < 40; frame++) { // the frames of the scroll to the last car, which the paused looper does not draw
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                pagers.get(0).computeScroll();
            }
            waitFor(() -> "1".equals(fineCountOfCar(page, "12345")));
            assertEquals("1", fineCountOfCar(page, "12345"));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /** The fine count on the card, on the screen, of the car whose number (after its region) is given. */
    private static String fineCountOfCar(Activity page, String number) {
        List<IllegalCarInfoItemView> cards = new ArrayList<IllegalCarInfoItemView>();
        findAll(page.getWindow().getDecorView(), IllegalCarInfoItemView.class, cards);
        for (IllegalCarInfoItemView card : cards) {
            if (number.equals(String.valueOf(card.getCarNumber().getText())) && card.getCount().getGlobalVisibleRect(new Rect())) {
                return String.valueOf(card.getCount().getText());
            }
        }
        return null;
    }

    /** Taps the smart-life page's life payment entry (nav id 22), which opens the main page. */
    private static void tapLifePaymentEntry() throws InterruptedException {
        tapSmartLifeEntry("Life payment");
    }

    /**
     * Opens the main screen's smart-life tab and taps the entry of the server's navigation answer
     * (answers/ps/ffan/v1/smartLife/nav.json) with the given name; the pages the main screen opened
     * itself are passed over, so the next started page is the entry's.
     */
    private static void tapSmartLifeEntry(String name) throws InterruptedException {
        ClassicActivity main = Robolectric.buildActivity(ClassicActivity.class).setup().get();
        List<ViewPager> pagers = new ArrayList<ViewPager>();
        findAll(main.getWindow().getDecorView(), ViewPager.class, pagers);
        pagers.get(0).setCurrentItem(1, false);
        NavImageItemView entry = null;
        for (int i = 0; i < 600 && entry == null; i++) { // up to 30 s
            Thread.sleep(50); // the answer comes back on the network threads
            shadowOf(Looper.getMainLooper()).idle();
            List<NavImageItemView> entries = new ArrayList<NavImageItemView>();
            findAll(main.getWindow().getDecorView(), NavImageItemView.class, entries);
            for (NavImageItemView shown : entries) {
                entry = name.equals(String.valueOf(shown.getTitle().getText())) ? shown : entry;
            }
        }
        assertNotNull(name, entry);
        entry.requestRectangleOnScreen(new android.graphics.Rect(0, 0, entry.getWidth(), entry.getHeight()), true); // scrolled into view
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the main screen's own
        }
        entry.performClick();
    }

    private static void logIn() {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u2001");
        account.setLoginToken("lt-2001");
        account.setPlatformUserId("pu-2001");
        account.setPlatformLoginToken("plt-2001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
    }

    private static String decode(QRCodeView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String rowText(View view) {
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(rowText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * The life payment page's title menu opens a logged-in user's pay records, which ask for the
     * user's family groups and offer them in the filter; a record opens its order's detail page.
     */
    @Test
    public void theRecordPageFiltersByTheUsersFamilyGroups() throws Exception {
        logIn();
        PlazaManager.getInstance().setCurrentCityId("110100");
        try {
            tapLifePaymentEntry();
            Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, main).setup().get();
            page.findViewById(R.id.img_record_and_help).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the menu shown
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_record).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity records = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            showsTheRecords(records);
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * Life payment, logged out: the title menu's record item asks the user to log in; tapped twice
     * (the user backed out of the first login), one login opens the record page once, and so does
     * a later login after a logout.
     */
    @Test
    public void aRecordTappedTwiceWhileLoggedOutOpensOnceAfterLogin() throws Exception {
        ServiceManager.register("account", new ServiceManager.SingletonService() { // as AppInitializer does
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        WandaAccountManager.getInstance().logout(null);
        PlazaManager.getInstance().setCurrentCityId("110100");
        try {
            tapLifePaymentEntry();
            Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, main).setup().get();
            tapRecord(page);
            tapRecord(page);
            assertEquals(1, recordPagesOpenedByLogin());
            WandaAccountManager.getInstance().logout(null);
            tapRecord(page);
            assertEquals(1, recordPagesOpenedByLogin());
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    private static void tapRecord(Activity page) {
        page.findViewById(R.id.img_record_and_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in the way a bound account does and counts the record pages opened then. */
    private static int recordPagesOpenedByLogin() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the login pages
        }
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u2001");
        account.setLoginToken("lt-2001");
        account.setPlatformUserId("pu-2001");
        account.setPlatformLoginToken("plt-2001");
        com.galvalio.account.GalvalioAccountManager.getInstance().notifyBindSuccess(account);
        shadowOf(Looper.getMainLooper()).idle();
        int records = 0;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            records += String.valueOf(started.getExtras()).contains("LifePaymentPayRecordMainFragment") ? 1 : 0;
        }
        return records;
    }

    private static void showsTheRecords(Activity records) throws Exception {
        RecordedRequest groups = await("/ffan/v1/smartLife/familyGroup", "queryBillList");
        assertNotNull(groups);
        ListView groupList = ReflectionHelpers.getField(records.findViewById(R.id.filter_img).getParent(), "listView");
        waitFor(() -> groupList.getAdapter() != null); // the groups given to the filter

        records.findViewById(R.id.filter_img).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(filter);
        assertTrue(filter.isShowing());
        ListAdapter list = ((ListView) filter.getContentView().findViewById(R.id.lv)).getAdapter();
        assertEquals(3, list.getCount());
        assertEquals("Home", text(list, 1));
        assertEquals("Parents", text(list, 2));
        filter.dismiss();

        // the first tab (water) lists the paid bills; a tap on one opens its order's detail page
        View record = null;
        for (int i = 0; i < 600 && record == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            List<ListView> lists = new ArrayList<ListView>();
            findAll(records.getWindow().getDecorView(), ListView.class, lists);
            for (ListView shown : lists) {
                for (int j = 0; shown.getAdapter() != null && j < shown.getAdapter().getCount(); j++) {
                    if (shown.getAdapter().getItem(j) instanceof PayRecordListModel.Data) {
                        shown.setSelection(j); // the record's row scrolled into view
                        shadowOf(Looper.getMainLooper()).idle();
                        record = shown.getChildAt(j - shown.getFirstVisiblePosition());
                    }
                }
            }
        }
        assertNotNull(record);
        assertTrue(rowText(record), rowText(record).contains("|Paid|") && rowText(record).contains("|Home|"));
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = detail.getDataString() + " " + detail.getExtras();
        assertTrue(url, url.contains("/app/lifePay/orderDetail.html") && url.contains("orderNo=LP-31") && url.contains("tradeOrderNo=T-31"));
    }

    /**
     * Life payment, logged out: the main page shows the kinds the city's answer supports (water and
     * power, not gas) with the "partly supported" note; a tap on a kind asks the user to log in.
     */
    @Test
    public void theLoggedOutMainPageShowsTheCitysKindsAndAKindAsksToLogIn() throws Exception {
        ServiceManager.register("account", new ServiceManager.SingletonService() { // as AppInitializer does
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        WandaAccountManager.getInstance().logout(null);
        PlazaManager.getInstance().setCurrentCityId("110100");
        tapLifePaymentEntry();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, intent).setup().get();

        RecordedRequest status = await("/ffan/v1/smartLife/lifePayment");
        assertNotNull(status);
        String sent = status.getBody().clone().readUtf8();
        assertTrue(sent, sent.contains("action=citySupportStatus") && sent.contains("ownCityId=110100"));
        TextView remind = (TextView) page.findViewById(R.id.tv_remind_message);
        waitFor(() -> remind.getText().length() > 0);
        assertTrue(page.findViewById(R.id.itv_water).isEnabled());
        assertTrue(page.findViewById(R.id.itv_electricity).isEnabled());
        assertFalse(page.findViewById(R.id.itv_gas).isEnabled());
        assertEquals(page.getString(R.string.life_payment_not_support_part), String.valueOf(remind.getText()));

        page.findViewById(R.id.itv_water).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().toLowerCase().contains("login"));
    }

    /**
     * The bus card home records the answer of its entries as an event (`/ffan/v1/mxlog`); its city
     * title opens the city picker for a result; the picker lists the bus card's cities (its own
     * endpoint, as the home is the entry), and the one tapped becomes the home's city, whose
     * entries are asked again.
     */
    @Test
    public void theCityPickerListsTheServersCitiesAndReturnsTheChosenOne() throws Exception {
        logIn();
        String apiHost = ServerUrls.apiHost;
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url"); // where the event records go
        try {
            FragmentActivity home = openBusCardHome();
            assertNotNull(await("/puc/v1/oneEntrySupport"));
            RecordedRequest event = await("/ffan/v1/mxlog", "%22result%22%3A%2201%22"); // the entries' answer, recorded
            assertNotNull(event);
            String recorded = Uri.decode(event.getBody().clone().readUtf8());
            assertTrue(recorded, recorded.contains("\"event_id\":\"APP_PTC_ET_SW\"") && recorded.contains("\"apiUrl\":\"/puc/v1/oneEntrySupport\"")
                    && recorded.contains("\"user_id\":\"u2001\""));
            TextView title = ReflectionHelpers.getField(home.getSupportFragmentManager().getFragments().get(0), "cityTitleView");
            title.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(CityChooseActivity.class.getName(), intent.getComponent().getClassName());
            ActivityController<CityChooseActivity> controller = Robolectric.buildActivity(CityChooseActivity.class, intent);
            shadowOf(controller.get()).setCallingActivity(home.getComponentName());
            CityChooseActivity picker = controller.setup().get();

            assertNotNull(await("/qrbiz/v1/cities"));
            List<GridView> grids = new ArrayList<GridView>();
            waitFor(() -> {
                grids.clear();
                findAll(picker.getWindow().getDecorView(), GridView.class, grids);
                return !grids.isEmpty() && grids.get(grids.size() - 1).getAdapter() != null && grids.get(grids.size() - 1).getAdapter().getCount() > 0;
            });
            GridView hot = grids.get(grids.size() - 1); // the recent cities' grid comes first
            assertEquals(2, hot.getAdapter().getCount());
            View shanghai = hot.getAdapter().getView(1, null, hot);
            assertEquals("Shanghai", String.valueOf(((TextView) shanghai.findViewById(R.id.city)).getText()));
            hot.performItemClick(shanghai, 1, 1);

            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals("310100", shadowOf(picker).getResultIntent().getStringExtra("CITY_ID"));
            shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            RecordedRequest again = await("/puc/v1/oneEntrySupport");
            assertNotNull(again);
            assertTrue(again.getPath(), again.getPath().contains("cityCode=310100"));
            assertEquals("Shan...", String.valueOf(title.getText()));
        } finally {
            ServerUrls.apiHost = apiHost;
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /** The one-card link to the bus card (an H5 page's, through UrlRouter), which opens the bus card home. */
    private static FragmentActivity openBusCardHome() throws Exception {
        Method init = AppInitializer.class.getDeclaredMethod("init", Context.class); // registers the public service
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        FragmentActivity link = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(link), null,
                Uri.parse(GalvalioScheme.WANDAAPP.getString() + "://FFOneCard/BusCard")));
        Intent intent = shadowOf(link).getNextStartedActivity();
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Withholding, from the life payment page's title menu (offered once the server's switch is on):
     * the page lists the user's bill accounts and goes on to the agreement once one is ticked.
     */
    @Test
    public void withholdingListsTheBillAccountsAndGoesOnOnceOneIsTicked() throws Exception {
        ReflectionHelpers.setStaticField(LifePaymentMainActivity.class, "withholdSwitchOn", false); // an earlier test's answer
        PlazaManager.getInstance().setCurrentCityId("110100");
        tapLifePaymentEntry();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LifePaymentMainActivity page = Robolectric.buildActivity(LifePaymentMainActivity.class, main).setup().get();
        assertNotNull(await("/ffan/v1/smartLife/AutomaticWithholding", "action=withholdingSwitch"));
        waitFor(LifePaymentMainActivity::isWithholdEnabled); // the menu offers withholding as the switch says
        page.findViewById(R.id.img_record_and_help).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu shown
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View offered = menu.getContentView().findViewById(R.id.tv_withhold);
        assertEquals(View.VISIBLE, offered.getVisibility());
        offered.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WithholdActivity.class.getName(), intent.getComponent().getClassName());
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class, intent).setup().get();

        assertNotNull(await("/ffan/v1/smartLife/AutomaticWithholding", "action=withholdingList"));
        RecyclerView list = (RecyclerView) withhold.findViewById(R.id.withhold_account_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        View next = withhold.findViewById(R.id.withhold_next_btn);
        assertFalse(next.isEnabled());

        list.scrollToPosition(1); // the power account's row in view
        shadowOf(Looper.getMainLooper()).idle();
        View power = list.getLayoutManager().findViewByPosition(1);
        assertEquals("City Power", String.valueOf(((TextView) power.findViewById(R.id.account_org_name_tv)).getText()));
        power.performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, withhold.getSelectedAccounts().size());
        assertEquals("0202", withhold.getSelectedAccounts().get(0).getBillKey());
        assertNotNull(withhold.findViewById(R.id.withhold_agree_btn));
    }

    /**
     * The one-card link to the bus card (an H5 page's, through UrlRouter) opens the bus card home
     * for a logged-in user, which lists the server's entries; the SIM card's entry, its guide seen before, checks
     * the phone's SIM card first and, with none, says so.
     */
    @Test
    public void theSimCardEntrySaysSoWithoutASimCard() throws Exception {
        logIn();
        try {
            FragmentActivity home = openBusCardHome();
            assertNotNull(await("/puc/v1/oneEntrySupport"));
            ViewGroup entries = (ViewGroup) home.findViewById(R.id.bus_card_content_layout);
            waitFor(() -> entries.getChildCount() > 0);
            assertEquals(6, entries.getChildCount()); // each entry under its group's title
            RecommendPreferences.putBoolean(home, "everSimH5Show", true); // its guide page seen before
            entries.getChildAt(4).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(home.getClass().getName());
            assertNotNull(dialog);
            List<TextView> texts = new ArrayList<TextView>();
            findAll(dialog.getDialog().getWindow().getDecorView(), TextView.class, texts);
            List<String> shown = new ArrayList<String>();
            for (TextView text : texts) {
                shown.add(String.valueOf(text.getText()));
            }
            assertTrue(shown.toString(), shown.contains(home.getString(R.string.sim_card_not_exist)));
        } finally {
            WandaAccountManager.getInstance().logout(null);
        }
    }

    /**
     * The phone card's set page, opened by the card navigator, binds the phone maker's TSM service
     * and closes on an error; without that service the page says the system version does not match.
     */
    @Test
    public void thePhoneCardPageSaysSoWithoutTheTsmService() throws Exception {
        Method init = AppInitializer.class.getDeclaredMethod("init", Context.class); // registers the public service
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        ServiceProvider.getCommonService().getCardNavigator().openWebPageWithExtra(RuntimeEnvironment.getApplication(), "M1", "MZ", "D1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(page.getClass().getName());
        assertNotNull(dialog);
        List<TextView> texts = new ArrayList<TextView>();
        findAll(dialog.getDialog().getWindow().getDecorView(), TextView.class, texts);
        List<String> shown = new ArrayList<String>();
        for (TextView text : texts) {
            shown.add(String.valueOf(text.getText()));
        }
        assertTrue(shown.toString(), shown.contains(page.getString(R.string.phone_bus_card_system_version_not_match)));
    }

    @Test
    public void theBoxPageSaysSoWhenNoDeviceIsFound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxMainActivity.class)
                .putExtras(BoxMainActivity.buildExtras("BTBX00012345", "recharge")); // as openCardNotice builds it
        BoxMainActivity box = Robolectric.buildActivity(BoxMainActivity.class, intent).setup().windowFocusChanged(true).get();

        RecordedRequest support = await("/puc/v1/sharebox/support");
        assertNotNull(support);
        assertTrue(support.getPath().contains("deviceNo=00012345"));
        assertNotNull(await("/puc/v1/sharebox/device"));
        DialogFragment dialog = null;
        for (int i = 0; i < 600 && dialog == null; i++) { // the bluetooth check runs on the io thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) box.getSupportFragmentManager().findFragmentByTag(BoxMainActivity.class.getName());
        }
        assertNotNull(dialog);
        List<TextView> texts = new ArrayList<TextView>();
        findAll(dialog.getDialog().getWindow().getDecorView(), TextView.class, texts);
        List<String> shown = new ArrayList<String>();
        for (TextView text : texts) {
            shown.add(String.valueOf(text.getText()));
        }
        assertTrue(shown.toString(), shown.contains(box.getString(R.string.bluetoothbox_device_not_found)));
    }

    private static <T extends View> void findAll(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static String text(ListAdapter adapter, int position) {
        View row = adapter.getView(position, null, null);
        while (!(row instanceof TextView)) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        return String.valueOf(((TextView) row).getText());
    }

    private static RecordedRequest await(String path) throws InterruptedException {
        return await(path, "");
    }

    /** The first request to the path whose body holds the text, past the others. */
    private static RecordedRequest await(String path, String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) { // up to 30 s
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = SERVER.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().startsWith(path) && request.getBody().clone().readUtf8().contains(text)) {
                return request;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the answers come back on the network threads), at most 30 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !condition.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next page started, waiting for it as for an answer. */
    private static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
