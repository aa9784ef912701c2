package com.galvalio.o2ocommon.ffservice.q;

import android.content.Context;

/**
 * H5服务Router
 */
public interface H5Router {
    /**
     * 打开链接
     * @param context
     * @param url 页面URL
     * @param subject
     */
    void openUrl(Context context, String url, String subject);

    /**
     * 打开链接
     * @param context
     * @param url 页面URL
     * @param showInvalidToast 是否弹toast提示
     */
    void openUrlWithFlag(Context context, String url, boolean showInvalidToast);

    /**
     * 打开链接
     * @param context
     * @param url 页面URL
     * @param showInvalidToast 是否弹toast提示
     * @param subject
     */
    void openUrlWithFlagAndTitle(Context context, String url, boolean showInvalidToast, String subject);

    default void openH5Page(Context context, String url, boolean showInvalidToast, String subject) {
        openUrlWithFlagAndTitle(context, url, showInvalidToast, subject);
    }

    default void open(Context context, String url, boolean showInvalidToast, String subject) {
        openUrlWithFlagAndTitle(context, url, showInvalidToast, subject);
    }

    default void openExternal(Context context, String url, boolean showInvalidToast) {
        openUrlWithFlag(context, url, showInvalidToast);
    }

    /**
     * The implementation's openUrl shares: context, share json, url.
     */
    default void share(Context context, String shareJson, String url) {
        openUrl(context, shareJson, url);
    }

    default void openUrl(Context context, String url, boolean showInvalidToast, String subject) {
        openUrlWithFlagAndTitle(context, url, showInvalidToast, subject);
    }
}
