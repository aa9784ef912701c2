package com.galvalio.pay.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.model.FundChnModel;
import com.galvalio.pay.model.MyTradeRecordDetailResultModel;
import com.galvalio.pay.model.ReturnInfo;
import com.galvalio.pay.mvc.view.PayInfoView;
import com.galvalio.pay.mvc.view.TradeRecordDetailView;
import com.galvalio.pay.mvc.view.TradeReturnInfoView;
import com.galvalio.pay.util.AmountFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 交易记录详情: fills the trade detail view from one trade record, like the bank card module's
 * TradeRecordDetailController does for its model.
 */
public class TradeRecordDetailBinder extends BaseBinder<TradeRecordDetailView, MyTradeRecordDetailResultModel.TradeRecordDetail> {

    @Override
    public void bind(TradeRecordDetailView itemView, MyTradeRecordDetailResultModel.TradeRecordDetail data) {
        // Null data leaves the view as it is.
        if (data == null) {
            return;
        }
        //商品名称
        itemView.getTradeName().setText(data.getProductName());
        //支付金额
        itemView.getTradeAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay,
                new Object[]{AmountFormatUtils.formatAmount(data.getPayAmount())}));
        //交易号
        itemView.getTradeOrderNum().setText(data.getOutRef());
        //支付流水号
        itemView.getPayNum().setText(data.getPaymentId());
        //下单时间
        itemView.getTradeSuccessTime().setText(data.getUpdateTime());
        //支付状态
        itemView.getTradeStatus().setText(data.getStatus());
        // 支付信息
        bindPayInfo(itemView.getPayInfoView(), ResourceUtils.getString(R.string.pay_type), data.getFundChnList());

        showDiscountInfo(itemView, data);
        showRefundList(itemView, data);
    }

    /**
     * Real pay is the pay amount minus the marketing discount; without a discount both rows are
     * hidden.
     */
    private void showDiscountInfo(TradeRecordDetailView itemView, MyTradeRecordDetailResultModel.TradeRecordDetail data) {
        FundChnModel fundChnModel = data.getFundChnList();
        long offerPayAmount = 0;
        if (fundChnModel != null && fundChnModel.getMarketingDiscount() != null) {
            offerPayAmount = ModelUtils.stringToLong(fundChnModel.getMarketingDiscount().getAmount(), 0);
        }
        if (offerPayAmount > 0) {
            itemView.getDiscountAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay,
                    new Object[]{AmountFormatUtils.formatAmount(offerPayAmount)}));
            itemView.getRealPayAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay,
                    new Object[]{AmountFormatUtils.formatAmount(ModelUtils.stringToLong(data.getPayAmount(), 0) - offerPayAmount)}));
        } else {
            itemView.getDiscountContainer().setVisibility(View.GONE);
            itemView.getRealPayContainer().setVisibility(View.GONE);
        }
    }

    /**
     * One row per refund, appended under the detail; no refunds hides the divider.
     */
    private void showRefundList(TradeRecordDetailView itemView, MyTradeRecordDetailResultModel.TradeRecordDetail data) {
        if (CollectionUtils.isEmpty(data.getRefundList())) {
            itemView.getDivider().setVisibility(View.GONE);
            return;
        }
        LinearLayout refundLayout = itemView.getRootLayout();
        for (ReturnInfo info : data.getRefundList()) {
            TradeReturnInfoView infoView = TradeReturnInfoView.inflate(refundLayout);
            infoView.getReturnNum().setText(info.getRefundId());
            infoView.getReturnAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay,
                    new Object[]{AmountFormatUtils.formatAmount(info.getAmount())}));
            infoView.getReturnTime().setText(info.getCreateTime());
            infoView.getReturnStatus().setText(info.getStatus());
            bindPayInfo(infoView.getPayInfoView(), ResourceUtils.getString(R.string.pay_return_type), info.getFundChnModel());
            refundLayout.addView(infoView);
        }
    }

    /**
     * Shows the first channel present (cash, pocket, third pay, kyh) and the red envelope; a row
     * with neither is hidden.
     */
    private void bindPayInfo(PayInfoView view, String name, FundChnModel model) {
        if (model == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.getPayInfoName().setText(name);
        if (model.getCash() != null && !model.getCash().isEmpty()) {
            view.getCachContainer().setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getCash().getBankCardNo())) {
                view.getPayType().setText(ResourceUtils.getString(R.string.pay_success_type_with_emptyno, model.getCash().getBankName()));
            } else {
                view.getPayType().setText(ResourceUtils.getString(R.string.pay_success_type, model.getCash().getBankName(), model.getCash().getBankCardNo()));
            }
            view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtils.formatAmount(model.getCash().getAmount())));
        } else if (model.getPocketInfo() != null) {
            view.getCachContainer().setVisibility(View.VISIBLE);
            view.getPayType().setText(R.string.galvalio_metrocard_balance_pay);
            view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtils.formatAmount(model.getPocketInfo().getAmount())));
        } else if (model.getThirdPay() != null) {
            view.getCachContainer().setVisibility(View.VISIBLE);
            view.getPayType().setText(model.getThirdPay().getChnName());
            view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtils.formatAmount(model.getThirdPay().getAmount())));
        } else if (model.getKyh() != null) {
            view.getCachContainer().setVisibility(View.VISIBLE);
            view.getPayType().setText(R.string.kyh_pay_title);
            view.getPayTypeValue().setText(ResourceUtils.getString(R.string.pay_success_amount, AmountFormatUtils.formatAmount(model.getKyh().getAmount())));
        } else {
            view.getCachContainer().setVisibility(View.GONE);
        }

        if (model.getGift() != null && !model.getGift().isEmpty()) {
            view.getRedEnvelopContainer().setVisibility(View.VISIBLE);
            view.getRedEnvelopName().setText(model.getGift().getName());
            view.getPayTypeRedEnvelop().setText(ResourceUtils.getString(R.string.redenvelop_pay, AmountFormatUtils.formatAmount(model.getGift().getAmount())));
        } else {
            view.getRedEnvelopContainer().setVisibility(View.GONE);
        }
        boolean cashShown = view.getCachContainer().getVisibility() == View.VISIBLE;
        boolean giftShown = view.getRedEnvelopContainer().getVisibility() == View.VISIBLE;
        view.getPlaceHolder().setVisibility(cashShown && giftShown ? View.VISIBLE : View.GONE);
        view.setVisibility(cashShown || giftShown ? View.VISIBLE : View.GONE);
    }
}
