package com.galvalio.pay.mvc.controller;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.galvalio.pay.sub.main.mvc.view.FfpayItemView;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.main.view.FfpayResultSuccessView;

/**
 * Fills the payment success panel from a pay result (from 0) or a pay success model (from 2):
 * amount paid, order, pay channel, deduction and pay time. Rows without a value are hidden; the
 * panel is hidden when there is no result.
 */
public class ResultViewBinder {

    private final Fragment host;
    private final int fromType;

    public ResultViewBinder(Fragment host, int fromType) {
        this.host = host;
        this.fromType = fromType;
    }

    public void bind(FfpayResultSuccessView view, PayResultModel model) {
        if (model == null || model.getData() == null) {
            view.setVisibility(View.GONE);
            return;
        }
        PayResultModel.PayModel data = model.getData();
        setAmount(view, data.getRealPayAmount());
        setItem(view.getOrderItem(), data.getOrderId());
        setItem(view.getChannelItem(), data.getPayChannel());
        setItem(view.getAmountItem(), formatAmount(view, data.getRealPayAmount()));
        setItem(view.getSubAmountItem(), TextUtils.isEmpty(data.getDeductionDesc())
                ? null : data.getDeductionDesc());
        setItem(view.getTimeItem(), data.getPayTime());
        view.setVisibility(View.VISIBLE);
    }

    public void bind(FfpayResultSuccessView view, PaySuccessModel model) {
        if (model == null) {
            view.setVisibility(View.GONE);
            return;
        }
        setAmount(view, model.getPayAmount());
        setItem(view.getOrderItem(), TextUtils.isEmpty(model.getSubject()) ? model.getTradeNo() : model.getSubject());
        setItem(view.getChannelItem(), null);
        setItem(view.getAmountItem(), formatAmount(view, model.getTotalAmount()));
        setItem(view.getSubAmountItem(), null);
        setItem(view.getTimeItem(), model.getPayTime());
        view.setVisibility(View.VISIBLE);
    }

    private void setAmount(FfpayResultSuccessView view, String amount) {
        String text = formatAmount(view, amount);
        if (TextUtils.isEmpty(text)) {
            view.getAmountText().setVisibility(View.GONE);
        } else {
            view.getAmountText().setText(text);
        }
    }

    /**
     * Amounts are in fen; null for an empty amount.
     */
    private String formatAmount(FfpayResultSuccessView view, String amount) {
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        return String.format(view.getResources().getString(R.string.pay_amount), AmountFormatUtil.formatAmount(amount));
    }

    private void setItem(FfpayItemView item, String text) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            item.setVisibility(View.GONE);
        } else {
            item.getMinorText().setText(text);
            item.setVisibility(View.VISIBLE);
        }
    }
}
