/*
 * Builds and shows a non-cancelable CitizenCardCommonDialog for a numeric error code. titleResOf
 * picks the message and cancelButtonRes the left button; for codes where hasExtraButton is true,
 * retryButtonRes picks the right button. Unknown codes fall back to the read-card-failure text
 * with only the i_know button. showCardErrorDialog posts code 11 to the UI thread with a listener
 * that just dismisses.
 */
package com.galvalio.ps.sub.buscard.util;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.mirero.base.utils.ToastUtils2;

/**
 * Dialog中的Helper，将Dialog的显示操作进行了抽象和隔离
 */
public final class CitizenCardDialogs {

    /**
     * Returns null and shows nothing when activity is null. Otherwise it shows the dialog on
     * fragmentManager, tagged with the activity's class name, and returns it; clicks go to
     * listener.
     */
    public static CitizenCardCommonDialog showCommonDialog(FragmentManager fragmentManager, Activity activity,
                                                           int errorCode, CitizenCardCommonDialog.OnButtonClickListener listener) {
        CitizenCardCommonDialog dialog = null;
        if (activity != null) {
            dialog = new CitizenCardCommonDialog();
            dialog.setCancelable(false);
            // Worked case: code 10 gives the give-up tip as content, give_up on the left and go_on
            // on the right. Code 8 gives the unknown-result text and only i_know.
            dialog.setContent(activity.getString(titleResOf(errorCode)));
            // 左侧按钮
            dialog.setLeftButtonText(activity.getString(cancelButtonRes(errorCode)));
            // 有的弹窗有重试按钮
            if (hasExtraButton(errorCode)) {
                dialog.setRightButtonText(activity.getString(cancelButtonRes(errorCode)));
                dialog.setRightButtonText(activity.getString(retryButtonRes(errorCode)));
            }
            dialog.setListener(listener);
            dialog.show(fragmentManager, activity.getClass().getName());
        }
        return dialog;
    }

    /**
     * Codes 1 to 15 each have their own message; 0, negative codes and anything above 15 reuse the
     * read-card-failure message of code 1.
     */
    private static int titleResOf(int errorCode) {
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
            case 15:
                return R.string.bus_card_unpaid_coupon_order;
            default:
                return R.string.bus_card_read_card_fail;
        }
    }

    /**
     * Only codes 1, 3, 9, 10, 14 and 15 get a right-hand button.
     */
    private static boolean hasExtraButton(int errorCode) {
        switch (errorCode) {
            case 1:
            case 3:
            case 9:
            case 10:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    /**
     * Codes 8, 11, 12 and 13, and any code outside 1 to 15, get i_know. Codes 10 and 15 have their
     * own wording, and the rest say cancel.
     */
    private static int cancelButtonRes(int errorCode) {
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
            case 15:
                return R.string.bus_card_return_unpaid_coupon_order;
            default:
                return R.string.i_know;
        }
    }

    /**
     * Consulted only for codes with an extra button; code 9 has no case of its own and takes the
     * default retry text.
     */
    private static int retryButtonRes(int errorCode) {
        switch (errorCode) {
            case 1:
            case 3:
            case 14:
                return R.string.bus_card_dialog_button_retry;
            case 10:
                return R.string.bus_card_recharge_go_on;
            case 15:
                return R.string.bus_card_confirm_continue;
            default:
                return R.string.bus_card_dialog_button_retry;
        }
    }

    /**
     * Does nothing for a null activity. The dialog is posted to the UI thread, so this may be
     * called from a worker thread. Code 11 shows the bus_card_get_sku_failed text with only
     * i_know.
     */
    public static void showCardErrorDialog(final FragmentActivity activity) {
        if (null != activity) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCommonDialog(activity.getSupportFragmentManager(), activity, 11, new CitizenCardCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog, int category) {
                            // Any button just closes the dialog; the category argument is ignored.
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }
}
