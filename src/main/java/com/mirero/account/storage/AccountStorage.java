package com.mirero.account.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;

/**
 * Keeps the logged-in account as JSON in the app's SharedPreferences.
 */
public class AccountStorage {

    private static final String PREF_NAME = "account_storage";
    private static final String KEY_ACCOUNT = "account";

    private static AccountStorage sInstance;

    private AccountStorage() {
    }

    public static synchronized AccountStorage getInstance() {
        if (sInstance == null) {
            sInstance = new AccountStorage();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored account, or null when there is none or it cannot be read.
     */
    public synchronized WandaAccountModel load() {
        String json = getPreferences().getString(KEY_ACCOUNT, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonProvider.getGson().fromJson(json, WandaAccountModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Saving null removes the stored account.
     */
    public synchronized void save(WandaAccountModel account) {
        if (account == null) {
            clear();
            return;
        }
        getPreferences().edit().putString(KEY_ACCOUNT, GsonProvider.getGson().toJson(account)).commit();
    }

    public synchronized void clear() {
        getPreferences().edit().remove(KEY_ACCOUNT).commit();
    }
}
