/*
 * Receives start, success and failure notices from FFanRouter: the start hook is final and empty,
 * the success hook is an overridable no-op, and the failure hook logs the uri.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.net.Uri;

import com.mirero.log.WdLog;

public class RouteCallback {

    /**
     * 开始跳转
     * @param uri
     */
    @SuppressWarnings("unused")
    final public void onStart(Uri uri) {
    }

    /**
     * 跳转成功
     * @param uri
     */
    @SuppressWarnings("unused")
    public void onHandled(Uri uri) {
    }

    /**
     * 跳转不支持
     * @param uri
     */
    public void onUnhandled(Uri uri) {
        WdLog.error("can not handle this uri : " + uri.toString());
    }
}
