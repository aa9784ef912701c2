package com.galvalio.pay.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;

import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.type.FragmentItem;

/**
 * Guides a user without a bank card through binding one: show() asks first, startBindCard() opens
 * the add-card flow from the fragment, and a successful bind is passed on to the listener. The
 * host fragment forwards its activity results to onActivityResult.
 */
public class BindCardGuideHelper {

    public static final int REQUEST_CODE_BIND_CARD = 1041;

    /**
     * Told when the card was bound. Implementations override the name they use.
     */
    public interface BindCreditCardListener {
        default void onCreditCardBound() {
            onConfirm();
        }

        default void onConfirm() {
        }
    }

    private final Fragment fragment;
    private final boolean supportCreditCard;
    private BindCreditCardListener listener;
    private AlertDialog guideDialog;

    public BindCardGuideHelper(Fragment fragment) {
        this(fragment, true);
    }

    /**
     * @param supportCreditCard false limits the add-card flow to debit cards
     */
    public BindCardGuideHelper(Fragment fragment, boolean supportCreditCard) {
        this.fragment = fragment;
        this.supportCreditCard = supportCreditCard;
    }

    public void setBindCreditCardListener(BindCreditCardListener listener) {
        this.listener = listener;
    }

    /**
     * Asks whether to bind a card now; the confirm button opens the add-card flow.
     */
    public void show() {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (guideDialog == null) {
            guideDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.sure_to_bind_card)
                    .setPositiveButton(R.string.sure_to_bind_card_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startBindCard();
                        }
                    })
                    .setNegativeButton(R.string.sure_to_bind_card_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (!guideDialog.isShowing()) {
            guideDialog.show();
        }
    }

    public void start() {
        show();
    }

    /**
     * Opens the add-card flow; the result comes back to the fragment under REQUEST_CODE_BIND_CARD.
     */
    public void startBindCard() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (supportCreditCard) {
            AddBankCardActivity.startAddBankCard(fragment, FragmentItem.INPUT_BANK_CARD_NUM, REQUEST_CODE_BIND_CARD);
        } else {
            AddBankCardActivity.startAddDebitBankCard(fragment, FragmentItem.INPUT_BANK_CARD_NUM, REQUEST_CODE_BIND_CARD);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BIND_CARD && resultCode == Activity.RESULT_OK && listener != null) {
            listener.onCreditCardBound();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
