package com.dalvonor.kuaiqian.framework.business.foundation.fragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirero.base.utils.ToastUtils2;

/**
 * toast显示控制
 * 
 */
@SuppressLint("ShowToast")
public final class ToastUtil {

    static Toast toast = null;
    private static String TAG = ToastUtil.class.getSimpleName().toString();
    private static String TOAST_LOG_NAME = "ANDROID_TOAST_LOG";

    /***
     * private constructor.
     */
    private ToastUtil() {
        
    }

    /***
     * Show the toast if the message is not empty.
     * 
     * @param toastMessage
     */
    public static void showToast(String toastMessage) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(toastMessage)) {
            ToastUtils2.show(toastMessage);
        }
    }

    /***
     * Show the toast.
     * 
     * @param resourceId
     */
    public static void showToast(int resourceId) {
        // Unlike the String overload, the id is passed on without any check.
        ToastUtils2.show(resourceId);
    }

}
