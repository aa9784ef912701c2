/*
 * Keeps one process-wide signed-in account in memory, mirrors it to AccountStorage, and tells
 * weakly held listeners when it changes. The constructor starts a background thread that loads the
 * stored account, sets the initialised flag and wakes both initial listeners and threads blocked
 * in isLoginSync. The login, register, update and logout methods build request objects whose typed
 * callbacks write mAccount, save a password-free clone through saveAccount or the storage
 * directly, and then walk the listener list. Getters read a clone of mAccount, so callers never
 * hold the live instance; getAccountSync alone reloads from storage and returns the held object.
 */
package com.mirero.account;

import android.text.TextUtils;

import com.mirero.account.listener.AccountListener;
import com.mirero.account.listener.InitialListener;
import com.mirero.account.request.api.LoginByAuthCodeRequest;
import com.mirero.account.request.api.LoginByMobileRequest;
import com.mirero.account.request.api.LogoutRequest;
import com.mirero.account.request.api.RegisterRequest;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.account.request.api.UserInfoRequest;
import com.mirero.account.storage.AccountStorage;
import com.mirero.account.config.AccountKeyWordType;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.account.model.WandaLoginDataModel;
import com.mirero.account.model.WandaMemberModel;
import com.mirero.account.model.WandaUserDataModel;
import com.mirero.account.model.WandaUserModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wanda account manager
 */
public class WandaAccountManager {
    /**
     * canConsolidate value of an account that needs no consolidation
     */
    public static final int NO_NEED_TOGETHER_WITH_KQ = 0;

    /**
     * when login, but need get vcode
     */
    public static int STATUS_FOR_GETTING_VCODE = 4200;

    /**
     * The current account, or null when signed out; it is replaced as a whole by login, update and
     * reload paths, and its password is kept here while the stored copy omits it.
     */
    private WandaAccountModel mAccount;

    /**
     * Held only in memory; it is never written to AccountStorage and never cleared by logout.
     */
    private String mPwdLoginToken = null;
    private AccountStorage mStorage = null;
    /**
     * Created lazily on the first getInstance call, which also starts the background load.
     */
    private static WandaAccountManager sInstance = null;

    /**
     * Weak references, so a listener that nothing else holds can be collected and then silently
     * stops receiving events.
     */
    private List<WeakReference<AccountListener>> mAccountListeners = new ArrayList<>();
    private final List<WeakReference<InitialListener>> mInitialListeners = new ArrayList<>();

    /**
     * Written only inside mLock by the load thread; isLoginSync reads it first without the lock
     * and falls back to waiting on mLock while it is false.
     */
    private boolean mIsInitial = false;
    /**
     * Used only as a monitor for wait/notifyAll between the load thread and isLoginSync, and to
     * serialise storage reloads.
     */
    private Object mLock = new byte[0];

    private WandaAccountManager() {
        // The storage must be set before initAccount, because the load thread reads it.
        mStorage = AccountStorage.getInstance();

        // load the stored account in the background
        initAccount();
    }

    /**
     * add listening observers
     */
    public void registerAccountListener(AccountListener l) {
        // Null listeners are ignored, so the list never receives a reference to null from here.
        if (null == l) {
            return;
        }

        // Locks the same list the notify methods lock, so adding never overlaps an iteration.
        // Registering the same listener twice adds two references and it is then notified twice.
        synchronized (mAccountListeners) {
            WeakReference<AccountListener> reference = new WeakReference<AccountListener>(l);
            mAccountListeners.add(reference);
        }
    }

    /**
     * Same as registerAccountListener.
     */
    public void registerListener(AccountListener l) {
        registerAccountListener(l);
    }

    public static WandaAccountManager getInstance() {
        // The null check and assignment are not under a lock.
        if (sInstance == null) {
            sInstance = new WandaAccountManager();
        }

        return sInstance;
    }

    // add listening observers after init account
    public void registerInitialListener(InitialListener l) {
        if (null == l) {
            return;
        }

        // A listener added after the load thread has already finished gets no call unless
        // notifyInitialFinished runs again.
        synchronized (mInitialListeners) {
            mInitialListeners.add(new WeakReference<InitialListener>(l));
        }


    }

    // notify account been initialed
    public void notifyInitialFinished() {
        // Passes each live listener the held mAccount itself, not a clone, so a listener can see
        // later in-place changes such as a cleared password.
        synchronized (mInitialListeners) {
            if (CollectionUtils.isEmpty(mInitialListeners)) {
                return;
            }

            Iterator<WeakReference<InitialListener>> iterator = mInitialListeners.iterator();
            WeakReference<InitialListener> weakReference;
            InitialListener l;
            while (iterator.hasNext()) {
                weakReference = iterator.next();
                // Both null references and references whose listener was collected are removed
                // here, so the list shrinks as listeners go away.
                if (null != weakReference) {
                    l = weakReference.get();
                    if (null != l) {
                        l.onAccountChanged(mAccount);
                    } else {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    // init account
    private void initAccount() {
        // Runs on a new thread so the storage read does not block the caller of getInstance.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Everything happens under mLock: the flag turns true only after the load,
                // listeners are told before waiters in isLoginSync are woken by notifyAll, and a
                // concurrent getAccountSync reload cannot interleave.
                synchronized (mLock) {
                    mIsInitial = false;
                    mAccount = mStorage.load();
                    mIsInitial = true;
                    notifyInitialFinished();
                    mLock.notifyAll();
                }
            }
        }).start();
    }

    /**
     * Sends a password login; the result is handled in the request's callback, which updates
     * mAccount, storage and listeners before the caller's callback runs.
     */
    public void loginByMobile(final String userName, final String password, String vcode, String smsCode,
                              final DataCallback<WandaLoginDataModel> callback) {
        LoginByMobileRequest request = new LoginByMobileRequest();
        request.setChannel(18).setUserName(userName).setPassword(password)
                .setVcode(vcode).setSmsCode(smsCode).setUserNameType(2)
                .setTypedCallback(new DataCallback<WandaLoginDataModel>() {
                    @Override
                    public void onDataCallback(WandaLoginDataModel result) {
                        handleLoginResult(result);
                    }

                    private void handleLoginResult(WandaLoginDataModel result) {
                        // When the response itself is null the branch at the bottom runs and the
                        // caller's callback is not invoked.
                        if (null != result) {
                            WandaAccountModel account = transferToAccountModel(result.getData());
                            int status = result.getStatus();

                            // Status 4200 is STATUS_FOR_GETTING_VCODE, checked before
                            // ResponseUtils.isSuccess so that this status takes the vcode path
                            // first.
                            if (STATUS_FOR_GETTING_VCODE == status) {
                                // received status 4200, need vcode
                                if (null != account && !TextUtils.isEmpty(account.getVcodeUrl())) {
                                    account.setUserName(userName);
                                    account.setPassword(null);
                                    mAccount = account;
                                    mStorage.save(mAccount);
                                }
                                logout(null);
                            } else if (ResponseUtils.isSuccess(status)) {
                                // checkAccount needs all four ids non-blank; if any is missing
                                // listeners get the failure event and the caller receives null
                                // instead of the response, then the method returns early.
                                if (!checkAccount(account)) {
                                    notifyLoginFailed("");
                                    if (null != callback) {
                                        callback.onDataCallback(null);
                                    }
                                    return;
                                }

                                account.setUserName(userName);
                                // The password stays in the in-memory account, while saveAccount
                                // writes a clone with the password set to null.
                                account.setPassword(password);
                                mAccount = account;
                                saveAccount(mAccount);
                                // Listeners get a clone so their changes cannot reach mAccount.
                                notifyLoginSuccess(account.clone());
                            } else {
                                // On any other status the previous account's in-memory password is
                                // dropped before logout clears the account entirely.
                                if (mAccount != null) {
                                    mAccount.setPassword(null);
                                }
                                notifyLoginFailed("");
                                logout(null);
                            }

                            // Reached from the 4200, success and failure branches alike, so the
                            // caller sees the raw response in each of those cases.
                            if (null != callback) {
                                callback.onDataCallback(result);
                            }
                        } else {
                            if (mAccount != null) {
                                mAccount.setPassword(null);
                            }
                            logout(null);
                        }
                    }
                });
        request.build().execute();
    }

    /**
     * Logs in with a verification code; unlike loginByMobile, a null response and every
     * non-success status share one failure branch.
     */
    public void loginByAuthCode(final String userName, String verifyCode,
                                final DataCallback<WandaLoginDataModel> callback) {
        LoginByAuthCodeRequest request = new LoginByAuthCodeRequest();
        request.setUserName(userName).setVerifyCode(verifyCode).setUserNameType(2).
                setTypedCallback(new DataCallback<WandaLoginDataModel>() {
                    @Override
                    public void onDataCallback(WandaLoginDataModel result) {
                        handleLoginResult(result);
                    }

                    private void handleLoginResult(WandaLoginDataModel result) {
                        // A null response fails this test too, so listeners get the failure event
                        // and the caller's callback then receives null.
                        if (null != result && ResponseUtils.isSuccess(result.getStatus())) {
                            WandaAccountModel account = transferToAccountModel(result.getData());
                            if (!checkAccount(account)) {
                                notifyLoginFailed("");
                                if (null != callback) {
                                    callback.onDataCallback(null);
                                }
                                return;
                            }
                            // No password is set here, so the account is saved with mStorage.save
                            // directly rather than through saveAccount.
                            account.setUserName(userName);
                            mAccount = account;
                            mStorage.save(mAccount);
                            notifyLoginSuccess(account.clone());
                        } else {
                            notifyLoginFailed("");
                        }

                        if (null != callback) {
                            callback.onDataCallback(result);
                        }
                    }
                });
        request.build().execute();
    }

    /**
     * Calls onLogin on each live listener with the same clone. Only null references are removed;
     * references whose listener was collected stay in the list.
     */
    private void notifyLoginSuccess(WandaAccountModel account) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onLogin(account);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Walks the listener list under its lock and passes the given user name to each live listener;
     * every call site passes an empty string.
     */
    private void notifyLoginFailed(String userName) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onUserNameChanged(userName);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Copies the server user into the local account model; returns null for a null input, and the
     * member block is skipped when there is no member, leaving avatar, nick, phone and pwid unset.
     */
    private WandaAccountModel transferToAccountModel(WandaUserModel remoteAccount) {
        if (null == remoteAccount) {
            return null;
        }

        WandaAccountModel model = new WandaAccountModel();
        model.setLoginToken(remoteAccount.getLoginToken());
        model.setUserId(remoteAccount.getUid());
        model.setVcodeUrl(remoteAccount.getVcodeUrl());
        model.setPlatformUserId(remoteAccount.getPlatformUid());
        model.setPlatformLoginToken(remoteAccount.getPlatformLoginToken());

        model.setSubStatus(remoteAccount.getSubStatus());
        model.setSubMobile(remoteAccount.getSubMobile());
        model.setCanConsolidate(remoteAccount.getCanConsolidate());
        model.setSkipConsolidate(remoteAccount.getSkipConsolidate());

        WandaMemberModel member = remoteAccount.getMember();
        if (null != member) {
            model.setAvatar(member.getHeadPortrait());
            model.setUserNick(member.getNickName());
            model.setUserPhone(member.getMobile());
            // The pwid is copied only when canConsolidate equals 0; for example, a user with
            // canConsolidate 1 and member pwid 987 keeps the model's default pwid.
            if (remoteAccount.getCanConsolidate() == NO_NEED_TOGETHER_WITH_KQ) {
                model.setPwid(member.getPwid());
            }
        }

        return model;
    }

    /**
     * Requires all four ids to be non-null and non-blank after trimming; for example a login token
     * of "  " fails here.
     */
    public static boolean checkAccount(final WandaAccountModel account) {
        return null != account &&
                !isEmptyString(account.getUserId()) &&
                !isEmptyString(account.getLoginToken()) &&
                !isEmptyString(account.getPlatformUserId()) &&
                !isEmptyString(account.getPlatformLoginToken());
    }

    public static boolean isEmptyString(String s) {
        return null == s || s.trim().length() == 0;
    }

    /**
     * Runs the same local cleanup whether or not an account exists; the server request is sent
     * only when there is one to sign out.
     */
    public void logout(DataCallback<BaseErrorModel> callback) {
        if (null != mAccount) {
            LogoutRequest request = new LogoutRequest();
            // The platform id and token are read before mAccount is cleared below, which is why
            // the request is built first.
            request.setPuid(mAccount.getPlatformUserId()).setPLoginToken(mAccount.getPlatformLoginToken()).
                    setTypedCallback(callback);
            request.build().execute();
        }

        mStorage.clear();
        mAccount = null;

        // The caller's callback is called here with null right away, and the same callback is also
        // attached to the request.
        if (null != callback) {
            callback.onDataCallback(null);
        }

        notifyLogout();
    }

    /**
     * Calls onAccountCleared on each live listener after mAccount is already null, so listeners
     * reading the manager see the signed-out state.
     */
    private void notifyLogout() {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onAccountCleared();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Registers a mobile account; registering does not sign in, mAccount and storage are left
     * unchanged.
     */
    public void registerMobile(final String userName, String password, String verifyCode, String promoterId,
                               String promoterType, String channel, final DataCallback<BaseErrorModel> callback) {
        RegisterRequest request = new RegisterRequest();
        // The channel argument is set first and then replaced by 18 in the same chain, so the
        // request is sent with 18.
        request.setUserName(userName).setUserNameType(2).setPassword(password)
                .setVerifyCode(verifyCode).setPromoterId(promoterId).setPromoterType(promoterType)
                .setChannel(channel).setChannel(18);

        request.setTypedCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel result) {
                handleRegisterResult(result);
            }

            private void handleRegisterResult(BaseErrorModel result) {
                if (null != result && ResponseUtils.isSuccess(result.getStatus())) {
                    notifyRegisterSuccess();
                } else {
                    // A null response is reported with an empty message.
                    notifyRegisterFailed(null != result ? result.getMessage() : "");
                }

                if (null != callback) {
                    callback.onDataCallback(result);
                }
            }
        });

        request.build().execute();
    }

    /**
     * Walks the listener list under its lock and calls onLogout on each live listener.
     */
    private void notifyRegisterSuccess() {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onLogout();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Walks the listener list under its lock and hands the register error message to each live
     * listener.
     */
    private void notifyRegisterFailed(String message) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onTokenChanged(message);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sends a key/value profile change for the signed-in user; with no account nothing is sent and
     * the callback is never called.
     */
    public void update(String key, String value, final DataCallback<BaseErrorModel> callback) {
        if (null != mAccount) {
            UpdateUserRequest request = new UpdateUserRequest();
            request.setPuid(mAccount.getPlatformUserId()).setPLoginToken(mAccount.getPlatformLoginToken()).
                    setKey(key).setValue(value).setTypedCallback(new DataCallback<BaseErrorModel>() {
                @Override
                public void onDataCallback(BaseErrorModel result) {
                    handleUpdateResult(result);
                }

                private void handleUpdateResult(BaseErrorModel result) {
                    // On success the profile is fetched again so that mAccount picks up the
                    // server's phone, nick and avatar, and the caller's callback gets the update
                    // response.
                    if (null != result && ResponseUtils.isSuccess(result.getStatus())) {
                        // Checked again because logout may have cleared the account while the
                        // request was in flight, and getUserInfo dereferences mAccount.
                        if (null != mAccount) {
                            getUserInfo(mAccount.getUserId(), AccountKeyWordType.KEY_TYPE_UID,
                                    mAccount.getLoginToken(), null);
                        }
                        if (null != callback) {
                            callback.onDataCallback(result);
                        }
                    } else {
                        // On failure only the listeners hear of it; the caller's callback is not
                        // invoked.
                        notifyUpdateUserFailed(null != result ? result.getMessage() : "");
                    }
                }
            });

            request.build().execute();
        }
    }

    /**
     * Storage is written before the in-memory swap, and the in-memory account keeps its password
     * while the stored copy does not.
     */
    public void updateAccountLocally(WandaAccountModel account) {
        saveAccount(account);
        mAccount = account;
    }

    /**
     * Saves a clone with the password removed so the caller's object keeps its password; a null
     * account is passed to storage as null.
     */
    private void saveAccount(WandaAccountModel account) {
        WandaAccountModel stored = account;
        if (null != account) {
            stored = account.clone();
            stored.setPassword(null);
        }
        mStorage.save(stored);
    }

    /**
     * Calls onAccountUpdated on each live listener with the clone built by the user-info handler.
     */
    private void notifyUpdateUserSuccess(WandaAccountModel account) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onAccountUpdated(account);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Walks the listener list under its lock and hands the update error message to each live
     * listener.
     */
    private void notifyUpdateUserFailed(String message) {
        synchronized (mAccountListeners) {
            if (CollectionUtils.isEmpty(mAccountListeners)) {
                return;
            }

            Iterator<WeakReference<AccountListener>> iterator = mAccountListeners.iterator();
            WeakReference<AccountListener> weakRef;
            AccountListener l;
            while (iterator.hasNext()) {
                weakRef = iterator.next();
                if (null != weakRef) {
                    l = weakRef.get();
                    if (null != l) {
                        l.onPlatformChanged(message);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * mAccount must be non-null here, because the request dereferences it. A response that
     * arrives after it was cleared is ignored.
     */
    private void getUserInfo(String uid, AccountKeyWordType type, String loginToken,
                             final DataCallback<WandaUserDataModel> callback) {
        UserInfoRequest request = new UserInfoRequest();
        request.setUid(uid).setKeywordType(type).setLoginToken(loginToken).
                setPuid(mAccount.getPlatformUserId()).setPLoginToken(mAccount.getPlatformLoginToken()).
                setTypedCallback(new DataCallback<WandaUserDataModel>() {
                    @Override
                    public void onDataCallback(WandaUserDataModel result) {
                        handleUserInfoResult(result);
                    }

                    private void handleUserInfoResult(WandaUserDataModel result) {
                        // The mAccount check makes a response that arrives after logout do
                        // nothing, and result.getData() is used without a null check.
                        if (null != result && ResponseUtils.isSuccess(result.getStatus()) && null != mAccount) {
                            // Works on a clone so that mAccount is swapped in one assignment after
                            // storage has been written.
                            WandaAccountModel account = mAccount.clone();
                            account.setUserPhone(result.getData().getMobile());
                            account.setUserNick(result.getData().getNickName());
                            account.setAvatar(result.getData().getHeadPortrait());
                            saveAccount(account);
                            mAccount = account;
                            notifyUpdateUserSuccess(mAccount.clone());

                            if (null != callback) {
                                callback.onDataCallback(result);
                            }
                        }
                    }
                });

        request.build().execute();
    }

    /**
     * Returns a clone, or null when signed out, so callers cannot change the held account.
     */
    public WandaAccountModel getAccount() {
        return mAccount != null ? mAccount.clone() : null;
    }

    /**
     * Replaces mAccount with whatever storage holds and returns that instance itself, not a clone;
     * any password held only in memory is lost, since saved copies carry none.
     */
    public WandaAccountModel getAccountSync() {
        synchronized (mLock) {
            mAccount = mStorage.load();
        }
        return mAccount;
    }

    /**
     * Blocks the calling thread until the background load has finished, then answers like isLogin.
     */
    public boolean isLoginSync() {
        boolean ret = false;
        if (mIsInitial) {
            ret = isLogin();
        } else {
            synchronized (mLock) {
                // The loop re-checks the flag after each wake-up, and an interrupt is printed and
                // the wait resumes, so the method does not return before the load completes.
                while (!mIsInitial) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ret = isLogin();
        }

        return ret;
    }

    /**
     * Not a pure query: an incomplete account makes checkAccountValid call logout.
     */
    public boolean isLogin() {
        return checkAccountValid(mAccount);
    }

    private boolean checkAccountValid(WandaAccountModel account) {
        boolean ret = false;
        if (null != account) {
            // Uses TextUtils.isEmpty without trimming, so a token of "  " passes here although
            // checkAccount rejects it.
            if (TextUtils.isEmpty(account.getUserId()) || TextUtils.isEmpty(account.getLoginToken())
                    || TextUtils.isEmpty(account.getPlatformUserId()) || TextUtils.isEmpty(account.getPlatformLoginToken())) {
                // Any held account missing one of the four ids is signed out, which clears storage
                // and notifies listeners.
                logout(null);
            } else {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Returns the trimmed token, or an empty string when signed out or unset; for example " abc "
     * becomes "abc".
     */
    public String getPlatformLoginToken() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String plt = model.getPlatformLoginToken();
            if (!TextUtils.isEmpty(plt)) {
                plt = plt.trim();
            } else {
                plt = "";
            }

            return plt;
        }
    }

    public String getPlatformUserId() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String pid = model.getPlatformUserId();
            if (!TextUtils.isEmpty(pid)) {
                pid = pid.trim();
            } else {
                pid = "";
            }

            return pid;
        }
    }

    /**
     * Unlike the trimmed getters, this returns the stored value as is, which can be null for a
     * signed-in account.
     */
    public String getUserPhone() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            return model.getUserPhone();
        }
    }

    public String getUserId() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String id = model.getUserId();
            if (!TextUtils.isEmpty(id)) {
                id = id.trim();
            } else {
                id = "";
            }

            return id;
        }
    }

    /**
     * Returns the user name untrimmed; it may be null for an account that was loaded without one.
     */
    public String getUserName() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            return model.getUserName();
        }
    }

    /**
     * Trimmed like the platform ids, with an empty string for no account or an unset value.
     */
    public String getSubStatus() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String subStatus = model.getSubStatus();
            if (!TextUtils.isEmpty(subStatus)) {
                subStatus = subStatus.trim();
            } else {
                subStatus = "";
            }

            return subStatus;
        }
    }

    public String getSubMobile() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String subMobile = model.getSubMobile();
            if (!TextUtils.isEmpty(subMobile)) {
                subMobile = subMobile.trim();
            } else {
                subMobile = "";
            }

            return subMobile;
        }
    }

    /**
     * Returned as stored, untrimmed and possibly null.
     */
    public String getUserNick() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            return model.getUserNick();
        }
    }

    /**
     * Trimmed like the platform token, with an empty string for no account or an unset token.
     */
    public String getLoginToken() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            String plt = model.getLoginToken();
            if (!TextUtils.isEmpty(plt)) {
                plt = plt.trim();
            } else {
                plt = "";
            }

            return plt;
        }
    }

    /**
     * Returned as stored, untrimmed and possibly null.
     */
    public String getAvatar() {
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            return model.getAvatar();
        }
    }

    public String getPwdLoginToken() {
        return mPwdLoginToken;
    }

    /**
     * Lives only until the process ends, since it is never saved.
     */
    public void setPwdLoginToken(String token) {
        mPwdLoginToken = token;
    }

    /**
     * Get PWID, or null when it is not set
     */
    public String getPwid() {
        // With no account this returns an empty string, while a signed-in account whose pwid is 0
        // yields null.
        final WandaAccountModel model = getAccount();
        if (null == model) {
            return "";
        } else {
            long pwid = model.getPwid();
            if (pwid == 0) {
                return null;
            }
            // A non-zero pwid such as 12345 becomes "12345"; a long's string form has no
            // surrounding spaces, so the check and trim below leave it unchanged.
            String pwidString = Long.toString(pwid);
            if (!TextUtils.isEmpty(pwidString)) {
                pwidString = pwidString.trim();
            } else {
                pwidString = "";
            }

            return pwidString;
        }
    }

    /**
     * Check if the account needs no consolidation.
     *
     * @return true for no consolidation needed, false otherwise or when there is no account.
     */
    public boolean isConsolidated() {
        // True only when an account exists and its canConsolidate is 0.
        final WandaAccountModel model = getAccount();
        return model != null && model.getCanConsolidate() == NO_NEED_TOGETHER_WITH_KQ;
    }

    /**
     * Maps true to canConsolidate 0 and false to 1, then saves and swaps in a changed clone; with
     * no account nothing happens.
     */
    public void setConsolidate(boolean consolidate) {
        final WandaAccountModel model = getAccount();
        if (null != model) {
            WandaAccountModel newModel = model.clone();
            if (consolidate) {
                newModel.setCanConsolidate(NO_NEED_TOGETHER_WITH_KQ);
            } else {
                newModel.setCanConsolidate(1);
            }
            updateAccountLocally(newModel);
        }
    }

    public void setPwid(String pwid) {
        // Only non-empty all-digit input is accepted, so "12a" or "" leave the account untouched.
        if (!TextUtils.isEmpty(pwid) && TextUtils.isDigitsOnly(pwid)) {
            final WandaAccountModel model = getAccount();
            if (null != model) {
                WandaAccountModel newModel = model.clone();
                try {
                    // A digit string too large for a long makes parseLong throw; the exception is
                    // caught, so the clone keeps the old pwid and is still saved below.
                    newModel.setPwid(Long.parseLong(pwid));
                } catch (Exception e) {
                }
                updateAccountLocally(newModel);
            }
        }
    }
}
