package com.galvalio.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.account.g.LoginResultListener;
import com.galvalio.account.g.MobileRegisterCallback;
import com.galvalio.account.g.VerifyListener;
import com.galvalio.account.h.VerifyRequestBuilder;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.account.listener.RegisterListener;
import com.galvalio.account.model.BindThirdRemoteModel;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.listener.AccountListener;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.model.WandaLoginDataModel;
import com.mirero.account.model.WandaUserModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's account entry point. The logged-in account itself (ids, tokens, profile, stored in
 * SharedPreferences) is kept by WandaAccountManager; this class adds the login screens, "open this
 * page after login", and the app's login/register/verify listeners.
 * <p>
 * LoginListeners are held weakly and stay registered; AccountChangeListeners are held until the
 * next login result, which they get once.
 */
public class GalvalioAccountManager {

    /**
     * Login answer status: the server wants an sms code as well.
     */
    public static final int STATUS_FOR_SMS_CODE = 4201;

    /**
     * Login answer status: the server wants an sms code and a picture code.
     */
    public static final int STATUS_FOR_SMS_PIC_CODE = 4202;

    private static final String EXTRA_PENDING_INTENT = "pending_intent";

    private static GalvalioAccountManager sInstance;

    private final List<WeakReference<LoginListener>> mLoginListeners = new ArrayList<WeakReference<LoginListener>>();
    private final List<AccountChangeListener> mChangeListeners = new ArrayList<AccountChangeListener>();
    private final List<WeakReference<LoginResultListener>> mRegisterResultListeners = new ArrayList<WeakReference<LoginResultListener>>();
    private final List<WeakReference<RegisterListener>> mRegisterListeners = new ArrayList<WeakReference<RegisterListener>>();
    private final List<WeakReference<VerifyListener>> mVerifyListeners = new ArrayList<WeakReference<VerifyListener>>();

    /**
     * Kept in a field: WandaAccountManager holds its listeners weakly.
     */
    private final AccountListener mAccountListener = new AccountListener() {
        @Override
        public void onLogin(WandaAccountModel account) {
            notifyLoginSuccess(account);
        }

        @Override
        public void onUserNameChanged(String message) {
            notifyLoginFailed(message);
        }

        @Override
        public void onAccountCleared() {
            notifyLogout();
        }
    };

    private GalvalioAccountManager() {
        WandaAccountManager.getInstance().registerAccountListener(mAccountListener);
    }

    public static synchronized GalvalioAccountManager getInstance() {
        if (sInstance == null) {
            sInstance = new GalvalioAccountManager();
        }
        return sInstance;
    }

    // ---------------------------------------------------------------- account state

    public boolean isLogin() {
        return WandaAccountManager.getInstance().isLogin();
    }

    public String getUserId() {
        return WandaAccountManager.getInstance().getUserId();
    }

    public String getUserPhone() {
        return WandaAccountManager.getInstance().getUserPhone();
    }

    public String getUserName() {
        return WandaAccountManager.getInstance().getUserName();
    }

    public String getUserNick() {
        return WandaAccountManager.getInstance().getUserNick();
    }

    public String getAvatar() {
        return WandaAccountManager.getInstance().getAvatar();
    }

    public String getSubMobile() {
        return WandaAccountManager.getInstance().getSubMobile();
    }

    public String getLoginToken() {
        return WandaAccountManager.getInstance().getLoginToken();
    }

    public String getPlatformUserId() {
        return WandaAccountManager.getInstance().getPlatformUserId();
    }

    public String getPlatformLoginToken() {
        return WandaAccountManager.getInstance().getPlatformLoginToken();
    }

    public String getPwid() {
        return WandaAccountManager.getInstance().getPwid();
    }

    /**
     * Member information of the logged-in account; null until it has been loaded.
     */
    public GalvalioMemberModel getUserInfo() {
        return GalvalioAccountManager2.getInstance().getMember();
    }

    // ---------------------------------------------------------------- listeners

    public void addLoginListeners(LoginListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mLoginListeners) {
            if (!contains(mLoginListeners, listener)) {
                mLoginListeners.add(new WeakReference<LoginListener>(listener));
            }
        }
    }

    /**
     * The listener gets onStart when a login screen is opened, then the next login result once.
     */
    public void addLoginListeners(AccountChangeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mChangeListeners) {
            if (!mChangeListeners.contains(listener)) {
                mChangeListeners.add(listener);
            }
        }
    }

    public void removeLoginListeners(AccountChangeListener listener) {
        synchronized (mChangeListeners) {
            mChangeListeners.remove(listener);
        }
    }

    public void addRegisterListener(LoginResultListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRegisterResultListeners) {
            if (!contains(mRegisterResultListeners, listener)) {
                mRegisterResultListeners.add(new WeakReference<LoginResultListener>(listener));
            }
        }
    }

    public void addRegisterListener(RegisterListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRegisterListeners) {
            if (!contains(mRegisterListeners, listener)) {
                mRegisterListeners.add(new WeakReference<RegisterListener>(listener));
            }
        }
    }

    public void addVerifyListener(VerifyListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mVerifyListeners) {
            if (!contains(mVerifyListeners, listener)) {
                mVerifyListeners.add(new WeakReference<VerifyListener>(listener));
            }
        }
    }

    /**
     * The account consolidation was verified: verify listeners are told, once.
     */
    public void notifyVerifySuccess() {
        for (VerifyListener l : takeAll(mVerifyListeners)) {
            l.onFinished();
        }
    }

    /**
     * A third-party account was bound to a phone number and the server answered with a full
     * account: it becomes the logged-in account.
     */
    public void notifyBindSuccess(WandaAccountModel account) {
        if (!WandaAccountManager.checkAccount(account)) {
            notifyLoginFailed("");
            return;
        }
        WandaAccountManager.getInstance().updateAccountLocally(account);
        notifyLoginSuccess(account.clone());
    }

    // ---------------------------------------------------------------- screens

    /**
     * Opens the login screen.
     */
    public void startLogin(Context context) {
        startLogin(context, null);
    }

    public void launch(Context context) {
        startLogin(context);
    }

    /**
     * Opens the page when logged in; otherwise the login screen, which opens it after a login.
     */
    public void launchAfterLogin(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (isLogin()) {
            startActivity(context, intent);
        } else {
            startLogin(context, intent);
        }
    }

    /**
     * Like launchAfterLogin, but a logged-in account that still has to be consolidated is sent to
     * the consolidation check first, which then opens the page.
     */
    public void launchAfterLoginForKQ(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!isLogin()) {
            startLogin(context, intent);
        } else if (WandaAccountManager.getInstance().isConsolidated()) {
            startActivity(context, intent);
        } else {
            VerifyKuaiQianActivity.startWithPendingIntent(context, intent);
        }
    }

    public void launchWithoutLogin(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        startActivity(context, new Intent(context, cls));
    }

    /**
     * Opens the registration screen; the intent is opened after registration and login.
     */
    public void launchRegister(Context context, Intent pendingIntent) {
        launchRegister(context, pendingIntent, null);
    }

    public void launchRegister(Context context, Intent pendingIntent, String phone) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone_number", TextUtils.isEmpty(phone) ? "" : phone);
        if (pendingIntent != null) {
            intent.putExtra(EXTRA_PENDING_INTENT, pendingIntent);
        }
        startActivity(context, intent);
    }

    private void startLogin(Context context, Intent pendingIntent) {
        if (context == null) {
            return;
        }
        for (AccountChangeListener l : snapshot(mChangeListeners)) {
            l.onStart();
        }
        LoginActivity.start(context, pendingIntent);
    }

    private static void startActivity(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- login / logout / register

    /**
     * Login by phone and password. A login answer that asks for a picture or sms code is passed
     * to onSuccess as an account whose status says so (STATUS_FOR_SMS_CODE,
     * STATUS_FOR_SMS_PIC_CODE, WandaAccountManager.STATUS_FOR_GETTING_VCODE).
     */
    public void loginByMobile(String phone, String password, String vcode, String smsCode, final LoginCallback callback) {
        WandaAccountManager.getInstance().loginByMobile(phone, password, vcode, smsCode, new DataCallback<WandaLoginDataModel>() {
            @Override
            public void onDataCallback(WandaLoginDataModel result) {
                deliverLoginResult(result, callback, true);
            }
        });
    }

    /**
     * Login by phone and sms code.
     */
    public void loginByAuthCode(String phone, String authCode, final LoginCallback callback) {
        WandaAccountManager.getInstance().loginByAuthCode(phone, authCode, new DataCallback<WandaLoginDataModel>() {
            @Override
            public void onDataCallback(WandaLoginDataModel result) {
                deliverLoginResult(result, callback, false);
            }
        });
    }

    private void deliverLoginResult(WandaLoginDataModel result, LoginCallback callback, boolean challengeAllowed) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onFailure("");
            return;
        }
        int status = result.getStatus();
        if (ResponseUtils.isSuccess(status)) {
            WandaAccountModel account = WandaAccountManager.getInstance().getAccount();
            if (account == null) {
                callback.onFailure(result.getMessage());
                return;
            }
            account.setStatus(status);
            callback.onSuccess(account);
        } else if (challengeAllowed && (status == WandaAccountManager.STATUS_FOR_GETTING_VCODE
                || status == STATUS_FOR_SMS_CODE || status == STATUS_FOR_SMS_PIC_CODE)) {
            WandaAccountModel challenge = new WandaAccountModel();
            WandaUserModel data = result.getData();
            if (data != null) {
                challenge.setVcodeUrl(data.getVcodeUrl());
            }
            challenge.setStatus(status);
            callback.onSuccess(challenge);
        } else {
            callback.onFailure(result.getMessage());
        }
    }

    /**
     * Registers a phone number; register listeners hear the result too.
     */
    public void registerMobile(String phone, String password, String smsCode, String promoterId, String promoterType,
                               String channel, final MobileRegisterCallback callback) {
        WandaAccountManager.getInstance().registerMobile(phone, password, smsCode, promoterId, promoterType, channel,
                new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel result) {
                        if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                            notifyRegisterSuccess();
                            if (callback != null) {
                                callback.onCompleted();
                            }
                        } else {
                            String message = result != null ? result.getMessage() : "";
                            notifyRegisterFailed(message);
                            if (callback != null) {
                                callback.onFailed(message);
                            }
                        }
                    }
                });
    }

    /**
     * Binds a third-party account (openId of the platform thirdSignId) to a phone number checked
     * by an sms code.
     */
    public void startVerify(String phone, String verifyCode, String openId, int thirdSignId, String bizId,
                            DataCallback<BindThirdRemoteModel> callback) {
        new VerifyRequestBuilder()
                .setPhoneNum(phone)
                .setVerifyCode(verifyCode)
                .setOpenId(openId)
                .setThirdSignId(thirdSignId)
                .setBizId(bizId)
                .withCallback(callback)
                .build().execute();
    }

    /**
     * Logs out; the callback is told when the local account has been cleared.
     */
    public void logout(ActionCallback callback) {
        WandaAccountManager.getInstance().logout(null);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Ends the session of a third-party login and shows the login screen again.
     */
    public void logoutThird(Activity activity) {
        WandaAccountManager.getInstance().logout(null);
        startLogin(activity);
    }

    // ---------------------------------------------------------------- notifications

    private void notifyLoginSuccess(WandaAccountModel account) {
        for (LoginListener l : snapshotWeak(mLoginListeners)) {
            l.onLoginSuccess(account);
        }
        for (AccountChangeListener l : takeAllStrong(mChangeListeners)) {
            l.onSuccess(account);
        }
    }

    private void notifyLoginFailed(String message) {
        for (LoginListener l : snapshotWeak(mLoginListeners)) {
            l.onLoginFailed(message);
        }
        for (AccountChangeListener l : takeAllStrong(mChangeListeners)) {
            l.onFailure(message);
        }
    }

    private void notifyLogout() {
        for (LoginListener l : snapshotWeak(mLoginListeners)) {
            l.onLogout();
        }
    }

    private void notifyRegisterSuccess() {
        for (LoginResultListener l : snapshotWeak(mRegisterResultListeners)) {
            l.onDone();
        }
        for (RegisterListener l : snapshotWeak(mRegisterListeners)) {
            l.onSuccess();
        }
    }

    private void notifyRegisterFailed(String message) {
        for (LoginResultListener l : snapshotWeak(mRegisterResultListeners)) {
            l.onFail(message);
        }
        for (RegisterListener l : snapshotWeak(mRegisterListeners)) {
            l.onFail(message);
        }
    }

    // ---------------------------------------------------------------- list helpers

    private static <L> boolean contains(List<WeakReference<L>> list, L listener) {
        for (WeakReference<L> ref : list) {
            if (ref.get() == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * The live listeners, with cleared references dropped from the list.
     */
    private static <L> List<L> snapshotWeak(List<WeakReference<L>> list) {
        List<L> result = new ArrayList<L>();
        synchronized (list) {
            Iterator<WeakReference<L>> iterator = list.iterator();
            while (iterator.hasNext()) {
                L l = iterator.next().get();
                if (l == null) {
                    iterator.remove();
                } else {
                    result.add(l);
                }
            }
        }
        return result;
    }

    private static <L> List<L> takeAll(List<WeakReference<L>> list) {
        List<L> result = snapshotWeak(list);
        synchronized (list) {
            list.clear();
        }
        return result;
    }

    private static <L> List<L> snapshot(List<L> list) {
        synchronized (list) {
            return new ArrayList<L>(list);
        }
    }

    private static <L> List<L> takeAllStrong(List<L> list) {
        synchronized (list) {
            List<L> result = new ArrayList<L>(list);
            list.clear();
            return result;
        }
    }
}
