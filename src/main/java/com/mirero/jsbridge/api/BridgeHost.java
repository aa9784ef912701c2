/*
 * Interface a WebView host implements: it exposes its BridgeWebView, context, content view and
 * FragmentActivity, takes bridge messages with callbacks, switches back-press interception,
 * attaches views and reports whether it handled a back press.
 */
package com.mirero.jsbridge.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.view.BridgeWebView;

/**
 *
 * WebView宿主接口
 *
 */
public interface BridgeHost {

    /**
     * 获取{@link BridgeWebView}实例
     */
    BridgeWebView getBridgeWebView();

    Context getContext();

    View getContentView();

    void sendMessage2(BridgeMessage message, BridgeCallback callback);

    void handleMessage2(BridgeMessage message, BridgeCallback callback);

    void setBackInterceptEnabled(boolean enabled);

    void attachView(View view, boolean autoDetach);

    boolean onBackPressed();

    FragmentActivity getFragmentActivity();
}
