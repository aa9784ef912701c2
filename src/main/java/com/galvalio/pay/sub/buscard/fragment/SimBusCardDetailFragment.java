/*
 * Shows a SIM-based transit card's balance, city, expiry date and transaction log, and runs the
 * recharge flow for it. The two factories start the fragment in one of two modes. With a judge
 * model it only displays the card. With an order detail, loadCardInfo recharges that order
 * straight away. In display mode, the recharge button (wired only for Beijing cards) checks for a
 * pending order on a background thread, then either offers to resume it or asks
 * BusCardRechargeHelper to prepare a new one. The fragment is the helper's target for prepare,
 * progress and result callbacks, and each result exception type gets its own dialog.
 */
package com.galvalio.pay.sub.buscard.fragment;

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

import com.galvalio.o2o.stat.RxBus;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.common.util.ResponseUtils;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.api.RechargeOrderApi;
import com.galvalio.pay.sub.base.request.BusCardRequest;
import com.galvalio.pay.sub.buscard.activity.BusCardRechargeFinishActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.exception.NeedRefundException;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.exception.OfflineHandleException;
import com.galvalio.pay.sub.buscard.model.PendingOrderModel;
import com.galvalio.pay.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.buscard.model.SimCardJudgeModel;
import com.galvalio.pay.sub.buscard.sim.SimCardManager;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.pay.sub.buscard.util.BusCardSeidHelper;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.pay.sub.main.util.TitleViewUtils;
import com.galvalio.pay.sub.main.widget.SpannableTextBuilder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

import java.math.BigDecimal;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;
import rx.Subscription;

/**
 * Implementing all three callback interfaces lets the fragment pass itself straight to
 * BusCardRechargeHelper, so prepare, progress and recharge results all arrive here.
 */
public class SimBusCardDetailFragment extends FFPayBaseAsyncFragment implements BusCardRequest.Callback, BusCardRechargeHelper.RechargeCallback, BusCardRechargeHelper.ProgressCallback {

    private BusCard busCard;

    private TextView balanceText;
    private TextView cityText;
    private TextView dateLimitText;
    private LinearLayout cardLogLayout;
    private LinearLayout mainLayout;
    private LinearLayout noLogLayout;

    private ImageView simCardIcon;

    /**
     * Shared by every executeRecharge call, which overwrites card number, amount, city and order
     * number each time; channel and SIM service are set only for inner types "9" and "8", so for
     * other types they keep whatever an earlier call set.
     */
    BusCardFactory.BusCardRequestBuilder requestBuilder = new BusCardFactory.BusCardRequestBuilder();

    /**
     * Non-null only when created through createWithOrderDetail; that mode recharges on load and
     * counts as isFromSim in onRechargeFailed.
     */
    RechargeOrderDetailModel orderDetail;
    /**
     * Set when a pending order is resumed, and preferred over orderDetail when a
     * NeedRetryException retry is chosen.
     */
    RechargeOrderDetailModel retryOrderDetail;
    private Button rechargeButton;
    /**
     * Set by executeRecharge from the order's transaction amount and read by onRechargeSuccess, so
     * a success callback relies on executeRecharge having run first.
     */
    private BigDecimal rechargeAmount;
    /**
     * Holds only the latest recharge subscription, so onDestroy can stop helper callbacks reaching
     * a destroyed fragment.
     */
    private Subscription rechargeSubscription;
    private SimCardProgressLoadingView loadingView;

    /**
     * A rechargeFlag of "1" in its data shows the recharge button and the recharge-record title
     * icon.
     */
    private SimCardJudgeModel judgeModel;

    /**
     * Display-mode factory; the bundle keys must match those read in onCreate.
     */
    public static SimBusCardDetailFragment createWithJudgeModel(BusCard card, SimCardJudgeModel judgeModel) {
        SimBusCardDetailFragment fragment = new SimBusCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUS_CARD", card);
        bundle.putSerializable("simCardJudgeModel", judgeModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Recharge-mode factory; the order detail makes loadCardInfo start the recharge instead of
     * rendering the card.
     */
    public static SimBusCardDetailFragment createWithOrderDetail(BusCard busCard, RechargeOrderDetailModel orderDetailModel) {
        SimBusCardDetailFragment fragment = new SimBusCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUS_CARD", busCard);
        bundle.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetailModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key yields null for that field, and each factory sets only one of the judge
        // model or order detail, so the other always stays null.
        Bundle arguments = getArguments();
        if(arguments != null) {
            this.busCard = arguments.getParcelable("BUS_CARD");
            this.orderDetail = (RechargeOrderDetailModel) arguments.getSerializable("extra.ORDER_DETAIL_MODEL");
            judgeModel = (SimCardJudgeModel)getArguments().getSerializable("simCardJudgeModel");
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        balanceText = (TextView) mContentView.findViewById(R.id.tv_bus_card_balance);
        cityText = (TextView) mContentView.findViewById(R.id.tv_bus_card_city);
        dateLimitText = (TextView) mContentView.findViewById(R.id.tv_bus_card_date_limit);
        cardLogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_card_log);
        mainLayout = (LinearLayout) mContentView.findViewById(R.id.ll_main);
        noLogLayout=(LinearLayout)mContentView.findViewById(R.id.ll_no_log);
        rechargeButton=(Button)mContentView.findViewById(R.id.recharge_button);
        // The button is shown only when the judge model, its data and a rechargeFlag of "1" are
        // all present; INVISIBLE keeps its layout space when hidden.
        if(judgeModel == null || judgeModel.getData() == null || !"1".equals(judgeModel.getData().getRechargeFlag())){
            rechargeButton.setVisibility(View.INVISIBLE);
        }else {
            rechargeButton.setVisibility(View.VISIBLE);
        }

        simCardIcon = (ImageView) mContentView.findViewById(R.id.ivSimCard);

        // Attached to the activity's decor view so it overlays the whole window, title bar
        // included; it cannot be cancelled, so the user cannot dismiss it mid-recharge, and it
        // stays hidden until executeRecharge shows it.
        loadingView = SimCardProgressLoadingView.attach((ViewGroup) getActivity().getWindow().getDecorView());
        loadingView.setCancelable(false);
        loadingView.hide();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_detail;
    }

    @Override
    protected void loadCardInfo() {
        // In recharge mode the card info is never rendered; the screen goes straight to the
        // recharge progress overlay.
        if (this.orderDetail != null) {
            executeRecharge(this.busCard, this.orderDetail);
        } else {
            showCardInfo(busCard);
        }
    }

    @Override
    public void onDestroy() {
        if (rechargeSubscription != null) {
            rechargeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void showCardInfo(final BusCard card) {
        mainLayout.setVisibility(View.VISIBLE);
        // 需要保留两位小数
        String balanceText = ResourceUtils.formatDecimal(2, card.getBalance());
        // The formatted balance is wrapped in the same "{}" pair passed to setMarker, which
        // separates it from the label text inside the builder.
        CharSequence balance = SpannableTextBuilder.of(new StringBuilder().append(getString(R.string.bus_card_balance))
                .append("{").append(balanceText).append("}")).setMarker("{}")
                .setHighlightColor(Color.parseColor("")).setNormalColor(Color.parseColor("")).build();

        this.balanceText.setText(balance);
        this.cityText.setText(String.format(getString(R.string.bus_card_city), getString(card.getCity().getNameRes())));
        this.dateLimitText.setText(String.format(getString(R.string.bus_card_date_limit), card.getLimitDate()));
        // Only inner type "8" swaps the icon; any other type keeps the layout's default drawable.
        if("8".equals(card.getCardInnerType())){
            simCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.sim_card_telecom));
        }
        List<BusCard.CardTranLog> cardTranLogList = card.getCardTranLogs();
        // A null or empty log list reveals the no-log layout instead of the log list.
        if(cardTranLogList == null || cardTranLogList.size() == 0){
            noLogLayout.setVisibility(View.VISIBLE);
        }else{
            cardLogLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking duplicate rows; each entry is
            // followed by a one-unit divider, including the last.
            this.cardLogLayout.removeAllViews();
            for (BusCard.CardTranLog cardTranLog : cardTranLogList) {
                this.cardLogLayout.addView(TitleViewUtils.createTranLogView(getActivity(), cardTranLog));
                this.cardLogLayout.addView(TitleViewUtils.createDividerView(getActivity(), "", 1));
            }
        }

        // The click listener is attached only for Beijing cards; for other cities the button keeps
        // the visibility set in onInflated but does nothing when tapped.
        if (card.getCity() == BusCardFactory.City.BEIJING) {
            if(judgeModel == null || judgeModel.getData() == null || !"1".equals(judgeModel.getData().getRechargeFlag())){
                rechargeButton.setVisibility(View.INVISIBLE);
            }else {
                rechargeButton.setVisibility(View.VISIBLE);
            }
            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending-order check runs only when showCardCheckDialog returns null; a
                    // returned dialog ends the click here.
                    CitizenCardCommonDialog citizenCardCommonDialog = BusCardRechargeHelper.showCardCheckDialog(getFragmentManager(), getActivity(), card);
                    if(citizenCardCommonDialog == null){
                        checkPendingOrder(card);
                    }

                }
            });
        }
    }

    /**
     * Without a network this only shows a toast. Otherwise the query runs on the io scheduler and
     * the result is handled on the main thread. The isAdded check keeps a late result from
     * touching a detached fragment. A successful response for this same card number opens the
     * resume dialog. Any other non-null response, a failure or a pending order for a different
     * card, starts a fresh recharge.
     */
    public void checkPendingOrder(final BusCard card) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
        } else {
            showLoadingView();
            rx.Observable.create(new rx.Observable.OnSubscribe<PendingOrderModel>(){
                @Override
                public void call(Subscriber<? super PendingOrderModel> sub) {
                    sub.onNext(BusCardRechargeHelper.queryPendingOrder(card.getCardInnerType(), "2"));
                    sub.onCompleted();
                }
            })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<PendingOrderModel>(){
                        @Override
                        public void call(PendingOrderModel pendingOrderModel) {
                            if (isAdded()) {
                                dismissLoadingView();
                                if (pendingOrderModel != null) {
                                    if (ResponseUtils.isSuccess(pendingOrderModel) && pendingOrderModel.getData().getCardNo().equals(card.getCardNo())) {
                                        showPendingOrderDialog(pendingOrderModel,card);
                                    }else {
                                        startSimRecharge(card);
                                    }

                                }
                            }

                        }
                    });
        }
    }

    /**
     * The channel is picked from the inner type: "9" gives SIM_CUCC and "8" gives SIM_CTCC. If the
     * factory cannot build a request, nothing happens and no loading view appears. The builder,
     * not the request, goes to prepareRecharge, which reports back through onCardPrepared or
     * onCardPrepareFailed.
     */
    private void startSimRecharge(BusCard card) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
        } else {
            BusCardFactory.BusCardRequestBuilder builder = new BusCardFactory.BusCardRequestBuilder();

            if("9".equals(card.getCardInnerType())){
                builder.setChannel(BusCardFactory.Channel.SIM_CUCC);
            }else if("8".equals(card.getCardInnerType())){
                builder.setChannel(BusCardFactory.Channel.SIM_CTCC);
            }
            builder.setCardNo(card.getCardNo())
                    .setCity(card.getCity());
            BusCardRequest request = BusCardFactory.createRequest(builder);
            if (request != null) {
                request.setEnabled(true);
                showLoadingView();
                BusCardRechargeHelper.prepareRecharge(card, builder, this);
            }
        }

    }


    /**
     * Needs a network; otherwise only a toast is shown. The order's transaction amount becomes a
     * BigDecimal, kept for the success message, and is passed to the builder as a double. The SIM
     * service comes from BusCardSeidHelper for type "9" and from SimCardManager for type "8".
     */
    public void executeRecharge(BusCard card, RechargeOrderDetailModel orderDetailModel) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
        } else {
            this.rechargeAmount = new BigDecimal(orderDetailModel.getData().getTransAmount());
            this.requestBuilder.setCardNo(card.getCardNo())
                    .setAmount(this.rechargeAmount.doubleValue())
                    .setCity(card.getCity())
                    .setOrderNo(orderDetailModel.getData().getOrderNo());
            if("9".equals(card.getCardInnerType())){
                this.requestBuilder.setChannel(BusCardFactory.Channel.SIM_CUCC);
                requestBuilder.setSimService(BusCardSeidHelper.getInstance().getSimService());
            }else if("8".equals(card.getCardInnerType())){
                this.requestBuilder.setChannel(BusCardFactory.Channel.SIM_CTCC);
                requestBuilder.setSimService(SimCardManager.getInstance().getSimService());
            }

            loadingView.setLoadingText(getString(R.string.bus_card_recharging));
            // Progress is reset to 0 before showing, so a previous attempt's progress never
            // flashes on a retry.
            loadingView.setProgress(0);
            loadingView.show();
            this.rechargeSubscription = BusCardRechargeHelper.recharge(card, this.requestBuilder, this, this);
        }
    }

    @Override
    public void onCardPrepareFailed(Throwable error) {
        // The isAdded guard skips the dialog if the prepare result arrives after the fragment is
        // detached.
        if (isAdded()) {
            this.dismissLoadingView();
            TitleViewUtils.showButtonDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_i_know, R.string.bus_card_dialog_button_retry,
                    new CitizenCardCommonDialog.ButtonClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, int which) {
                    dialogFragment.dismiss();
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        // Retries with the busCard field from the arguments rather than the card
                        // originally passed to startSimRecharge.
                        startSimRecharge(busCard);
                    }
                }
            }, false);
        }
    }

    @Override
    public void onCardPrepared(BusCard card) {
        if(isAdded()){
            // The loading view is dismissed only after handing the card to the recharge screen.
            getPayCommon().openBusCardRecharge(getActivity(), card);
            dismissLoadingView();
        }

    }

    @Override
    public void onRechargeFailed(Throwable error) {
        // True only in recharge mode; it is passed as the last argument to every dialog in this
        // method.
        boolean isFromSim = orderDetail != null;
        loadingView.hide();
        // For refund and offline cases, the helper's message is used when present; an empty
        // message falls back to a fixed string. The refund case appends a pay-back suffix to the
        // helper's message.
        if (error instanceof NeedRefundException) {
            String errorMessage = BusCardRechargeHelper.getErrorMessage(error);
            if (TextUtils.isEmpty(errorMessage)){
                TitleViewUtils.showMessageDialog(getFragmentManager(), getActivity(), getString(R.string.bus_card_recharge_fail_drawback), getString(R.string.sure_nfc), isFromSim);

            }else {
                TitleViewUtils.showMessageDialog(getFragmentManager(), getActivity(), errorMessage + getString(R.string.bus_card_recharge_fail_pay_back), getString(R.string.sure_nfc), isFromSim);
            }
        } else if (error instanceof OfflineHandleException) {
            if (TextUtils.isEmpty(BusCardRechargeHelper.getErrorMessage(error))) {
                TitleViewUtils.showMessageDialog(getFragmentManager(), getActivity(), getString(R.string.bus_card_need_offline_handle), getString(R.string.sure_nfc), isFromSim);

            }else {
                TitleViewUtils.showMessageDialog(getFragmentManager(), getActivity(), BusCardRechargeHelper.getErrorMessage(error), getString(R.string.sure_nfc), isFromSim);
            }

        }
        else if(error instanceof NfcTransceiverException){
            TitleViewUtils.showButtonDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_cancel, R.string.bus_card_dialog_button_retry, null, isFromSim);
        }
        else if (error instanceof NeedRetryException) {
            TitleViewUtils.showButtonDialog(getFragmentManager(), getActivity(), R.string.bus_card_recharge_system_exception_pls_try_sim, R.string.bus_card_dialog_button_i_know, R.string.bus_card_dialog_button_retry,
                    new CitizenCardCommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialogFragment, int which) {
                            dialogFragment.dismiss();
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // Prefers the order fetched when resuming a pending order, falling
                                // back to the launch argument's order.
                                executeRecharge(busCard, retryOrderDetail != null ? retryOrderDetail : orderDetail);
                            }

                        }
                    }, false);
        } else {
            // Any exception type not matched above shows the helper's message followed by the
            // unknown-result text.
            TitleViewUtils.showMessageDialog(getFragmentManager(), getActivity(), BusCardRechargeHelper.getErrorMessage(error) + getString(R.string.bus_card_recharge_result_unknow), getString(R.string.sure_nfc), isFromSim);
        }
    }
    @Override
    public void onRechargeSuccess(BusCard card) {
        loadingView.hide();
        // Broadcasts the updated card on the "refreshCardInfo" topic so subscribers elsewhere can
        // refresh their display.
        RxBus.get().post("refreshCardInfo", card);
        if (this.orderDetail != null) {
            // For example, a card balance of 10.5 and an amount of 20 passes 20.0 and 30.5; the
            // activity is then finished so back does not return to the recharge screen.
            BusCardRechargeFinishActivity.start(getActivity(), this.rechargeAmount.floatValue(), card.getBalance() + this.rechargeAmount.floatValue());
            getActivity().finish();
        } else {
            ToastUtils2.show(this.rechargeAmount.floatValue() + getString(R.string.bus_card_recharge_finish_money));
        }
    }


    /**
     * The message embeds the pending order's amount. BUTTON_NEGATIVE resumes the order: it fetches
     * the full order detail by order number on the io scheduler. Back on the main thread it stores
     * the detail in retryOrderDetail, so a later NeedRetry retry reuses it, and then calls
     * executeRecharge. Every button closes the dialog, and other buttons do nothing else.
     */
    public void showPendingOrderDialog(final PendingOrderModel pendingOrderModel, final BusCard busCard) {
        final CitizenCardCommonDialog citizenCardCommonDialog = new CitizenCardCommonDialog();
        citizenCardCommonDialog.setMessage(String.format(getString(R.string.bus_card_recharge_pending_order_dialog), pendingOrderModel.getData().getTransAmount()));
        citizenCardCommonDialog.setCancelText(getString(R.string.bus_card_recharge_pending_order_dialog_cancel));
        citizenCardCommonDialog.setConfirmText(getString(R.string.bus_card_recharge_go_on));
        citizenCardCommonDialog.setOnButtonClickListener(new CitizenCardCommonDialog.ButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialogFragment, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dismissLoadingView();
                    rx.Observable.just(pendingOrderModel.getData().getOrderNo()).map(new Func1<String, RechargeOrderDetailModel>() {
                        @Override
                        public RechargeOrderDetailModel call(String orderNo) {
                            return RechargeOrderApi.queryOrderDetail(orderNo, "");
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<RechargeOrderDetailModel>(){
                        @Override
                        public void call(RechargeOrderDetailModel r) {
                            dismissLoadingView();
                            retryOrderDetail = r;
                            executeRecharge(busCard, r);
                        }
                    });
                }
                dialogFragment.dismiss();
            }
        });
        citizenCardCommonDialog.show(getFragmentManager(), getClass().getSimpleName());
    }


    @Override
    public void onRechargeProgress(final int progress) {
        // Progress may be reported from a background thread, so the update is posted to the main
        // looper before touching the view.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setProgress(progress);
                }
            }
        });
    }

    @Override
    public void onContentReady() {
        // 右侧标题
        setRightTitleView(createRightTitleLayout());
    }

    @NonNull
    private LinearLayout createRightTitleLayout() {
        // Holds the recharge-record icon only when rechargeFlag is "1", followed in every case by
        // the bind-history icon.
        LinearLayout rightTitleLayout = new LinearLayout(getActivity());
        rightTitleLayout.setOrientation(LinearLayout.HORIZONTAL);

        if(judgeModel != null && judgeModel.getData() != null && "1".equals(judgeModel.getData().getRechargeFlag())){
            rightTitleLayout.addView(createRechargeRecordIcon());
        }
        rightTitleLayout.addView(createBindHistoryIcon());
        return rightTitleLayout;
    }

    @NonNull
    private View createRechargeRecordIcon() {
        ImageView rechargeRecord = new ImageView(getActivity());
        rechargeRecord.setImageResource(R.drawable.bus_card_recharge_record);
        // setPadding takes raw pixels, so this right padding is not scaled by screen density.
        int right = 20;

        rechargeRecord.setPadding(0, 0, right, 0);
        rechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayCommon().openRechargeRecord(getActivity());
            }
        });
        return rechargeRecord;
    }

    @NonNull
    private View createBindHistoryIcon() {
        ImageView bindHistory = new ImageView(getActivity());
        bindHistory.setImageResource(R.drawable.bus_card_bind_history);
        int right = 30;

        bindHistory.setPadding(0, 0, right, 0);
        bindHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayCommon().openBindHistory(getActivity());
            }
        });
        return bindHistory;
    }
}
