package com.calvotor.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows one menu-like dialog at a time (e.g. the service phone menu at the bottom of the screen)
 * and dismisses it again.
 */
public class DialogUtils {

    private static DialogUtils sInstance;

    private Dialog mDialog;

    private DialogUtils() {
    }

    public static synchronized DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    /**
     * Dismisses the dialog shown before, then shows the view in a full-width dialog placed by
     * gravity (a Gravity value). Nothing is shown for a finishing activity.
     */
    public void displayDialog(Activity activity, View view, int gravity) {
        dismissDialog();
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        mDialog = dialog;
        dialog.show();
    }

    /**
     * Dismisses the shown dialog, if any.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the window was already detached
                }
            }
            mDialog = null;
        }
    }
}
