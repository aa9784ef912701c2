package com.galvalio.o2o.business.hotel.utils;

import com.mirero.base.utils.ToastUtils2;

/**
 * Toasts of the hotel and train ticket pages; all go through ToastUtils2.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void show(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showToast(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void showToast(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showMessage(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void showMessageRes(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showRes(int resId) {
        ToastUtils2.show(resId);
    }
}
