package com.galvalio.o2o.business.hotel.utils;

import com.mirero.base.utils.ToastUtils2;

/**
 * Shows a short toast through ToastUtils2.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }
}
