package com.galvalio.o2o.business.trainticket.account;

import android.text.TextUtils;

import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;

/**
 * The ticket account the user logged in with: saved in the preferences (password encoded), and
 * kept for the running app by cacheAccount. A logged-out account stays saved ("offline") until
 * its binding is cleared.
 */
public class Train12306AccountManager {

    private static final Train12306AccountManager INSTANCE = new Train12306AccountManager();
    private static String cachedAccount;
    private static String cachedPassword;

    public static Train12306AccountManager getInstance() {
        return INSTANCE;
    }

    public static void cacheAccount(String account, String password) {
        cachedAccount = account;
        cachedPassword = password;
    }

    public void saveAccount(String account, String password) {
        PreferenceUtils.put("TRAIN_12306_ACCOUNT", account);
        PreferenceUtils.put("TRAIN_12306_PWD", password);
        PreferenceUtils.put("TRAIN_12306_OFFLINE", false);
    }

    public boolean hasAccount() {
        return !TextUtils.isEmpty(getAccount());
    }

    public String getAccount() {
        return cachedAccount != null ? cachedAccount : PreferenceUtils.get("TRAIN_12306_ACCOUNT", "");
    }

    public String getPassword() {
        return cachedPassword != null ? cachedPassword : PreferenceUtils.get("TRAIN_12306_PWD", "");
    }

    /** Whether an account is saved and logged in, so tickets can be bought with it. */
    public boolean isLogin() {
        return hasAccount() && !PreferenceUtils.get("TRAIN_12306_OFFLINE", false);
    }

    /** Whether the saved account was logged out: it is kept for logging in again. */
    public boolean isOffline() {
        return hasAccount() && PreferenceUtils.get("TRAIN_12306_OFFLINE", false);
    }

    public String getOfflineAccount() {
        return getAccount();
    }

    public String getOfflinePassword() {
        return getPassword();
    }

    /** The account is logged out; name and password stay for the next login. */
    public void logout() {
        PreferenceUtils.put("TRAIN_12306_OFFLINE", true);
    }

    /** The account is no longer bound to the user: name and password are forgotten. */
    public void clearBinding() {
        cachedAccount = null;
        cachedPassword = null;
        PreferenceUtils.remove("TRAIN_12306_ACCOUNT");
        PreferenceUtils.remove("TRAIN_12306_PWD");
        PreferenceUtils.remove("TRAIN_12306_OFFLINE");
    }
}
