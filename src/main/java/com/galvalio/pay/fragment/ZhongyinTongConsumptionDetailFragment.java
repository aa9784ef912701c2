/*
 * Shows one trade's detail. It takes the list-row model from the "consumption_data" argument,
 * fetches extra detail by card number and outside order number, and then fills the labels from
 * both sources. A sign flag of "+" selects the recharge layout: the time row is hidden and the
 * creation time appears in the style value. Any other flag selects the consumption layout, with
 * the merchant name and pay mode taken from the fetched data.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.request.TradeDetailRequest;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionDetailModel;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.DateUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class ZhongyinTongConsumptionDetailFragment extends AsyncLoadFragment {

    private TextView tradeNameView;
    private TextView amountView;
    private TextView typeLabelView;
    private TextView orderNoLabelView;
    private TextView timeLabelView;
    private TextView styleLabelView;
    private TextView typeValueView;
    private TextView orderNoValueView;
    private TextView timeValueView;
    private TextView styleValueView;
    private TextView statusValueView;
    private RelativeLayout timeCoverLayout;

    /**
     * The list-row model passed in by the caller; amount, status, sign flag, order type and
     * creation time come from it rather than from the fetched response, so showDetail needs it
     * set.
     */
    private ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel tradeDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_consumption_detail;
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * Views are bound before loading because the response callback writes into them.
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        loadDetail();
    }

    private void bindViews() {
        tradeNameView = (TextView) mContentView.findViewById(R.id.trade_name);
        amountView = (TextView) mContentView.findViewById(R.id.trade_amount);
        typeLabelView = (TextView) mContentView.findViewById(R.id.trade_type);
        orderNoLabelView = (TextView) mContentView.findViewById(R.id.trade_order_no);
        timeLabelView = (TextView) mContentView.findViewById(R.id.trade_time);
        styleLabelView = (TextView) mContentView.findViewById(R.id.trade_style);
        typeValueView = (TextView) mContentView.findViewById(R.id.trade_type_value);
        orderNoValueView = (TextView) mContentView.findViewById(R.id.trade_order_no_value);
        timeValueView = (TextView) mContentView.findViewById(R.id.trade_time_value);
        styleValueView = (TextView) mContentView.findViewById(R.id.trade_style_value);
        statusValueView = (TextView) mContentView.findViewById(R.id.trade_status_value);
        timeCoverLayout = (RelativeLayout) mContentView.findViewById(R.id.trade_time_cover);
    }

    /**
     * With no arguments or no trade model, no request is sent and the views keep their layout
     * text.
     */
    private void loadDetail() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeDetail = (ZhongyinTongTradeConsumptionModel.ZhongyinTongTradeListDetailModel) arguments.getSerializable("consumption_data");
            if (tradeDetail != null) {
                String cardNo = tradeDetail.getCardNo();
                String outOrderNo = tradeDetail.getOutOrderNo();
                showLoadingView();
                TradeDetailRequest request = new TradeDetailRequest();
                request.setCardNo(cardNo)
                        .setOutOrderNo(outOrderNo)
                        .setListener(new ResponseListener<ZhongyinTongTradeConsumptionDetailModel>() {
                            @Override
                            public void onResponse(ZhongyinTongTradeConsumptionDetailModel detailModel) {
                                // Stops a late response from touching the views of a detached
                                // fragment.
                                if (!isAdded()) {
                                    return;
                                }
                                // The loading view is hidden before any status check, so it also
                                // goes away on failure or a null response.
                                dismissLoadingView();
                                if (detailModel != null) {
                                    if (ResponseUtils.isSuccess(detailModel.getStatus())) {
                                        // A successful status with null data shows nothing
                                        // further.
                                        if (detailModel.getData() != null) {
                                            showDetail(detailModel.getData());
                                        }
                                    } else {
                                        ToastUtils2.showToast(detailModel.getMessage());
                                    }
                                }
                            }
                        });
                RpcRequest<ZhongyinTongTradeConsumptionDetailModel> httpRequest = request.buildRequest();
                // The retry policy replaces the default one, so it must be set between
                // buildRequest and start.
                httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6 * 1000, 15 * 1000, 0, 1f));
                httpRequest.start();
            }
        }
    }

    private void showDetail(ZhongyinTongTradeConsumptionDetailModel.Data data) {
        if (data != null) {
            if (tradeDetail != null) {
                // payAmount is parsed as a float, divided by 100 and formatted to two decimals in
                // the default locale, then prefixed with the sign flag. For example, "-" with
                // "1234" shows "-12.34".
                amountView.setText(tradeDetail.getSignFlag() + String.format("%.2f", Float.valueOf(tradeDetail.getPayAmount()) / 100));
                statusValueView.setText(tradeDetail.getOrderStatusName());
                if ("+".equals(tradeDetail.getSignFlag())) {
                    // The time row is hidden in this branch and timeLabelView is left unset; the
                    // creation time is shown in the style value instead.
                    timeCoverLayout.setVisibility(View.GONE);
                    tradeNameView.setText(tradeDetail.getMerchantName());
                    typeLabelView.setText(getString(R.string.zyt_recharge_trade_type));
                    orderNoLabelView.setText(getString(R.string.zyt_recharge_trade_order_no));
                    styleLabelView.setText(getString(R.string.zyt_recharge_trade_style));
                    typeValueView.setText(data.getPayInfo());
                    orderNoValueView.setText(data.getTransferInfo());
                    // Reparses the creation time from "yyyyMMddHHmmss" digits and shows it as
                    // "yyyy.MM.dd HH:mm:ss".
                    styleValueView.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm:ss", DateUtils.parseTime("yyyyMMddHHmmss", tradeDetail.getCrtTime())));
                } else {
                    tradeNameView.setText(data.getMerchantName());
                    typeLabelView.setText(getString(R.string.zyt_consumption_trade_type));
                    orderNoLabelView.setText(getString(R.string.zyt_consumption_trade_order_no));
                    timeLabelView.setText(getString(R.string.zyt_consumption_trade_time));
                    styleLabelView.setText(getString(R.string.zyt_consumption_trade_style));
                    typeValueView.setText(tradeDetail.getOrderTypeName());
                    // The outside order number is shown with the same 4-character group size and
                    // space separator used for card numbers.
                    orderNoValueView.setText(InputValidator.formatWithSeparator(tradeDetail.getOutOrderNo(), 4, " "));
                    timeValueView.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm:ss", DateUtils.parseTime("yyyyMMddHHmmss", tradeDetail.getCrtTime())));
                    styleValueView.setText(data.getPayModeName());
                }
            }
        }
    }
}
