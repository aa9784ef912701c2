package com.galvalio.pay.sub.buscard.util;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;

/**
 * Dialogs of the bus card pages. An error code chooses the message and the buttons.
 */
public class BusCardUtils {

    /**
     * Shows the dialog for errorCode. It cannot be cancelled, so only the listener closes it.
     * Returns null and shows nothing when activity is null.
     */
    public static CitizenCardCommonDialog showErrorDialog(FragmentManager fragmentManager, Activity activity,
                                                          int errorCode, CitizenCardCommonDialog.OnButtonClickListener listener) {
        CitizenCardCommonDialog dialog = null;
        if (activity != null) {
            dialog = new CitizenCardCommonDialog();
            dialog.setCancelable(false);
            dialog.setContentText(activity.getString(messageResOf(errorCode)));
            dialog.setLeftButtonText(activity.getString(cancelButtonResOf(errorCode)));
            if (hasRetryButton(errorCode)) {
                dialog.setRightButtonText(activity.getString(retryButtonResOf(errorCode)));
            }
            dialog.setButtonClickListener(listener);
            dialog.show(fragmentManager, activity.getClass().getName());
        }
        return dialog;
    }

    /**
     * The SKU list could not be loaded: a single "i know" button that only closes the dialog.
     */
    public static void showLoadFailDialog(final FFPayBaseAsyncActivity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorDialog(activity.getSupportFragmentManager(), activity, 11,
                        new DismissListener());
            }
        });
    }

    private static class DismissListener implements CitizenCardCommonDialog.OnButtonClickListener {
        @Override
        public void onButtonClick(DialogFragment fragment, int id) {
            fragment.dismiss();
        }
    }

    private static int messageResOf(int errorCode) {
        switch (errorCode) {
            case 1:
                return R.string.bus_card_read_card_fail;
            case 2:
                return R.string.bus_card_card_status_error;
            case 3:
                return R.string.bus_card_recharge_overtime;
            case 4:
                return R.string.bus_card_recharge_fail_drawback;
            case 5:
                return R.string.bus_card_recharge_fail_offline;
            case 6:
                return R.string.bus_card_recharge_fail_over_amount;
            case 7:
                return R.string.bus_card_recharge_type_not_match;
            case 8:
                return R.string.bus_card_recharge_result_unknow;
            case 9:
                return R.string.bus_card_write_card_error;
            case 10:
                return R.string.bus_card_recharge_give_up_tip;
            case 11:
                return R.string.bus_card_get_sku_failed;
            case 12:
                return R.string.bus_card_get_order_failed;
            case 13:
                return R.string.bus_card_order_detail_failed;
            case 14:
                return R.string.bus_card_recharge_system_exception_pls_try;
            default:
                return R.string.bus_card_read_card_fail;
        }
    }

    private static boolean hasRetryButton(int errorCode) {
        switch (errorCode) {
            case 1:
            case 3:
            case 9:
            case 10:
            case 14:
                return true;
            default:
                return false;
        }
    }

    private static int cancelButtonResOf(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 14:
                return R.string.bus_card_dialog_button_cancel;
            case 10:
                return R.string.bus_card_recharge_give_up;
            default:
                return R.string.i_know;
        }
    }

    private static int retryButtonResOf(int errorCode) {
        if (errorCode == 10) {
            return R.string.bus_card_recharge_go_on;
        }
        return R.string.bus_card_dialog_button_retry;
    }
}
