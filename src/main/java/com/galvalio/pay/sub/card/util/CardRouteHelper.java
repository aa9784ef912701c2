package com.galvalio.pay.sub.card.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galvalio.pay.R;
import com.galvalio.pay.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.util.BusCardViews;
import com.mirero.base.utils.ResourceUtils;

/**
 * Where a card page goes before a recharge: a tip when NFC is off, and an unfinished (paid but
 * not yet written) order to finish first. Both may be called off the main thread; the dialogs are
 * shown on it, and only while the fragment is still added.
 */
public class CardRouteHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CardRouteHelper() {
    }

    /**
     * Tells the user to switch NFC on.
     */
    public static void guideToOpenNfc(final Fragment fragment) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = fragment.getActivity();
                if (!fragment.isAdded() || activity == null) {
                    return;
                }
                BusCardViews.showTipDialog(fragment.getFragmentManager(), activity, R.string.sure_to_nfc, R.string.sure_nfc, false);
            }
        });
    }

    public static void showNfcTip(Fragment fragment) {
        guideToOpenNfc(fragment);
    }

    /**
     * Offers to finish the pending order (its amount shown); going on opens the recharge of that
     * order.
     */
    public static void handlePendingOrder(final Fragment fragment, final PendingOrderModel model) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded() || fragment.getActivity() == null || model == null || model.getData() == null) {
                    return;
                }
                CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
                dialog.setCancelable(false);
                dialog.setContentText(ResourceUtils.getFormattedString(R.string.bus_card_recharge_pending_order_dialog,
                        model.getData().getTransAmount()));
                dialog.setLeftButtonText(ResourceUtils.getString(R.string.bus_card_recharge_pending_order_dialog_cancel));
                dialog.setRightButtonText(ResourceUtils.getString(R.string.bus_card_recharge_go_on));
                dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialogFragment, int id) {
                        dialogFragment.dismissAllowingStateLoss();
                        // The right button (BUTTON_NEGATIVE in two-button mode) goes on.
                        if (id == DialogInterface.BUTTON_NEGATIVE && fragment.getActivity() != null) {
                            BusCardBalanceSearchActivity.startRecharge(fragment.getActivity(), model);
                        }
                    }
                });
                dialog.show(fragment.getFragmentManager(), CardRouteHelper.class.getSimpleName());
            }
        });
    }

    public static void openPendingOrder(Fragment fragment, PendingOrderModel model) {
        handlePendingOrder(fragment, model);
    }
}
