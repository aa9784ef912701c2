package com.galvalio.account.helper;

import com.galvalio.o2o.jsbridge.base.H5Helper;

/**
 * Work done once a login has finished on the login screens.
 */
public class LoginSuccessHelper {

    private LoginSuccessHelper() {
    }

    /**
     * Copies the new login cookies into the web view cookie store, so web pages opened from now on
     * are served for the account just logged in.
     */
    public static void onLoginSuccess() {
        H5Helper.syncWebCookies();
    }
}
