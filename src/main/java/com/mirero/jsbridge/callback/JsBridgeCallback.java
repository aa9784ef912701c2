package com.mirero.jsbridge.callback;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.mirero.jsbridge.view.BridgeWebView;

/**
 * Host of a bridge web view: the view, its context and the activity it is shown in.
 */
public interface JsBridgeCallback {
    BridgeWebView getWebView();

    Context getContext();

    FragmentActivity getHostActivity();
}
