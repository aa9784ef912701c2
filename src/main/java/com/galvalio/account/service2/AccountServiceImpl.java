/*
 * Each method's behaviour comes from the manager method it calls, not from its own name, so
 * several differ from what the name suggests. logout2 starts login, setLogoutCallback performs a
 * logout, and showLogin calls logoutThird. Of the two login listener methods, setLoginCallback
 * adds listeners to a collection, while setAccountListener goes to the second manager through a
 * setter.
 */
package com.galvalio.account.service2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.VerifyKuaiQianActivity;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.business.account.callback.LoginCallback;
import com.galvalio.o2ocommon.ffservice.account.AccountNavigator;

/**
 * Implements AccountNavigator by forwarding each call to GalvalioAccountManager,
 * GalvalioAccountManager2 or an account activity. It keeps no state of its own.
 */
public class AccountServiceImpl implements AccountNavigator {
    @Override
    public void showAccountHome(@NonNull Context context) {
        // Opens the login activity directly, without asking any manager about the current session.
        LoginActivity.start(context);
    }

    @Override
    public void logout2(@NonNull Context context) {
        // Starts the login flow; no logout call is made here.
        GalvalioAccountManager.getInstance().startLogin(context);
    }

    @Override
    public void startWithIntent(@NonNull Context context, Intent intent) {
        // Passes the intent to launchAfterLogin, which receives it with the context.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    public void setLoginCallback(AccountChangeListener listener) {
        GalvalioAccountManager.getInstance().addLoginListeners(listener);
    }

    @Override
    public void removeAccountListener(AccountChangeListener listener) {
        GalvalioAccountManager.getInstance().removeLoginListeners(listener);
    }

    @Override
    public void setAccountListener(AccountListener listener) {
        GalvalioAccountManager2.getInstance().setAccountListener(listener);
    }

    @Override
    public void setLogoutCallback(ActionCallback callback) {
        // Calls logout with the callback rather than storing the callback for later.
        GalvalioAccountManager.getInstance().logout(callback);
    }

    @Override
    public void startForResult(@NonNull Context context, Intent intent) {
        // Uses the KQ variant of launchAfterLogin.
        GalvalioAccountManager.getInstance().launchAfterLoginForKQ(context,intent);
    }

    @Override
    public void startAsNewTask(Context context, Intent intent) {
        // Starts VerifyKuaiQianActivity directly with the intent.
        VerifyKuaiQianActivity.start(context, intent);
    }

    @Override
    public void startActivityClass(Context context, Class<?> cls) {
        // Launches the class through launchWithoutLogin.
        GalvalioAccountManager.getInstance().launchWithoutLogin(context,cls);
    }

    @Override
    public void loginWithCredentials(String phone, String pwd, String channelId, String tag, LoginCallback callback) {
        GalvalioAccountManager.getInstance().loginByMobile(phone, pwd, channelId, tag, callback);
    }

    @Override
    public void showLogin(Activity activity) {
        // Calls logoutThird with the activity.
        GalvalioAccountManager.getInstance().logoutThird(activity);
    }
}
