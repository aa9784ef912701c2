/*
 * Fills the trade detail screen from one record: the fixed fields first, then discounts, refunds
 * and the channel block. With a cash amount, each DiscountInfo becomes an inflated row, with
 * ordinary discounts placed ahead of the listed special types. Without one, a single marketing
 * discount from the fund channels is shown as paid, discount and real-pay amounts. Refunds become
 * TradeReturnInfoView rows with coloured status text and their own pay info. discountTypeShown
 * lives as long as the controller, so a label already shown for a key stays unshown on later binds
 * by the same instance.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.DiscountInfo;
import com.galvalio.pay.sub.main.model.FundChnModel;
import com.galvalio.pay.sub.main.model.MyTradeRecordDetailModel;
import com.galvalio.pay.sub.main.model.ReturnInfo;
import com.galvalio.pay.sub.main.mvc.binder.PayInfoBinder;
import com.galvalio.pay.sub.main.mvc.view.TradeRecordDetailView;
import com.galvalio.pay.sub.main.mvc.view.TradeReturnInfoView;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeRecordDetailController extends BaseBinder<TradeRecordDetailView, MyTradeRecordDetailModel.Data> {

    /** store if discount type item shown */
    private Map<String, Boolean> discountTypeShown = new HashMap<String, Boolean>();

    /**
     * Special discount types in lowercase. Types are lowercased before lookup, so "MANJIAN"
     * matches. A type found here keeps its own label key and is ordered after ordinary discounts.
     */
    private static final List<String> discountTypes =
            Collections.unmodifiableList(new ArrayList<String>() {
                {
                    add("e01");
                    add("e02");
                    add("manjian");
                    add("suijijian");
                    add("sale");
                    add("coupon");
                    add("ffancoupon");
                }
            });

    @Override
    public void bind(TradeRecordDetailView itemView, MyTradeRecordDetailModel.Data data) {

        // A null record leaves the whole view untouched.
        if (null != data) {
            //商品名称
            itemView.getTradeName().setText(data.getProductName());
            //支付金额
            itemView.getTradeAmount().setText(
                    ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatAmount(data.getPayAmount())}));
            //交易号
            itemView.getTradeOrderNum().setText(data.getOutRef());
            //支付流水号
            itemView.getPayNum().setText(data.getPaymentId());
            //下单时间
            itemView.getTradeSuccessTime().setText(data.getUpdateTime());
            // 支付信息
            new PayInfoBinder(ResourceUtils.getString(R.string.pay_type)).bind(itemView.getPayInfoView(), data.getFundChnList());
            //支付状态
            itemView.getTradeStatus().setText(data.getStatus());

            // None of the three helpers removes rows from an earlier bind. Binding the same view
            // twice adds its discount and refund rows again.
            showDiscountInfo(itemView,data);

            showRefundList(itemView, data);

            showChannelInfo(itemView, data);
        }
    }

    private void showChannelInfo(TradeRecordDetailView itemView, MyTradeRecordDetailModel.Data data) {

        // 展示外部流水号
        com.dalvonor.kuaiqian.framework.core.logging.CrashReporter.info("order detail channel type:" + data.getChannelType());
        // Only channel type "ocard" reveals the revert layout and puts the external reference into
        // both the text and the barcode. Other channels leave that layout as it is.
        if("ocard".equals(data.getChannelType())){
            itemView.getTradeRevertLayout().setVisibility(View.VISIBLE);

            itemView.getOutTraderOrderView().setText(data.getOutRef());

            itemView.getBarcodeView().setCode(data.getOutRef());
        }

    }

    /**
     * 展示优惠信息
     */
    private void showDiscountInfo(TradeRecordDetailView itemView, MyTradeRecordDetailModel.Data data) {

        // 优惠列表按类型排序, 一般性优惠 -> 特定类型优惠
        if (!TextUtils.isEmpty(data.getCashAmount())) {
            // A non-empty cash amount selects this row-based path. It returns at its end, so the
            // marketing-discount path below never runs as well.
            ArrayList<DiscountInfo> discounts = data.getDiscountInfo();

            // 没有任何优惠类别
            if (discounts == null || discounts.size() == 0) {
                // With no discounts, the real-pay block is hidden, but the name styling and hidden
                // containers below are still applied.
                itemView.getRealPayContainer().setVisibility(View.GONE);
            } else {

                //discounts排序
                Collections.sort(discounts);
                // discounts was just sorted in place by DiscountInfo's natural order, which also
                // reorders the model's list. sortDiscounts then moves ordinary types ahead of
                // special ones while keeping that order within each group.
                ArrayList<DiscountInfo> sortedDiscountList = sortDiscounts(discounts);

                itemView.getRealPayAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatAmount(data.getCashAmount())}));

                for(DiscountInfo discount : sortedDiscountList){
                    // Inflated with attachToRoot false, so the row takes layout params from the
                    // discount layout but is added only by the addView at the end of the loop.
                    View discountItem = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_trade_record_detail_item, itemView.getDiscountLayout(), false);

                            // A special type shows its own title as the label, keyed by its
                            // original-case type, so "Manjian" and "manjian" are separate keys.
                            // Every other type shares the "ffanDiscount" key and the generic
                            // label, so that label appears at most once.
                            if (!TextUtils.isEmpty(discount.getType()) &&
                                    discountTypes.contains(discount.getType().toLowerCase())) {
                                if (discountTypes.contains(discount.getType().toLowerCase())) {
                                    showDiscountLabel(discount.getType(),discount.getTitle(), discountItem);
                                }
                            } else {
                                // For an ordinary discount with a title, the name field is made
                                // visible here. The title text is then set again below for every
                                // row.
                                showDiscountLabel("ffanDiscount",discountItem.getContext().getString(R.string.trade_discount_ffanpay_money), discountItem);
                                if(!TextUtils.isEmpty(discount.getTitle())){
                                    discountItem.findViewById(R.id.item_tv_discount_name).setVisibility(View.VISIBLE);
                                    ((TextView) discountItem.findViewById(R.id.item_tv_discount_name)).setText(discount.getTitle());
                                }
                            }
                            ((TextView) discountItem.findViewById(R.id.item_tv_discount_name)).setText(discount.getTitle());
                            ((TextView) discountItem.findViewById(R.id.item_tv_discount_amount)).setText(
                                    String.format(itemView.getResources().getString(R.string.pay_result_sub_amount), AmountFormatUtil.formatAmount(discount.getAmount())));

                            itemView.getDiscountLayout().addView(discountItem);
                }
                // The discount layout becomes visible only when at least one discount exists.
                itemView.getDiscountLayout().setVisibility(View.VISIBLE);
            }

            // Applies whatever the cash path's outcome. Name and amount take colour c7, and the
            // name aligns to the parent's right with its RIGHT_OF rule cleared, since anchor 0
            // removes it. The discount container and amount divider are hidden.
            itemView.getTradeName().setTextColor(itemView.getResources().getColor(R.color.c7));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemView.getTradeName().getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF,0);
            itemView.getTradeAmount().setTextColor(itemView.getResources().getColor(R.color.c7));
            itemView.getDiscountContainer().setVisibility(View.GONE);

            itemView.getTradeAmountDivider().setVisibility(View.GONE);

            return;
        }

        // Fallback path. The only discount considered is the marketing discount from the fund
        // channels, parsed with 0 as the default.
        FundChnModel fundChnModel = data.getFundChnList();
        long offerPayAmount = 0; // 一般性优惠
        if (fundChnModel != null) {
            if (fundChnModel.getMarketingDiscount() != null) {
                offerPayAmount = ModelUtils.stringToLong(fundChnModel.getMarketingDiscount().getAmount(), 0);
            }
        }
        // Example: payAmount "1000" with discount "200" shows 1000 paid and 200 off. Real pay
        // comes from 1000 - 200 = 800 before formatting, with payAmount also parsed using 0 as the
        // default.
        if (offerPayAmount > 0) {
            itemView.getTradeAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatAmount(data.getPayAmount())}));
            itemView.getDiscountAmount().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatLongAmount(offerPayAmount)}));
            itemView.getRealPayAmount().setText(
                    ResourceUtils.getFormatString(R.string.redenvelop_pay,
                            new Object[]{AmountFormatUtil.formatLongAmount(ModelUtils.stringToLong(data.getPayAmount(), 0) - offerPayAmount)}));

        } else {
            // A zero discount, or no fund channels or marketing discount, hides both the discount
            // and real-pay blocks.
            itemView.getDiscountContainer().setVisibility(View.GONE);
            itemView.getRealPayContainer().setVisibility(View.GONE);
        }

    }

    /**
     * discounts排序
     */
    private ArrayList<DiscountInfo> sortDiscounts(ArrayList<DiscountInfo> discounts){

        // Splits the list into two groups and joins them, which keeps the input order within each
        // group. Empty or null types go to the ordinary group.
        ArrayList<DiscountInfo> sortedDiscounts = new ArrayList<DiscountInfo>();
        ArrayList<DiscountInfo> normalDiscounts = new ArrayList<DiscountInfo>();
        ArrayList<DiscountInfo> specialDiscounts = new ArrayList<DiscountInfo>();

        for(DiscountInfo discount : discounts){
            if(!TextUtils.isEmpty(discount.getType()) && discountTypes.contains(discount.getType().toLowerCase())){
                specialDiscounts.add(discount);
            }else{
                normalDiscounts.add(discount);
            }
        }
        sortedDiscounts.addAll(normalDiscounts);
        sortedDiscounts.addAll(specialDiscounts);
        return sortedDiscounts;
    }

    /**
     * Shows the label on this row only the first time this controller sees a type key, and a null
     * map entry counts as not yet shown. Later rows with the same key leave the label view
     * untouched.
     */
    private void showDiscountLabel(String discountType, String discountTitle, View view) {
        if(this.discountTypeShown.get(discountType) == null ||
                !this.discountTypeShown.get(discountType)){
            view.findViewById(R.id.item_tv_discount_label).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.item_tv_discount_label)).setText(discountTitle);
            this.discountTypeShown.put(discountType,true);
        }
    }

    private void showRefundList(TradeRecordDetailView itemView, MyTradeRecordDetailModel.Data data) {

        // 退款列表
        if (CollectionUtils.isEmpty(data.getRefundList())) {
            // With no refunds, only the divider is hidden and the refund layout is left as it is.
            itemView.getDivider().setVisibility(View.GONE);
        } else {
            LinearLayout refundLayout = itemView.getRefundLayout();
            for (int i = 0; i < data.getRefundList().size(); i++) {
                // Each refund gets its own TradeReturnInfoView, which is added to the layout after
                // it is filled.
                TradeReturnInfoView infoView = TradeReturnInfoView.inflate(refundLayout);
                ReturnInfo info = data.getRefundList().get(i);
                // The amount below comes from getFundAmount on this refund's own fund channels,
                // which must not be null.
                infoView.getReturnNum().setText(info.getRefundId());

                FundChnModel fundChnModel = data.getFundChnList();
                if (fundChnModel != null) {
                    if (fundChnModel.getMarketingDiscount() != null) {
                        ModelUtils.stringToLong(fundChnModel.getMarketingDiscount().getAmount(), 0);
                    }
                }
                //金额
                infoView.getReturnAmount().setText(
                        ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatAmount(getFundAmount(info.getFundChnModel()))}));

                infoView.getReturnTime().setText(info.getCreateTime());
                String status = info.getStatus();
                // Text from the first "(" through the first ")" is coloured c4; for example,
                // "Refunded (3 days)" colours "(3 days)". The end is indexOf(")") + 1 because
                // setSpan's end is exclusive.
                if (status != null && status.contains("(") && status.contains(")")) {
                    int textColor = itemView.getContext().getResources().getColor(R.color.c4);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                    SpannableString spannableString = new SpannableString(status);
                    spannableString.setSpan(colorSpan, status.indexOf("("), status.indexOf(")") + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // append adds to whatever the status view already holds, unlike the setText in
                    // the other branch.
                    infoView.getReturnStatus().append(spannableString);
                } else {
                    infoView.getReturnStatus().setText(status);
                }
            // 支付信息
                new PayInfoBinder(ResourceUtils.getString(R.string.pay_return_type)).bind(infoView.getPayInfoView(), info.getFundChnModel());

                refundLayout.addView(infoView);
            }
        }
    }

    /**
     * Picks one amount by priority: cash when its amount is non-empty, then the first present of
     * pocketInfo, thirdPay, kyh and ffb, else "0". Only cash has its amount checked for emptiness,
     * and model itself must not be null.
     */
    private String getFundAmount(FundChnModel model){
        String amount="0";
        if(model.getCash()!=null&&model.getCash().getAmount()!=null&&!model.getCash().getAmount().isEmpty()){
            amount=model.getCash().getAmount();
        } else if (model.getPocketInfo() != null) {
            amount = model.getPocketInfo().getAmount();
        } else if (model.getThirdPay() != null) {
            amount = model.getThirdPay().getAmount();
        } else if (model.getKyh() != null) {
            amount = model.getKyh().getAmount();
        } else if (model.getFfb() != null) {
            amount = model.getFfb().getAmount();
        }

        return amount;
    }
}
