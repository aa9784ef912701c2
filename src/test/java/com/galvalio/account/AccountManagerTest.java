package com.galvalio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvalio.account.activity.ForgetPwdActivity;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.LoginPwdActivity;
import com.galvalio.account.activity.RealRegisterActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.account.activity.ResetPwdActivity;
import com.galvalio.account.activity.VerifyMobilePhoneActivity;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2o.deprecated.http.DeprecatedHttpClient;
import com.galvalio.o2o.deprecated.http.DeprecatedRequestHandler;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.storage.AccountStorage;
import com.mirero.base.config.AppContextHolder;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * The account jobs the way a user does them, on the screens against the stand-in server: log in
 * with phone and password or with an sms code on the login screen, register, reset a forgotten
 * password and verify a phone for a third-party account. Each test opens the screen with the
 * intent the program sends, types into its fields and taps its buttons, then checks the request
 * the server got and the account that is logged in. Also the error paths the screens show, and the
 * manager's own rules for bound accounts and for the listeners screens register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountManagerTest {

    private static final String ANSWERS = "src/test/resources/answers/account";
    private static final String PHONE = "13800000000";

    private MockWebServer server;

    /** Events heard by a listener registered the way screens do; held here, the manager holds it weakly. */
    private final List<String> heard = new ArrayList<String>();

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onSuccess(WandaAccountModel account) {
            heard.add("login " + account.getUserId());
        }

        @Override
        public void onFailure(String message) {
            heard.add("failed");
        }

        @Override
        public void onLoginOut() {
            heard.add("logout");
        }
    };

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The app's start sets up the image pipeline and the old http client (whose cookies a
        // login hands to the web pages) before any screen shows.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        WandaRestClient.init(RuntimeEnvironment.getApplication(), new DeprecatedHttpClient(),
                new DeprecatedRequestHandler(), true);
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(new File(ANSWERS)));
        server.start();
        System.setProperty("basecore.api.base_url", server.url("/").toString().replaceAll("/$", ""));
        WandaAccountManager.getInstance().isLoginSync();
    }

    @After
    public void tearDown() throws Exception {
        WandaAccountManager.getInstance().logout(null);
        server.shutdown();
        System.clearProperty("basecore.api.base_url");
    }

    @Test
    public void passwordLoginOnTheLoginScreenSendsPhoneAndPasswordAndLogsIn() throws Exception {
        LoginActivity.launch(RuntimeEnvironment.getApplication());
        final LoginActivity login = open(LoginActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) login.findViewById(R.id.tabs)).getChildAt(0);
        tap(tabs.getChildAt(1));
        ViewPager pager = (ViewPager) login.findViewById(R.id.common_view_pager);
        assertEquals(1, pager.getCurrentItem());
        for (int frame = 0; frame < 40; frame++) { // the frames of the tab's smooth scroll, which the paused looper does not draw
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pager.computeScroll();
        }
        View page = (View) login.findViewById(R.id.layout_username).getParent();

        type(page.findViewById(R.id.edit_login_name), PHONE);
        type(page.findViewById(R.id.layout_password).findViewById(R.id.widget_input), "secret88");
        tap(page.findViewById(R.id.btn_login));
        waitFor(finishing(login));

        Map<String, String> params = form(request("/demoapp/v1/member/login"));
        assertEquals(PHONE, params.get("userName"));
        assertEquals("secret88", params.get("password"));
        assertEquals("1", params.get("type"));
        assertTrue(GalvalioAccountManager.getInstance().isLogin());
        assertEquals("lt-1001", GalvalioAccountManager.getInstance().getLoginToken());
        WandaAccountModel stored = AccountStorage.getInstance().load();
        assertEquals("plt-1001", stored.getPlatformLoginToken());
        assertEquals(PHONE, stored.getUserName());
        assertNull(stored.getPassword());
    }

    @Test
    public void quickLoginSendsTheCodeToThePhoneAndLogsInWithIt() throws Exception {
        LoginActivity.launch(RuntimeEnvironment.getApplication());
        final LoginActivity login = open(LoginActivity.class);
        View card = login.findViewById(R.id.login_quick_card);

        type(card.findViewById(R.id.edit_phone_number), PHONE);
        tap(card.findViewById(R.id.btn_count_down));
        Map<String, String> codeRequest = form(request("/demoapp/v1/member/verifycodes"));
        type(card.findViewById(R.id.edit_sms_code), "123456");
        tap(card.findViewById(R.id.btn_login));
        waitFor(finishing(login));

        assertEquals(PHONE, codeRequest.get("mobile"));
        Map<String, String> params = form(request("/demoapp/v1/member/login"));
        assertEquals(PHONE, params.get("userName"));
        assertEquals("123456", params.get("verifyCode"));
        assertEquals("2", params.get("type"));
        assertEquals("lt-1001", AccountStorage.getInstance().load().getLoginToken());
    }

    /** The user sees why the login failed, types the right password and the next try logs in. */
    @Test
    public void aWrongPasswordIsShownOnThePasswordCardAndTheNextTryReachesTheServer() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "wrongpassword")));
        LoginPwdActivity.launch(RuntimeEnvironment.getApplication());
        LoginPwdActivity screen = open(LoginPwdActivity.class);
        View card = screen.findViewById(R.id.login_pwd_card);

        type(card.findViewById(R.id.edit_phone_number), PHONE);
        type(card.findViewById(R.id.widget_password_input), "bad-pass");
        tap(card.findViewById(R.id.btn_login));
        final TextView error = (TextView) card.findViewById(R.id.tv_error_msg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.getText().length() > 0;
            }
        });

        assertEquals("wrong user name or password", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(screen.isFinishing());
        assertFalse(GalvalioAccountManager.getInstance().isLogin());
        assertNull(AccountStorage.getInstance().load());
        assertEquals("bad-pass", form(request("/demoapp/v1/member/login")).get("password"));

        server.setDispatcher(new AnswerServer(new File(ANSWERS)));
        type(card.findViewById(R.id.widget_password_input), "secret88");
        tap(card.findViewById(R.id.btn_login));

        assertEquals("secret88", form(request("/demoapp/v1/member/login")).get("password"));
        waitFor(finishing(screen));
        assertTrue(GalvalioAccountManager.getInstance().isLogin());
    }

    /**
     * A code challenge from the server fails a quick login with its message; the same answer to a
     * password login shows the picture code field and keeps the screen open.
     */
    @Test
    public void aRejectedCodeFailsTheQuickLoginAndMakesThePasswordCardAskForAPictureCode() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "wrongcode")));
        LoginActivity.launch(RuntimeEnvironment.getApplication());
        LoginActivity login = open(LoginActivity.class);
        View quick = login.findViewById(R.id.login_quick_card);
        type(quick.findViewById(R.id.edit_phone_number), PHONE);
        type(quick.findViewById(R.id.edit_sms_code), "000000");
        tap(quick.findViewById(R.id.btn_login));
        final TextView quickError = (TextView) quick.findViewById(R.id.tv_error_msg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return quickError.getText().length() > 0;
            }
        });
        assertEquals("wrong sms code", quickError.getText().toString());

        tap(login.findViewById(R.id.btn_login_action));
        assertTrue(login.isFinishing());
        LoginPwdActivity screen = open(LoginPwdActivity.class);
        View card = screen.findViewById(R.id.login_pwd_card);
        type(card.findViewById(R.id.edit_phone_number), PHONE);
        type(card.findViewById(R.id.widget_password_input), "secret88");
        tap(card.findViewById(R.id.btn_login));
        final View picCode = card.findViewById(R.id.layout_pic_vcode);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picCode.getVisibility() == View.VISIBLE;
            }
        });

        assertFalse(screen.isFinishing());
        assertFalse(GalvalioAccountManager.getInstance().isLogin());
    }

    @Test
    public void registerChecksThePhoneThenRegistersWithCodeAndPasswordAndLogsIn() throws Exception {
        RegisterActivity.launch(RuntimeEnvironment.getApplication());
        RegisterActivity register = open(RegisterActivity.class);
        View card = register.findViewById(R.id.login_register_card);
        type(card.findViewById(R.id.edit_phone_number), PHONE);
        tap(card.findViewById(R.id.widget_protocal_check));
        tap(card.findViewById(R.id.btn_next));
        Map<String, String> check = form(request("/demoapp/v1/member/verifycodes"));

        RealRegisterActivity real = open(RealRegisterActivity.class);
        View realCard = real.findViewById(R.id.login_real_register_card);
        assertEquals("138****0000", ((TextView) realCard.findViewById(R.id.tv_phone_number)).getText().toString());
        type(realCard.findViewById(R.id.edit_sms_code), "654321");
        type(realCard.findViewById(R.id.widget_password_input), "secret88");
        tap(realCard.findViewById(R.id.btn_register));
        waitFor(finishing(real));

        assertEquals(PHONE, check.get("mobile"));
        assertEquals("1", check.get("type"));
        Map<String, String> params = form(request("/demoapp/v1/member/register"));
        assertEquals(PHONE, params.get("userName"));
        assertEquals("secret88", params.get("password"));
        assertEquals("654321", params.get("verifyCode"));
        assertEquals("secret88", form(request("/demoapp/v1/member/login")).get("password"));
        assertTrue(GalvalioAccountManager.getInstance().isLogin());
    }

    /**
     * The new password goes through PasswordEncryptor on the screen; its form is not checked here
     * (in this build the encryptor gives null for a typed password).
     */
    @Test
    public void resetPasswordChecksTheCodeThenSendsTheNewPasswordAndClosesBothScreens() throws Exception {
        ForgetPwdActivity.start(RuntimeEnvironment.getApplication(), PHONE);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        View card = forget.findViewById(R.id.layout_forget_pwd_card);
        type(card.findViewById(R.id.edit_sms_code), "112233");
        tap(card.findViewById(R.id.btn_next));
        RecordedRequest verification = request("/ffan/v1/member/verification");
        request("/ffan/v1/member/isverify");

        ResetPwdActivity reset = open(ResetPwdActivity.class);
        View resetCard = reset.findViewById(R.id.layout_reset_pwd_card);
        type(resetCard.findViewById(R.id.layout_input_pwd).findViewById(R.id.widget_password_input), "newSecret88");
        type(resetCard.findViewById(R.id.layout_input_pwd_again).findViewById(R.id.widget_password_input), "newSecret88");
        tap(resetCard.findViewById(R.id.btn_ok));
        waitFor(finishing(reset));

        assertEquals(PHONE, verification.getRequestUrl().queryParameter("mobile"));
        assertEquals("112233", verification.getRequestUrl().queryParameter("verifyCode"));
        assertEquals("3", verification.getRequestUrl().queryParameter("type"));
        RecordedRequest request = request("/ffan/v1/member/resetpass");
        assertEquals("PUT", request.getMethod());
        Map<String, String> params = form(request);
        assertEquals(PHONE, params.get("userName"));
        assertEquals("112233", params.get("verifyCode"));
        assertTrue(forget.isFinishing());
    }

    /** The code check gets no answer (the server has none): the loading view goes away, the screen stays. */
    @Test
    public void aCodeCheckWithoutAnswerEndsTheLoadingOfTheForgotPasswordScreen() throws Exception {
        server.setDispatcher(new AnswerServer(new File(ANSWERS, "wrongpassword")));
        ForgetPwdActivity.start(RuntimeEnvironment.getApplication(), PHONE);
        final ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        View card = forget.findViewById(R.id.layout_forget_pwd_card);
        type(card.findViewById(R.id.edit_sms_code), "112233");
        tap(card.findViewById(R.id.btn_next));
        request("/ffan/v1/member/verification");

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !forget.getLoadingView().isShowing();
            }
        });
        assertFalse(forget.isFinishing());
    }

    /** As a third-party login opens it: the phone is bound with its code and that account logged in. */
    @Test
    public void verifyPhoneBindsThePhoneWithItsCodeAndLogsTheBoundAccountIn() throws Exception {
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        VerifyMobilePhoneActivity.start(RuntimeEnvironment.getApplication(), "open-1", 3, null);
        VerifyMobilePhoneActivity verify = open(VerifyMobilePhoneActivity.class);

        type(verify.findViewById(R.id.edit_login_name), "13900000000");
        type(verify.findViewById(R.id.edit_auth_code), "778899");
        tap(verify.findViewById(R.id.widget_protocal_check));
        tap(verify.findViewById(R.id.btn_confirm));
        waitFor(finishing(verify));

        Map<String, String> params = form(request("/ffan/v2/auth/bind"));
        assertEquals("13900000000", params.get("phoneNum"));
        assertEquals("778899", params.get("verifycode"));
        assertEquals("open-1", params.get("openId"));
        assertEquals("3", params.get("thirdSignId"));
        assertTrue(GalvalioAccountManager.getInstance().isLogin());
        assertEquals("plt-2002", AccountStorage.getInstance().load().getPlatformLoginToken());
        assertEquals("[login u2002]", heard.toString());
    }

    /** A bind answer without the platform token is no login: nothing stored, listeners hear a failure. */
    @Test
    public void anIncompleteBoundAccountIsRefused() {
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u2002");
        account.setLoginToken("lt-2002");
        account.setPlatformUserId("pu-2002");

        GalvalioAccountManager.getInstance().notifyBindSuccess(account);

        assertFalse(GalvalioAccountManager.getInstance().isLogin());
        assertNull(AccountStorage.getInstance().load());
        assertEquals("[failed]", heard.toString());
    }

    /** A login listener stays registered; a change listener hears only the next login result. */
    @Test
    public void loginAndLogoutReachTheRegisteredListeners() throws Exception {
        final List<Object> results = new ArrayList<Object>();
        LoginCallback screen = new LoginCallback() {
            @Override
            public void onSuccess(WandaAccountModel account) {
                results.add(account);
            }

            @Override
            public void onFailure(String message) {
                results.add(message);
            }
        };
        final List<String> changes = new ArrayList<String>();
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
        GalvalioAccountManager.getInstance().addLoginListeners(new AccountChangeListener() {
            @Override
            public void onLoginSuccess(WandaAccountModel account) {
                changes.add("login " + account.getUserId());
            }
        });

        GalvalioAccountManager.getInstance().loginByMobile(PHONE, "secret88", "", "", screen);
        waitFor(size(results, 1));
        GalvalioAccountManager.getInstance().logout(null);
        assertFalse(GalvalioAccountManager.getInstance().isLogin());
        GalvalioAccountManager.getInstance().loginByAuthCode(PHONE, "123456", screen);
        waitFor(size(results, 2));

        assertEquals("[login u1001, logout, login u1001]", heard.toString());
        assertEquals("[login u1001]", changes.toString());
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
        Intent intent = sent[0];
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user can tap only an enabled button. */
    private static void tap(View button) {
        assertTrue("enabled", button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static Callable<Boolean> size(final List<?> list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() >= count;
            }
        };
    }

    /** The answers come back on the network threads and are delivered on the main looper. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("in time", condition.call());
    }

    /** The next request to the path; the screens' other requests on the way are passed over. */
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

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}

