/*
 * Shows the result page after an online card recharge and reports analytics for what the user sees
 * and taps. A caller packs the order, a status string and an error message with buildArguments;
 * onParseArgs unpacks them into fields, and onInflated then binds views, fills them and attaches
 * click handlers. BusCardSettings.isInShanghai() picks between two display variants, and the
 * tracking methods check it again to choose event IDs. Every tracking call copies card type, card
 * number and order number from the same order object.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.common.widget.PsDiscountView;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.BusCardUrls;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;

public class OnlineRechargeFinishFragment extends FFBaseFragment {

    /**
     * Compared against "success" and "fail"; any other value, null included, is treated as the
     * exception outcome.
     */
    private String status;
    /**
     * Stays "0" when no order was passed, so the success text still has an amount to format.
     */
    private String amount = "0";
    private String applyName;
    private String errorMsg;
    /**
     * Package-private and shared by display, click handlers and every tracking method.
     */
    RechargeOrderDetailModel.Data order;

    private ImageView iconView;
    private TextView titleView;
    private TextView tipView;
    private TextView tip2View;
    private TextView addressView;
    private TextView finishButton;
    private TextView feedbackView;
    private TextView orderDetailView;
    private PsDiscountView discountView;

    /**
     * Keys must match those read in onParseArgs. The third argument is stored as the error message
     * and later shown as the tip text as it stands when it is not empty.
     */
    public static Bundle buildArguments(RechargeOrderDetailModel.Data orderDetailResponse, String status, String errorCode) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_ORDER_MODEL", orderDetailResponse);
        arguments.putString("KEY_STATUS", status);
        arguments.putString("KEY_ERROR_MSG", errorCode);
        return arguments;
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_finish_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_recharge_finish_ex;
    }

    @Override
    protected void onParseArgs(@NonNull Bundle arguments) {
        // A missing order gives null here, leaving amount at "0" and applyName null for the
        // success text.
        order = (RechargeOrderDetailModel.Data) arguments.getSerializable("KEY_ORDER_MODEL");
        status = arguments.getString("KEY_STATUS");
        errorMsg = arguments.getString("KEY_ERROR_MSG");
        if (order != null) {
            amount = order.getTransAmount();
            applyName = order.getApplyName();
        }
    }

    /**
     * Views are found before listeners are attached, because bindClickListeners reads the view
     * fields that bindViews fills.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        iconView = (ImageView) mContentView.findViewById(R.id.bus_card_recharge_icon_image);
        titleView = (TextView) mContentView.findViewById(R.id.online_buy_tip);
        tipView = (TextView) mContentView.findViewById(R.id.online_recharge_finish_tip);
        tip2View = (TextView) mContentView.findViewById(R.id.online_recharge_finish_tip2);
        addressView = (TextView) mContentView.findViewById(R.id.online_recharge_address);
        finishButton = (TextView) mContentView.findViewById(R.id.online_recharge_finish);
        feedbackView = (TextView) mContentView.findViewById(R.id.tv_feedback);
        orderDetailView = (TextView) mContentView.findViewById(R.id.online_recharge_order_detail);
        discountView = (PsDiscountView)mContentView.findViewById(R.id.ps_discount_view);
        // Exactly one result variant is applied; both write the same title, tip and icon views but
        // with different strings.
        if (BusCardSettings.isInShanghai()){
            showShResult();
        }else {
            showNormalResult();
        }
        // Runs after the result is drawn, so the page-show event is sent once per inflation.
        trackPageShow();
    }

    private void showNormalResult() {
        // The success text formats applyName and amount into one string, for example an amount of
        // "50" fills the amount slot with 50.
        if ("success".equals(status)) {
            trackSuccess();
            String resultStr = getString(R.string.online_recharge_finish_des, applyName, amount);
            titleView.setText(resultStr);
            tipView.setText(R.string.online_recharge_finish_tip);

            iconView.setImageResource(R.drawable.bus_card_recharge_result_success);
            // Only the success branch binds the discount view and hides the order-detail link;
            // failure branches leave that link showing and restyle it instead.
            discountView.bindOrderDetail(order);
            orderDetailView.setVisibility(View.GONE);
        } else if ("fail".equals(status)) {
            trackFailure();
            titleView.setText(R.string.pocket_money_recharge_failed);

            iconView.setImageResource(R.drawable.bus_card_recharge_result_fail);
            // A non-empty message from the caller wins over the generic failure tip.
            tipView.setText(TextUtils.isEmpty(errorMsg) ? getString(R.string.online_recharging_error_tip) : errorMsg);
            applyErrorStyle();
        } else {
            trackFailure();
            titleView.setText(R.string.bus_card_recharge_error_ex);

            tipView.setText(R.string.online_recharging_exception);
            iconView.setImageResource(R.drawable.bus_card_recharge_result_exception);
            applyErrorStyle();
        }
    }

    /**
     * Like showNormalResult, but the success text formats only the amount, and success also makes
     * the second tip, the address link and the feedback link visible.
     */
    private void showShResult() {
        if ("success".equals(status)) {
            trackSuccess();
            String resultStr = getString(R.string.online_recharge_finish_sh_des, amount);
            titleView.setText(resultStr);
            tipView.setText(R.string.online_recharge_finish_sh_tip);

            iconView.setImageResource(R.drawable.bus_card_recharge_result_success);
            tip2View.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.VISIBLE);
            orderDetailView.setVisibility(View.GONE);
            discountView.bindOrderDetail(order);
        } else if ("fail".equals(status)) {
            trackFailure();
            titleView.setText(R.string.online_recharge_sh_fail);

            iconView.setImageResource(R.drawable.bus_card_recharge_result_fail);
            // Same rule as the other variant: the caller's message is shown when not empty, else
            // the variant's own default tip.
            tipView.setText(TextUtils.isEmpty(errorMsg) ? getString(R.string.online_recharging_sh_error_tip) : errorMsg);
            applyErrorStyle();
        } else {
            trackFailure();
            titleView.setText(R.string.online_recharge_sh_error);

            tipView.setText(R.string.online_recharging_sh_exception);
            iconView.setImageResource(R.drawable.bus_card_recharge_result_exception);
            applyErrorStyle();
        }
    }

    /**
     * Shared by every non-success branch so that failures and exceptions give the finish button
     * and detail link the same look.
     */
    private void applyErrorStyle() {
        finishButton.setText(R.string.i_know);
        finishButton.setTextColor(getResources().getColor(R.color.online_blue));
        orderDetailView.setTextColor(getResources().getColor(R.color.c1));
        finishButton.setBackground(getResources().getDrawable(R.drawable.online_recharge_button_bg));

    }

    private void bindClickListeners() {
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is reported before the activity is asked to finish.
                trackFinish();
                tryFinishActivity();
            }
        });

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackAddressClick();
                // The address link is only made visible in the success branch of showShResult, and
                // its click is tracked before the page opens.
                ServiceProvider.getCommonService().with(getActivity()).url(getAddressUrl()).open();
            }
        });

        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is mapped to the card-list data that the help URL builder takes, then
                // the page opens in the current activity.
                ServiceProvider.getCommonService().with(getActivity())
                        .url(BusCardUrls.buildCardHelpUrl(RechargeOrderMapper.toBoundCitizenCardListData(order))).open();
            }
        });

        orderDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackLookupClick();
                // Opens the URL BusCardUrls.buildOrderDeleteUrl builds from the same order passed
                // in the arguments.
                ServiceProvider.getCommonService().with(getActivity())
                        .url(BusCardUrls.buildOrderDeleteUrl(order)).open();
            }
        });
    }

    /**
     * Joins the configured H5 base URL with a fixed path, so the host follows CardH5Urls while the
     * path stays the same.
     */
    final String getAddressUrl() {
        return CardH5Urls.getBaseUrl() + "/app/transfer/address.html";
    }

    /**
     * Picks one of two event IDs with the same isInShanghai check as bindViews; in each branch the
     * node ID equals the event ID.
     */
    private void trackPageShow() {
        if (BusCardSettings.isInShanghai()) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_RECHARGE_SW")
                    .setBusinessType(order.getCardType())
                    .setCardNo(order.getCardNo())
                    .setOrderNo(order.getOrderNo())
                    .setNodeId("APP_PTC_ORE_SH_RECHARGE_SW"));
        } else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_RECHARGE_SW")
                    .setBusinessType(order.getCardType())
                    .setCardNo(order.getCardNo())
                    .setOrderNo(order.getOrderNo())
                    .setNodeId("APP_PTC_ORE_RECHARGE_SW"));
        }
    }

    /**
     * Uses the same region split as trackPageShow, so finish events pair with the page-show event
     * of the same variant.
     */
    final void trackFinish() {
        if (BusCardSettings.isInShanghai()) {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_RECHARGE_FINISH")
                    .setBusinessType(order.getCardType())
                    .setCardNo(order.getCardNo())
                    .setOrderNo(order.getOrderNo())
                    .setNodeId("APP_PTC_ORE_SH_RECHARGE_FINISH"));
        } else {
            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_RECHARGE_FINISH")
                    .setBusinessType(order.getCardType())
                    .setCardNo(order.getCardNo())
                    .setOrderNo(order.getOrderNo())
                    .setNodeId("APP_PTC_ORE_RECHARGE_FINISH"));
        }
    }

    /**
     * Sends one event ID whatever the region, since the order-detail link can show in either
     * variant.
     */
    final void trackLookupClick() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_RECHARGE_LOOKUP")
                .setBusinessType(order.getCardType())
                .setCardNo(order.getCardNo())
                .setOrderNo(order.getOrderNo())
                .setNodeId("APP_PTC_ORE_RECHARGE_LOOKUP"));
    }

    /**
     * Has no region check; it only fires from the address link, which only the showShResult
     * success branch reveals.
     */
    final void trackAddressClick() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_RECHARGE_ADDR")
                .setBusinessType(order.getCardType())
                .setCardNo(order.getCardNo())
                .setOrderNo(order.getOrderNo())
                .setNodeId("APP_PTC_ORE_SH_RECHARGE_ADDR"));
    }

    /**
     * Unlike the page and click events, sets no node ID, only card type, card number and order
     * number.
     */
    private void trackSuccess() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_RECHARGESUCCESS_SW")
                .setBusinessType(order.getCardType())
                .setCardNo(order.getCardNo())
                .setOrderNo(order.getOrderNo()));
    }

    /**
     * Sent for both the "fail" branch and the exception branch of either variant, so the two
     * outcomes share one event.
     */
    private void trackFailure() {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_RECHARGEFAIL_SW")
                .setBusinessType(order.getCardType())
                .setCardNo(order.getCardNo())
                .setOrderNo(order.getOrderNo()));
    }
}
