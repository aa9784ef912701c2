/*
 * Shows a SIM-based bus card's balance, city, expiry date and transaction log, and recharges the
 * card either from an order passed in or after checking for a pending order. One of two factories
 * builds the fragment, and onStartLoading picks the path: with an order detail it starts
 * recharging at once, otherwise it renders the card and the title-bar buttons. On Beijing cards,
 * the recharge button looks for a pending order off the main thread. A pending order for the same
 * card is offered in a dialog and, if the user continues, its detail is fetched and recharged;
 * otherwise the card is checked and its detail screen opened. CardServiceUtils reports back
 * through the three implemented callback interfaces, and onRechargeError turns each exception type
 * into a result or retry dialog.
 */
package com.galvalio.pay.sub.card.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.stat.RxBus;
import com.galvalio.pay.R;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.base.http.Response;
import com.galvalio.pay.sub.card.activity.BusCardRechargeFinishActivity;
import com.galvalio.ps.sub.buscard.exception.NeedRefundException;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.exception.OfflineHandleException;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.sub.card.util.CuccTransportProvider;
import com.galvalio.pay.sub.common.RechargeOrderService;
import com.galvalio.pay.util.AppletLoader;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.pay.widget.ColorTextBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SimBusCardDetailFragment extends AsyncLoadFragment implements RechargeRunner.ProgressListener, CardServiceUtils.RechargeCallback, CardServiceUtils.CardCheckCallback {

    @Override
    public void updateProgress(final int process) {
        // Posting to the main looper lets the view be updated whatever thread reports progress.
        // The null check covers calls that arrive before onInflated has created progressView.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setProgress(process);
                }
            }
        });
    }

    /**
     * Used for the card-display path; because no order detail is stored, onStartLoading renders
     * the card instead of recharging.
     */
    public static SimBusCardDetailFragment newInstanceForJudge(BusCard card, SimCardJudgeModel simCardJudgeModel) {
        SimBusCardDetailFragment fragment = new SimBusCardDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUS_CARD", card);
        args.putSerializable("simCardJudgeModel", simCardJudgeModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the pay-an-order path; because no judge model is stored, the recharge button and
     * recharge-record button stay hidden.
     */
    public static SimBusCardDetailFragment newInstanceForOrder(BusCard card, RechargeOrderDetailModel orderDetailModel) {
        SimBusCardDetailFragment fragment = new SimBusCardDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("BUS_CARD", card);
        arguments.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetailModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    private TextView balanceView;
    private TextView cityView;
    private TextView dateLimitView;
    private LinearLayout cardLogLayout;
    private LinearLayout mainLayout;
    private LinearLayout noLogLayout;
    private BusCard busCard;
    /**
     * Set only in startOrderRecharge and read in onRechargeSuccess to report the amount and
     * compute the new balance.
     */
    private BigDecimal rechargeAmount;
    private Button rechargeButton;
    private ImageView simCardImage;
    private SimCardProgressLoadingView progressView;

    /**
     * A data rechargeFlag of "1" is the only case that shows the recharge button and the
     * recharge-record title button.
     */
    private SimCardJudgeModel judgeModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            busCard = arguments.getParcelable("BUS_CARD");
            // Each factory stores only one of the two models; Bundle returns null for the missing
            // key, which is what separates the two paths.
            orderDetail = (RechargeOrderDetailModel) arguments.getSerializable("extra.ORDER_DETAIL_MODEL");
            judgeModel = (SimCardJudgeModel) getArguments().getSerializable("simCardJudgeModel");
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        balanceView = (TextView) mContentView.findViewById(R.id.tv_bus_card_balance);
        cityView = (TextView) mContentView.findViewById(R.id.tv_bus_card_city);
        dateLimitView = (TextView) mContentView.findViewById(R.id.tv_bus_card_date_limit);
        cardLogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_card_log);
        mainLayout = (LinearLayout) mContentView.findViewById(R.id.ll_main);
        noLogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_no_log);
        rechargeButton = (Button) mContentView.findViewById(R.id.recharge_button);
        if (judgeModel != null && judgeModel.getData() != null && "1".equals(judgeModel.getData().getRechargeFlag())) {
            rechargeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            rechargeButton.setVisibility(View.INVISIBLE);
        }
        simCardImage = (ImageView) mContentView.findViewById(R.id.ivSimCard);
        // The progress view is attached to the activity's decor view so it covers the whole
        // window. It starts hidden, and it cannot be cancelled so the user cannot dismiss it
        // mid-recharge.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        progressView = SimCardProgressLoadingView.attachTo(rootView);
        progressView.setCancelable(false);
        progressView.hide();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_detail;
    }

    @Override
    protected void onStartLoading() {
        if (orderDetail != null) {
            startOrderRecharge(busCard, orderDetail);
        } else {
            showCardInfo(busCard);
            setupRightTitle();
        }
    }

    /**
     * Non-null means the fragment was opened to pay an existing order; it also picks the success
     * route in onRechargeSuccess and the showChargeRecord flag in onRechargeError.
     */
    RechargeOrderDetailModel orderDetail;

    @Override
    public void onDestroy() {
        // rechargeSubscription is set only by startOrderRecharge, so it stays null on the
        // display-only path.
        if (rechargeSubscription != null) {
            rechargeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void showCardInfo(final BusCard card) {
        mainLayout.setVisibility(View.VISIBLE);
        // The balance is formatted to two decimals, then wrapped in braces so the "{}" delimiters
        // mark it as the span drawn in the highlight color, while the label uses the plain text
        // color.
        String balance = ResourceUtils.formatDecimal(2, card.getBalance());
        CharSequence balanceText = ColorTextBuilder.from(new StringBuilder().append(getString(R.string.bus_card_balance))
                .append("{").append(balance).append("}"))
                .setDelimiters("{}").setHighlightColor(Color.parseColor("#ff4e5e")).setTextColor(Color.parseColor("#666666")).build();
        balanceView.setText(balanceText);
        cityView.setText(String.format(getString(R.string.bus_card_city), getString(card.getCity().getNameRes())));
        dateLimitView.setText(String.format(getString(R.string.bus_card_date_limit), card.getLimitDate()));
        // Inner type "8" is the one mapped to the SIM_CTCC channel below; other types keep the
        // layout's default image.
        if ("8".equals(card.getCardInnerType())) {
            simCardImage.setImageDrawable(getResources().getDrawable(R.drawable.sim_card_telecom));
        }
        List<BusCard.CardTranLog> cardTranLogs = card.getCardTranLogs();
        // A null or empty log list shows the placeholder layout instead of the log list.
        if (cardTranLogs == null || cardTranLogs.size() == 0) {
            noLogLayout.setVisibility(View.VISIBLE);
        } else {
            cardLogLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeat call from duplicating rows; each log row is followed
            // by a one-unit divider.
            cardLogLayout.removeAllViews();
            for (BusCard.CardTranLog log : cardTranLogs) {
                cardLogLayout.addView(BusCardViews.createLogView(getActivity(), log));
                cardLogLayout.addView(BusCardViews.createDivider(getActivity(), "", 1));
            }
        }
        // Only Beijing cards get a click listener; for other cities the button keeps the
        // visibility set in onInflated but does nothing when tapped.
        if (card.getCity() == BusCardFactory.City.BEIJING) {
            if (judgeModel != null && judgeModel.getData() != null && "1".equals(judgeModel.getData().getRechargeFlag())) {
                rechargeButton.setVisibility(View.VISIBLE);
            } else {
                rechargeButton.setVisibility(View.INVISIBLE);
            }
            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // The pending-order check proceeds only when the pre-recharge check returns
                    // null.
                    if (CardServiceUtils.checkBeforeRecharge(getFragmentManager(), getActivity(), card) == null) {
                        checkPendingOrder(card);
                    }
                }
            });
        }
    }

    /**
     * Shared by every startOrderRecharge call, so a retry overwrites aid, amount, city and payload
     * on the same builder. The channel and transport change only for inner types "8" and "9".
     * queryCardInfo uses its own local builder instead.
     */
    BusCardFactory.CardProcessor cardBuilder = new BusCardFactory.CardProcessor();

    public void checkPendingOrder(final BusCard card) {
        // With no network the user gets a toast and no loading view is shown.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
            return;
        }
        showLoadingView();
        Observable.create(new Observable.OnSubscribe<PendingOrderModel>() {
            @Override
            public void call(final Subscriber<? super PendingOrderModel> subscriber) {
                // Runs on an io thread because of subscribeOn below; the result is delivered on
                // the main thread.
                PendingOrderModel model = CardServiceUtils.queryPendingOrder(card.getCardInnerType(), "2");
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                // Nothing is touched once the fragment is detached. A null model dismisses the
                // loading view and leaves the screen as it was.
                if (isAdded()) {
                    dismissLoadingView();
                    if (obj != null) {
                        PendingOrderModel pendingOrderModel = (PendingOrderModel) obj;
                        // A pending order counts only if it belongs to this card's number; any
                        // other successful or failed reply falls through to a plain card check.
                        if (Response.isSuccess(pendingOrderModel) && pendingOrderModel.getData() != null && pendingOrderModel.getData().getCardNo().equals(card.getCardNo())) {
                            showPendingOrderDialog(pendingOrderModel, card);
                        } else {
                            queryCardInfo(card);
                        }
                    }
                }
            }
        });
    }

    private void queryCardInfo(BusCard card) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
            return;
        }
        BusCardFactory.CardProcessor cardBuilder = new BusCardFactory.CardProcessor();
        // Inner type "9" maps to SIM_CUCC and "8" to SIM_CTCC; other types leave the builder's
        // channel unset.
        if ("9".equals(card.getCardInnerType())) {
            cardBuilder.setChannel(BusCardFactory.Channel.SIM_CUCC);
        } else if ("8".equals(card.getCardInnerType())) {
            cardBuilder.setChannel(BusCardFactory.Channel.SIM_CTCC);
        }
        cardBuilder.setAid(card.getCardNo()).setCity(card.getCity());
        RechargeRunner runner = BusCardFactory.createCardProcessor(cardBuilder);
        // When the factory gives no runner, no loading view is shown and the card check is
        // skipped. Otherwise the loading view stays up until onCardChecked or onSystemError
        // dismisses it.
        if (runner != null) {
            runner.setCheckOnly(true);
            showLoadingView();
            CardServiceUtils.checkCard(card, cardBuilder, this);
        }
    }

    public void startOrderRecharge(BusCard card, RechargeOrderDetailModel order) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
            return;
        }
        // Parsing the string into a BigDecimal keeps the amount exact until it is converted for
        // the builder; for example "50.00" becomes 50.0. A non-numeric value throws
        // NumberFormatException.
        this.rechargeAmount = new BigDecimal(order.getData().getTransAmount());
        // The order number goes in as the payload, tying the card write to the paid order.
        cardBuilder.setAid(card.getCardNo()).setAmount(rechargeAmount.doubleValue()).setCity(card.getCity()).setPayload(order.getData().getOrderNo());
        // Inner type "9" gets the CUCC transport as its main transport; type "8" gets the applet
        // loader's transport as a secondary transport.
        if ("9".equals(card.getCardInnerType())) {
            cardBuilder.setChannel(BusCardFactory.Channel.SIM_CUCC);
            cardBuilder.setTransport(CuccTransportProvider.getInstance().getTransport());
        } else if ("8".equals(card.getCardInnerType())) {
            cardBuilder.setChannel(BusCardFactory.Channel.SIM_CTCC);
            cardBuilder.setSecondaryTransport(AppletLoader.getInstance().getTransport());
        }
        progressView.setLoadingText(getString(R.string.bus_card_recharging));
        // The bar is reset to 0 because the same progress view is reused across retries.
        progressView.setProgress(0);
        progressView.show();
        // This fragment is passed for both listener roles, so results arrive in onRechargeSuccess
        // or onRechargeError and progress arrives in updateProgress.
        rechargeSubscription = CardServiceUtils.recharge(card, cardBuilder, this, this);
    }

    @Override
    public void onSystemError(Throwable error) {
        if (isAdded()) {
            dismissLoadingView();
            BusCardViews.showRetryDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_i_know, R.string.bus_card_dialog_button_retry, new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    dialog.dismiss();
                    // Only the negative button re-runs the card check on the stored card; any
                    // other button just closes the dialog.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        queryCardInfo(busCard);
                    }
                }
            }, false);
        }
    }

    @Override
    public void onCardChecked(BusCard card) {
        if (isAdded()) {
            // The card detail screen is opened with the checked card before the loading view is
            // dismissed.
            CardServiceUtils.openCardDetail(getActivity(), card);
            dismissLoadingView();
        }
    }

    private Subscription rechargeSubscription;

    @Override
    public void onRechargeError(Throwable error) {
        // The dialogs offer the charge record only on the order path.
        boolean showChargeRecord = orderDetail != null;
        progressView.hide();
        // NeedRefundException shows the service message with a pay-back suffix, or a default
        // refund text when there is no message; OfflineHandleException shows the message alone or
        // a default text. NfcTransceiverException shows a retry dialog with no listener.
        // NeedRetryException can restart the recharge, and any other error shows the message with
        // an unknown-result suffix.
        if (error instanceof NeedRefundException) {
            String errorMessage = CardServiceUtils.getErrorMessage(error);
            if (TextUtils.isEmpty(errorMessage)) {
                BusCardViews.showResultDialog(getFragmentManager(), getActivity(), getString(R.string.bus_card_recharge_fail_drawback), getString(R.string.sure_nfc), showChargeRecord);
            } else {
                BusCardViews.showResultDialog(getFragmentManager(), getActivity(), errorMessage + getString(R.string.bus_card_recharge_fail_pay_back), getString(R.string.sure_nfc), showChargeRecord);
            }
        } else if (error instanceof OfflineHandleException) {
            if (TextUtils.isEmpty(CardServiceUtils.getErrorMessage(error))) {
                BusCardViews.showResultDialog(getFragmentManager(), getActivity(), getString(R.string.bus_card_need_offline_handle), getString(R.string.sure_nfc), showChargeRecord);
            } else {
                BusCardViews.showResultDialog(getFragmentManager(), getActivity(), CardServiceUtils.getErrorMessage(error), getString(R.string.sure_nfc), showChargeRecord);
            }
        } else if (error instanceof NfcTransceiverException) {
            BusCardViews.showRetryDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_cancel, R.string.bus_card_dialog_button_retry, null, showChargeRecord);
        } else if (error instanceof NeedRetryException) {
            BusCardViews.showRetryDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_i_know, R.string.bus_card_dialog_button_retry, new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        // pendingOrderDetail is preferred because it is set when the recharge was
                        // started from the pending-order dialog; orderDetail covers the
                        // pay-an-order path.
                        startOrderRecharge(busCard, pendingOrderDetail != null ? pendingOrderDetail : orderDetail);
                    }
                }
            }, false);
        } else {
            BusCardViews.showResultDialog(getFragmentManager(), getActivity(), CardServiceUtils.getErrorMessage(error) + getString(R.string.bus_card_recharge_result_unknow), getString(R.string.sure_nfc), showChargeRecord);
        }
    }

    @Override
    public void onRechargeSuccess(BusCard card) {
        progressView.hide();
        // Broadcasting the updated card on the bus lets other screens subscribed to
        // "refreshCardInfo" refresh it.
        RxBus.get().post("refreshCardInfo", card);
        if (orderDetail != null) {
            // The finish screen gets the amount and card.getBalance() plus that amount; for
            // example a balance of 10.5 and an amount of 50 gives 60.5. The host activity is then
            // closed.
            BusCardRechargeFinishActivity.start(getActivity(), rechargeAmount.floatValue(), card.getBalance() + rechargeAmount.floatValue());
            getActivity().finish();
        } else {
            // On the pending-order path the fragment stays open and only a toast with the amount
            // is shown.
            ToastUtils2.showText(rechargeAmount.floatValue() + getString(R.string.bus_card_recharge_finish_money));
        }
    }

    public void showPendingOrderDialog(final PendingOrderModel model, final BusCard card) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        // The dialog text has the pending order's amount filled in.
        dialog.setContentText(String.format(getString(R.string.bus_card_recharge_pending_order_dialog), model.getData().getTransAmount()));
        dialog.setLeftButtonText(getString(R.string.bus_card_recharge_pending_order_dialog_cancel));
        dialog.setRightButtonText(getString(R.string.bus_card_recharge_go_on));
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment dialog, int which) {
                // Only the negative button continues the pending order; every button closes the
                // dialog afterwards.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dismissLoadingView();
                    // The order detail is fetched on an io thread using the pending order number
                    // and an empty second argument, and is then handled on the main thread.
                    Observable.just(model.getData().getOrderNo()).map(new Func1() {
                        @Override
                        public Object call(Object orderNo) {
                            return loadOrderDetail((String) orderNo);
                        }

                        RechargeOrderDetailModel loadOrderDetail(String orderNo) {
                            return RechargeOrderService.getOrderDetail(orderNo, "");
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object detailModel) {
                                    onOrderDetailLoaded((RechargeOrderDetailModel) detailModel);
                                }

                                public void onOrderDetailLoaded(RechargeOrderDetailModel result) {
                                    dismissLoadingView();
                                    // Stored so that a NeedRetryException retry recharges this
                                    // pending order rather than orderDetail.
                                    pendingOrderDetail = result;
                                    startOrderRecharge(card, result);
                                }
                            });
                }
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), getClass().getSimpleName());
    }

    RechargeOrderDetailModel pendingOrderDetail;


    private void setupRightTitle() {
        // The title buttons are installed only when the host is a BaseTitleActivity; otherwise
        // they are not created.
        if (getActivity() != null && getActivity() instanceof BaseTitleActivity) {
            ((BaseTitleActivity) getActivity()).setRightTitleView(createRightTitleLayout());
        }
    }

    @NonNull
    private LinearLayout createRightTitleLayout() {
        LinearLayout rightLayout = new LinearLayout(getActivity());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The recharge-record button appears only for rechargeFlag "1"; the bind-history button is
        // always added.
        if (judgeModel != null && judgeModel.getData() != null && "1".equals(judgeModel.getData().getRechargeFlag())) {
            rightLayout.addView(createRechargeRecordButton());
        }
        rightLayout.addView(createBindHistoryButton());
        return rightLayout;
    }

    @NonNull
    private View createRechargeRecordButton() {
        ImageView button = new ImageView(getActivity());
        button.setImageResource(R.drawable.bus_card_recharge_record);
        // Right padding of 20 here and 30 on the bind-history button spaces the two icons apart
        // and away from the edge.
        button.setPadding(0, 0, 20, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                CardServiceUtils.openRechargeRecord(getActivity());
            }
        });
        return button;
    }

    @NonNull
    private View createBindHistoryButton() {
        ImageView button = new ImageView(getActivity());
        button.setImageResource(R.drawable.bus_card_bind_history);
        button.setPadding(0, 0, 30, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                CardServiceUtils.openBindHistory(getActivity());
            }
        });
        return button;
    }
}
