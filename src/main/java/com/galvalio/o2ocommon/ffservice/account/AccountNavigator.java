package com.galvalio.o2ocommon.ffservice.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.business.account.callback.LoginCallback;

/**
 * What the account module offers the other modules: the login and account pages, starting pages
 * that need a login, and the login and account listeners.
 */
public interface AccountNavigator {

    void showAccountHome(@NonNull Context context);

    void logout2(@NonNull Context context);

    void startWithIntent(@NonNull Context context, Intent intent);

    void setLoginCallback(AccountChangeListener listener);

    void removeAccountListener(AccountChangeListener listener);

    void setAccountListener(AccountListener listener);

    void setLogoutCallback(ActionCallback callback);

    void startForResult(@NonNull Context context, Intent intent);

    void startAsNewTask(Context context, Intent intent);

    void startActivityClass(Context context, Class<?> cls);

    void loginWithCredentials(String phone, String pwd, String channelId, String tag, LoginCallback callback);

    void showLogin(Activity activity);

    // The other modules call the same operations under these names.

    default void startLogin(Context context) {
        logout2(context);
    }

    default void launchLogin(Context context) {
        logout2(context);
    }

    default void openLogin(Context context) {
        logout2(context);
    }

    default void login(Context context) {
        logout2(context);
    }

    default void gotoLogin(Context context) {
        logout2(context);
    }

    default void toLogin(Context context) {
        logout2(context);
    }

    default void navigateToLogin(Context context) {
        logout2(context);
    }

    default void startActivity(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void navigate(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void launch(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void loginAndStart(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void login(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void startWithLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void startActivityWithLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void startLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void launchLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void navigateToLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void openLogin(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void launchAccountClaim(Context context, Intent intent) {
        startWithIntent(context, intent);
    }

    default void addLoginListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void addAccountListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void addAccountChangeListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void addListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void setCallback(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void registerLoginListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void registerAccountListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void setLoginListener(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void login(AccountChangeListener listener) {
        setLoginCallback(listener);
    }

    default void addAccountListener(AccountListener listener) {
        setAccountListener(listener);
    }

    default void logout(ActionCallback callback) {
        setLogoutCallback(callback);
    }

    default void setActionCallback(ActionCallback callback) {
        setLogoutCallback(callback);
    }

    default void execute(ActionCallback callback) {
        setLogoutCallback(callback);
    }

    default void logout(Activity activity) {
        showLogin(activity);
    }

    default void login(String phone, String pwd, String channelId, String tag, LoginCallback callback) {
        loginWithCredentials(phone, pwd, channelId, tag, callback);
    }
}
