/*
 * Shows the details of one card passed as the serializable "card_info" argument and offers
 * unbinding, balance search and recharge. onInflated finishes the activity when that argument is
 * missing; otherwise it binds the views and fills them. The balance and recharge buttons are shown
 * only for bound cards on NFC-capable devices whose recharge flags allow them, and only for listed
 * card types. Unbinding goes from a bottom menu to a confirmation dialog and then to
 * UnbindCardRequest; on success it notifies listeners and finishes the activity. Recharge runs an
 * NFC check and a pending-order query on an IO thread and handles the result on the main thread.
 */
package com.galvalio.pay.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.manager.CardBindEventHub;
import com.galvalio.pay.request.UnbindCardRequest;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.sub.base.http.Response;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.sub.card.util.CardRouteHelper;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.util.CitizenCardUtil;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BusCardDetailFragment extends AsyncLoadFragment {

    /**
     * Set only by readArguments; the later methods can use it without null checks because
     * onInflated stops before bindViews when it is null.
     */
    private CitizenCardListModel.CardInfo cardInfo;
    private ImageView cardIcon;
    private TextView cardName;
    private TextView galvalioCardNumView;
    private TextView oneCardNumView;
    private TextView cardPhoneView;

    private Button balanceButton;

    private Button rechargeButton;

    /**
     * Non-null only while a menu exists; dismissMenu resets it to null so the next showUnbindMenu
     * builds a new dialog.
     */
    private Dialog menuDialog;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // When the arguments are missing, the views are never bound and the activity is finished.
        if (readArguments()) {
            bindViews(view);
            showCardInfo();
        } else {
            getActivity().finish();
        }
    }

    private void bindViews(View view) {
        cardIcon = (ImageView) view.findViewById(R.id.card_icon);
        cardName = (TextView) view.findViewById(R.id.card_name);
        galvalioCardNumView = (TextView) view.findViewById(R.id.galvalio_card_num);
        oneCardNumView = (TextView) view.findViewById(R.id.one_card_num);
        cardPhoneView = (TextView) view.findViewById(R.id.card_phone);

        balanceButton = (Button) view.findViewById(R.id.rl_balance);
        rechargeButton = (Button) view.findViewById(R.id.rl_recharge);
    }

    private void showCardInfo() {
        // Each button's visibility is recomputed from the card's bound flag before the rest of the
        // card info is filled in.
        updateBalanceButton(cardInfo, cardInfo.isBound());
        updateRechargeButton(cardInfo, cardInfo.isBound());

        Glide.with(this).load(cardInfo.getSmallCardImgUrl()).dontAnimate()
                .placeholder(R.drawable.citizen_card_default_small).error(R.drawable.citizen_card_default_small).centerCrop().into(cardIcon);
        cardName.setText(cardInfo.getName());
        // Only card type "1" shows the extra card number line; other types hide it.
        if (cardInfo.getCardType().equals("1")) {
            galvalioCardNumView.setText(getString(R.string.citizen_galvalio_card_num, cardInfo.getPcardNo()));
            galvalioCardNumView.setVisibility(View.VISIBLE);
        } else {
            galvalioCardNumView.setVisibility(View.GONE);
        }
        oneCardNumView.setText(getString(R.string.citizen_one_card_num, cardInfo.getTcardNo()));

        cardPhoneView.setText(getString(R.string.citizen_card_phone, GalvalioAccountManager.getInstance().getUserPhone()));

    }

    public void showUnbindMenu() {
        // dismissMenu always leaves menuDialog null, so the check below always passes and a new
        // dialog is built on every call.
        dismissMenu();
        if (menuDialog == null) {
            menuDialog = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);
            // Places the menu at the bottom of the window and dims what is behind it by half.
            menuDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            menuDialog.getWindow().getAttributes().dimAmount = 0.5f;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_unbind_bankcard_select, null);
            // Stretches the menu content to the full screen width.
            view.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
            view.findViewById(R.id.select_unbind_bankcard).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissMenu();
                    confirmUnbind(cardInfo);
                }
            });

            view.findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissMenu();
                }
            });
            // A cancel from back or an outside touch also goes through dismissMenu so the field is
            // reset.
            menuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissMenu();
                }
            });
            menuDialog.setContentView(view);
            menuDialog.show();
        }

    }

    /**
     * Safe to call repeatedly; it dismisses the dialog only if it is showing and always clears the
     * reference.
     */
    private void dismissMenu() {
        if (menuDialog == null) {
            return;
        }
        if (menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        menuDialog = null;
    }

    private boolean readArguments() {
        if (getArguments() == null) {
            return false;
        }
        // A missing or null "card_info" value makes this return false, which leads onInflated to
        // finish the activity.
        cardInfo = (CitizenCardListModel.CardInfo) getArguments().getSerializable("card_info");
        return cardInfo != null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_detail;
    }

    private void confirmUnbind(final CitizenCardListModel.CardInfo cardInfo) {
        // Returns early when detached, since building the dialog needs resources and a child
        // fragment manager.
        if (!isAdded()) {
            return;
        }
        CitizenCardCommonDialog commonDialog = new CitizenCardCommonDialog();
        commonDialog.setContentText(getString(R.string.unbind_card_tip));
        commonDialog.setLeftButtonText(getString(R.string.unbind_cancel));
        commonDialog.setRightButtonText(getString(R.string.unbind_sure));
        commonDialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {

            @Override
            public void onButtonClick(DialogFragment dialog, int whichButton) {
                // The negative button sends the unbind request and the positive button only
                // dismisses. The dialog closes right after sending, while the loading view stays
                // up until the response arrives.
                switch (whichButton) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        showLoadingView();
                        UnbindCardRequest request = new UnbindCardRequest();
                        request.setCardNo(cardInfo.getTcardNo());
                        request.setCardType(cardInfo.getCardType());
                        request.setListener(new ResponseListener<BaseErrorModel>() {
                            @Override
                            public void onResponse(BaseErrorModel model) {
                                if (!isAdded()) {
                                    return;
                                }
                                dismissLoadingView();
                                // Success needs both a non-null model and a success status; a null
                                // model falls through to the failure toast.
                                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                                    showToast(R.drawable.citizen_card_unbunding_success,
                                            getString(R.string.unbund_success));
                                    CardBindEventHub.notifyCardUnbound();
                                    getActivity().finish();
                                    return;
                                }

                                showToast(R.drawable.citizen_card_unbunding_fail, getString(R.string.unbund_failed));
                            }
                        });
                        request.build().send();
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
        commonDialog.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    /**
     * The button must pass three checks in order: the card is bound, the device supports NFC, and
     * the recharge info is absent or its balance flag is "1". For example, a bound
     * SHANGHAI_BUS_CARD on an NFC device with no recharge info shows the button, while the same
     * card with a balance flag of "0" hides it.
     */
    private void updateBalanceButton(final CitizenCardListModel.CardInfo cardInfo, boolean isBound) {
        if (!isBound) {
            balanceButton.setVisibility(View.GONE);
            return;
        }
        if (!DeviceSupportChecker.isNfcSupported(getContext())) {
            balanceButton.setVisibility(View.GONE);
            return;
        }
        if (cardInfo.getRecharge() == null || "1".equals(cardInfo.getRecharge().getWhetherBalance())) {
            // Only these four card types show the balance button; every other type hides it.
            switch (CitizenCardUtil.CardType.getByType(cardInfo.getCardType())) {
                case BEIJING_BUS_CARD:
                case BEIJING_LIANMING_CARD:
                case SHANGHAI_BUS_CARD:
                case SHANGHAI_LVYOU_CARD:
                    balanceButton.setVisibility(View.VISIBLE);
                    balanceButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startBalanceSearch();
                        }
                    });
                    break;
                default:
                    balanceButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            balanceButton.setVisibility(View.GONE);
        }
    }

    private void updateRechargeButton(final CitizenCardListModel.CardInfo cardInfo, boolean isBound) {
        if (!isBound) {
            rechargeButton.setVisibility(View.GONE);
            return;
        }
        if (!DeviceSupportChecker.isNfcSupported(getContext())) {
            rechargeButton.setVisibility(View.GONE);
            return;
        }
        // Uses the same checks as the balance button but reads the recharge flag, and only the two
        // Beijing types qualify.
        if (cardInfo.getRecharge() == null || "1".equals(cardInfo.getRecharge().getWhetherRecharge())) {
            switch (CitizenCardUtil.CardType.getByType(cardInfo.getCardType())) {
                case BEIJING_BUS_CARD:
                case BEIJING_LIANMING_CARD:
                    rechargeButton.setVisibility(View.VISIBLE);
                    rechargeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startRecharge(cardInfo);
                        }
                    });
                    break;
                default:
                    rechargeButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            rechargeButton.setVisibility(View.GONE);
        }
    }

    private void startBalanceSearch() {
        // This checks that NFC is switched on, whereas the button visibility only checked that NFC
        // is supported. When NFC is off, a dialog with a single button is shown, and any click
        // dismisses it.
        if (DeviceSupportChecker.isNfcEnabled(getContext())) {
            BusCardBalanceSearchActivity.launch(getActivity());
        } else {
            CitizenCardCommonDialog commonDialog = new CitizenCardCommonDialog();
            commonDialog.setContentText(getString(R.string.sure_to_nfc));
            commonDialog.setLeftButtonText(getString(R.string.sure_nfc));
            commonDialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {

                @Override
                public void onButtonClick(DialogFragment dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            commonDialog.show(getChildFragmentManager(), getClass().getSimpleName());
        }
    }

    private void startRecharge(final CitizenCardListModel.CardInfo cardInfo) {
        if (cardInfo == null) {
            return;
        }
        // The loading view cannot be cancelled while the NFC check and pending-order query run.
        showLoadingView();
        setLoadingViewCancelable(false);
        // The first map turns true into false after guiding the user when NFC is off. The second
        // map queries the pending order only for true and otherwise yields null. subscribeOn puts
        // both maps on an IO thread, and the subscriber runs on the main thread.
        rx.Observable.just(true).map(new Func1<Boolean, Boolean>() {

            @Override
            public Boolean call(Boolean aBoolean) {
                // NFC is off: guide the user to enable it and skip the pending order query
                if (!DeviceSupportChecker.isNfcEnabled(getActivity())) {
                    CardRouteHelper.guideToOpenNfc(BusCardDetailFragment.this);
                    aBoolean = false;
                }
                return aBoolean;
            }
        }).map(new Func1<Boolean, PendingOrderModel>() {

            @Override
            public PendingOrderModel call(Boolean aBoolean) {
                return aBoolean ? CardServiceUtils.queryPendingOrder(cardInfo.getCardType(), "1") : null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<PendingOrderModel>() {

            @Override
            public void call(PendingOrderModel pendingOrderModel) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // Null covers the NFC-off path and a null query result; the loading view is closed
                // and nothing else happens.
                if (pendingOrderModel == null) {
                    return;
                }
                // A successful response with data is handed to CardRouteHelper. Anything else, for
                // example a success with null data, opens recharge amount selection for this card.
                if (Response.isSuccess(pendingOrderModel) && pendingOrderModel.getData() != null) {
                    CardRouteHelper.handlePendingOrder(BusCardDetailFragment.this, pendingOrderModel);
                } else {
                    dismissLoadingView();
                    BusCardBalanceSearchActivity.startRechargeAmountSelect(getContext(), cardInfo);
                }
            }
        });
    }

    /**
     * Builds a centred custom toast from a status icon and a message, shown for the long duration.
     */
    private void showToast(int id, String text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView icon = (ImageView) view.findViewById(R.id.status_icon);
        TextView explain = (TextView) view.findViewById(R.id.explain);
        icon.setImageResource(id);
        explain.setText(text);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
