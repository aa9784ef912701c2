package com.galvalio.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvalio.account.g.AccountLoadCallback;
import com.galvalio.account.h.UserInfoRequest;
import com.galvalio.account.model.UserDataModel;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.config.AccountKeyWordType;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the member information (profile, points, card) of the logged-in account. It is loaded
 * from the server after each login and on request, kept in SharedPreferences so it is there after
 * a restart, and removed on logout. Listeners stay registered and hear of every load.
 */
public class GalvalioAccountManager2 {

    private static final String PREF_NAME = "galvalio_member";
    private static final String KEY_MEMBER = "member";

    private static GalvalioAccountManager2 sInstance;

    private GalvalioMemberModel mMember;
    private final List<AccountListener> mListeners = new ArrayList<AccountListener>();

    /**
     * Kept in a field: WandaAccountManager holds its listeners weakly.
     */
    private final com.mirero.account.listener.AccountListener mAccountListener =
            new com.mirero.account.listener.AccountListener() {
                @Override
                public void onLogin(WandaAccountModel account) {
                    refresh();
                }

                @Override
                public void onAccountCleared() {
                    setMember(null);
                }
            };

    private GalvalioAccountManager2() {
        mMember = readMember();
        WandaAccountManager.getInstance().registerAccountListener(mAccountListener);
    }

    public static synchronized GalvalioAccountManager2 getInstance() {
        if (sInstance == null) {
            sInstance = new GalvalioAccountManager2();
        }
        return sInstance;
    }

    // ---------------------------------------------------------------- member

    /**
     * The member of the logged-in account, or null when nobody is logged in or it was never loaded.
     */
    public synchronized GalvalioMemberModel getMember() {
        return mMember;
    }

    public GalvalioMemberModel getMemberModel() {
        return getMember();
    }

    public GalvalioMemberModel getUserInfo() {
        return getMember();
    }

    public GalvalioMemberModel getUser() {
        return getMember();
    }

    public GalvalioMemberModel getCurrentMember() {
        return getMember();
    }

    public GalvalioMemberModel getGalvalioMemeber() {
        return getMember();
    }

    // ---------------------------------------------------------------- listeners

    public void addListener(AccountListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void addAccountListener(AccountListener listener) {
        addListener(listener);
    }

    public void removeListener(AccountListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void setAccountListener(AccountListener listener) {
        addListener(listener);
    }

    // ---------------------------------------------------------------- loading

    /**
     * Loads the member information of the logged-in account from the server; the callback (may be
     * null) and the listeners are told when it has arrived. Nothing is sent when nobody is logged
     * in; the callback then gets onError.
     */
    public void load(final AccountLoadCallback callback) {
        WandaAccountManager accountManager = WandaAccountManager.getInstance();
        if (!accountManager.isLogin()) {
            if (callback != null) {
                callback.onError("");
            }
            return;
        }
        new UserInfoRequest()
                .setUid(accountManager.getUserId())
                .setLoginToken(accountManager.getLoginToken())
                .setKeywordType(AccountKeyWordType.KEY_TYPE_UID)
                .withCallback(new DataCallback<UserDataModel>() {
                    @Override
                    public void onDataCallback(UserDataModel result) {
                        if (result != null && ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                            GalvalioMemberModel member = result.getData();
                            setMember(member);
                            notifyMemberLoaded(member);
                            if (callback != null) {
                                callback.onMemberSuccess(member);
                            }
                        } else if (callback != null) {
                            callback.onError(result != null ? result.getMessage() : "");
                        }
                    }
                })
                .build().execute();
    }

    public void refresh(AccountLoadCallback callback) {
        load(callback);
    }

    public void loadMember(AccountLoadCallback callback) {
        load(callback);
    }

    public void refresh() {
        load(null);
    }

    public void reload() {
        load(null);
    }

    public void refreshMemberInfo() {
        load(null);
    }

    public void refreshAccount() {
        load(null);
    }

    public void loadMember() {
        load(null);
    }

    // ---------------------------------------------------------------- storage

    private void notifyMemberLoaded(GalvalioMemberModel member) {
        List<AccountListener> listeners;
        synchronized (mListeners) {
            listeners = new ArrayList<AccountListener>(mListeners);
        }
        for (AccountListener l : listeners) {
            l.onMemberLoaded(member);
        }
    }

    private synchronized void setMember(GalvalioMemberModel member) {
        mMember = member;
        SharedPreferences.Editor editor = getPreferences().edit();
        if (member == null) {
            editor.remove(KEY_MEMBER);
        } else {
            editor.putString(KEY_MEMBER, GsonProvider.getGson().toJson(member));
        }
        editor.apply();
    }

    private GalvalioMemberModel readMember() {
        String json = getPreferences().getString(KEY_MEMBER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonProvider.getGson().fromJson(json, GalvalioMemberModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
