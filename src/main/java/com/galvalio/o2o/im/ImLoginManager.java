/*
 * Logs the single process-wide IM SDK session in as the current account user, or as the device
 * UDID when no user is signed in. Signatures come from SignatureRequest and are cached per
 * identifier in a static map for an hour. ensureLogin fetches one when it is missing or stale,
 * stores it and calls itself again to reach loginTim. Account changes and SDK signature expiry
 * both go through refreshLogin, which resets the retry counter first. Two atomic flags allow one
 * signature fetch and one SDK login in flight at a time, and calls arriving during either return
 * without invoking their callback.
 */
package com.galvalio.o2o.im;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.im.request.SignatureDataModel;
import com.galvalio.o2o.im.request.SignatureModel;
import com.galvalio.o2o.im.request.SignatureRequest;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.TIMUser;
import com.tencent.TIMUserStatusListener;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.udid.UDIDUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * IM初始化、登录操作
 */

public class ImLoginManager {
    /**
     * Keyed by identifier and shared by ensureLogin, login and the expiry listener, hence a
     * concurrent map.
     */
    private static Map<String, SignatureDataModel> signatureCache;
    static {
        //初始化
        try {
            // Runs once when the class loads, before the constructor registers its listeners; a
            // failure here is only printed.
            TIMManager.getInstance().init(AppContextHolder.getContext());
            //禁用消息本地存储
            TIMManager.getInstance().disableStorage();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        signatureCache = new ConcurrentHashMap<>();
    }

    /**
     * Set while a signature request is outstanding and cleared in that request's callback.
     */
    private AtomicBoolean loginInProgress = new AtomicBoolean(false);
    /**
     * Set while the SDK login call is outstanding and cleared in both TIMCallBack branches.
     */
    private AtomicBoolean sdkLoginInProgress = new AtomicBoolean(false);

    private ImLoginManager() {
        // The singleton stays registered as an account listener for the life of the process.
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {

            }

            @Override
            public void onUserSigExpired() {
                // Clearing every cached signature makes ensureLogin request a fresh one instead of
                // reusing the expired one.
                signatureCache.clear();
                refreshLogin();
            }
        });
    }

    /**
     * Contract for login outcomes; a call dropped by an in-flight flag gets neither method.
     */
    public interface LoginCallback {
        void onSuccess2();

        void onFailure();
    }

    private static class ImLoginManagerHolder {
        /**
         * Holder idiom: the manager is built on the first getInstance call, after the static block
         * has set up the SDK.
         */
        public static ImLoginManager instance = new ImLoginManager();
    }

    public static ImLoginManager getInstance() {
        return ImLoginManagerHolder.instance;
    }

    public void refreshLogin() {
        // Resetting first gives each externally triggered login a fresh budget of ten delayed
        // retries.
        retryCount = 0;
        doLogin();

    }

    /**
     * Counts delayed retries after error code 6013; loginTim stops scheduling them at 10.
     */
    private int retryCount = 0;

    private void doLogin() {
        // Throwables are only printed, and this path uses the no-op loginCallback, so a failure
        // here reaches no caller.
        try {
            ensureLogin(loginCallback);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op callback for refreshLogin and the delayed retries, which do not report results.
     */
    private LoginCallback loginCallback =  new LoginCallback() {
        @Override
        public void onSuccess2() {

        }

        @Override
        public void onFailure() {

        }
    };

    private void ensureLogin(@NonNull final LoginCallback callback) {
        //如果已经为当前用户登录了，直接回调
        String loginToConnectId = WandaAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(loginToConnectId)) {
            loginToConnectId = UDIDUtil.getUdid(AppContextHolder.getContext());
        }

        if (isLoggedInAs(loginToConnectId)) {
            callback.onSuccess2();
            return;
        }

        // A cached signature younger than an hour goes straight to the SDK login; otherwise a new
        // one is requested.
        SignatureDataModel model = signatureCache.get(loginToConnectId);

        if (null != model && model.isEffective()) {
            loginTim(model, callback);
        } else {
            // Only one signature fetch runs at a time; a second caller returns here without any
            // callback.
            if (loginInProgress.get()) {
                return;
            }
            loginInProgress.set(true);

            //获取签名
            new SignatureRequest().withIdentifier(loginToConnectId).withCallback(new DataCallback<SignatureModel>() {
                @Override
                public void onDataCallback(SignatureModel response) {

                    if (response == null || response.getData() == null) {
                        callback.onFailure();
                    } else {
                        // Stamping elapsedRealtime rather than wall-clock time starts the one-hour
                        // window checked by isEffective.
                        response.getData().setSignatureTime(SystemClock.elapsedRealtime());
                        // Cached under the identifier the server returns, which the recursive
                        // ensureLogin below looks up.
                        ImLoginManager.signatureCache.put(response.getData().getIdentifier(), response.getData());
                        // 成功回调直接处理签名回包中的data内容
                        ensureLogin(callback);
                    }
                    // Cleared after the recursive ensureLogin, which on a cache hit goes to
                    // loginTim without checking this flag.
                    loginInProgress.set(false);
                }
            }).build().execute();
        }
    }

    /**
     * Logs in with a signature had elsewhere (the live rooms ask their own), which is cached as
     * one this class asked for.
     */
    public void login(String identifier, String signature, @NonNull LoginCallback callback) {
        // The timestamp gives this outside signature the same one-hour life in the cache as a
        // requested one.
        SignatureDataModel model = new SignatureDataModel();
        model.setIdentifier(identifier);
        model.setSignature(signature);
        model.setSignatureTime(SystemClock.elapsedRealtime());
        signatureCache.put(identifier, model);
        loginTim(model, callback);
    }

    private void loginTim(SignatureDataModel signatureDataModel, @NonNull final LoginCallback callback) {
        //如果已经为当前用户登录了，直接回调
        if (isLoggedInAs(signatureDataModel.getIdentifier())) {
            callback.onSuccess2();
            return;
        }
        // A login already in flight drops this one, and its callback is never called.
        if (sdkLoginInProgress.get()) {
            return;
        }
        sdkLoginInProgress.set(true);
        TIMUser user = new TIMUser();

        // The account type and app id are passed as strings here, and the same app id is passed
        // again as a number to login.
        user.setAccountType(String.valueOf(7216));
        user.setAppIdAt3rd(String.valueOf(1400014152));
        user.setIdentifier(signatureDataModel.getIdentifier());
        TIMManager.getInstance().login(1400014152, user, signatureDataModel.getSignature(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Example: error 6013 with retryCount at 3 raises it to 4 and schedules doLogin a
                // minute later; the failure is still reported now and the flag cleared so that
                // retry can start.
                if (6013 == code && retryCount < 10) {
                    retryCount++;
                    ToastUtils2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("imsdk", "retry login");
                            doLogin();
                        }
                    }, 60 * 1000);
                }
                Log.e("imsdk", "onError：" + code);
                callback.onFailure();
                sdkLoginInProgress.set(false);
            }

            @Override
            public void onSuccess() {
                Log.e("imsdk", "loginSuccess");
                callback.onSuccess2();
                sdkLoginInProgress.set(false);
            }
        });

    }

    private boolean isLoggedInAs(String userIdentifier) {
        String currentLoginUser =  TIMManager.getInstance().getLoginUser();

        // True only when both ids are non-empty and equal, so an empty identifier never counts as
        // logged in.
        if(!TextUtils.isEmpty(currentLoginUser) && !TextUtils.isEmpty(userIdentifier) && userIdentifier.equals(currentLoginUser)){
            return true;
        }else {
            return false;
        }

    }


    /**
     * Start, success and failure of an account change all re-run login, so the session follows
     * whichever user, or UDID, is now current.
     */
    private final AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel loginModel) {
            refreshLogin();
        }

        @Override
        public void onFailure(String string) {
            refreshLogin();
        }

        @Override
        public void onStart() {
            refreshLogin();
        }
    };
}
