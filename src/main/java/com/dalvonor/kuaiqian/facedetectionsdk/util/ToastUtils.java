/*
 * Shows text as a toast on the shared application context. It keeps a single static Toast, so each
 * new message cancels the one still showing.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvonor.kuaiqian.facedetectionsdk.ui.base.AppContextHolder;

@SuppressLint("ShowToast")
public final class ToastUtils {

    static Toast toast = null;

    /**
     * Cancels any visible toast and creates a fresh one with empty text. Callers set the text and
     * duration afterwards.
     */
    private static Toast recreateToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
        toast = Toast.makeText(AppContextHolder.getInstance().context, "", Toast.LENGTH_SHORT);
        return toast;

    }

    public static void showLong(String msg) {
        // An empty or null message shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        recreateToast();

        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    public static void showShort(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        recreateToast();

        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
