/*
 * Fills the payment-success screen from a payment result and drives the lottery features on it.
 * bind stores the view and casts the model to PayResultModel or FfpayCsbPayResultModel, depending
 * on whether payType is the success or the expired status, then calls refreshPage.
 * updateResultPanel fills each row from a matching build method and hides rows whose text is
 * empty. Outside the expired status, requests load the lottery entry image and the scratch-card
 * status, and listeners are wired; a finished scratch sends a draw request whose result fills the
 * award text. Every network callback returns early once the host view is no longer active.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.sales.view.GuaGuaKaView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.DiscountInfo;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.galvalio.pay.sub.main.model.LotteryActivityInfoModel;
import com.galvalio.pay.sub.main.model.LotteryDrawModel;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.model.PaySuccessLotteryInfoModel;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.galvalio.pay.sub.main.request.LotteryActivityInfoRequest;
import com.galvalio.pay.sub.main.request.LotteryDrawRequest;
import com.galvalio.pay.sub.main.request.PaySuccessLotteryRequest;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.main.view.FfpayResultSuccessView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 支付成功UI控制器
 */
public class FfpayPaySuccessController extends BaseBinder<FfpayResultSuccessView, BaseModel> {

    /**
     * Used only to check isViewActive in network callbacks, so late responses do not touch an
     * inactive view.
     */
    private LoadingHost activity;
    /**
     * Status code that selects which result model every method reads; LotteryImageClickListener
     * also reads it.
     */
    int payType;
    /**
     * Set only for the success status; the build methods read its data without null checks,
     * relying on hasPayData passing first.
     */
    private PayResultModel payResult;
    /**
     * Set only for the expired status, with the same reliance on hasPayData.
     */
    private FfpayCsbPayResultModel csbPayResult;
    /**
     * Package-private so the click listeners in this package can reach its context and child
     * views.
     */
    FfpayResultSuccessView resultView;

    public FfpayPaySuccessController(LoadingHost activity, int payType) {
        super();
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void bind(FfpayResultSuccessView view, BaseModel model) {
        // Must be stored before refreshPage, because every later step reads resultView.
        resultView = view;
        // For any other status no model is kept, so hasPayData is false and the panel is hidden. A
        // model of the wrong class throws ClassCastException here.
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            payResult = (PayResultModel) model;
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            csbPayResult = (FfpayCsbPayResultModel) model;
        }
        refreshPage();
    }

    private void refreshPage() {
        updateResultPanel();
        // Expired results show only the panel: no lottery requests are sent and no listeners are
        // set.
        if (!CashierRequestHelper.isStatusExpired(payType)) {
            loadLotteryActivity();
            queryLotteryActivityStatus();
            bindListeners();
        }
    }

    private void bindListeners() {
        resultView.getLotteryImage().setOnClickListener(new LotteryImageClickListener(FfpayPaySuccessController.this));

        resultView.getGuaGuaKaView().setScrachRatio(30);
        // A finished scratch starts drawLottery; nothing happens when scratching starts.
        resultView.getGuaGuaKaView().setOnTouchCallBackListener(new GuaGuaKaView.ScratchListener() {

            @Override
            public void onScratchComplete() {
                drawLottery();
            }

            @Override
            public void onScratchStart() {
            }
        });

        resultView.getActivityRules().setOnClickListener(new ActivityRulesClickListener(FfpayPaySuccessController.this));
    }

    /**
     * 加载支付成功后的抽奖入口
     */
    private void loadLotteryActivity() {
        PaySuccessLotteryRequest paySuccessRequest = new PaySuccessLotteryRequest();
        paySuccessRequest.setIsNeedToastError(false);
        paySuccessRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object model) {
                handleLotteryInfo((PaySuccessLotteryInfoModel) model);
            }

            public void handleLotteryInfo(PaySuccessLotteryInfoModel model) {
                // Drops the response when the view is inactive, the model is null or the status is
                // not a success. The entry image then keeps its current visibility.
                if (!activity.isViewActive() || model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }
                showLotteryImage(model.getData());
            }
        });

        paySuccessRequest.build().send();
    }

    /**
     * flag 为 0 时隐藏入口，否则显示；link 为跳转链接，图片取 pics 下的 xhdpi
     */
    private void showLotteryImage(PaySuccessLotteryInfoModel.Data data) {
        GalvalioImageView lotteryImage = resultView.getLotteryImage();
        // A null payload or flag "0" hides the entry. Any other flag shows it only with a
        // non-empty link; an empty link leaves the visibility unchanged.
        if (data == null || TextUtils.equals(data.getFlag(), "0")) {
            lotteryImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.getLink())) {
            lotteryImage.setVisibility(View.VISIBLE);
            // The tag carries the link to LotteryImageClickListener, which reads it back on click.
            lotteryImage.setTag(data.getLink());
            final PaySuccessLotteryInfoModel.Data.Pics pics = data.getPics();
            // Without pics the image is made visible, but nothing is loaded into it here.
            if (pics != null) {
                lotteryImage.loadImage(pics.getXhdpi(), R.drawable.pay_success_draw_lottery_default);
            }
        }
    }
    
    void openLotteryLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        
        if (link.startsWith("http://") || link.startsWith("HTTP://")) {
            H5Service.getH5Service().withContext(AppContextHolder.getAppContext())
                .load(link).open();
        } else {
            FFanRouter.route(resultView.getLotteryImage().getContext(), link);
        }
    }

    /**
     * 是否有活动，在刮刮卡
     */
    private void queryLotteryActivityStatus() {

        LotteryActivityInfoRequest request = new LotteryActivityInfoRequest();
        request.setIsNeedToastError(false);
        // Null for every status except success, which includes the pending status this method also
        // runs for.
        request.setStoreId(getStoreId());
        request.setActivityKey("920pay");
        request.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object model) {
                handleActivityInfo((LotteryActivityInfoModel) model);
            }

            public void handleActivityInfo(LotteryActivityInfoModel model) {
                if (!activity.isViewActive() || model == null || model.getData() == null
                        || !ResponseUtils.isSuccess(model.getStatus())) {
                    return;
                }

                // Only status 1 shows the scratch-card container and records the exposure event;
                // any other value hides it.
                if (model.getData().getActivity_status() == 1) {// 进行中
                    resultView.getGuaGuaContainer().setVisibility(View.VISIBLE);
                    StatHelper.trackEvent("PUB_PAYSUCC_SCRATCHCARD");
                } else {
                    resultView.getGuaGuaContainer().setVisibility(View.GONE);
                }
            }
        });
        // 发送网络请求
        request.build().send();
    }

    /**
     * 刮刮卡抽奖
     */
    private void drawLottery() {
        LotteryDrawRequest drawRequest = new LotteryDrawRequest();
        drawRequest.setIsNeedToastError(false);
        // The store id and the order number both come from payResult and are null for non-success
        // statuses.
        drawRequest.setStoreId(getStoreId());
        drawRequest.setLotteryId("920pay");
        drawRequest.setOrderNo(getOrderId());

        drawRequest.setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object model) {
                handleDraw((LotteryDrawModel) model);
            }

            public void handleDraw(LotteryDrawModel model) {
                if (!activity.isViewActive()) {
                    return;
                }
                TextView awardContent = resultView.getAwardContent();
                if (model != null) {
                    // The result event is tracked for every non-null response, successful or not.
                    StatHelper.trackEvent("PUB_PAYSUCC_LOTTERYRESULT");
                    // A failed status, a missing payload and a null model all show the no-award
                    // text; only a successful payload reaches showAwardResult.
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        if (model.getData() == null) {
                            awardContent.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                        } else {
                            showAwardResult(model.getData());
                        }
                    } else {
                        awardContent.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                    }
                } else {
                    awardContent.setText(ResourceUtils.getString(R.string.trade_success_no_award));
                }
            }
        });

        RpcRequest<LotteryDrawModel> request = drawRequest.build();
        // The retry policy is set on the RpcRequest returned by build and has to be in place
        // before send.
        request.setRetryPolicy(new TimeoutRetryPolicy(10 * 1000, 15 * 1000, 0, 1.0F));
        request.send();
    }

    /**
     * 显示抽奖结果
     */
    private void showAwardResult(LotteryDrawModel.Data data) {
        if (data != null) {
            // The reward name is shown for every type; an unrecognised type leaves the award-look
            // view as it was.
            resultView.getAwardContent().setText(data.getReward_name());
            String type = data.getType();
            if ("NOT".equals(type)) {// 没奖品
                resultView.getAwardLookView().setVisibility(View.GONE);
            } else if ("COU".equals(type)) {// 优惠卷
                resultView.getAwardLookView().setVisibility(View.VISIBLE);
                // Each result replaces the previous click listener, so the view opens either the
                // award page or the pocket-money screen.
                resultView.getAwardLookView().setOnClickListener(new AwardLookClickListener(FfpayPaySuccessController.this));
            } else if ("MNY".equals(type)) {// 零钱
                resultView.getAwardLookView().setVisibility(View.VISIBLE);
                resultView.getAwardLookView().setOnClickListener(new PayClickHandler(FfpayPaySuccessController.this));
            }
        }
    }

    /**
     * 更新支付数据面板
     */
    private void updateResultPanel() {
        // This check must come first, since each build method dereferences getData for the current
        // status.
        if (hasPayData()) {
            // buildPayAmountText is called twice, once for the emptiness test and once for the
            // text.
            if (TextUtils.isEmpty(buildPayAmountText())) {
                resultView.getAmountText().setVisibility(View.GONE);
            } else {
                resultView.getAmountText().setText(buildPayAmountText());
            }
            if (TextUtils.isEmpty(buildOrderText())) {
                resultView.getOrderItem().setVisibility(View.GONE);
            } else {
                resultView.getOrderItem().getMinorText().setText(buildOrderText());
            }
            if (TextUtils.isEmpty(buildChannelText())) {
                resultView.getChannelItem().setVisibility(View.GONE);
            } else {
                resultView.getChannelItem().getMinorText().setText(buildChannelText());
            }
            if (TextUtils.isEmpty(buildAmountText())) {
                resultView.getAmountItem().setVisibility(View.GONE);
            } else {
                resultView.getAmountItem().getMinorText().setText(buildAmountText());
            }
            // && binds tighter than ||. Discounts therefore show for a success payment that has a
            // cash amount, or for any expired payment; other success payments show the single
            // deduction row.
            if (CashierRequestHelper.isStatusSuccess(payType) && !TextUtils.isEmpty(payResult.getData().getCashAmount())
                    || CashierRequestHelper.isStatusExpired(payType)) {
                // 有现金金额时展示优惠明细
                showDiscounts();
            } else {
                if (TextUtils.isEmpty(buildDeductionText())) {
                    resultView.getSubAmountItem().setVisibility(View.GONE);
                } else {
                    resultView.getSubAmountItem().getMinorText().setText(buildDeductionText());
                    resultView.getSubAmountItem().getMinorText()
                            .setTextColor(resultView.getResources().getColor(R.color.zyt_unbunding_cloud_pay));
                }
            }
            if (TextUtils.isEmpty(buildPayTimeText())) {
                resultView.getTimeItem().setVisibility(View.GONE);
            } else {
                resultView.getTimeItem().getMinorText().setText(buildPayTimeText());
            }
            resultView.setVisibility(View.VISIBLE);
        } else {
            resultView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有支付数据
     *
     * @return true - 有支付数据，否则为false
     */
    private boolean hasPayData() {
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            return payResult != null && payResult.getData() != null;
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            return csbPayResult != null && csbPayResult.getData() != null;
        }
        // Any other status has no model, so the whole panel is hidden.
        return false;
    }

    /**
     * 创建支付金额文字。
     *
     * @return 支付金额文字
     */
    private String buildPayAmountText() {
        String payAmountText = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            // The cash amount is used when present, otherwise the real pay amount.
            String payAmount = TextUtils.isEmpty(payResult.getData().getCashAmount()) ? payResult.getData().getRealPayAmount() : payResult.getData().getCashAmount();
            payAmountText = String.format(resultView.getResources().getString(R.string.pay_amount),
                    AmountFormatUtil.formatAmount(payAmount));
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            payAmountText = String.format(resultView.getResources().getString(R.string.pay_amount),
                    AmountFormatUtil.formatAmount(csbPayResult.getData().getCashAmount()));
        }
        return payAmountText;
    }

    /**
     * 创建订单描述文字
     *
     * @return 订单描述文字
     */
    private String buildOrderText() {
        String orderText = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            // Success shows the order id; expired shows the subject instead.
            orderText = payResult.getData().getOrderId();
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            orderText = csbPayResult.getData().getSubject();
        }
        return orderText;
    }

    /**
     * 创建卡描述文字
     *
     * @return 卡描述文字
     */
    private String buildCardText(String cardNum, String bankName, int cardType) {
        String cardText;
        // cardType 1 picks the credit-card label and any other value the debit-card label.
        if (1 == cardType) {
            cardText = bankName + " " + ResourceUtils.getString(R.string.credit_card);
        } else {
            cardText = bankName + " " + ResourceUtils.getString(R.string.debit_card);
        }
        if (cardNum != null) {
            // Only the last four characters are appended, e.g. "6222020012345678" gives "(5678)"
            // and "123" gives "(123)"; a null number appends nothing.
            if (cardNum.length() > 4) {
                cardText += "(" + cardNum.substring(cardNum.length() - 4) + ")";
            } else {
                cardText += "(" + cardNum + ")";
            }
        }
        return cardText;
    }

    /**
     * 创建付款渠道文字
     *
     * @return 付款渠道文字
     */
    private String buildChannelText() {
        String channelText = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            // 银行卡支付
            if ("1103".equals(payResult.getData().getPayChannel())) {
                channelText = buildCardText(payResult.getData().getPayBankCardNum(), payResult.getData().getPayBankName(),
                        payResult.getData().getCardType());
            }
            // 飞凡卡余额支付
            if ("1104".equals(payResult.getData().getPayChannel())) {
                channelText = resultView.getResources().getString(R.string.galvalio_metrocard_balance_pay);// 飞凡Card余额支付
            }
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            // 飞凡卡余额支付
            if ("1104".equals(csbPayResult.getData().getPayType())) {
                channelText = resultView.getResources().getString(R.string.galvalio_metrocard_balance_pay);// 飞凡Card余额支付
            }
            if ("1103".equals(csbPayResult.getData().getPayType())) {
                channelText = buildCardText(csbPayResult.getData().getCardNum(), csbPayResult.getData().getBankName(),
                        csbPayResult.getData().getCardType());
            }
        }
        // Any other channel code leaves the text null, which hides the channel row.
        return channelText;
    }

    /**
     * 创建支付金额文字
     *
     * @return 支付金额文字
     */
    private String buildAmountText() {
        String amountText = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            // A non-empty order amount is shown as is; otherwise the total is rebuilt from the
            // real pay amount plus the deduction.
            if (!TextUtils.isEmpty(payResult.getData().getOrderAmount())) {
                amountText = String.format(resultView.getResources().getString(R.string.pay_amount),
                        AmountFormatUtil.formatAmount(payResult.getData().getOrderAmount()));
            } else {
                int realPayAmount = 0;
                int deductionAmount = 0;
                // A null or unparseable string leaves that part at 0, since Integer.valueOf throws
                // NumberFormatException for it.
                try {
                    realPayAmount = Integer.valueOf(payResult.getData().getRealPayAmount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    deductionAmount = Integer.valueOf(payResult.getData().getDeductionAmount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A negative deduction is ignored rather than subtracted.
                if (deductionAmount < 0) {
                    deductionAmount = 0;
                }
                // E.g. real pay "900" with deduction "100" gives 1000, with deduction "-50" gives
                // 900, and with deduction "abc" gives 900.
                int amount = realPayAmount + deductionAmount;
                amountText = String.format(resultView.getResources().getString(R.string.pay_amount),
                        AmountFormatUtil.formatAmount(amount + ""));
            }
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            // The expired status uses the trade amount.
            amountText = String.format(resultView.getResources().getString(R.string.pay_amount),
                    AmountFormatUtil.formatAmount(csbPayResult.getData().getTradeAmount()));
        }
        return amountText;
    }

    /**
     * 创建抵扣金额文字
     *
     * @return 抵扣金额文字，无抵扣时为null
     */
    private String buildDeductionText() {
        String deductionText = null;
        // Only success payments can show a deduction. Zero, negative or unparseable amounts return
        // null, which hides the row.
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            int deductionAmount = 0;
            try {
                deductionAmount = Integer.valueOf(payResult.getData().getDeductionAmount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (deductionAmount > 0) {
                deductionText = String.format(resultView.getResources().getString(R.string.pay_result_sub_amount),
                        AmountFormatUtil.formatAmount(deductionAmount + ""));
            }
        }
        return deductionText;
    }

    /**
     * 添加优惠信息面板
     */
    private void showDiscounts() {
        ArrayList<DiscountInfo> discounts = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            discounts = payResult.getData().getDiscountInfo();
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            discounts = csbPayResult.getData().getPayPromotion();
        }

        // One inflated row per discount is appended to the layout without clearing it. A null or
        // empty list leaves the layout's visibility unchanged.
        if (discounts != null && discounts.size() > 0) {
            for (DiscountInfo discount : discounts) {
                FfpayItemView discountItem = (FfpayItemView) LayoutInflater.from(resultView.getContext())
                        .inflate(R.layout.ffpay_result_success_discount_item, resultView.getDiscountLayout(), false);
                discountItem.getMajorText().setText(discount.getTitle());
                discountItem.getMinorText()
                        .setText(String.format(resultView.getResources().getString(R.string.pay_result_sub_amount),
                                AmountFormatUtil.formatAmount(discount.getAmount())));
                discountItem.getMinorText().setTextColor(resultView.getResources().getColor(R.color.zyt_unbunding_cloud_pay));
                resultView.getDiscountLayout().addView(discountItem);
            }
            resultView.getDiscountLayout().setVisibility(View.VISIBLE);
        }
        // The single deduction row is always hidden here, so discount rows and the deduction row
        // never show together.
        resultView.getSubAmountItem().setVisibility(View.GONE);
    }

    /**
     * 创建支付时间文字
     *
     * @return 支付时间文字
     */
    private String buildPayTimeText() {
        String payTimeText = null;
        if (CashierRequestHelper.isStatusSuccess(payType)) {
            payTimeText = formatTime(payResult.getData().getPayTime());
        } else if (CashierRequestHelper.isStatusExpired(payType)) {
            payTimeText = formatTime(csbPayResult.getData().getPayTime());
        }
        return payTimeText;
    }

    /**
     * 将支付时间转换为展示用的时间格式，解析失败时返回原串
     *
     * @param time 原始时间串
     * @return 转换后的时间串
     */
    private String formatTime(String time) {
        if (time == null) {
            return null;
        }
        // Parses with one resource pattern and reformats with another, both under Locale.CHINA;
        // new formatter instances are made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat(resultView.getResources().getString(R.string.data_format_yyyymmdd_hhmmss3), Locale.CHINA);
        SimpleDateFormat formater = new SimpleDateFormat(resultView.getResources().getString(R.string.data_format_yyyymmdd_hhmmss4), Locale.CHINA);
        Date dateTime;
        // When parsing fails the input string is returned unchanged; a null input returns null
        // earlier, which hides the time row.
        try {
            dateTime = sdf.parse(time);
            time = formater.format(dateTime);
        } catch (ParseException e) {
        }
        return time;
    }

    /**
     * Returns null unless the status is success and payResult holds data. Otherwise the rules URL
     * and the lottery requests receive null.
     */
    public String getStoreId() {
        if (CashierRequestHelper.isStatusSuccess(payType) && payResult != null && payResult.getData() != null) {
            return payResult.getData().getStoreId();
        }

        return null;
    }

    /**
     * Same guard as getStoreId; the result is sent as the order number of the draw request.
     */
    private String getOrderId() {
        if (CashierRequestHelper.isStatusSuccess(payType) && payResult != null && payResult.getData() != null) {
            return payResult.getData().getOrderId();
        }
        return null;
    }

}
