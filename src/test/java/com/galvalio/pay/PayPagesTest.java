package com.galvalio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.webkit.WebViewClient;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.pay.ffservice.PayServiceImpl;
import com.galvalio.ps.service.PsServiceFactory;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;
import java.net.URLEncoder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.service2.AccountServiceProvider;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2o.deprecated.http.DeprecatedHttpClient;
import com.galvalio.o2o.deprecated.http.DeprecatedRequestHandler;
import com.galvalio.o2o.business.pay.model.QrcodeResult;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.pay.ffservice.ScanCodeResultHandler;
import com.mirero.base.utils.GsonProvider;
import com.galvalio.pay.activity.BindCitizenCardListActivity;
import com.galvalio.pay.activity.BindCitizenCardSuccessActivity;
import com.galvalio.pay.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.activity.BusCardBindActivity;
import com.galvalio.pay.activity.BusCardDetailActivity;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.CitizenCardManageActivity;
import com.galvalio.pay.activity.FfPayPayFailActivity;
import com.galvalio.pay.activity.KuaiyihuaAllOrdersActivity;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.fragment.KuaiLiLaiH5Fragment;
import com.galvalio.pay.activity.PendingRepaymentActivity;
import com.galvalio.pay.activity.KuaiyihuaRepaymentRecordActivity;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaRepaymentConfirmFragment;
import com.galvalio.pay.sub.kuaiyihua.request.PaymentCreditRequestBuilder;
import com.galvalio.pay.activity.MyPointActivity;
import com.galvalio.pay.activity.PayFinishActivity;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.activity.MyBankCardActivity;
import com.galvalio.pay.activity.MyBankCardListActivity;
import com.galvalio.pay.activity.MyBankCardTradeRecordDetailActivity;
import com.galvalio.pay.activity.MyPointDetailActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.ffservice.PayPageLauncher;
import com.galvalio.pay.mvc.view.BusCardBindView;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.FaceDetectionMainActivity;
import com.dalvonor.kqcipher.PayPasswordDialog;
import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM287;
import com.dalvonor.kuaiqian.module.pay.paymodule.payfinish.PaySuccessH5Activity;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyihuaOrderDetailFragment;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaRepaymentRecordItemView;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.galvalio.pay.sub.main.util.PayUriHandler;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.activity.RechargedActivity;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeActivity;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountConfig;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.galvalio.pay.activity.JudgeSimCardActivity;
import com.galvalio.pay.activity.ZhongyinTongEnterActivity;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.finance.creditdoctor.fragment.AllOrderListFragment;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongBaseDataModel;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.io.FileOutputStream;
import java.net.URLDecoder;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The pay part's pages the way the user reaches them, logged in, against the stand-in
 * server with the answers of src/test/resources/answers/pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = {ShadowUDIDUtil.class, PayPagesTest.Card.class}, instrumentedPackages = "com.mirero.udid")
public class PayPagesTest {

    private static final String ANSWERS = "src/test/resources/answers/pay";

    private MockWebServer server;
    private java.util.Set<Object> sent;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // as AppInitializer registers them at start
        ServiceManager.register("pay", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new PayServiceImpl();
            }
        });
        ServiceManager.register("account", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new AccountServiceProvider();
            }
        });
        ServiceManager.register("public_service", new ServiceManager.SingletonService() {
            @Override
            public Object build() {
                return new PsServiceFactory();
            }
        });
        Fresco.initialize(RuntimeEnvironment.getApplication());
        WandaRestClient.init(RuntimeEnvironment.getApplication(), new DeprecatedHttpClient(),
                new DeprecatedRequestHandler(), true);
        sent = com.galvalio.o2o.app.AnswerServer.inFlight();
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File(ANSWERS)));
        server.start();
        String base = server.url("/").toString().replaceAll("/$", "");
        System.setProperty("basecore.api.base_url", base);
        System.setProperty("basecore.api.https_url", base);
        AccountConfig.apiHost = base;
        WandaAccountManager.getInstance().isLoginSync();
        final List<Object> results = new ArrayList<Object>();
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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
        assertTrue(GalvalioAccountManager.getInstance().isLogin());
        request("/demoapp/v1/member/login");
    }

    @After
    public void tearDown() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        settle(sent);
        server.shutdown();
        System.clearProperty("basecore.api.base_url");
        System.clearProperty("basecore.api.https_url");
    }

    /** My points: the balance and the entries of the answer, and the exchange row it enables. */
    @Test
    public void myPointsShowsTheBalanceAndTheEntries() throws Exception {
        MyPointActivity.start(RuntimeEnvironment.getApplication());
        MyPointActivity screen = open(MyPointActivity.class);

        RecordedRequest points = request("/wdpoint/v1/api/point");
        assertEquals("lt-1001", points.getRequestUrl().queryParameter("loginToken"));
        final TextView balance = (TextView) screen.findViewById(R.id.tv_feifanpoint);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance.getText().length() > 0;
            }
        });
        assertEquals("120.50", balance.getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.common_fragment_listview);
        assertEquals(2, list.getAdapter().getCount());
        waitFor(visible(screen.findViewById(R.id.rl_my_point_exchange)));

        tap(screen.findViewById(R.id.rl_my_point_detail));
        MyPointDetailActivity detail = open(MyPointDetailActivity.class);
        final View root = detail.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "shopping") && shows(root, "movie");
            }
        });
    }

    /**
     * An order of the trade part (trade, movie and parking orders all open the payment page) opens
     * the cashier with its amount once a way offered by the server is picked there; the default way
     * to pay comes from the server, and paying opens the password page.
     */
    @Test
    public void anOrderOpensTheCashierWithItsAmountAndTheWayToPayFromTheServer() throws Exception {
        CreateOrderInfo order = new CreateOrderInfo(1, 1, 1, 1, "13800000000");
        order.setOrderId("T100");
        order.setPayOrderId("P200");
        order.setRealPayAmount(25.5);
        TradeSelectPaymentActivity.start(RuntimeEnvironment.getApplication(), order); // as TradeNavigator.startPay
        TradeSelectPaymentActivity payment = open(TradeSelectPaymentActivity.class);
        assertEquals("T100", request("/ffan/v3/order/cashiers").getRequestUrl().queryParameter("orderId"));
        final View rows = payment.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(rows, "Galvalio pay");
            }
        });
        assertTrue(!payment.findViewById(R.id.btn_pay).isEnabled());
        tap((View) find(rows, "Galvalio pay").getParent());
        tap(payment.findViewById(R.id.btn_pay));
        final FfpayCashierActivity screen = open(FfpayCashierActivity.class);

        RecordedRequest channel = request("/pay/v1/xapi/1017/cashier/defult");
        assertEquals("2550", channel.getRequestUrl().queryParameter("amount"));
        assertEquals("T100", channel.getRequestUrl().queryParameter("tradeOrderNo"));
        assertEquals("P200", channel.getRequestUrl().queryParameter("payOrderNo"));
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bank of Test debit 6789".equals(channelItem.getMinorText().getText().toString());
            }
        });
        assertEquals("price float value 25.50",
                ((TextView) screen.findViewById(R.id.ffpay_cashier_amount_text)).getText().toString());

        tap(screen.findViewById(R.id.ffpay_cashier_summit_btn));
        final View password = screen.findViewById(R.id.et_password_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return password != null || screen.findViewById(R.id.et_password_content) != null;
            }
        });
        ((EditText) screen.findViewById(R.id.et_password_content)).setText("135790");
        request("/ucenter/v2/users/u1001/payPwds");
        RecordedRequest pay = request("/pay/v1/balancePay");
        assertTrue(pay.getBody().readUtf8().contains("P200"));
        FfPayPayFailActivity fail = open(FfPayPayFailActivity.class);
        assertTrue(shows(fail.getWindow().getDecorView(), "not paid: the bank refused the card"));
    }

    /**
     * The cashier's way to pay: its row lists the ways the server gives for the order, and the one
     * chosen there becomes the order's way to pay.
     */
    @Test
    public void theCashierListsTheWaysToPayAndTakesTheOneChosen() throws Exception {
        final FfpayCashierActivity screen = openCashierForAnOrder();
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);

        tap(channelItem);
        assertEquals("P200", request("/pay/v1/xapi/1017/cashier/channels").getRequestUrl().queryParameter("payOrderNo"));
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Pocket money");
            }
        });
        pick(find(root, "Pocket money"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                FfpayItemView item = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
                return item != null && item.isShown() && "Pocket money".equals(item.getMinorText().getText().toString());
            }
        });
    }

    /**
     * Credit (Kuaiyihua) in the cashier: choosing it asks the server for the stage trial of the
     * order's amount; the instalment row lists the stages of the answer and takes the one chosen.
     */
    @Test
    public void theCreditStageTrialListsTheStagesAndTakesTheOneChosen() throws Exception {
        final FfpayCashierActivity screen = openCashierForAnOrder();
        final View root = screen.getWindow().getDecorView();
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
        tap(channelItem);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "xinyong zhenliao");
            }
        });
        pick(find(root, "xinyong zhenliao"));

        String trial = "&" + request("/kyh/v1/repay/creditStageTry").getBody().readUtf8() + "&";
        assertTrue(trial, trial.contains("&totalAmt=2550&"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "kyh pay stage info other"); // the first stage, of 3
            }
        });
        tap(screen.findViewById(R.id.ffpay_cashier_instalment_item));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "kyh stage 1 1"); // the stage 1 row names its stage
            }
        });
        pick(find(root, "kyh stage 1 1"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "kyh pay stage info 1");
            }
        });
    }

    /**
     * Resetting the pay password from the cashier's password page: with no bank card bound the
     * phone check is the way; the SMS code is checked by the server, and the new password, typed
     * twice, is sent with it.
     */
    @Test
    public void aForgottenPayPasswordIsResetWithThePhoneCheck() throws Exception {
        final FfpayCashierActivity screen = openCashierForAnOrder();
        tap(screen.findViewById(R.id.ffpay_cashier_summit_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.ffpay_forget_password_text) != null;
            }
        });
        tap(screen.findViewById(R.id.ffpay_forget_password_text));
        com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity reset =
                open(com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity.class);
        request("/pay/v2/bankCards");
        final View root = reset.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.et_sms_verify_code) != null;
            }
        });
        ((EditText) root.findViewById(R.id.et_sms_verify_code)).setText("246");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!root.findViewById(R.id.btn_next_step).isEnabled()); // a short code is not sent
        ((EditText) root.findViewById(R.id.et_sms_verify_code)).setText("246813");
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.btn_next_step));
        request("/ucenter/v2/verifyCodes/246813/statuses");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "pay input new pay password");
            }
        });
        EditText input = (EditText) root.findViewById(R.id.et_password_content);
        input.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        tap(root.findViewById(R.id.btn_change_pay_password));
        RecordedRequest changed = request("/ucenter/v2/users/u1001/payPwds");
        while (!"PUT".equals(changed.getMethod())) {
            changed = request("/ucenter/v2/users/u1001/payPwds");
        }
        String form = changed.getBody().readUtf8();
        assertTrue(form, form.contains("246813"));
        waitFor(reset::isFinishing);
    }

    /**
     * Setting the pay password: the card manager's bank card row, for a user with no card, no real
     * name and no pay password yet (the server's check answers 200), opens the page that sets one.
     * A simple one shows the page's own message and is typed again; the confirmed one is sent to
     * the server and the page closes with it.
     */
    @Test
    public void settingThePayPasswordRefusesASimpleOneAndSendsTheConfirmedOne() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if ("/ocard-xapi/v1/ffan/bankCards".equals(path)) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\",\"data\":{\"bankCards\":0}}");
                } else if ("/pay/v2/userInfos/u1001".equals(path)) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\"}");
                }
                return answers.dispatch(request);
            }
        });
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        CardManagerActivity manager = open(CardManagerActivity.class);
        tap(manager.findViewById(R.id.layout_bank_card));
        request("/ocard-xapi/v1/ffan/bankCards");
        request("/pay/v2/userInfos/u1001");
        assertEquals("GET", request("/ucenter/v2/users/u1001/payPwds").getMethod());
        final SetPayPasswordActivity screen = open(SetPayPasswordActivity.class);
        EditText input = (EditText) screen.findViewById(R.id.et_password_content);

        input.setText("111111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pay is simple", ShadowToast.getTextOfLatestToast());
        input.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("135790");
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.btn_change_pay_password));

        RecordedRequest set = request("/ucenter/v2/users/u1001/payPwds");
        assertEquals("POST", set.getMethod());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("135790", shadowOf(screen).getResultIntent().getStringExtra("extra_password"));
    }

    /**
     * Verifying the pay password: the card manager's bank card row, for a user with no card and no
     * real name whose pay password is set (the server's check answers 2006), asks for it; the
     * password typed is checked by the server, and adding a card opens.
     */
    @Test
    public void aSetPayPasswordIsVerifiedBeforeACardIsAdded() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if ("/ocard-xapi/v1/ffan/bankCards".equals(path)) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\",\"data\":{\"bankCards\":0}}");
                } else if ("/pay/v2/userInfos/u1001".equals(path)) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\"}");
                } else if ("/ucenter/v2/users/u1001/payPwds".equals(path) && request.getRequestUrl().queryParameter("payPwd") == null) {
                    return new MockResponse().setBody("{\"status\":2006,\"message\":\"pay password set\"}");
                }
                return answers.dispatch(request);
            }
        });
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        CardManagerActivity manager = open(CardManagerActivity.class);
        tap(manager.findViewById(R.id.layout_bank_card));
        request("/pay/v2/userInfos/u1001");
        final Activity host = manager;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent ask = shadowOf(manager).getNextStartedActivity();
        assertEquals(com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity.class.getName(), ask.getComponent().getClassName());
        Activity password = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        ((EditText) password.findViewById(R.id.et_password_content)).setText("135790");
        RecordedRequest check = request("/ucenter/v2/users/u1001/payPwds");
        while (check.getRequestUrl().queryParameter("payPwd") == null) {
            check = request("/ucenter/v2/users/u1001/payPwds");
        }
        waitFor(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        shadowOf(manager).receiveResult(ask, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Credit: the main page's all orders lists the orders of the answer; tapping one opens its
     * detail with its stages.
     */
    @Test
    public void theCreditOrdersListTheAnswerAndOneOpensItsDetail() throws Exception {
        new PayPageLauncher().openPayCode(RuntimeEnvironment.getApplication());
        open(KuaiyiHuaEntryActivity.class);
        request("/kyh/v1/credit/billLimit");
        KuaiyiHuaEntryActivity main = open(KuaiyiHuaEntryActivity.class);
        waitFor(visible(main.findViewById(R.id.kyh_all_order)));
        tap(main.findViewById(R.id.kyh_all_order));
        KuaiyihuaAllOrdersActivity screen = open(KuaiyihuaAllOrdersActivity.class);

        request("/kyh/v1/repay/creditOrder");
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Winter coat");
            }
        });
        View row = (View) find(root, "Winter coat").getParent();
        while (!(row instanceof KuaiyihuaRepaymentRecordItemView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FFSimpleFragmentUI.class.getName(), detail.getComponent().getClassName());
        String extras = detail.getExtras().toString();
        assertTrue(extras, extras.contains(KuaiyihuaOrderDetailFragment.class.getName()) && extras.contains("KT-1"));
        FFSimpleFragmentUI page = Robolectric.buildActivity(FFSimpleFragmentUI.class, detail).setup().get();
        assertEquals("KT-1", request("/kyh/v1/repay/creditOrderDtl").getRequestUrl().queryParameter("tradeId"));
        final View stages = page.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(stages, "x yuan 120.0"); // the stage still to repay
            }
        });
    }

    /**
     * Credit: the entry opens the main page of an account with active credit; its "all unpaid"
     * lists the repayments of the answer, and repaying the ones chosen opens the repayment confirm
     * page with them.
     */
    @Test
    public void theCreditPendingRepaymentsAreChosenAndRepaid() throws Exception {
        Intent confirm = chooseAllPendingRepayments();
        assertEquals(KuaiyihuaRepaymentConfirmFragment.class.getName(), confirm.getStringExtra("simple_fragment_class"));
        PaymentCreditRequestBuilder.RequestData repayment = (PaymentCreditRequestBuilder.RequestData)
                confirm.getBundleExtra("simple_fragment_arguments").getSerializable("repayment");
        assertTrue(repayment.getSelectRepay(), repayment.getSelectRepay().contains("AT-1"));
    }

    /**
     * Credit: the repayment confirm page shows the amount and the first way to pay of the server's
     * answer; its bank row lists the ways to pay with the one in use ticked, and the one picked
     * comes back to the page.
     */
    @Test
    public void theCreditRepaymentTakesTheBankCardPicked() throws Exception {
        Intent sent = chooseAllPendingRepayments();
        final Activity confirm = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName())
                .asSubclass(Activity.class), sent).setup().get();
        request("/kyh/v1/repay/payConfirm");
        final TextView bankName = (TextView) confirm.findViewById(R.id.recharge_money_bank_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bank of Test debit 6789".equals(bankName.getText().toString());
            }
        });
        assertTrue(shows(confirm.getWindow().getDecorView(), "102.50"));
        tap(confirm.findViewById(R.id.recharge_bank_select_view));

        Intent ask = shadowOf(confirm).getNextStartedActivity();
        final Activity banks = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        request("/kyh/v1/repay/payConfirm");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(banks.getWindow().getDecorView(), "Second Bank debit 4455");
            }
        });
        View inUse = find(banks.getWindow().getDecorView(), "Bank of Test debit 6789");
        assertEquals(View.VISIBLE, ((View) inUse.getParent()).findViewById(R.id.recharge_gray_next).getVisibility());
        pick(find(banks.getWindow().getDecorView(), "Second Bank debit 4455"));
        assertTrue(banks.isFinishing());
        shadowOf(confirm).receiveResult(ask, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second Bank debit 4455", bankName.getText().toString());
    }

    /** The credit entry's "all unpaid", all chosen and sent on: the intent of the repayment confirm page. */
    private Intent chooseAllPendingRepayments() throws Exception {
        new PayPageLauncher().openPayCode(RuntimeEnvironment.getApplication());
        open(KuaiyiHuaEntryActivity.class);
        request("/kyh/v1/credit/billLimit");
        KuaiyiHuaEntryActivity main = open(KuaiyiHuaEntryActivity.class); // with the entry's base data
        waitFor(visible(main.findViewById(R.id.kyh_all_unpay)));
        tap(main.findViewById(R.id.kyh_all_unpay));
        PendingRepaymentActivity pending = open(PendingRepaymentActivity.class);
        assertEquals("2", request("/kyh/v1/repay/duePay").getRequestUrl().queryParameter("limitType"));
        final View root = pending.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Winter coat");
            }
        });
        tap(root.findViewById(R.id.repayment_select_all));
        tap(root.findViewById(R.id.repayment_submit));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Credit: an account that has not applied yet gets the apply page; applying checks the payment
     * partner's account, then the face check, whose fields from the server go to the face SDK's page
     * (this test's own base data answer, answers/pay-credit-apply).
     */
    @Test
    public void aNewCreditApplicationChecksTheAccountAndOpensTheFaceCheck() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        final AnswerServer apply = new AnswerServer(new File(ANSWERS + "-credit-apply"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = apply.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? answers.dispatch(request) : answer;
            }
        });
        PayManager.initPaySdk(RuntimeEnvironment.getApplication()); // as the app's start does
        new PayPageLauncher().openPayCode(RuntimeEnvironment.getApplication());
        open(KuaiyiHuaEntryActivity.class);
        request("/kyh/v1/credit/billLimit");
        KuaiyiHuaEntryActivity start = open(KuaiyiHuaEntryActivity.class); // the apply page
        tap(start.findViewById(R.id.apply_start));
        request("/kyh/v1/credit/bandAccountByLhq");
        request("/kyh/v1/credit/sdkStream");

        FaceDetectionMainActivity face = open(FaceDetectionMainActivity.class);
        Request sent = face.getIntent().getParcelableExtra("requestEntity");
        assertEquals("M-100", sent.getMemberCode());
        assertEquals("MER-3", sent.getMerchantId());
        assertEquals("SRC-7", sent.getSourceId());
        assertEquals("ENV-1", sent.getDigitalEnvelope());
    }

    /** The face check opened without the caller's request ends at once with code 101. */
    @Test
    public void theFaceCheckWithoutARequestEndsWithCode101() throws Exception {
        PayManager.initPaySdk(RuntimeEnvironment.getApplication()); // as the app's start does
        FaceDetectionMainActivity face = Robolectric.buildActivity(FaceDetectionMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceDetectionMainActivity.class)).setup().get();
        assertTrue(face.isFinishing());
        assertEquals("101", shadowOf(face).getResultIntent().getStringExtra("sdkResponseCode"));
    }

    /** A pay result answered before any order detail was made still reaches the caller. */
    @Test
    public void aPayResultBeforeAnyOrderDetailReachesTheCaller() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS + "-paid")));
        final List<ResponseM287> results = new ArrayList<ResponseM287>();
        new PayOrderManager().recordPaymentResult("M-1", "O-7", "P-7", "",
                new ErrorToastRepository<ResponseM287>(null, false) {
                    @Override
                    public void onSuccess(ResponseM287 result) {
                        super.onSuccess(result);
                        results.add(result);
                    }
                });
        request("/sdkPay/orderPayResult");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    /** Credit: the main page's repayment history lists the records of the answer. */
    @Test
    public void theCreditRepaymentHistoryListsTheRecords() throws Exception {
        new PayPageLauncher().openPayCode(RuntimeEnvironment.getApplication());
        open(KuaiyiHuaEntryActivity.class);
        request("/kyh/v1/credit/billLimit");
        KuaiyiHuaEntryActivity main = open(KuaiyiHuaEntryActivity.class);
        tap(main.findViewById(R.id.kyh_repay_history));
        KuaiyihuaRepaymentRecordActivity records = open(KuaiyihuaRepaymentRecordActivity.class);
        assertEquals("-1", request("/kyh/v1/repay/payHistory").getRequestUrl().queryParameter("lastRowNum"));
        final View root = records.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "November bill");
            }
        });
    }

    /**
     * Pocket money's bills, as a finance page's module entry opens them, list the answer's bills; a
     * bill opens its detail with its order number.
     */
    @Test
    public void thePocketBillsListTheBillsAndOneOpensItsDetail() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/finance.html").toString());
        call(open(H5Activity.class), "common.financialModuleEntry", "{\"enterType\":24}"); // the security records
        FFSimpleFragmentUI bills = open(FFSimpleFragmentUI.class);
        request("/ffan/v1/pocketMoney/transactions");
        final View root = bills.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Payment"); // the bill's type 2, by billing_transaction_description
            }
        });
        View row = find(root, "Payment");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        FFSimpleFragmentUI detail = open(FFSimpleFragmentUI.class);
        RecordedRequest order = request("/ocard-xapi/v1/balance/order");
        String form = "&" + order.getRequestUrl().query() + "&" + order.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("=PB-7&") && form.contains("=OUT-7&"));
        final View page = detail.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(page, "PB-7");
            }
        });
    }

    /**
     * The card manager's citizen card list: a card manager link opens the manager, its bus card
     * row the list of the answer's bound cards (with the add button, as one card is unbound); a
     * card opens its detail.
     */
    @Test
    public void theCardManagerListsTheBoundCitizenCards() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CardManagerActivity.class.getName(), sent.getComponent().getClassName());
        CardManagerActivity manager = Robolectric.buildActivity(CardManagerActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        manager.findViewById(R.id.layout_bus_card).performClick();
        sent = shadowOf(manager).getNextStartedActivity();
        assertEquals(CitizenCardManageActivity.class.getName(), sent.getComponent().getClassName());
        CitizenCardManageActivity screen = Robolectric.buildActivity(CitizenCardManageActivity.class, sent).setup().get();

        assertEquals("galvalio", request("/puc/v1/cardBinder").getRequestUrl().queryParameter("source"));
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "31000010001");
            }
        });
        assertTrue(!shows(root, "Unbound card"));
        assertTrue(root.findViewById(R.id.add_bank_card_btn).isShown());

        View card = find(root, "31000010001");
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        assertEquals(BusCardDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The SIM bus card: the card manager's SIM row sends the SIM card's number for the server's
     * judgement; a supported online card opens the guide the first time, and its button the SIM
     * card page with the judgement, which asks to install the SIM card service the phone lacks.
     */
    @Test
    public void theSimBusCardRowJudgesTheSimAndLeadsThroughTheGuide() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimSerialNumber("8986001234567890123");
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        CardManagerActivity manager = open(CardManagerActivity.class);
        tap(manager.findViewById(R.id.layout_sim_bus_card));
        assertEquals("8986001234567890123", request("/ffan/v1/card/simJudge").getRequestUrl().queryParameter("mobile"));

        final Activity host = manager;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(manager).getNextStartedActivity();
        Activity guide = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName())
                .asSubclass(Activity.class), sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide.findViewById(R.id.for_detail_btn));
        assertTrue(guide.isFinishing());

        sent = shadowOf(guide).getNextStartedActivity();
        assertEquals(JudgeSimCardActivity.class.getName(), sent.getComponent().getClassName());
        JudgeSimCardActivity judge = Robolectric.buildActivity(JudgeSimCardActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beijing", ((SimCardJudgeModel) judge.getIntent().getSerializableExtra("simCardJudgeModel")).getData().getCityname());
        assertNotNull(dialogShowing(judge, "sim bus card install tip"));
    }

    /**
     * Zhongyintong: the one-card link's entry (on a phone that can pay by NFC card emulation) asks
     * for the user's card data; an active card opens its detail page with the card, which asks for
     * the card's pay bank card; its settings open the card's settings and their password page, whose
     * change row sends the passwords typed on the password keyboard.
     */
    @Test
    public void theZhongyintongEntryOpensTheDetailOfTheUsersActiveCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        Activity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // the page of the link
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(h5), null,
                Uri.parse(GalvalioScheme.WANDAAPP.getString() + "://FFOneCard/onecardZhongyintong")));
        ZhongyinTongEnterActivity enter = Robolectric.buildActivity(ZhongyinTongEnterActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        request("/ocard-xapi/v1/zyt/cardData");
        final Activity host = enter;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(enter).getNextStartedActivity();
        assertEquals(com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongVirtualCardDetailFragment.class.getName(),
                sent.getStringExtra("fragment_name"));
        ZhongyinTongBaseDataModel.Data card = (ZhongyinTongBaseDataModel.Data) sent.getBundleExtra("fragment_args").getSerializable("zyt_base_data");
        assertEquals("6200123412341234", card.getZytCardNo());
        ZhongyinTongEnterActivity detail = Robolectric.buildActivity(ZhongyinTongEnterActivity.class, sent).setup().get();
        request("/ocard-xapi/v1/zyt/payBankCard");

        // the detail's settings open the card's settings, whose password row opens its password page
        tap(detail.findViewById(R.id.setting));
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZhongyinTongSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("6200123412341234", settings.getStringExtra("virtual_card_number"));
        ZhongyinTongSettingActivity page = Robolectric.buildActivity(ZhongyinTongSettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(page.findViewById(R.id.reset_trade_pwd));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof com.galvalio.pay.fragment.ZhongyinTongPasswordSettingFragment);

        // its change row: the old password and the new one twice, typed on the password keyboard, go to the server
        View change = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        tap(change.findViewById(R.id.reset_trade_pwd));
        View modify = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        String[] typed = {"135790", "246810", "246810"};
        int[] rows = {R.id.old_trade_pwd, R.id.new_trade_pwd, R.id.renew_trade_pwd};
        for (int i = 0; i < rows.length; i++) {
            tap(modify.findViewById(rows[i]));
            PayPasswordDialog keyboard = (PayPasswordDialog) page.getSupportFragmentManager().findFragmentByTag("mPayPasswordDialog");
            for (String digit : typed[i].split("")) {
                keyboard.getView().findViewWithTag(digit).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(modify.findViewById(R.id.confirm));
        String form = "&" + request("/ocard-xapi/v1/zyt/changePasswd").getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&oldPass=135790&") && form.contains("&newPass=246810&") && form.contains("&newPassRe=246810&"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "zyt modify trade pwd success".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * My bank cards: the page shows the card count and pocket money of the account's answer; its
     * bank card row leads through the card manager to the list of the cards the server counts.
     */
    @Test
    public void myBankCardsShowTheCountAndOpenTheCardList() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        MyBankCardActivity.start(start);
        MyBankCardActivity screen = Robolectric.buildActivity(MyBankCardActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();

        request("/ocard-xapi/v2/ffan/ocard");
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "2");
            }
        });
        assertTrue(shows(root, "price marker25.50"));

        screen.findViewById(R.id.bank_card_layout).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CardManagerActivity.class.getName(), sent.getComponent().getClassName());
        CardManagerActivity manager = Robolectric.buildActivity(CardManagerActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        manager.findViewById(R.id.layout_bank_card).performClick();
        request("/ocard-xapi/v1/ffan/bankCards");
        final Activity cards = manager;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(cards).peekNextStartedActivity();
                return next != null && MyBankCardListActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    /**
     * Adding a bank card from the card list: the card number page fills the real name the server
     * knows; the number typed goes to the server's bank check, and the answer's bank shows on the
     * card's information page.
     */
    @Test
    public void aBankCardAddedFromTheListIsCheckedForItsBank() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if ("/pay/v2/userInfos/u1001".equals(request.getRequestUrl().encodedPath())) { // a real name by identity card
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\",\"data\":{\"memberName\":\"Test User\","
                            + "\"idCard\":\"110101199001010011\",\"idCardType\":0}}");
                }
                return answers.dispatch(request);
            }
        });
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/cardManager")));
        CardManagerActivity manager = open(CardManagerActivity.class);
        manager.findViewById(R.id.layout_bank_card).performClick();
        final Activity from = manager;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        final MyBankCardListActivity list = Robolectric.buildActivity(MyBankCardListActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View add = list.findViewById(R.id.add_bank_card_btn);
                return add != null && add.isShown();
            }
        });
        tap(list.findViewById(R.id.add_bank_card_btn));
        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), sent.getComponent().getClassName());
        final AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, sent).setup().get();

        request("/pay/v2/userInfos/u1001");
        final EditText name = (EditText) add.findViewById(R.id.et_name);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Test User".equals(name.getText().toString());
            }
        });
        ((EditText) add.findViewById(R.id.et_bank_card_number)).setText("6222020200112233");
        shadowOf(Looper.getMainLooper()).idle();
        tap(add.findViewById(R.id.btn_next_step));
        assertEquals("6222020200112233", request("/pay/v2/getBankInfo").getRequestUrl().queryParameter("bankCardNo"));
        final View root = add.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Bank of Test");
            }
        });
    }

    /**
     * A page link: the H5 page's call to the pay bridge (galvalio.cashier.goToFFPayCashier) opens
     * the cashier with the page's order, whose way to pay comes from the server.
     */
    @Test
    public void aPagesCallOpensTheCashierWithItsOrder() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/order.html").toString());
        call(open(H5Activity.class), "galvalio.cashier.goToFFPayCashier",
                "{\"productName\":\"Coffee\",\"orderAmount\":\"1800\",\"tradeOrderId\":\"T-9\",\"payOrderId\":\"P-9\"}");

        FfpayCashierActivity screen = open(FfpayCashierActivity.class);
        RecordedRequest channel = request("/pay/v1/xapi/1017/cashier/defult");
        assertEquals("1800", channel.getRequestUrl().queryParameter("amount"));
        assertEquals("T-9", channel.getRequestUrl().queryParameter("tradeOrderNo"));
        assertEquals("P-9", channel.getRequestUrl().queryParameter("payOrderNo"));
        assertEquals("price float value 18.00",
                ((TextView) screen.findViewById(R.id.ffpay_cashier_amount_text)).getText().toString());
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bank of Test debit 6789".equals(channelItem.getMinorText().getText().toString());
            }
        });
    }

    /**
     * A page's bus card recharge call (galvalio.card.goToBusCardRecharge), made after its order is
     * paid: the recharge order is asked of the server by the page's number, and the card reader
     * page opens with it while the page closes.
     */
    @Test
    public void aPagesBusCardRechargeCallOpensTheReaderWithTheServersOrder() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/order.html").toString());
        H5Activity page = open(H5Activity.class);
        call(page, "galvalio.card.goToBusCardRecharge", "{\"indexNo\":\"BO-3\",\"indexType\":\"0\"}");
        RecordedRequest order = request("/ffan/v1/card/order");
        String form = "&" + order.getRequestUrl().query() + "&" + order.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("=BO-3&"));
        com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity reader =
                open(com.galvalio.ps.sub.buscard.activity.BusCardQueryAndRechargeActivity.class);
        assertEquals("BO-3", ((com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel.Data)
                reader.getIntent().getSerializableExtra("recharge_order")).getOrderNo());
        assertTrue(page.isFinishing());
    }

    /**
     * An H5 page's menu call (common.autoMenuShow) puts its items on the right of the title bar; a
     * tap on one hands the item's key back to the page. A call that hides the menu clears them.
     */
    @Test
    public void aPagesMenuCallShowsItsItemsAndATapAnswersTheirKey() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/order.html").toString());
        H5Activity page = open(H5Activity.class);
        BridgeWebView webView = call(page, "common.autoMenuShow",
                "{\"show\":true,\"menuList\":[{\"title\":\"Share\",\"key\":\"k-share\"},{\"title\":\"Help\",\"key\":\"k-help\"}]}");
        View root = page.getWindow().getDecorView();
        assertTrue(shows(root, "Share") && shows(root, "Help"));

        webView.setJsBridgeInited(true); // the page's bridge script has loaded
        tap(find(root, "Help"));
        String answer = URLDecoder.decode(shadowOf(webView).getLastLoadedUrl(), "UTF-8");
        assertTrue(answer, answer.contains("cb_call") && answer.contains("k-help") && !answer.contains("k-share"));

        call(page, "common.autoMenuShow", "{\"show\":false}");
        assertTrue(!shows(root, "Share"));
    }

    /**
     * Finance: an H5 page's module entry call for the bills (enterType 41) opens the credit
     * doctor's order list, which lists the orders of the server's answer.
     */
    @Test
    public void theFinanceEntryForTheBillsListsTheOrders() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/finance.html").toString());
        H5Activity page = open(H5Activity.class);
        call(page, "common.financialModuleEntry", "{\"enterType\":41}");
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(AllOrderListFragment.class.getName(), sent.getStringExtra("simple_fragment_class"));
        FFSimpleFragmentUI bills = Robolectric.buildActivity(FFSimpleFragmentUI.class, sent).setup().get();
        assertEquals("-1", request("/kyh/v1/repay/creditOrder").getRequestUrl().queryParameter("lastRowNum"));
        final View root = bills.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Winter coat");
            }
        });
    }

    /**
     * The identity check an H5 page asks for (common.uploadIdCard): the upload page shows the
     * page's title and tip; with both sides of the card picked from the gallery its button sends
     * both pictures, and the server's success goes back to the page.
     */
    @Test
    public void anIdCardAskedForByAPageIsUploadedAndTheSuccessAnswered() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/finance.html").toString());
        H5Activity page = open(H5Activity.class);
        BridgeWebView webView = call(page, "common.uploadIdCard",
                "{\"title\":\"Your ID card\",\"describe\":\"Both sides, please\",\"changeDec\":\"Ready to send\"}");
        Intent ask = shadowOf(page).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask);
        shadowOf(controller.get()).setCallingActivity(page.getComponentName());
        Activity upload = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = upload.getWindow().getDecorView();
        assertTrue(shows(root, "Both sides, please"));

        File picture = new File(upload.getCacheDir(), "side.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ResolveInfo galleryApp = new ResolveInfo(); // a gallery app on the phone
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "test.gallery";
        galleryApp.activityInfo.name = "test.gallery.Pick";
        shadowOf(upload.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), galleryApp);
        for (int side : new int[] {R.id.front_image_layout, R.id.reverse_image_layout}) {
            tap(upload.findViewById(side));
            tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery));
            Intent gallery = shadowOf(upload).getNextStartedActivity();
            shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(root, "Ready to send"));
        tap(upload.findViewById(R.id.pocket_add_idcard_image_confirm));

        assertEquals("POST", request("/ocard-xapi/v1/bill99/identityCardPass").getMethod());
        final Activity done = upload;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        webView.setJsBridgeInited(true); // the page's bridge script has loaded
        shadowOf(page).receiveResult(ask, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String answer = URLDecoder.decode(shadowOf(webView).getLastLoadedUrl(), "UTF-8");
        assertTrue(answer, answer.contains("success"));
    }

    /**
     * A page's general pay call (galvalio.cashier.goToGeneralPay): for a user the server knows by
     * real name, the payment partner's pay page opens with the page's order and merchant, asks its
     * server for that order and, on the server's answer, shows the order's detail with the shop.
     */
    @Test
    public void aPagesGeneralPayCallOpensThePartnersPayPageWithTheOrder() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/order.html").toString());
        H5Activity page = open(H5Activity.class);
        call(page, "galvalio.cashier.goToGeneralPay", "{\"payOrderId\":\"P-7\",\"merchantId\":\"M-1\","
                + "\"businessName\":\"Test shop\",\"merchantOrderId\":\"O-7\",\"productCode\":\"P01\",\"appId\":\"A1\"}");
        request("/pay/v2/userInfos/u1001");
        final Activity host = page;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), sent.getComponent().getClassName());
        PayRequest order = sent.getParcelableExtra("pay");
        assertEquals("P-7", order.getBillOrderNo());
        assertEquals("M-1", order.getMerchantCode());
        final PayActivity pay = Robolectric.buildActivity(PayActivity.class, sent).setup().get();
        RecordedRequest asked = request("/sdkPay/order"); // the pay page asks its server for the order
        assertEquals("P-7", asked.getRequestUrl().queryParameter("billOrderNo"));
        assertEquals("M-1", asked.getRequestUrl().queryParameter("merchantCode"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(pay.getWindow().getDecorView(), "Test shop");
            }
        });
    }

    /**
     * Back pressed on the partner's pay page after its state was saved (the user left it) goes
     * back one page once the page is shown again, instead of failing.
     */
    @Test
    public void aBackPressedOnThePayPageAfterItsStateWasSavedGoesBackOnReturn() throws Exception {
        H5Activity.launch(RuntimeEnvironment.getApplication(), server.url("/pay/order.html").toString());
        H5Activity page = open(H5Activity.class);
        call(page, "galvalio.cashier.goToGeneralPay", "{\"payOrderId\":\"P-7\",\"merchantId\":\"M-1\","
                + "\"businessName\":\"Test shop\",\"merchantOrderId\":\"O-7\",\"productCode\":\"P01\",\"appId\":\"A1\"}");
        request("/pay/v2/userInfos/u1001");
        final Activity host = page;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        final PayActivity pay = controller.get();
        request("/sdkPay/order");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(pay.getWindow().getDecorView(), "Test shop");
            }
        });
        pay.addFragment(new android.support.v4.app.Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pay.getSupportFragmentManager().getBackStackEntryCount());

        controller.pause().stop().saveInstanceState(new Bundle());
        pay.onBackPressed();
        controller.restart().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pay.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(!pay.isFinishing());
    }

    /**
     * The finance link (FFOneCard/KuaiLiLai, no page given): for a user with a bound card the page
     * asks the server for the promotion and then for the partner's signed fields, and opens the
     * partner's page with the fields of the answer.
     */
    @Test
    public void theFinanceLinkOpensThePartnersPageWithTheSignedFields() throws Exception {
        Activity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get(); // the page of the link
        assertTrue(UrlRouter.getInstance().dispatch(new WebView(h5), null,
                Uri.parse(GalvalioScheme.WANDAAPP.getString() + "://FFOneCard/KuaiLiLai")));
        Intent sent = shadowOf(h5).getNextStartedActivity();
        assertEquals(KuaiLiLaiActivity.class.getName(), sent.getComponent().getClassName());
        final KuaiLiLaiActivity screen = Robolectric.buildActivity(KuaiLiLaiActivity.class, sent).setup().get();

        request("/ocard-xapi/v1/balance/promotion");
        String form = "&" + request("/ocard-xapi/v1/bill99/pkiEncrypt").getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&merchantCode=" + KuaiLiLaiH5Fragment.getMerchantCode() + "&"));
        final Bundle[] shown = new Bundle[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (android.support.v4.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof KuaiLiLaiH5Fragment && fragment.isAdded()) {
                        shown[0] = fragment.getArguments();
                    }
                }
                return shown[0] != null;
            }
        });
        assertEquals("ext-1", shown[0].getString("extendsion"));
        assertEquals("env-1", shown[0].getString("digitalEnvelope"));
        assertEquals("sign-1", shown[0].getString("signData"));
    }

    /** Sends the page's call to the bridge of the H5 page, as its script does; returns the page's web view. */
    private static BridgeWebView call(H5Activity page, String handler, String data) throws Exception {
        BaseH5Fragment h5 = null;
        for (android.support.v4.app.Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof BaseH5Fragment) {
                h5 = (BaseH5Fragment) shown;
            }
        }
        BridgeWebView webView = h5.getBridgeWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        BridgeMessage call = new BridgeMessage();
        call.setHandlerName(handler);
        call.setData(data);
        call.setCallbackId("cb_call");
        client.shouldOverrideUrlLoading(webView, "wanda://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(webView, "wanda://return/_fetchQueue/" + URLEncoder.encode("[" + call.toJson() + "]", "UTF-8"));
        shadowOf(Looper.getMainLooper()).idle();
        return webView;
    }

    /**
     * Pocket money's recharge, for a user the server says has no pay password yet, opens the page
     * that sets one (the pay.sub page, over its own password input).
     */
    @Test
    public void rechargingPocketMoneyWithoutAPayPasswordOpensThePageThatSetsOne() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        PocketMoneyActivity pocket = open(PocketMoneyActivity.class);
        request("/ocard-xapi/v2/balance/home");
        final View recharge = pocket.findViewById(R.id.pocket_recharge);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recharge.isEnabled() && recharge.isShown();
            }
        });

        recharge.performClick();
        assertEquals("GET", request("/ucenter/v2/users/u1001/payPwds").getMethod());
        com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity password =
                open(com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity.class);
        assertTrue(shows(password.getWindow().getDecorView(), "pay set pay password header text"));
    }

    /**
     * Pocket money's recharge for a user who has a pay password (the server answers 2006): the
     * recharge page shows the first card of the answer; the amount typed and the pay password go to
     * the server for that card, and its refusal opens the result page with the server's message.
     */
    @Test
    public void aPocketMoneyRechargeSendsTheAmountAndPasswordAndShowsTheRefusal() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getRequestUrl().encodedPath();
                if ("/ucenter/v2/users/u1001/payPwds".equals(path) && request.getRequestUrl().queryParameter("payPwd") == null
                        && !request.getBody().clone().readUtf8().contains("payPwd=")) { // the check, not the password's verification
                    return new MockResponse().setBody("{\"status\":2006,\"message\":\"pay password set\"}");
                } else if ("/pay/v2/bankCards".equals(path)) {
                    return new MockResponse().setBody("{\"status\":200,\"message\":\"ok\",\"data\":[{\"cardId\":\"c-5\","
                            + "\"bankCardNo\":\"6200005555667788\",\"bankName\":\"Bank of Test\",\"cardType\":2,\"defaultFlag\":1,"
                            + "\"limitBean\":{\"singleLimit\":500000,\"dayLimit\":1000000,\"monthlimit\":5000000}}]}");
                }
                return answers.dispatch(request);
            }
        });
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        final PocketMoneyActivity pocket = open(PocketMoneyActivity.class);
        final View recharge = pocket.findViewById(R.id.pocket_recharge);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recharge.isEnabled() && recharge.isShown();
            }
        });
        recharge.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(pocket).peekNextStartedActivity() != null;
            }
        });
        Intent sent = shadowOf(pocket).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), sent.getComponent().getClassName());
        final RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, sent).setup().get();
        assertEquals("2", request("/pay/v2/bankCards").getRequestUrl().queryParameter("queryType"));
        waitFor(visible(page.findViewById(R.id.m_recharge_view)));
        ((EditText) page.findViewById(R.id.recharge_money_input)).setText("12.34");
        tap(page.findViewById(R.id.recharge_money_btn_next_step));

        Intent ask = shadowOf(page).getNextStartedActivity();
        Activity password = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        ((EditText) password.findViewById(R.id.et_password_content)).setText("135790");
        waitFor(password::isFinishing); // the password is checked with the server first
        shadowOf(page).receiveResult(ask, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        String form = "&" + request("/ocard-xapi/v1/balance/recharge").getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&amount=1234&") && form.contains("&cardId=c-5&"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargedActivity.class.getName(), result.getComponent().getClassName());
        String extras = result.getExtras().toString();
        assertTrue(extras, extras.contains("the bank refused the recharge"));
    }

    /**
     * Pocket money's withdraw: the page shows the account's debit card; the amount typed and the
     * pay password given on the password page are sent to the server for that card.
     */
    @Test
    public void aPocketMoneyWithdrawSendsTheAmountAndPasswordForTheCard() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        PocketMoneyActivity pocket = open(PocketMoneyActivity.class);
        request("/ocard-xapi/v2/balance/home");
        final View withdraw = pocket.findViewById(R.id.pocket_withdraw);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isEnabled() && withdraw.isShown();
            }
        });
        withdraw.performClick();
        final Activity page = open(com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawActivity.class);
        assertEquals("2", request("/ocard-xapi/v1/balance/bankCards").getRequestUrl().queryParameter("cardType"));
        waitFor(visible(page.findViewById(R.id.ll_withdraw_root)));
        ((EditText) page.findViewById(R.id.et_withdraw_amount)).setText("12.34");
        tap(page.findViewById(R.id.btn_withdraw_confirm));

        Intent ask = shadowOf(page).getNextStartedActivity();
        Activity password = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        ((EditText) password.findViewById(R.id.et_password_content)).setText("135790");
        waitFor(password::isFinishing); // the password is checked with the server first
        shadowOf(page).receiveResult(ask, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        String form = "&" + request("/ocard-xapi/v1/balance/withDraw").getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&amount=1234&") && form.contains("&cardId=c-1&"));
        waitFor(page::isFinishing); // the answer goes to the result page
    }

    /**
     * Pocket money's withdraw: the card row opens the card change page, which lists the account's
     * debit cards with the one in use ticked; the card picked comes back to the withdraw.
     */
    @Test
    public void theWithdrawsCardRowListsTheCardsAndTakesTheOnePicked() throws Exception {
        assertTrue(PayUriHandler.handle(RuntimeEnvironment.getApplication(), Uri.parse("wandaapp://FFOneCard/pocketMoney")));
        PocketMoneyActivity pocket = open(PocketMoneyActivity.class);
        final View withdraw = pocket.findViewById(R.id.pocket_withdraw);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isEnabled() && withdraw.isShown();
            }
        });
        withdraw.performClick();
        final Activity page = open(com.galvalio.pay.sub.pocketmoney.activity.PocketWithdrawActivity.class);
        waitFor(visible(page.findViewById(R.id.ll_withdraw_root)));
        tap(page.findViewById(R.id.rl_withdraw_bank));

        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals("c-1", ask.getStringExtra("my_bank_card_id"));
        final Activity change = Robolectric.buildActivity(com.galvalio.pay.sub.pocketmoney.activity.RechargeChangeCardActivity.class, ask)
                .setup().get();
        assertEquals("2", request("/ocard-xapi/v1/balance/bankCards").getRequestUrl().queryParameter("cardType"));
        final String bank = " " + change.getString(R.string.pocket_money_recharge_bank_text) + "("
                + change.getString(R.string.pocket_money_recharge_end_bank_no);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(change.getWindow().getDecorView(), "Second Bank" + bank + "4455)");
            }
        });
        View inUse = find(change.getWindow().getDecorView(), "Bank of Test" + bank + "6789)");
        assertEquals(View.VISIBLE, ((View) inUse.getParent()).findViewById(R.id.recharge_gray_next).getVisibility());
        pick(find(change.getWindow().getDecorView(), "Second Bank" + bank + "4455)"));
        assertTrue(change.isFinishing());

        shadowOf(page).receiveResult(ask, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(page.getWindow().getDecorView(), "Second Bank " + change.getString(R.string.pocket_money_recharge_bank_text)
                + " (" + change.getString(R.string.pocket_money_recharge_end_bank_no) + "4455)"));
    }

    /**
     * A payment the server answers as paid (this test's own answer; the shared answers say unpaid)
     * closes the cashier and opens the pay success page for the order with the result.
     */
    @Test
    public void aPaidOrderOpensThePaySuccessPage() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        final AnswerServer paid = new AnswerServer(new File(ANSWERS + "-paid"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = paid.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? answers.dispatch(request) : answer;
            }
        });
        final FfpayCashierActivity screen = openCashierForAnOrder();
        tap(screen.findViewById(R.id.ffpay_cashier_summit_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.et_password_content) != null;
            }
        });
        ((EditText) screen.findViewById(R.id.et_password_content)).setText("135790");
        request("/pay/v1/balancePay");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaySuccessH5Activity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.contains("/app/pay/paysuccess") && url.contains("payOrderNo=P200"));
        String result = next.getStringExtra(PaySuccessH5Activity.EXTRA_RESULT_JSON);
        assertTrue(result, result.contains("\"payAmount\":\"2550\"") && result.contains("\"billOrderNo\":\"P200\""));
        assertTrue(screen.isFinishing());
    }

    /**
     * The phone check: a payment the server holds for it opens the cashier's phone check dialog;
     * the six-digit code typed there is sent with the payment again.
     */
    @Test
    public void aPaymentHeldForThePhoneCheckIsSentAgainWithTheSmsCode() throws Exception {
        final AnswerServer answers = new AnswerServer(new File(ANSWERS));
        final AnswerServer held = new AnswerServer(new File(ANSWERS + "-phone-check"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = held.dispatch(request);
                return answer.getStatus().contains(" 404 ") ? answers.dispatch(request) : answer;
            }
        });
        CreateOrderInfo order = new CreateOrderInfo(1, 1, 1, 1, "13800000000");
        order.setOrderId("T100");
        order.setPayOrderId("P200");
        order.setRealPayAmount(25.5);
        ArrayList<CreateOrderInfo> orders = new ArrayList<CreateOrderInfo>();
        orders.add(order);
        new PayPageLauncher().openOrderPayment(RuntimeEnvironment.getApplication(), orders);
        final FfpayCashierActivity screen = open(FfpayCashierActivity.class);
        request("/pay/v1/xapi/1017/cashier/defult");
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bank of Test debit 6789".equals(channelItem.getMinorText().getText().toString());
            }
        });
        tap(screen.findViewById(R.id.ffpay_cashier_summit_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.et_password_content) != null;
            }
        });
        ((EditText) screen.findViewById(R.id.et_password_content)).setText("135790");
        request("/pay/v1/balancePay");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog") != null;
            }
        });
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog")
                instanceof com.galvalio.pay.sub.main.dialog.FfpayVerifyPhoneDialog); // the copy built
        View dialog = ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("FfpayVerifyPhoneDialog")).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_sms_verify_code)).setText("246");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.findViewById(R.id.btn_confirm).isEnabled()); // a short code is not sent
        ((EditText) dialog.findViewById(R.id.et_sms_verify_code)).setText("246813");
        shadowOf(Looper.getMainLooper()).idle();
        final android.support.v4.app.Fragment first = screen.getSupportFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertTrue(request("/pay/v1/balancePay").getBody().readUtf8().contains("246813"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog") != first;
            }
        }); // the server holds it again
    }

    /** A trade record's detail, as its list row opens it, shows the server's record and its refund. */
    @Test
    public void aTradeRecordsDetailShowsItsRefund() throws Exception {
        MyBankCardTradeRecordDetailActivity.launch(RuntimeEnvironment.getApplication(), "PAY-1");
        MyBankCardTradeRecordDetailActivity screen = open(MyBankCardTradeRecordDetailActivity.class);

        assertEquals("PAY-1", request("/pay/v1/paymentInfos").getRequestUrl().queryParameter("paymentId"));
        final View root = screen.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "Coffee at Test plaza");
            }
        });
        assertTrue(shows(root, "R-1"));
    }

    /**
     * Binding a citizen card: the card manager's add button lists the kinds of card not yet bound;
     * the number typed for one is sent to the server, and the page of the bound card opens.
     */
    @Test
    public void aCitizenCardTypedOnTheBindPageIsBound() throws Exception {
        // the member's details, as the my page loads them after login (the bind page fills in the phone)
        GalvalioAccountManager2.getInstance().load(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GalvalioAccountManager.getInstance().getUserInfo() != null;
            }
        });
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), CitizenCardManageActivity.class);
        CitizenCardManageActivity manager = Robolectric.buildActivity(CitizenCardManageActivity.class, sent).setup().get();
        request("/puc/v1/cardBinder");
        final View root = manager.getWindow().getDecorView();
        waitFor(visible(root.findViewById(R.id.add_bank_card_btn)));
        tap(root.findViewById(R.id.add_bank_card_btn));
        BindCitizenCardListActivity kinds = Robolectric.buildActivity(BindCitizenCardListActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        final View list = kinds.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(list, "Unbound card");
            }
        });
        View kind = find(list, "Unbound card");
        while (!kind.hasOnClickListeners()) {
            kind = (View) kind.getParent();
        }
        tap(kind);

        BusCardBindActivity bind = Robolectric.buildActivity(BusCardBindActivity.class,
                shadowOf(kinds).getNextStartedActivity()).setup().get();
        BusCardBindView form = (BusCardBindView) bind.findViewById(R.id.bus_card_content);
        form.getmCardNumber().getEditText().setText("12345678");
        form.getmInputCode().getEditText().setText("123456");
        form.getmInputPicCode().getEditText().setText("ab12");
        shadowOf(Looper.getMainLooper()).idle();
        tap(bind.findViewById(R.id.btn_bind));
        RecordedRequest bound = request("/puc/v1/cardBinder");
        while (!"POST".equals(bound.getMethod())) {
            // the card lists behind ask for the bound cards again
            bound = request("/puc/v1/cardBinder");
        }
        assertTrue(bound.getBody().readUtf8().contains("12345678"));
        final Activity form2 = bind;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form2.isFinishing();
            }
        });
        assertEquals(BindCitizenCardSuccessActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    /** The citizen card manager's title button opens the recharge records of the answer. */
    @Test
    public void theCardManagersRechargeRecordsListTheServersOrders() throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), CitizenCardManageActivity.class);
        CitizenCardManageActivity manager = Robolectric.buildActivity(CitizenCardManageActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View records = find(manager.getWindow().getDecorView(), "recharge record");
        tap(records);
        Intent next = shadowOf(manager).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();

        request("/ffan/v1/card/orders");
        final View root = list.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(root, "City bus card recharge");
            }
        });
        assertTrue(shows(root, "30.00"));
    }

    /**
     * The bus card balance search: a card held to the phone that no city's reader knows gets the
     * page's "read failed" tip.
     */
    @Test
    public void aCardNoCityReaderKnowsGetsTheReadFailedTip() throws Exception {
        BusCardBalanceSearchActivity.launch(RuntimeEnvironment.getApplication());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BusCardBalanceSearchActivity> search =
                Robolectric.buildActivity(BusCardBalanceSearchActivity.class, sent).setup();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        search.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        shadowOf(Looper.getMainLooper()).idle();

        android.support.v4.app.DialogFragment tip = (android.support.v4.app.DialogFragment) search.get()
                .getSupportFragmentManager().findFragmentByTag(BusCardBalanceSearchActivity.class.getName());
        assertTrue(shows(tip.getDialog().getWindow().getDecorView(), "bus card read card fail"));
    }

    /**
     * The bus card balance search: a Beijing card held to the phone is read by the Beijing reader
     * and its balance (wallet less overdraft) is shown.
     */
    @Test
    public void aBeijingCardHeldToThePhoneShowsItsBalance() throws Exception {
        Card.answers.addAll(Arrays.asList("9000", "9000", "1000000000123456" + "9000", "2024010120341231" + "9000",
                "00000064" + "9000", "9000", "000004D2" + "9000"));
        BusCardBalanceSearchActivity.launch(RuntimeEnvironment.getApplication());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BusCardBalanceSearchActivity> search =
                Robolectric.buildActivity(BusCardBalanceSearchActivity.class, sent).setup();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        search.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        shadowOf(Looper.getMainLooper()).idle();

        View root = search.get().getWindow().getDecorView();
        assertTrue(shows(root, "11.34")); // 12.34 in the wallet, 1.00 overdrawn
        assertTrue(shows(root, "nfc card beijing"));
    }

    /**
     * The bus card balance search: a Shanghai card (no Beijing application) is read by the Shanghai
     * reader, its valid dates pass the check and its balance is shown.
     */
    @Test
    public void aShanghaiCardHeldToThePhoneShowsItsBalance() throws Exception {
        Card.answers.addAll(Arrays.asList("6A82", "9000",
                "00000000000000000000000000000000" + "0001E240" + "2024010120341231" + "9000", "000004D2" + "9000"));
        BusCardBalanceSearchActivity.launch(RuntimeEnvironment.getApplication());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BusCardBalanceSearchActivity> search =
                Robolectric.buildActivity(BusCardBalanceSearchActivity.class, sent).setup();
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        search.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        shadowOf(Looper.getMainLooper()).idle();

        View root = search.get().getWindow().getDecorView();
        assertTrue(shows(root, "12.34"));
        assertTrue(shows(root, "nfc card shanghai"));
    }

    /**
     * Recharging a Beijing card: the card detail's recharge finds a paid order not yet written to
     * the card and goes on with it; the card held to the phone is read again before the write,
     * and the write, which needs a load key no request serves, ends in the offline-handling result.
     */
    @Test
    public void aPendingRechargeReadsTheCardAgainAndEndsOffline() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        CitizenCardManageActivity manager = Robolectric.buildActivity(CitizenCardManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitizenCardManageActivity.class)).setup().get();
        final View list = manager.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(list, "1000000000123456");
            }
        });
        View row = find(list, "1000000000123456");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        BusCardDetailActivity detail = Robolectric.buildActivity(BusCardDetailActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.rl_recharge));
        RecordedRequest pending = request("/ffan/v1/card/pendingOrder");
        String form = "&" + pending.getRequestUrl().query() + "&" + pending.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&cardType=3&"));
        final BusCardDetailActivity host = detail;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShowing(host, "bus card recharge go on") != null;
            }
        });
        tap(dialogShowing(detail, "bus card recharge go on"));

        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("recharge", sent.getStringExtra("extra.TYPE"));
        final ActivityController<BusCardBalanceSearchActivity> recharge =
                Robolectric.buildActivity(BusCardBalanceSearchActivity.class, sent).setup();
        String[] beijing = {"9000", "9000", "1000000000123456" + "9000", "2024010120341231" + "9000",
                "00000000" + "9000", "9000", "000004D2" + "9000"};
        Card.answers.addAll(Arrays.asList(beijing)); // the read of the tap
        Card.answers.addAll(Arrays.asList(beijing)); // the read again before the write
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        recharge.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShowing(recharge.get(), "bus card need offline handle") != null;
            }
        });
        assertTrue(Card.answers.isEmpty());
    }

    /**
     * The bus card balance search, open for a query, takes a recharge order sent to it (as the
     * card detail's pending order does): the card held to the phone then goes to that order's
     * write, which ends in the offline-handling result.
     */
    @Test
    public void theOpenBalanceSearchTakesARechargeOrderSentToIt() throws Exception {
        BusCardBalanceSearchActivity.launch(RuntimeEnvironment.getApplication());
        final ActivityController<BusCardBalanceSearchActivity> search = Robolectric.buildActivity(
                BusCardBalanceSearchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        BusCardBalanceSearchActivity.startRecharge(RuntimeEnvironment.getApplication(), GsonProvider.getGson().fromJson(
                "{\"status\":200,\"data\":{\"orderNo\":\"R-1\",\"cardType\":\"3\",\"cardNo\":\"1000000000123456\",\"transAmount\":\"50.00\"}}",
                com.galvalio.pay.sub.card.model.RechargeOrderDetailModel.class));
        search.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String[] beijing = {"9000", "9000", "1000000000123456" + "9000", "2024010120341231" + "9000",
                "00000000" + "9000", "9000", "000004D2" + "9000"};
        Card.answers.addAll(Arrays.asList(beijing)); // the read of the tap
        Card.answers.addAll(Arrays.asList(beijing)); // the read again before the write
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        search.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShowing(search.get(), "bus card need offline handle") != null;
            }
        });
        assertTrue(Card.answers.isEmpty());
    }

    /** The view showing the text in one of the activity's dialogs, or null. */
    private static TextView dialogShowing(android.support.v4.app.FragmentActivity activity, String text) {
        List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>(
                activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            android.support.v4.app.Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
            if (fragment instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                TextView found = find(((android.support.v4.app.DialogFragment) fragment).getDialog()
                        .getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The card held to the phone: answers the reader's commands in turn, then as Robolectric's IsoDep. */
    @Implements(IsoDep.class)
    public static class Card extends ShadowIsoDep {
        static final Deque<String> answers = new ArrayDeque<String>();

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) throws IOException {
            if (answers.isEmpty()) {
                return super.transceive(command);
            }
            String hex = answers.poll();
            byte[] reply = new byte[hex.length() / 2];
            for (int i = 0; i < reply.length; i++) {
                reply[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return reply;
        }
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
     * A scanned cashier code opens the cashier with the order the server gives for its trade (its
     * detail row shows the order); paying it sends the code's trade and token to the server, whose
     * refusal opens the result page with its message.
     */
    @Test
    public void aScannedCashierCodeOpensTheCashierWithTheServersOrder() throws Exception {
        QrcodeResult scanned = GsonProvider.getGson().fromJson("{\"status\":200,\"data\":{\"result\":\"SUCCESS\","
                + "\"bizMode\":\"ffanpay_cashier\",\"bizContent\":{\"tradeNo\":\"S-1\",\"outTradeNo\":\"O-1\"}}}", QrcodeResult.class);
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new ScanCodeResultHandler().handleQrcodeResult(scanner, "b-1", scanned));
        Intent sent = shadowOf(scanner).getNextStartedActivity();
        final FfpayCashierActivity screen = Robolectric.buildActivity(FfpayCashierActivity.class, sent).setup().get();

        RecordedRequest channel = request("/paybs/v1/cashier/defult");
        String form = "&" + channel.getBody().readUtf8() + "&";
        assertTrue(form, form.contains("&tradeNo=S-1&") && form.contains("&outTradeNo=O-1&"));
        final TextView amount = (TextView) screen.findViewById(R.id.ffpay_cashier_amount_text);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "price float value 18.00".equals(amount.getText().toString());
            }
        });
        FfpayItemView details = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_details_item);
        assertEquals("Coffee at Test plaza", details.getMinorText().getText().toString());

        // paying the scanned order: the payment of the code's trade goes to the server, unpaid
        tap(screen.findViewById(R.id.ffpay_cashier_summit_btn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.et_password_content) != null;
            }
        });
        ((EditText) screen.findViewById(R.id.et_password_content)).setText("135790");
        String pay = "&" + request("/paybs/v1/pay").getBody().readUtf8() + "&";
        assertTrue(pay, pay.contains("&tradeNo=S-1&") && pay.contains("&payToken=tok-1&"));
        FfPayPayFailActivity fail = open(FfPayPayFailActivity.class);
        assertTrue(shows(fail.getWindow().getDecorView(), "not paid: the card was refused"));
    }

    /**
     * The pay finish page, opened with the paid result the way the pay dialogs open it: it shows
     * the amounts, the order and the way paid, asks for the store's lottery, draws the scratch
     * card's prize and hands the result back on leaving.
     */
    @Test
    public void theFinishPageShowsThePaidResultAndDrawsTheScratchCard() throws Exception {
        PayResultModel paid = GsonProvider.getGson().fromJson("{\"status\":200,\"data\":{\"orderId\":\"T100\","
                + "\"payInstructId\":\"I300\",\"realPayAmount\":\"900\",\"deductionAmount\":\"100\","
                + "\"payTime\":\"20261214103000\",\"payChannel\":\"\",\"storeIds\":\"S9\"}}", PayResultModel.class);
        PayFinishActivity.start(RuntimeEnvironment.getApplication(), paid, 0, "order-extra");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final PayFinishActivity screen = Robolectric.buildActivity(PayFinishActivity.class, sent).setup().get();

        String form = request("/mop/v1/app/lottery/activity").getRequestUrl().query();
        assertTrue(form, form.contains("bizSource=920pay") && form.contains("storeId=S9"));
        assertEquals("T100", ((TextView) screen.findViewById(R.id.pay_order_id)).getText().toString());
        assertEquals("I300", ((TextView) screen.findViewById(R.id.pay_instruct_id)).getText().toString());
        assertEquals("2026-12-14 10:30:00", ((TextView) screen.findViewById(R.id.pay_success_time)).getText().toString());
        assertEquals(screen.getString(R.string.galvalio_metrocard_balance_pay), ((TextView) screen.findViewById(R.id.pay_type)).getText().toString());
        assertEquals("pay amount 10.00", ((TextView) screen.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("pay amount 1.00", ((TextView) screen.findViewById(R.id.tv_discount_money)).getText().toString());
        assertEquals("pay amount 9.00", ((TextView) screen.findViewById(R.id.tv_real_pay_money)).getText().toString());
        waitFor(visible(screen.findViewById(R.id.gua_gua_container)));

        // scratched far enough: the card's own listener draws the prize
        com.galvalio.o2o.business.sales.view.GuaGuaKaView.ScratchListener scratched = ReflectionHelpers.getField(
                screen.findViewById(R.id.scratch_out_view), "touchListener");
        scratched.onScratchComplete();
        String draw = request("/mop/v1/app/lottery/draw").getBody().readUtf8();
        assertTrue(draw, draw.contains("orderId=T100") && draw.contains("bizSource=920pay"));
        final TextView award = (TextView) screen.findViewById(R.id.award_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "A coupon of 5 yuan".equals(award.getText().toString());
            }
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.award_look).getVisibility());

        final List<Intent> results = new ArrayList<Intent>();
        android.support.v4.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        results.add(intent);
                    }
                }, new android.content.IntentFilter("com.mirero.pay.RESPONSE"));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        com.mirero.pay.WandaPayResp answer = results.get(0).getParcelableExtra("payResult");
        assertEquals("T100", answer.mOrderId);
        assertEquals("order-extra", answer.mExtraStringData);
        assertTrue(screen.isFinishing());
    }

    /**
     * A trade order's payment opens the cashier, as the trade part does; returns it once the
     * server's default way to pay shows.
     */
    private static FfpayCashierActivity openCashierForAnOrder() throws Exception {
        CreateOrderInfo order = new CreateOrderInfo(1, 1, 1, 1, "13800000000");
        order.setOrderId("T100");
        order.setPayOrderId("P200");
        order.setRealPayAmount(25.5);
        ArrayList<CreateOrderInfo> orders = new ArrayList<CreateOrderInfo>();
        orders.add(order);
        new PayPageLauncher().openOrderPayment(RuntimeEnvironment.getApplication(), orders);
        FfpayCashierActivity screen = open(FfpayCashierActivity.class);
        final FfpayItemView channelItem = (FfpayItemView) screen.findViewById(R.id.ffpay_cashier_channel_item);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bank of Test debit 6789".equals(channelItem.getMinorText().getText().toString());
            }
        });
        return screen;
    }

    /** Taps the list row that holds the view, as the list does. */
    private static void pick(View view) {
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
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

    private static void tap(View button) {
        assertTrue("enabled", button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** Builds the screen from the intent the program sends next, as the system would. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        final Intent[] sent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (sent[0] == null) {
                    sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return sent[0] != null;
            }
        });
        assertEquals(screen.getName(), sent[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, sent[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // the pages' animations run on the clock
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

    /**
     * Runs the main looper until each request sent since {@code before} is answered on it and the
     * shared background pool is idle: Volley keeps a request's URL busy until its answer is handed
     * on there, a list's page load holds a pool thread until then, and Robolectric drops the main
     * looper's messages at a test's end, so a later request to that URL would wait forever.
     */
    public static void settle(java.util.Set<Object> before) throws Exception {
        java.util.concurrent.ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(
                com.galvalio.basecore.concurrent.ThreadPool.class, "EXECUTOR");
        long end = System.currentTimeMillis() + 30000;
        java.util.Set<Object> left = com.galvalio.o2o.app.AnswerServer.inFlight();
        left.removeAll(before);
        while ((!left.isEmpty() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            left = com.galvalio.o2o.app.AnswerServer.inFlight();
            left.removeAll(before);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
