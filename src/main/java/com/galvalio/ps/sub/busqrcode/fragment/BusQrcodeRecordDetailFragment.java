/*
 * Shows the details of one bus QR code transaction record. onInflated reads the arguments, finds
 * the views (hiding the content) and wires the listeners. onStartLoading then requests the record
 * by transferId. On success, showDetail fills the rows, labels them for a consumption, return or
 * recharge transaction, hides rows by card id, embeds a web child fragment and reveals the
 * content. Failures show an empty or error tip whose retry calls requestLoad. The pay button opens
 * the cashier with request code 12; an OK result posts an event on the keyFragmentTag channel and
 * finishes the activity.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.event.BusCardEventFactory;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResults;
import com.galvalio.ps.common.rxjava.activityresult.FragmentAdapter;
import com.galvalio.ps.common.rxjava.activityresult.FragmentHolder;
import com.galvalio.ps.common.rxjava.activityresult.ResultLauncher;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeDateUtil;
import com.galvalio.ps.sub.busqrcode.manager.BusQrcodeRouter;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeRecordDetailRequest;
import com.galvalio.ps.sub.busqrcode.view.BusQrcodeCommonItemView;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.util.AmountFormatter;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;

import io.reactivex.annotations.NonNull;

/**
 * 公交乘车记录详情页
 */
public class BusQrcodeRecordDetailFragment extends FFBaseAsyncFragment {

    /**
     * cardNo and cardType are sent with the detail request; cardId only chooses which rows are
     * hidden.
     */
    private String cardNo;
    private String cardId;
    private String transferId;
    /**
     * Set from the loaded detail in showDetail. onLoadError reads it, so on a first failed load it
     * is still null and the title depends on how BusQrcodeRouter treats null.
     */
    private String txnCode;
    /**
     * Package-private, as is cityId, so the help listener can build its URL from them.
     */
    String cardType;
    String cityId;

    /**
     * jumpType decides whether the web child fragment is loaded at all; detailUrl is the URL that
     * fragment receives.
     */
    private String jumpType;
    private String detailUrl;

    /**
     * Names the RxBus channel notified after a successful payment; empty or null means nothing is
     * posted.
     */
    private String keyFragmentTag;

    private ScrollView scrollView;
    private BusQrcodeCommonItemView payAmountItem;
    private BusQrcodeCommonItemView orderStatusItem;
    private BusQrcodeCommonItemView orderDiscountItem;
    private BusQrcodeCommonItemView discountItem;
    private BusQrcodeCommonItemView ridingTypeItem;
    private BusQrcodeCommonItemView ridingTimeItem;
    private BusQrcodeCommonItemView orderNameItem;
    private BusQrcodeCommonItemView orderNoItem;
    private BusQrcodeCommonItemView createTimeItem;
    private BusQrcodeCommonItemView consumptionNoItem;
    private BusQrcodeCommonItemView payeeItem;
    private BusQrcodeCommonItemView payeeAccountItem;
    private BusQrcodeCommonItemView cardTypeItem;
    private BusQrcodeCommonItemView payMethodItem;
    private View orderExplainLayout;
    private BusQrcodeCommonItemView orderExplainItem;
    /**
     * Replaced by a new instance every time showDetail runs.
     */
    private BusQrcodeRecordDetailH5Fragment h5Fragment;
    private Button gotoPayButton;
    private TextView serviceView;
    private TextView helpView;

    /**
     * Passed to every empty and error tip so that tapping retry calls requestLoad.
     */
    private GalvalioEmptyView.OnRetryListener emptyViewListener;

    /**
     * Package-private so the pay listener can read it; null until the first successful showDetail.
     */
    BusQrcodeRecordDetailModel.Data data;

    // Lets the pay button listener start the private payment flow.
    static void startPayment(BusQrcodeRecordDetailFragment fragment, BusQrcodeRecordDetailModel.Data data) {
        fragment.payOrder(data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_qrcode_record_detail_fragment;
    }

    @Override
    protected void onInflated(View mainContent, Bundle savedInstanceState) {

        // findViews must run before initListeners, because initListeners sets listeners on the
        // views it looks up; otherwise those fields are null.
        readArguments();
        findViews();
        initListeners();
    }

    @Override
    protected void onStartLoading() {
        requestDetail();
    }

    private void requestDetail() {
        // An empty or null transferId sends no request and shows no tip, so the content stays
        // hidden.
        if (!TextUtils.isEmpty(transferId)) {
            // The network check comes first, so an offline device gets the no-network tip instead
            // of a request.
            if (!NetworkUtils.isNetworkAvailable()) {
                showErrorTip(getString(R.string.base_default_no_network_message));
            } else {
                // The stream is bound to the fragment lifecycle and shows a loading state while
                // the request runs.
                new BusQrcodeRecordDetailRequest()
                        .setTransferId(transferId)
                        .setCardNo(cardNo)
                        .setCardType(cardType)
                        .buildObservable()
                        .compose(bindToLifecycle())
                        .compose(RxLoadings.handleLoading(BusQrcodeRecordDetailFragment.this))
                        .subscribe(new SimpleObserver<BusQrcodeRecordDetailModel>() {

                            @Override
                            public void onNext(@NonNull BusQrcodeRecordDetailModel model) {
                                // Both a success flag and non-null data are required; otherwise
                                // the server message goes to onLoadError.
                                if (model.isSuccess() && model.getData() != null) {
                                    showDetail(model.getData());
                                } else {
                                    onLoadError(model.getMessage());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable throwable) {
                                // Every stream error, whatever its cause, is shown as the timeout
                                // message.
                                showErrorTip(getString(R.string.overtime_network));
                            }
                        });
            }
        }
    }

    private void showDetail(BusQrcodeRecordDetailModel.Data detail) {
        // data and txnCode are stored before any view work, because the pay listener and
        // onLoadError read them later.
        data = detail;
        txnCode = detail.getTxnCode();
        String orderStatus = detail.getTransStatus();

        // A non-return transaction on an amount account shows money, converted from cents by
        // AmountFormatter.centsToYuan. Any other non-return shows a ride count: a payAmount of 3
        // goes into the times string as-is, and the title is switched to consumption or recharge
        // times. Returns always show money.
        if (!BusQrcodeRouter.isReturnTxn(detail.getTxnCode())) {
            if (BusQrcodeRouter.isAmountAccount(detail.getAcFlag())) {
                payAmountItem.getTvContent().setText(getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(detail.getPayAmount())));
            } else {
                payAmountItem.getTvContent().setText(ResourceUtils.getString(R.string.bus_qrcode_record_detail_times, new Object[]{detail.getPayAmount()}));
                if (BusQrcodeRouter.isConsumptionTxn(txnCode)) {
                    payAmountItem.getTvTitle().setText(getString(R.string.bus_qrcode_record_detail_consumption_times));
                } else if (BusQrcodeRouter.isRechargeTxn(txnCode)) {
                    payAmountItem.getTvTitle().setText(getString(R.string.bus_qrcode_record_detail_recharge_times));
                }
            }
        } else {
            payAmountItem.getTvContent().setText(getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(detail.getPayAmount())));
        }

        orderStatusItem.getTvContent().setText(detail.getTransStatusName());

        // The discount rows show only for non-return transactions with a non-zero discount. The
        // original amount goes in orderDiscountItem and the discount in discountItem, both
        // converted from cents.
        if (!BusQrcodeRouter.isReturnTxn(txnCode) && detail.getDiscountAmount() != 0) {
            orderDiscountItem.getTvContent().setText(getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(detail.getAmount())));
            discountItem.getTvContent().setText(getString(R.string.bus_qrcode_record_detail_money, AmountFormatter.centsToYuan(detail.getDiscountAmount())));
            orderDiscountItem.setVisibility(View.VISIBLE);
            discountItem.setVisibility(View.VISIBLE);
        } else {
            orderDiscountItem.setVisibility(View.GONE);
            discountItem.setVisibility(View.GONE);
        }

        // setItemText hides each row whose value is empty, so missing fields leave no blank rows.
        setItemText(ridingTypeItem, detail.getAcTypeName());
        setItemText(ridingTimeItem, BusQrcodeDateUtil.formatDate(detail.getUpTime(), "yyyy-MM-dd HH:mm"));
        setItemText(orderNameItem, detail.getSubject());
        setItemText(orderNoItem, detail.getOrderNo());
        setItemText(createTimeItem, BusQrcodeDateUtil.formatDate(detail.getAcctDate(), "yyyy-MM-dd HH:mm"));
        // This row shows the card number; its title is set later by showOrderInfo for each
        // transaction kind.
        setItemText(consumptionNoItem, detail.getCardNo());
        setItemText(payeeItem, detail.getPayee());
        setItemText(payeeAccountItem, detail.getPayeeAccount());
        setItemText(cardTypeItem, detail.getCardTypeNameSimple());
        setItemText(payMethodItem, detail.getPayMethod());
        // Only the consumption branch updates the pay button; the return and recharge branches
        // leave its visibility as it was.
        if (BusQrcodeRouter.isConsumptionTxn(txnCode)) {
            //consumption
            showOrderInfo(detail.getTransStatusName(),
                    getString(R.string.bus_qrcode_record_detail_title_riding),
                    getString(R.string.bus_qrcode_record_detail_consume_no),
                    orderStatus,
                    detail.getOrderdesc());

            updatePayButton(detail.getTransStatus());
        } else if (BusQrcodeRouter.isReturnTxn(txnCode)) {
            //return
            String cardNo = detail.getCardNo();
            if (!TextUtils.isEmpty(cardNo)) {
                String returnCard = ResourceUtils.getString(R.string.bus_qrcode_record_detail_return,
                        new Object[]{detail.getCardTypeNameSimple() +
                                TextUtils.substring(cardNo, cardNo.length() - 4, cardNo.length())});
                showOrderInfo(detail.getTransStatusName(),
                        getString(R.string.bus_qrcode_record_detail_title_return),
                        getString(R.string.bus_qrcode_record_detail_return_no),
                        orderStatus,
                        returnCard);
            } else {
                showOrderInfo(detail.getTransStatusName(),
                        getString(R.string.bus_qrcode_record_detail_title_return),
                        getString(R.string.bus_qrcode_record_detail_return_no),
                        orderStatus,
                        "");
            }
        } else {
            //recharge
            showOrderInfo(detail.getTransStatusName(),
                    getString(R.string.bus_qrcode_record_detail_title_recharge),
                    getString(R.string.bus_qrcode_record_detail_recharge_no),
                    orderStatus,
                    "");
        }

        // These hides must come after the setItemText calls above, which would otherwise show the
        // rows again. At most one rule applies, because the ride-details check wins over the
        // card-details check.
        if (BusQrcodeRouter.hidesRideDetails(cardId)) {
            ridingTypeItem.setVisibility(View.GONE);
            ridingTimeItem.setVisibility(View.GONE);
            payeeItem.setVisibility(View.GONE);
            payeeAccountItem.setVisibility(View.GONE);
            cardTypeItem.setVisibility(View.GONE);
        } else if (BusQrcodeRouter.hidesCardDetails(cardId)) {
            consumptionNoItem.setVisibility(View.GONE);
            cardTypeItem.setVisibility(View.GONE);
        }

        loadH5Fragment();
        // The content was hidden in findViews and is revealed only here, after every row is
        // filled.
        mContentView.setVisibility(View.VISIBLE);
    }

    private void updatePayButton(String orderStatus) {
        // Shows the pay button only while the router reports the status as waiting for payment.
        if (BusQrcodeRouter.isWaitingPay(orderStatus)) {
            gotoPayButton.setVisibility(View.VISIBLE);
        } else {
            gotoPayButton.setVisibility(View.GONE);
        }
    }

    private void showOrderInfo(String statusName, String title, String orderNo,
                               String orderStatus, String orderExplain) {
        // The orderNo argument is a row title string, not an order number; it relabels the
        // card-number row.
        consumptionNoItem.getTvTitle().setText(orderNo);
        setTitle(title);
        // Writes statusName into the status row again, along with its color, so the text set
        // earlier in showDetail is overwritten with the same value.
        setStatusColor(orderStatus, statusName);
        setOptionalItemText(orderExplain, orderExplainLayout, orderExplainItem);
    }

    private void setItemText(BusQrcodeCommonItemView itemView, String content) {
        if (!TextUtils.isEmpty(content)) {
            itemView.getTvContent().setText(content);
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the wrapping layout rather than the item itself, so the whole explanation block
     * appears or disappears together.
     */
    private void setOptionalItemText(String text, View layoutView, BusQrcodeCommonItemView itemView) {
        if (!TextUtils.isEmpty(text)) {
            itemView.getTvContent().setText(text);
            layoutView.setVisibility(View.VISIBLE);
        } else {
            layoutView.setVisibility(View.GONE);
        }
    }

    private void loadH5Fragment() {
        // The web fragment is skipped entirely when the router says the jump type hides web
        // details.
        if(!BusQrcodeRouter.hidesWebDetail(jumpType)) {
            Bundle args = new Bundle();
            args.putString("url", detailUrl);
            h5Fragment = (BusQrcodeRecordDetailH5Fragment) Fragment.instantiate(
                    getContext(),
                    BusQrcodeRecordDetailH5Fragment.class.getName(),
                    args);
            // replace swaps out any web fragment from an earlier load instead of stacking a second
            // one. commitAllowingStateLoss lets the commit go through even if the response arrives
            // after the state is saved, but that transaction is then not restored.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_busqrcode_webview, h5Fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void setStatusColor(String orderStatus, String orderName) {
        // Waiting-for-payment and type statuses get their own colors; every other status ends up
        // with c2, the same as the default-color branch.
        if (BusQrcodeRouter.isWaitingPay(orderStatus)) {
            setContentColor(orderName, R.color.bus_qrcode_record_order_status);
        } else if (BusQrcodeRouter.isTypeColorStatus(orderStatus)) {
            setContentColor(orderName, R.color.bus_qrcode_record_order_type);
        } else if (BusQrcodeRouter.isDefaultColorStatus(orderStatus)) {
            setContentColor(orderName, R.color.c2);
        } else {
            setContentColor(orderName, R.color.c2);
        }
    }

    private void setContentColor(String content, @ColorRes int colorId) {
        // The status row text is set here too, so callers pass the display name, not the status
        // code.
        orderStatusItem.getTvContent().setText(content);
        orderStatusItem.getTvContent().setTextColor(getResources().getColor(colorId));
    }

    private void onLoadError(String message) {
        // The title is chosen from txnCode, which holds the last loaded transaction code, or null
        // if none has loaded yet. Any unmatched code gets the generic title.
        if (BusQrcodeRouter.isRechargeTxn(txnCode)) {
            setTitle(getString(R.string.bus_qrcode_record_detail_title_recharge));
        } else if (BusQrcodeRouter.isConsumptionTxn(txnCode)) {
            setTitle(getString(R.string.bus_qrcode_record_detail_title_riding));
        } else if (BusQrcodeRouter.isReturnTxn(txnCode)) {
            setTitle(getString(R.string.bus_qrcode_record_detail_title_return));
        } else {
            setTitle(getString(R.string.bus_qrcode_record_detail_title_all));
        }
        showEmptyTip(message);
        ToastUtils2.show(message);
    }

    private void showEmptyTip(String tip) {
        // The empty tip shows the record-empty icon; the error tip below shows none and adds a
        // toast.
        EmptyTipsHelper.showEmpty(mContentView, tip, R.drawable.icon_busqrcode_record_empty, emptyViewListener);
    }

    private void showErrorTip(String tip) {
        EmptyTipsHelper.showEmpty(mContentView, tip, emptyViewListener);
        ToastUtils2.show(tip);
    }

    private void initListeners() {
        gotoPayButton.setOnClickListener(new BusQrcodeRecordDetailFragment$2(this));
        serviceView.setOnClickListener(new BusQrcodeRecordDetailFragment$3(this));
        helpView.setOnClickListener(new BusQrcodeRecordDetailFragment$4(this));
        emptyViewListener = new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry goes through the base class's requestLoad rather than calling
                // requestDetail directly.
                requestLoad();
            }
        };
    }

    private void payOrder(BusQrcodeRecordDetailModel.Data detail) {
        // The amount handed to the cashier is payAmount converted from cents to yuan.
        final CreateOrderInfo orderInfo = RechargeOrderMapper.createOrderInfo(
                detail.getOrderNo(),
                detail.getPayOrderNo(),
                AmountFormatter.centsToYuan(detail.getPayAmount()),
                detail.getCashierType());

        // Request code 12 is passed both here and to startCashier, so the cashier's result is
        // delivered to this subscription.
        ActivityResults.startForResult(FragmentAdapter.of(BusQrcodeRecordDetailFragment.this),
                12,
                new ResultLauncher() {
                    @Override
                    public void onReady(FragmentHolder fragmentHolder) {
                        // 支付收银台
                        ServiceProvider.getCommonService()
                                .getPayService().startCashier(fragmentHolder.getFragment(),
                                orderInfo,
                                12);
                    }
                }).subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(@NonNull ActivityResult activityResult) {
                handlePayResult(activityResult);
            }
        });
    }

    private void handlePayResult(ActivityResult activityResult) {
        // Any result that is not OK leaves the user on this page with nothing changed.
        if (!activityResult.isOk()) {
            return;
        }
        if (!TextUtils.isEmpty(keyFragmentTag)) {
            // Notifies the fragment that owns this channel before the activity is finished.
            ServiceProvider.getRxBus().channel(keyFragmentTag).post(BusCardEventFactory.create());
        }
        tryFinishActivity();
    }

    private void readArguments() {
        Bundle arguments = getArguments();

        // With no arguments, every field stays null, and requestDetail then sends nothing because
        // transferId is empty.
        if (arguments != null) {
            cardNo = arguments.getString("card_no");
            transferId = arguments.getString("transferId");
            cardType = arguments.getString("card_type");
            cityId = arguments.getString("cityId");
            cardId = arguments.getString("cardId");
            jumpType = arguments.getString("record_jump_type");
            detailUrl = arguments.getString("record_detail_url");
            keyFragmentTag = arguments.getString("record_key_fragment_tag");
        }
    }

    private void findViews() {
        scrollView = (ScrollView) mContentView.findViewById(R.id.layout_record_scroll);
        payAmountItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_payamount);
        orderStatusItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_order_status);
        orderDiscountItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_order_discount);
        discountItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_discount);
        ridingTypeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_riding_type);
        ridingTimeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_riding_time);
        orderNameItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_order_name);
        orderNoItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_order_no);
        createTimeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_create_time);
        consumptionNoItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_consumption_no);
        payeeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_payee);
        payeeAccountItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_payeeaccount);
        cardTypeItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_card_type);
        payMethodItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_paymethod);
        orderExplainLayout = mContentView.findViewById(R.id.layout_record_order_explain);
        orderExplainItem = (BusQrcodeCommonItemView) mContentView.findViewById(R.id.busqrcode_record_order_explain);
        gotoPayButton = (Button) mContentView.findViewById(R.id.btn_busqrcode_record_goto_pay);
        serviceView = (TextView) mContentView.findViewById(R.id.buscard_qrcode_record_service);
        helpView = (TextView) mContentView.findViewById(R.id.buscard_qrcode_record_help);

        // Hidden until showDetail has filled the rows; error and empty tips are shown through
        // mContentView instead.
        mContentView.setVisibility(View.GONE);
    }
}
