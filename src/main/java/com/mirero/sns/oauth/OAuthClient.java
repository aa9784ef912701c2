package com.mirero.sns.oauth;

import android.app.Activity;

/**
 * Base of the social network sign-in clients. An activity that starts an authorization forwards
 * its activity results to onSsoAuthReturn, so that single sign-on through another app can finish.
 */
public abstract class OAuthClient implements OnSsoAuthReturn {

    protected final Activity mActivity;

    protected OAuthClient(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException();
        }
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /** Starts the authorization; the outcome goes to callback. */
    public abstract void authorize(OAuthCallback callback);
}
