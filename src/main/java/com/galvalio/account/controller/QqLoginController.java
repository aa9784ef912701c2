package com.galvalio.account.controller;

import android.util.Pair;

/**
 * Finishes a QQ sign-in on the server.
 */
public class QqLoginController {

    /**
     * @param openIdAndToken openId first, then the access token
     */
    public static void loginWithQq(Pair<String, String> openIdAndToken) {
        ThirdLoginController.login(ThirdLoginController.PLATFORM_QQ, openIdAndToken.first, openIdAndToken.second);
    }
}
