package com.galvalio.o2o.business.trade.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galvalio.o2o.R;

/**
 * Back key of the order confirmation pages: the order is not submitted yet, so the user confirms
 * leaving before the page closes.
 */
public class TradeBackHandler {

    private static volatile TradeBackHandler instance;

    public static TradeBackHandler getInstance() {
        if (instance == null) {
            synchronized (TradeBackHandler.class) {
                if (instance == null) {
                    instance = new TradeBackHandler();
                }
            }
        }
        return instance;
    }

    public void handleBackPressed(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("订单尚未提交，确定要离开吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
