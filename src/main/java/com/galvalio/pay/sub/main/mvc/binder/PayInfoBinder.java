/*
 * Fills a PayInfoView with how a payment was split: one funding channel in the cash row and an
 * optional gift in the red-envelope row. The channel row takes the first source present, in the
 * order cash, pocket balance, third-party, kyh, ffb. Amounts are formatted by AmountFormatUtil
 * into the pay_success_amount text. The visibility of both rows then decides whether the
 * placeholder between them, and the whole view, are shown.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.FundChnModel;
import com.galvalio.pay.sub.main.mvc.view.PayInfoView;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class PayInfoBinder extends BaseBinder<PayInfoView, FundChnModel> {
    /**
     * Heading text fixed at construction and written into every bound view.
     */
    private String payInfoName;

    public PayInfoBinder(String name) {
        this.payInfoName = name;
    }

    @Override
    public void bind(PayInfoView view, FundChnModel model) {
        // A null model hides the whole view and leaves its children as they were.
        if (model == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.getPayInfoName().setText(payInfoName);

            // Cash counts only when it is present and not empty. The label includes the card
            // number when one is given, and otherwise only the bank name.
            if (model.getCash() != null && !model.getCash().isEmpty()) {
                view.getCachContainer().setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(model.getCash().getBankCardNo())) {
                    view.getPayType().setText(ResourceUtils.getString(R.string.pay_success_type_with_emptyno, model.getCash().getBankName()));
                } else {
                    view.getPayType().setText(ResourceUtils.getString(R.string.pay_success_type, model.getCash().getBankName(), model.getCash().getBankCardNo()));
                }
                view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtil.formatAmount(model.getCash().getAmount())));
            } else if (model.getPocketInfo() != null) {
                view.getCachContainer().setVisibility(View.VISIBLE);
                // The label is set only for a non-empty amount; otherwise the pay type text keeps
                // whatever an earlier bind left there. The kyh and ffb branches behave the same
                // way.
                if (!TextUtils.isEmpty(model.getPocketInfo().getAmount())) {
                    view.getPayType().setText(R.string.galvalio_metrocard_balance_pay);
                }
                view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtil.formatAmount(model.getPocketInfo().getAmount())));
            } else if (model.getThirdPay() != null) {
                view.getCachContainer().setVisibility(View.VISIBLE);
                view.getPayType().setText(model.getThirdPay().getChnName());
                view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtil.formatAmount(model.getThirdPay().getAmount())));
            } else if (model.getKyh() != null) {
                view.getCachContainer().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getKyh().getAmount())) {
                    view.getPayType().setText(R.string.kyh_pay_title);
                }
                view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtil.formatAmount(model.getKyh().getAmount())));
            }  else if (model.getFfb() != null) {
                view.getCachContainer().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(model.getFfb().getAmount())) {
                    view.getPayType().setText(R.string.ffb_pay_title);
                }
                view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtil.formatAmount(model.getFfb().getAmount())));
            } else {
                // With no funding source at all, the channel row is hidden.
                view.getCachContainer().setVisibility(View.GONE);
            }

            // The gift row is decided separately from the channel row, so both rows can be visible
            // at once.
            if (model.getGift() != null && !model.getGift().isEmpty()) {
                view.getRedEnvelopContainer().setVisibility(View.VISIBLE);
                view.getRedEnvelopName().setText(model.getGift().getName());
                view.getPayTypeRedEnvelop().setText(ResourceUtils.getString(R.string.redenvelop_pay, AmountFormatUtil.formatAmount(model.getGift().getAmount())));
            } else {
                view.getRedEnvelopContainer().setVisibility(View.GONE);
            }

            // The separator placeholder shows only when both rows do.
            view.getPlaceHolder().setVisibility(view.getCachContainer().getVisibility() == View.VISIBLE && view.getRedEnvelopContainer().getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            // Reads back the visibilities just set. A non-null model with neither a funding source
            // nor a gift still hides the whole view.
            view.setVisibility(view.getCachContainer().getVisibility() == View.VISIBLE || view.getRedEnvelopContainer().getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }
}
