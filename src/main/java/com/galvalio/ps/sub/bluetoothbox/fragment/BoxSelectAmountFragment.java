/*
 * Shows the amount-selection and recharge screen for a bus card reached through a Bluetooth box.
 * It either lists unfinished orders or loads the rechargeable amounts and coupons and creates a
 * recharge order from the chosen one. Arguments are parsed first, and on inflate the views are
 * bound and the coupon holder started. onStartLoading then picks a path from whether a box device
 * name was given. Goods data from loadRechargeSkus is kept in boxGoodsData and reused by later SKU
 * refreshes and order creation. The two click listeners in this package call back into the
 * package-private members, and onDestroy clears BtBoxHelper's static current card and device
 * fields.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.exception.ExceptionUtils;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;
import com.galvalio.ps.common.widget.PsBusCardCouponHolder;
import com.galvalio.ps.sub.bluetoothbox.helper.BtBoxHelper;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxGoodsModel;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxPendingOrderModel;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxGoodsRequest;
import com.galvalio.ps.sub.bluetoothbox.request.BtBoxPendingOrderRequest;
import com.galvalio.ps.sub.bluetoothbox.uimodel.BoxSelectAmountModel;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.util.CouponHelper;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.tsmwrapper.TsmManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BoxSelectAmountFragment extends FFBaseAsyncFragment {

    View cardLayout, amountCouponLayout;
    TextView cardNoText;
    TextView cardBalanceText;
    LinearLayout cardBalanceLayout;
    TextView cardNameText;
    ImageView cardLogoImage;
    FrameLayout cardImageLayout;
    NoScrollGridView amountGridView;
    PsBusCardAmountAndCouponLl amountAndCouponLayout;
    LinearLayout pendingOrderLayout;
    LinearLayout pendingOrderDetailLayout;
    TextView rechargeTipsText;
    Button rechargeButton;
    /**
     * Drives the amount grid and coupon area. Its callbacks toggle the recharge button and refetch
     * SKUs, and its selected item and coupon feed order creation.
     */
    PsBusCardCouponHolder<CardInfo2> amountCouponHelper;
    /**
     * Never null after onParseArgs. It holds the card, balance and box device name that every
     * request and tracking event reads, and it is package-private because both click listeners
     * read it.
     */
    BoxSelectAmountModel busCardModel;
    /**
     * Set only by showSkuList from the last valid SKU response, then passed into the order
     * request.
     */
    private RechargeSKUModelWithCount.Data selectedSkuData;
    /**
     * Unfinished orders, taken from the arguments or from the pending-order request; may be null
     * when none were passed.
     */
    private List<RechargeOrderDetailModel.Data> pendingOrders;
    /**
     * Null until a goods response succeeds in loadRechargeSkus; fetchRechargeSkus and
     * buildCreateOrderObservable read it afterwards.
     */
    private BtBoxGoodsModel.Data boxGoodsData;

    /**
     * Builds the argument bundle that onParseArgs reads back, so the keys, including
     * "pengding_order", must stay identical in both places.
     */
    public static Bundle newArguments(String devName, BoxSelectAmountModel model
            , ArrayList<RechargeOrderDetailModel.Data> pendingOrders) {
        Bundle arguments = new Bundle();
        arguments.putString("device_id", devName);
        arguments.putSerializable("bus_card", model);
        arguments.putSerializable("pengding_order", pendingOrders);
        return arguments;
    }

    @Override
    protected void onParseArgs(@android.support.annotation.NonNull Bundle argument) {
        busCardModel = (BoxSelectAmountModel) argument.getSerializable("bus_card");
        pendingOrders = (ArrayList<RechargeOrderDetailModel.Data>) argument
                .getSerializable("pengding_order");
        // A missing model is replaced with an empty one, so the device name below can always be
        // stored and later code can dereference busCardModel without checks.
        if (busCardModel == null) {
            busCardModel = new BoxSelectAmountModel();
        }
        // An absent device_id stores null here; onStartLoading and onBackPressed treat an empty or
        // null name as the case without a box.
        busCardModel.setBoxDeviceName(argument.getString("device_id"));
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // Views must be bound before setupViews, which attaches the click listener and writes the
        // balance into them.
        bindViews(contentView);
        setupViews();
    }

    private void bindViews(View contentView) {
        cardNoText = (TextView) contentView.findViewById(R.id.tv_bus_card_no);
        cardNameText = (TextView) contentView.findViewById(R.id.tv_bus_card_name);
        cardImageLayout = (FrameLayout) contentView.findViewById(R.id.fl_card_image);
        cardLogoImage = (ImageView) contentView.findViewById(R.id.iv_card_logo);

        cardBalanceLayout = (LinearLayout) contentView.findViewById(R.id.ll_card_balance);
        cardBalanceText = (TextView) contentView.findViewById(R.id.tv_card_balance);

        amountGridView = (NoScrollGridView) contentView.findViewById(R.id.gv_amount);
        amountAndCouponLayout = (PsBusCardAmountAndCouponLl) contentView.findViewById(R.id.ll_amount_and_coupon_content);
        pendingOrderLayout = (LinearLayout) contentView.findViewById(R.id.ll_pending_order);
        pendingOrderDetailLayout = (LinearLayout) contentView.findViewById(R.id.ll_pending_order_detail);
        rechargeTipsText = (TextView) contentView.findViewById(R.id.tv_recharge_tips);
        rechargeButton = (Button) contentView.findViewById(R.id.btn_recharge);
        cardLayout = contentView.findViewById(R.id.card_layout);
        amountCouponLayout = contentView.findViewById(R.id.amount_coupon_layout);
    }

    private void setupViews() {
        rechargeButton.setOnClickListener(new RechargeClickListener(this));
        // The button stays disabled until the coupon holder reports an enabled item or pending
        // orders are shown.
        setRechargeEnabled(false);
        cardBalanceText.setText(StringUtil.formatScale2Decimal(busCardModel.getCardBalance()));

        // Started last, once the grid and coupon views it wraps have been bound.
        initAmountCouponHelper();
    }

    private void initAmountCouponHelper(){
        amountCouponHelper = new PsBusCardCouponHolder<CardInfo2>(this, amountGridView, amountAndCouponLayout);
        amountCouponHelper.setCallback(new PsBusCardCouponHolder.Callback<CardInfo2>() {
            @Override
            public void onItemSelected(CardInfo2 t) {
                // Enables payment only for selectable amounts, so picking a disabled grid item
                // keeps the button off.
                setRechargeEnabled(t.isEnabled());
            }

            @Override
            public void onNoCouponAvailable() {
                // Reloads SKUs with the stored goods data rather than repeating the goods request.
                fetchRechargeSkus();
            }

            @Override
            public void onItemClick(CardInfo2 t) {
                setRechargeEnabled(t.isEnabled());
                // An empty result marks the click itself; the coupon load outcome is reported
                // separately as 01 or 02 in onCouponsLoaded.
                trackCouponResult("");
            }

            @Override
            public void onCouponClicked() {
            }

            @Override
            public void onSwitchChanged(boolean enable) {
            }

            @Override
            public void onAmountChanged(float amount) {
                // Lets CouponHelper rewrite the button's pay text for the newly chosen amount.
                CouponHelper.setPayTips(rechargeButton, amount);
            }

            @Override
            public int getDefaultIndex() {
                // Derived from the balance truncated to a whole number: a balance of 23.6 gives
                // 1000 - 23 = 977.
                return 1000 - (int) busCardModel.getCardBalance();
            }

            @Override
            public void onCouponsLoaded(MyCouponModel model) {
                // A successful coupon response is tracked as 01 and any other response as 02.
                if(model.isSuccess()) {
                    trackCouponResult("01");
                } else {
                    trackCouponResult("02");
                }
            }

            @Override
            public String getOrderNo() {
                // Supplies the goods card type, or null while no goods response has been stored.
                return boxGoodsData == null ? null : boxGoodsData.getCardType();
            }
        });
        amountCouponHelper.start();
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetooth_recharging;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.btbox_select_amount;
    }

    @Override
    protected void onStartLoading() {
        // The card-event subscription is set up on both paths; its success handler also reloads
        // pending orders.
        loadCardBalance();
        // With a device name, the card and orders from the arguments are shown directly; otherwise
        // the pending orders are requested first.
        if (!TextUtils.isEmpty(busCardModel.getBoxDeviceName())) {
            showBusCardInfo();
            refreshRechargeState();
        } else {
            loadPendingOrders();
        }
    }

    private void showBusCardInfo() {
        // Logo, card number and name are filled only when the model carries a card; otherwise
        // these views keep their layout defaults.
        if (busCardModel.hasBusCard()) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(busCardModel.getCardLogoUrl())
                    .fitCenter()
                    .placeholder(R.drawable.citizen_card_list_item_default)
                    .error(R.drawable.bus_card_bind_history_default)
                    .dontAnimate()
                    .into(cardLogoImage);

            String cardNo = getString(R.string.bus_card_recharge_carno) + busCardModel.getCardNo();
            cardNoText.setText(cardNo);

            cardNameText.setText(busCardModel.getCardName());
        }
    }

    /**
     * Switches the screen between two states: a pending-order list with the button enabled to move
     * on to amount selection, or the amount and coupon grid fed by a fresh SKU request. The tips
     * text and card block follow whether a card is present.
     */
    private void refreshRechargeState() {
        if (busCardModel.hasBusCard()) {
            cardBalanceText.setText(StringUtil.formatScale2Decimal(busCardModel.getCardBalance()));
            rechargeTipsText.setText(R.string.bluetoothbox_order_not_recharge_tips);
            cardLayout.setVisibility(View.VISIBLE);
        } else {
            rechargeTipsText.setText(R.string.bluetoothbox_recharge_tips1);
            cardLayout.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(pendingOrders)) {
            showPendingOrderItems(pendingOrders);
            pendingOrderLayout.setVisibility(View.VISIBLE);
            amountCouponLayout.setVisibility(View.GONE);
            // Enabled directly because RechargeClickListener, while the pending-order layout is
            // shown, loads SKUs instead of paying.
            rechargeButton.setEnabled(true);
            rechargeButton.setText(R.string.bluetoothbox_select_pay_amount);
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_RECHARGE_SW")
                    .setCardNo(busCardModel.getCardNo())
                    .setBtboxDeviceName(busCardModel.getBoxDeviceName())
                    .setNodeId("APP_PTC_BTBOX_RECHARGE_SW"));

        } else {
            // Clears rows left from an earlier pending-order display before the grid takes over.
            pendingOrderDetailLayout.removeAllViews();
            pendingOrderLayout.setVisibility(View.GONE);
            amountCouponLayout.setVisibility(View.VISIBLE);
            loadRechargeSkus();
            // Disabled again until the coupon holder reports a selectable amount.
            setRechargeEnabled(false);
            // The request start is tracked with an empty result; loadRechargeSkus reports 01 or 02
            // for its outcome.
            trackPreGoodsRequest("");
        }
    }

    private void loadPendingOrders() {
        // Old rows are cleared before the request, so refreshRechargeState appends to an empty
        // container.
        pendingOrderDetailLayout.removeAllViews();
        new BtBoxPendingOrderRequest().buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull final Object model) {
                        handlePendingOrders((BtBoxPendingOrderModel) model);
                    }

                    public void handlePendingOrders(@NonNull final BtBoxPendingOrderModel model){
                        // On success the returned list replaces pendingOrders, and
                        // refreshRechargeState chooses between the order list and the amount grid
                        // from it. A failed response only shows a toast and leaves the screen
                        // unchanged.
                        if (model.isSuccess()) {
                            pendingOrders = model.getData();
                            refreshRechargeState();
                        } else {
                            BtBoxHelper.showToastRes(getActivity(), R.string.network_error,false);
                        }
                    }

                    @Override
                    public void onError(@NonNull final Throwable exception) {
                        exception.printStackTrace();
                        // Transport errors get the same toast as an unsuccessful response.
                        BtBoxHelper.showToastRes(getActivity(), R.string.network_error,false);
                    }
                });
    }

    /**
     * Appends one row per order at its list position; the loop is handed to
     * ToastUtils2.showRunnable rather than run inline.
     */
    private void showPendingOrderItems(final List<RechargeOrderDetailModel.Data> list) {
        ToastUtils2.showRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); ++i) {
                    RechargeOrderDetailModel.Data item = list.get(i);

                    RelativeLayout ll = createPendingOrderView(item, pendingOrderDetailLayout);
                    pendingOrderDetailLayout.addView(ll, i);
                }
            }
        });

    }


    /**
     * Chains two requests: the goods request for the current box device, whose data is stored in
     * doOnNext, then the SKU request built from that data. An exception thrown in doOnNext ends
     * the stream in onError, so a failed goods response stops the chain before any SKU request. It
     * is package-private so RechargeClickListener can start it.
     */
    final void loadRechargeSkus() {
        // The device name comes from BtBoxHelper's static field, which onDestroy resets, not from
        // busCardModel.
        new BtBoxGoodsRequest()
                .setDeviceName(BtBoxHelper.currentDeviceName)
                .buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .doOnNext(new Consumer() {
                   @Override
                    public void accept(@NonNull final Object model) throws Exception {
                       saveGoods((BtBoxGoodsModel)model);
                   }

                    public void saveGoods(@NonNull final BtBoxGoodsModel model) throws Exception{
                        // Only a successful response carrying data is stored; otherwise the server
                        // message is passed to ExceptionUtils.throwPlainError.
                        if (model.isSuccess() && model.getData() != null) {
                            boxGoodsData = model.getData();
                        } else {
                            ExceptionUtils.throwPlainError(model.getMessage());
                        }

                   }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull final Object model) throws Exception {
                        return toRechargeObservable((BtBoxGoodsModel)model);
                    }

                    public Observable<RechargeSKUModelWithCount> toRechargeObservable(@NonNull final BtBoxGoodsModel model) throws Exception{
                        // The SKU request is built from the card model and the goods data stored
                        // just before.
                        return BtBoxHelper.buildRechargeObservable(busCardModel, model.getData());
                    }
                })
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull final Object applySKUModel) {
                        handleSkus((RechargeSKUModelWithCount)applySKUModel);
                    }

                    public void handleSkus(@NonNull final RechargeSKUModelWithCount model){
                        // An invalid SKU payload is tracked as 02 and shows the card error dialog,
                        // while a valid one is tracked as 01 and rendered.
                        if (!FFHttpUtil.isDataValid(model)) {
                            trackPreGoodsRequest("02");
                            CitizenCardDialogs.showCardErrorDialog(getActivity());
                        } else {
                            trackPreGoodsRequest("01");
                            showSkuList(model);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable exception) {
                        BtBoxHelper.showError(getActivity(), exception, false);
                    }
                });
    }

    /**
     * Stores the SKU data that order creation later uses and forces the grid state. It then turns
     * the SKUs into grid items priced against the current balance and hands them to the coupon
     * holder with the coupon count and promotion text.
     */
    protected void showSkuList(@NonNull final RechargeSKUModelWithCount model) {
        selectedSkuData = model.getData();
        pendingOrderLayout.setVisibility(View.GONE);
        amountCouponLayout.setVisibility(View.VISIBLE);
        setRechargeEnabled(false);
        List<CardInfo2> amountList = RechargeOrderMapper.applyDiscountSkus(model, busCardModel.getCardBalance());
        amountCouponHelper.setCoupons(amountList, model.getData().getCouponCount(), model.getData().getPromotionCopy());
    }

    /**
     * Repeats only the SKU request, using the stored boxGoodsData, so it relies on an earlier
     * successful loadRechargeSkus. Unlike that method, it tracks nothing and shows the card error
     * dialog on every failure.
     */
    private void fetchRechargeSkus() {
        // The loading view cannot be dismissed while this request runs.
        setLoadingViewCancelable(false);
        BtBoxHelper.buildRechargeObservable(busCardModel, boxGoodsData)
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull final Object applySKUModel) {
                        handleSkus((RechargeSKUModelWithCount) applySKUModel);
                    }

                    public void handleSkus(@NonNull final RechargeSKUModelWithCount model) {
                        if (!FFHttpUtil.isDataValid(model)) {
                            CitizenCardDialogs.showCardErrorDialog(getActivity());
                        } else {
                            showSkuList(model);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable exception) {
                        CitizenCardDialogs.showCardErrorDialog(getActivity());
                    }
                });
    }

    /**
     * Package-private entry for the recharge button. Without a network it only shows a toast;
     * otherwise it creates the order with a fixed pay type and the box device name as trade type.
     */
    final void startRecharge() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.network_error);
            return;
        }
        String payType = "10";
        String tradeType = busCardModel.getBoxDeviceName();
        createRechargeOrder(payType, tradeType);
    }

    /**
     * Runs after a successful recharge: the holder is reset and SKUs are reloaded, and the button
     * stays off until a new amount is picked.
     */
    private void refreshAfterOrder() {
        amountCouponHelper.reset();
        fetchRechargeSkus();
        setRechargeEnabled(false);
    }

    private void createRechargeOrder(final String payType, final String tradeType) {
        setLoadingViewCancelable(false);
        // RechargeOrderHandler drives the recharge, while this subclass supplies the order request
        // and reports success or failure. The originCardBalance it passes is not used to build the
        // order.
        new RechargeOrderHandler(this) {

            @Nullable
            @Override
            protected Observable<RechargeOrderCreateModel> createOrder(int originCardBalance) {
                return buildCreateOrderObservable(payType, tradeType);
            }

            @Override
            protected void onRechargeSuccess(@NonNull RechargeOrderCreateModel.Data data) {
                trackCreateOrder("01", data.getOrderNo());
                // Only success refreshes the grid; a failure is tracked and the screen is left as
                // it is.
                refreshAfterOrder();
            }

            @Override
            protected void onRechargeFailed() {
                trackCreateOrder("02", "");
            }
        }.startRecharge();
    }

    /**
     * Builds the wallet recharge request from the stored SKU data, the holder's selected amount
     * and coupon, and the goods card type and category. boxGoodsData must be non-null, which holds
     * only after a goods response has succeeded.
     */
    private Observable<RechargeOrderCreateModel> buildCreateOrderObservable(String payType, String tradeType) {
        return FFHttpUtil.getObserver(RechargeOrderParamBuilder.buildWalletRechargeRequest(selectedSkuData,
                amountCouponHelper.getSelectedItem(), boxGoodsData.getCardType(),
                boxGoodsData.getCardCategory(), payType, tradeType, amountCouponHelper.getCoupon()));
    }

    private void setRechargeEnabled(boolean enabled) {
        rechargeButton.setEnabled(enabled);
    }

    /**
     * Listens on the shared bus-card event stream for this fragment's lifetime. A successful event
     * with a card updates the balance and resets the coupon holder, since getDefaultIndex and
     * showSkuList read that balance. Every successful event then reloads pending orders, and a
     * failed one finishes the activity.
     */
    private void loadCardBalance() {
        ServiceProvider.getRxBus().busCardEvents()
                .observe()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull final Object result) {
                        handleBusCardResult((BusCardResult)result);
                    }

                    public void handleBusCardResult(@NonNull final BusCardResult result){
                        if(result.getSuccess()) {
                            if(result.getBusCard() != null) {
                                busCardModel.setCardBalance(result.getBusCard().getBalance());
                                amountCouponHelper.reset();
                            }
                            loadPendingOrders();
                        } else {
                            tryFinishActivity();
                        }
                    }
                });
    }

    /**
     * Inflates one pending-order row showing its amount and time, and wires the row's go-recharge
     * area to a GoRechargeClickListener for that order.
     */
    private RelativeLayout createPendingOrderView(RechargeOrderDetailModel.Data item, ViewGroup parent) {
        RelativeLayout container = (RelativeLayout) ViewInflater.inflate(parent, R.layout.item_bluetoothbox_order);
        TextView amountText = (TextView) container.findViewById(R.id.order_amount);
        TextView dateText = (TextView) container.findViewById(R.id.order_date);
        LinearLayout goRechargeLayout = (LinearLayout) container.findViewById(R.id.ll_go_recharge);

        // intValue drops any fractional part, so an amount of 12.9 is shown as 12.
        int amount = new BigDecimal(item.getTransAmount()).intValue();
        // longValue likewise drops any fraction before the time is formatted as yyyy.MM.dd
        // HH:mm:ss.
        long date = new BigDecimal(item.getTransTime()).longValue();

        amountText.setText(getString(R.string.unit_yuan_integer, amount));
        dateText.setText(String.format("%s%s", getString(R.string.bluetoothbox_order_date)
                , DateUtils.formatMillis(date, "yyyy.MM.dd HH:mm:ss")));
        goRechargeLayout.setOnClickListener(new GoRechargeClickListener(this, item));
        return container;
    }

    @Override
    public boolean onBackPressed() {
        // With a box device name, back asks for confirmation. The positive button disconnects the
        // device through TsmManager and finishes the activity, and any other button just dismisses
        // the dialog.
        if (!TextUtils.isEmpty(busCardModel.getBoxDeviceName())) {
            com.galvalio.ps.common.util.CitizenCardDialogs.showDialog(getActivity(), R.string.bluetoothbox_goback_tip,
                    R.string.bluetoothbox_sure_to_goback, R.string.bluetoothbox_sure_recharge, new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        TsmManager.getInstance().disconnectDevice2();
                        tryFinishActivity();
                    } else {
                        dialog.dismiss();
                    }
                }
            }, false);
            // Returning true consumes the back press, leaving the decision to the dialog.
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears BtBoxHelper's static current card, card number and device name after the base
        // teardown; loadRechargeSkus reads that device name.
        BtBoxHelper.currentCard = null;
        BtBoxHelper.currentCardNo = null;
        BtBoxHelper.currentDeviceName = "";
    }

    /**
     * Reports the coupon step for this card and box, with an empty result for a click and 01 or 02
     * for the load outcome.
     */
    private void trackCouponResult(String result) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_BUY_AMT1")
                .setBtboxDeviceName(busCardModel.getBoxDeviceName())
                .setCardNo(busCardModel.getCardNo())
                .setApiUrl("/ffan/v1/card/coupon/coupons")
                .setNodeId("APP_PTC_BTBOX_BUY_AMT1")
                .setResult(result));
    }

    /**
     * Reports the goods pre-request the same way: empty when it starts, 01 or 02 for the SKU
     * outcome.
     */
    private void trackPreGoodsRequest(String result) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_BUY_SQ")
                .setCardNo(busCardModel.getCardNo())
                .setApiUrl("/puc/v1/preGoodsId")
                .setBtboxDeviceName(busCardModel.getBoxDeviceName())
                .setNodeId("APP_PTC_BTBOX_BUY_SQ")
                .setResult(result));
    }

    /**
     * Package-private so RechargeClickListener can report the create-order click with empty
     * values; the order handler reports 01 with the order number, or 02.
     */
    final void trackCreateOrder(String result, String orderNo) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_BTBOX_BUY_CREATEORDER")
                .setBtboxDeviceName(busCardModel.getBoxDeviceName())
                .setCardNo(busCardModel.getCardNo())
                .setOrderNo(orderNo)
                .setApiUrl("/ocard-xapi/v1/puc/bizOrder")
                .setNodeId("APP_PTC_BTBOX_BUY_CREATEORDER")
                .setResult(result));
    }
}
