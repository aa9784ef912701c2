/*
 * Shows one bound card, passed as the serializable "card_info" argument, and offers balance
 * lookup, recharge and unbind actions. onInflated finishes the activity when that argument is
 * missing; otherwise it binds the views and fills them. The balance and recharge buttons appear
 * only for a bound card on a device that supports NFC, when the card's recharge settings allow it
 * and its type is among the listed ones. Recharge checks NFC and queries for a pending order on an
 * IO thread, then opens either the pending-order handling or the amount selection. Unbinding goes
 * through a bottom menu, then a confirm dialog, then a request whose success posts an unbound
 * event and closes the activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.app.AlertDialog;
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
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.common.order.OrderStatusChecker;
import com.galvalio.pay.framwork.nfc.NfcHelper;
import com.galvalio.pay.sub.buscard.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.buscard.event.BusCardEventNotifier;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.model.PendingOrderModel;
import com.galvalio.pay.sub.buscard.request.BusCardUnbindRequest;
import com.galvalio.pay.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.pay.util.CitizenCardUtil;
import com.galvalio.pay.sub.buscard.util.PendingOrderHelper;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 市政卡详情
 */
public class BusCardDetailFragment extends FFPayBaseAsyncFragment {

    /**
     * View references looked up in bindViews and written only by fillCardInfo and the update
     * methods.
     */
    private ImageView cardIcon;
    private TextView cardNameView;
    private TextView galvalioCardNumView;
    private TextView oneCardNumView;
    private TextView cardPhoneView;

    /**
     * Non-null once loadCardFromArgs succeeds. The fill, recharge and unbind code all read it
     * without further checks.
     */
    private CitizenCardListModel.Data cardData;

    /**
     * Set only while the unbind menu exists. dismissUnbindMenu clears it, so each showUnbindMenu
     * builds a new dialog.
     */
    private Dialog menuDialog;

    private Button balanceButton;

    private Button rechargeButton;

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        // Returning here keeps bindViews and fillCardInfo from running with a null cardData.
        if (!loadCardFromArgs()) {
            getActivity().finish();
            return;
        }
        bindViews(mainContentView);
        fillCardInfo();
    }

    /**
     * False when there are no arguments or "card_info" is absent. The cast assumes the stored
     * value is a CitizenCardListModel.Data.
     */
    private boolean loadCardFromArgs() {
        if (getArguments() == null) {
            return false;
        }
        cardData = (CitizenCardListModel.Data) getArguments().getSerializable("card_info");
        return cardData != null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_detail;
    }

    /**
     * Nothing is fetched remotely; everything shown comes from the argument card.
     */
    @Override
    protected void requestData() {
    }

    private void bindViews(View contentView) {
        cardIcon = (ImageView) contentView.findViewById(R.id.card_icon);
        cardNameView = (TextView) contentView.findViewById(R.id.card_name);
        galvalioCardNumView = (TextView) contentView.findViewById(R.id.galvalio_card_num);
        oneCardNumView = (TextView) contentView.findViewById(R.id.one_card_num);
        cardPhoneView = (TextView) contentView.findViewById(R.id.card_phone);
        balanceButton = (Button) contentView.findViewById(R.id.rl_balance);
        rechargeButton = (Button) contentView.findViewById(R.id.rl_recharge);
    }

    private void fillCardInfo() {
      // Both buttons get the same card and its bound flag, and each decides its own visibility.
      updateBalanceButton(cardData,cardData.isBound());
      updateRechargeButton(cardData,cardData.isBound());
        // The same default drawable serves as placeholder and error image, so a failed load still
        // shows a card icon, center-cropped without animation.
        Glide.with(this)
                .load(cardData.getSmallCardImgUrl())
                .dontAnimate()
                .placeholder(R.drawable.citizen_card_default_small)
                .error(R.drawable.citizen_card_default_small)
                .centerCrop()
                .into(cardIcon);

        cardNameView.setText(cardData.getName());

        // The Galvalio card number line is shown only for card type "1".
        if (cardData.getCardType().equals("1")) {
            galvalioCardNumView.setText(getString(R.string.citizen_galvalio_card_num, cardData.getPcardNo()));
            galvalioCardNumView.setVisibility(View.VISIBLE);
        } else {
            galvalioCardNumView.setVisibility(View.GONE);
        }

        // The tcardNo line is shown for every card type. The phone line uses the account's phone,
        // not a field of the card.
        oneCardNumView.setText(getString(R.string.citizen_one_card_num, cardData.getTcardNo()));
        cardPhoneView.setText(getString(R.string.citizen_card_phone, GalvalioAccountManager.getInstance().getUserPhone()));
    }

    private void updateBalanceButton(final CitizenCardListModel.Data data,boolean bind){
        // All conditions must hold: the card is bound, NFC hardware is supported, and the recharge
        // info is null or its whetherBalance is "1". For example, a bound SHANGHAI_BUS_CARD with
        // null recharge info shows the button, and the same card with whetherBalance "0" hides it.
        if ( bind&&NfcHelper.isNfcSupported(getContext())&&
                (data.getRecharge() == null || "1".equals(data.getRecharge().getWhetherBalance()))) {
            // Only the four listed types get a visible balance button with a click handler; every
            // other type hides it.
            switch (CitizenCardUtil.CardType.getByType(data.getCardType())) {
                case BEIJING_BUS_CARD:
                case BEIJING_LIANMING_CARD:
                case SHANGHAI_BUS_CARD:
                case SHANGHAI_LVYOU_CARD:
                    balanceButton.setVisibility(View.VISIBLE);
                    balanceButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoBalanceSearch();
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

    private void updateRechargeButton(final CitizenCardListModel.Data data,boolean bind) {
        // Same gate as the balance button but on whetherRecharge, and only the two BEIJING types
        // qualify. So a SHANGHAI_BUS_CARD can show balance lookup while recharge stays hidden.
        if (bind&&NfcHelper.isNfcSupported(getContext())&&
               ( data.getRecharge() == null || "1".equals(data.getRecharge().getWhetherRecharge()))) {
            switch (CitizenCardUtil.CardType.getByType(data.getCardType())) {
                case BEIJING_BUS_CARD:
                case BEIJING_LIANMING_CARD:
                    rechargeButton.setVisibility(View.VISIBLE);
                    rechargeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startRecharge(data);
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

    /**
     * Checks isNfcEnabled at click time, not just the hardware support checked when the buttons
     * were filled. When NFC is off it shows a one-button dialog whose click only dismisses it,
     * through the child fragment manager.
     */
    private void gotoBalanceSearch() {
        if (NfcHelper.isNfcEnabled(getContext())) {
            BusCardBalanceSearchActivity.start(getActivity());
        } else {
            CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
            dialog.setMessage(getString(R.string.sure_to_nfc));
            dialog.setFirstButtonText(getString(R.string.sure_nfc));
            dialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialogFragment, int which) {
                    dialogFragment.dismiss();
                }
            });
            dialog.show(getChildFragmentManager(), getClass().getSimpleName());
        }
    }

    private void startRecharge(final CitizenCardListModel.Data data) {
        if (null == data) {
            return;
        }
        showLoadingView();
        // The loading view cannot be cancelled while the pipeline below runs. It is dismissed in
        // the subscriber.
        setLoadingViewCancelable(false);
        // If NFC is disabled, the first map shows the NFC tip and passes false. Only true leads to
        // a pending-order query, and false yields null. subscribeOn puts both map steps on the IO
        // scheduler, and the result is delivered on the main thread.
        Observable
                .just(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isTrue) {
                        if (!NfcHelper.isNfcEnabled(getActivity())) {
                            BusCardRechargeHelper.showNfcTip(BusCardDetailFragment.this);
                            isTrue = false;
                        }
                        return isTrue;
                    }
                })
                .map(new Func1<Boolean, PendingOrderModel>() {
                    @Override
                    public PendingOrderModel call(Boolean aBoolean) {
                        return aBoolean ? PendingOrderHelper.queryPendingOrder(data.getCardType(), "1") : null;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PendingOrderModel>() {
                    @Override
                    public void call(PendingOrderModel pendingOrderModel) {
                        // A null model means NFC was off, so only the loading view is dismissed.
                        // Otherwise a pending order goes to the helper, and no pending order opens
                        // amount selection for this card.
                        if (isAdded()) {
                            dismissLoadingView();
                            if (null != pendingOrderModel) {
                                if (OrderStatusChecker.hasPendingOrder(pendingOrderModel)) {
                                    BusCardRechargeHelper.handlePendingOrder(BusCardDetailFragment.this, pendingOrderModel);
                                } else {
                                    dismissLoadingView();
                                    BusCardBalanceSearchActivity.startRechargeAmountSelect(getContext(), data);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 点击显示解绑的menu
     */
    public void showUnbindMenu() {
        // Any existing menu is dismissed and cleared first, so the null check below always passes
        // and a fresh dialog is built on every call.
        dismissUnbindMenu();
        if (menuDialog == null) {
            menuDialog = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);

            // The menu sits at the bottom of the window with the content behind it dimmed to half.
            menuDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            menuDialog.getWindow().getAttributes().dimAmount = 0.5f;

            View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_unbind_bankcard_select, null);
            // The minimum width is set to the screen width so the menu spans the full width.
            menuView.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
            // 解绑
            menuView.findViewById(R.id.select_unbind_bankcard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissUnbindMenu();
                    showUnbindConfirm(cardData);
                }
            });
            menuView.findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissUnbindMenu();
                }
            });
            // Cancelling by back or an outside touch also goes through dismissUnbindMenu, so the
            // field is cleared on every exit path.
            menuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissUnbindMenu();
                }
            });
            menuDialog.setContentView(menuView);
            menuDialog.show();
        }
    }

    /**
     * Runs only while the fragment is added. BUTTON_NEGATIVE sends the unbind request and
     * BUTTON_POSITIVE only dismisses. Other values leave the dialog open, because dismiss is
     * called only inside these two cases.
     */
    private void showUnbindConfirm(final CitizenCardListModel.Data data) {
        if (isAdded( )){
            CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
            dialog.setMessage(getString(R.string.unbind_card_tip));
            dialog.setFirstButtonText(getString(R.string.unbind_cancel));
            dialog.setSecondButtonText(getString(R.string.unbind_sure));
            dialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialogFragment, int which) {
                    switch (which) {
                        case AlertDialog.BUTTON_NEGATIVE:
                            // 解绑
                            showLoadingView();
                            BusCardUnbindRequest unbindRequest = new BusCardUnbindRequest();
                            // The number sent is tcardNo, the same number shown in oneCardNumView,
                            // together with the card type.
                            unbindRequest.setCardNo(data.getTcardNo());
                            unbindRequest.setCardType(data.getCardType());
                            unbindRequest.setResponseCallback(new ResponseCallback<StatusModel>() {
                                @Override
                                public void onResponse(StatusModel model) {
                                    if (isAdded()) {
                                        dismissLoadingView();
                                        // A null model and a non-success status both show the
                                        // failure toast and keep the page open. On success the
                                        // toast is shown, the unbound event is posted and the
                                        // activity finishes.
                                        if (null != model && ResponseUtils.isSuccess(model.getStatus())) {
                                            showStatusToast(R.drawable.citizen_card_unbunding_success, getString(R.string.unbund_success));
                                            BusCardEventNotifier.notifyCardUnbound();
                                            getActivity().finish();
                                        } else {
                                            showStatusToast(R.drawable.citizen_card_unbunding_fail, getString(R.string.unbund_failed));
                                        }
                                    }
                                }
                            });
                            // The request is started before the confirm dialog is dismissed. The
                            // loading view was already shown above.
                            unbindRequest.build().start();
                            dialogFragment.dismiss();
                            break;
                        case AlertDialog.BUTTON_POSITIVE:
                            dialogFragment.dismiss();
                            break;
                    }
                }
            });
            dialog.show(getChildFragmentManager(), getClass().getSimpleName());
        }
    }



    /**
     * 隐藏解绑的menu
     */
    private void dismissUnbindMenu() {
        // Can be called when no menu exists. It only dismisses a showing dialog, but clears the
        // field whenever one is set.
        if (null != menuDialog) {
            if (menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
            menuDialog = null;
        }
    }

    /**
     * 解绑结果提示
     */
    private void showStatusToast(int id, String text) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View toastView = inflater.inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView icon = (ImageView) toastView.findViewById(R.id.status_icon);
        TextView explain = (TextView) toastView.findViewById(R.id.explain);
        icon.setImageResource(id);
        explain.setText(text);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }
}
