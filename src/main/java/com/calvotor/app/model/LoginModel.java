/*
 * Tracks login state as a uid, a session id and a status code, all read from the REST client's
 * stored values for one fixed domain. loginWithWanhui chains two requests, a token fetch and then
 * a login with the returned mobile and token, and it reports each step to an optional listener.
 * logout resets the state locally and tells the rest of the app. Both calls reach other models
 * through CinemaGlobal.getInst(), so CinemaGlobal.init must have finished first.
 */
package com.calvotor.app.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.cinema.net.UserAPILoginWanhui;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.app.wanhui.net.UserAPIGetCinemaLoginToken;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

public class LoginModel {
    public static final int CANCEL = -1;
    /**
     * Step codes sent to OnAPIInProgress: a full success sends 11 then 13, a failed token fetch
     * sends only 1, and a failed login sends 11 then 14.
     */
    public static final int STEP_GET_CINEMA_LOGIN_TOKEN_FAIL = 1;
    public static final int STEP_GET_CINEMA_LOGIN_TOKEN_SUCCESS = 11;
    public static final int STEP_CINEMA_LOGIN_SUCCESS = 13;
    public static final int STEP_CINEMA_LOGIN_FAIL = 14;
    /**
     * 0 means logged out, 1 means a uid was found at construction, and 6 means a login succeeded
     * in this run; isLogin only checks for nonzero.
     */
    private int mLoginStatus;
    private String mSessionId;
    private String mUid;

    /**
     * A NumberFormatException from getUid counts as uid "0", so a stored uid of "12345" gives
     * status 1 while an empty uid or "0" gives 0; the session id is read either way.
     */
    public LoginModel(Context ctx) {
        try {
            mUid = WandaRestClient.getUid(getDomain());
        } catch (NumberFormatException e) {
            mUid = "0";
        }

        if (TextUtils.isEmpty(mUid) || mUid.equals("0")) {
            mLoginStatus = 0;
        } else {
            mLoginStatus = 1;
        }

        mSessionId = WandaRestClient.getSessionId(getDomain());
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public boolean isLogin() {
        return (getLoginStatus() != 0);
    }

    public String getUid() {
        return mUid;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * The login request is built and started only inside the token callback, which fixes the order
     * of the two requests; the callbacks write the fields directly and skip the listener when it
     * is null.
     */
    public void loginWithWanhui(final OnLoginAPIEventListener listener) {
        UserAPIGetCinemaLoginToken api = new UserAPIGetCinemaLoginToken();
        new WandaHttpResponseHandler(api,
                new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        // Status 0 means success; the cast relies on this handler delivering the
                        // token response type.
                        if (response.status == 0) {
                            if (null != listener) {
                                listener.OnAPIInProgress(STEP_GET_CINEMA_LOGIN_TOKEN_SUCCESS);
                            }
                            UserAPIGetCinemaLoginToken.UserAPIGetCinemaLoginTokenResponse r =
                                    (UserAPIGetCinemaLoginToken.UserAPIGetCinemaLoginTokenResponse)response;
                            UserAPILoginWanhui loginWanhui = new UserAPILoginWanhui(
                                    r.mMobile, r.mToken, CinemaGlobal.getInst().mUserModel);
                            new WandaHttpResponseHandler(loginWanhui,
                                    new BasicResponse.APIFinishCallback() {
                                        @Override
                                        public void OnRemoteApiFinish(BasicResponse response) {
                                            if (response.status == 0) {
                                                try {
                                                    // After the login succeeds, the uid and session are
                                                    // read again from the client for the domain, not
                                                    // taken from the response.
                                                    mUid = WandaRestClient.getUid(getDomain());
                                                    mLoginStatus = 6;
                                                } catch (NumberFormatException e) {
                                                    // A bad uid is treated as logged out, as in the
                                                    // constructor.
                                                    mUid = "0";
                                                    mLoginStatus = 0;
                                                }
                                                mSessionId = WandaRestClient.getSessionId(getDomain());

                                                if (null != listener) {
                                                    listener.OnAPIInProgress(STEP_CINEMA_LOGIN_SUCCESS);
                                                    listener.OnAPIFinish(response.status,
                                                            response.msg);
                                                }
                                            } else {
                                                if (null != listener) {
                                                    listener.OnAPIInProgress(STEP_CINEMA_LOGIN_FAIL);
                                                    listener.OnAPIFinish(response.status,
                                                            response.msg);
                                                }
                                            }
                                        }
                                    });
                            WandaRestClient.execute(loginWanhui);
                        } else {
                            if (null != listener) {
                                listener.OnAPIInProgress(STEP_GET_CINEMA_LOGIN_TOKEN_FAIL);
                                listener.OnAPIFinish(response.status, response.msg);
                            }
                        }
                    }
                });
        // Only the token request starts here; the second request is started from its callback.
        WandaRestClient.execute(api);
    }

    /**
     * No request is sent and the listener is never called; cookies, the wallet discount and the
     * user model are cleared before the fields are reset.
     */
    public void logout(final OnLoginAPIEventListener listener) {
        Context context = MainApp.getInst().getApplicationContext();

        WandaRestClient.clearCookie(getDomain());
        CinemaGlobal.getInst().mWallet.clearDiscount();
        CinemaGlobal.getInst().mUserModel.clearObject();

        // "0" is the same logged-out uid that the constructor checks for.
        mUid = "0";
        mSessionId = null;
        mLoginStatus = 0;

        // Deletes stored user data through the provider's clear uri, and then announces the logout
        // to local receivers registered for this action.
        context.getContentResolver().delete(WanhuiCinemaProvider.getClearUserDataUri(), null, null);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.calvotor.app.LOGOUT"));
    }

    /**
     * Every cookie read and clear in this class uses this one host, so a logout only clears the
     * state that the constructor and login read.
     */
    private String getDomain() {
        return "api.cinema.example";
    }

    /**
     * In each branch of loginWithWanhui that runs, the step call comes first and OnAPIFinish
     * follows once with the response status and message.
     */
    public interface OnLoginAPIEventListener {
        void OnAPIFinish(int status, String msg);

        void OnAPIInProgress(int step);
    }
}
