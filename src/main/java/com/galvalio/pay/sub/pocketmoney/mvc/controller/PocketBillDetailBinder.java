/*
 * Fills the bill-detail screen from one PocketBillDetailModel.Data by inflating label:value rows
 * into two containers. bind stores both containers and the record in fields, then the primary
 * helpers add order number and amount, and the secondary helpers add source, type, status, time
 * and per-account amounts, each row appended in that call order. Every helper reads those fields,
 * so they only work after bind has set them. Labels come from string arrays indexed by transType
 * minus one, with out-of-range codes falling back to a default.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillDetailModel;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillDetailItemPrimaryView;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillDetailItemSecondaryView;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillDetailView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 数据绑定
 */
public class PocketBillDetailBinder extends BaseBinder<PocketBillDetailView, PocketBillDetailModel.Data> {


    private LinearLayout primaryContainer;
    private LinearLayout secondaryContainer;
    private PocketBillDetailModel.Data detail;

    @Override
    public void bind(PocketBillDetailView view, PocketBillDetailModel.Data data) {
        // Both containers are made visible on every bind, whatever the record holds.
        primaryContainer = view.getPrimaryItemContainer();
        primaryContainer.setVisibility(View.VISIBLE);

        secondaryContainer = view.getSecondaryItemContainer();
        secondaryContainer.setVisibility(View.VISIBLE);

        detail = data;
        bindPrimaryItems();
        bindSecondaryItems();
    }

    private void bindPrimaryItems() {
        bindOrderNumber();
        bindAmount();
    }

    private void bindSecondaryItems() {
        bindPaymentSource();
        bindPaymentType();
        bindOrderStatus();
        bindTime();
        bindAccountAmounts();
    }
    
    private void bindOrderNumber() {
        String title = ResourceUtils.getString(R.string.pocket_bill_order_number);
        String content = detail.getOrdeNo();
        addPrimaryItem(title, content);
    }

    private void bindAmount() {
        // Label is the pay-description entry at transType-1, or empty when out of range, then the
        // yuan suffix; transType 3 picks index 2.
        String title = pickArrayItem(ResourceUtils.getStringArray(R.array.billing_transaction_pay_description), detail.getTransType() - 1, "") + yuanSuffix();
        // applyAmount is in fen: 1999 becomes 19.99 before formatting.
        String content = formatAmount(detail.getApplyAmount());
        int color = R.color.color_red_price;
        
        addPrimaryItemColored(title, content, color);
    }
    
    private void bindPaymentSource() {
        String title = ResourceUtils.getString(R.string.pocket_bill_payment_source);
        String content = ResourceUtils.getString(R.string.pocket_bill_payment_source_galvalio_app);

        addSecondaryItem(title, content);
    }
    
    private void bindPaymentType() {
        String title = ResourceUtils.getString(R.string.pocket_bill_payment_type);
        String[] paymentTypeList = ResourceUtils.getStringArray(R.array.billing_transaction_description);
        String content = pickArrayItem(paymentTypeList, detail.getTransType() - 1, "");
        addSecondaryItem(title, content);
    }

    private void bindOrderStatus() {
        String title = ResourceUtils.getString(R.string.pocket_bill_order_status);
        String content = orderStatusText(detail.getOrderStatus());
        addSecondaryItem(title, content);
    }

    private void bindTime() {
        String title = resolveTimeLabel();
        String content = DateFormatUtils.formatDateTime(detail.getReqTime());
        addSecondaryItem(title, content);
    }

    @NonNull
    private String resolveTimeLabel() {
        String transType = String.valueOf(detail.getTransType());
        String title;
        
        // Types 6 and 2 get the payment-time label; every other code, including 0 or unknown ones,
        // gets the generic time label.
        if ("6".equals(transType)
                || "2".equals(transType)
                ) {
            title = ResourceUtils.getString(R.string.pocket_bill_payment_time);
        } else {
            title = ResourceUtils.getString(R.string.pocket_bill_time);
        }
        return title;
    }

    private void bindAccountAmounts() {
        List<PocketBillDetailModel.Data.AccountOrder> list = detail.getAccountOrderVos();

        // Cash (1) and shopping voucher (2) are seeded with 0 so both rows can still appear,
        // showing zero, when no posting of that type exists.
        Map<Integer, Integer> container = new HashMap<>();
        container.put(1, 0);
        container.put(2, 0);

        if (list != null)
            for (PocketBillDetailModel.Data.AccountOrder elem : list) {
                // A later posting with the same accountType replaces the earlier amount instead of
                // adding to it; type 3 or other codes add keys that get no label below.
                if (elem != null)
                    container.put(elem.getAccountType(), elem.getTransAmount());// value -> int, 单位：分
            }

        for (Map.Entry<Integer, Integer> entry : container.entrySet()) {
            String title = resolveAccountLabel(entry);
            // A row is added only when a non-empty label exists; e.g. transType 0 gives index -1,
            // a null label and no row.
            if (!TextUtils.isEmpty(title))
                addSecondaryAmountItem(title + yuanSuffix(), entry.getValue());
        }
    }

    /**
     * Picks the cash or shopping-voucher label array by account type and indexes it by
     * transType-1; any other account type, or an index outside the array, returns null.
     */
    private String resolveAccountLabel(Map.Entry<Integer, Integer> entry) {
        int transType = detail.getTransType();
        String title = null;

        if (entry.getKey() == 1)// 现金账户
            title = pickArrayItem(ResourceUtils.getStringArray(R.array.billing_payment_account_money_desc_cash), transType - 1, null);
        
        else if (entry.getKey() == 2)// 购物抵用券
            title = pickArrayItem(ResourceUtils.getStringArray(R.array.billing_payment_account_money_desc_shopping), transType - 1, null);
        
        // 无奖励券
        return title;
    }

    private void addSecondaryAmountItem(String title, int amount) {
        addSecondaryItem(title, formatAmount(amount));
    }

    private void addPrimaryItem(String title, String content) {
        addPrimaryItemColored(title, content, 0);
    }

    /**
     * Inflates one row into primaryContainer, appends a colon to the title, and recolors the
     * content only when colorRes is positive, so addPrimaryItem's 0 keeps the layout's color.
     */
    private void addPrimaryItemColored(String title, String content, @ColorRes int colorRes) {
        PocketBillDetailItemPrimaryView itemView = PocketBillDetailItemPrimaryView.inflate(primaryContainer);
        String conformedTitle = title + ":";
        itemView.getTvTitle().setText(conformedTitle);
        itemView.getTvContent().setText(content);

        if (colorRes > 0)
            itemView.getTvContent().setTextColor(itemView.getContext().getResources().getColor(colorRes));
        primaryContainer.addView(itemView);
    }

    /**
     * Same row shape as the primary variant, added to secondaryContainer with no color option.
     */
    private void addSecondaryItem(String title, String content) {
        PocketBillDetailItemSecondaryView itemView = PocketBillDetailItemSecondaryView.inflate(secondaryContainer);
        String conformedTitle = title + ":";
        itemView.getTvTitle().setText(conformedTitle);
        itemView.getTvContent().setText(content);
        secondaryContainer.addView(itemView);
    }
    
    /**
     * Bounds-checked lookup: returns fallback when the array is null or the index is negative or
     * not below its length; e.g. length 5, index 5 returns fallback.
     */
    private String pickArrayItem(String[] array, int index, String fallback) {
        
        return array != null && index >= 0 && array.length > index ? array[index] : fallback;
    }

    /**
     * Converts fen to yuan with floating-point division, so 5 becomes 0.05.
     */
    private double toYuan(int amount) {
        return amount / 100.;
    }

    private String yuanSuffix() {
        return "(" + ResourceUtils.getString(R.string.input_amount_unit_yuan) + ")";
    }
    
    private String formatAmount(int amount) {
        return ResourceUtils.formatNumber(2, toYuan(amount));
    }

    /**
     * Maps status 1, 2 and 3 to their strings; any other value, such as 0 or 4, shows the
     * unknown-status text.
     */
    private String orderStatusText(int orderStatus) {
        String content;
        switch (orderStatus) {
            case 1:// 成功
                content = ResourceUtils.getString(R.string.pocket_bill_order_status_success);
                break;
            case 2://失败
                content = ResourceUtils.getString(R.string.pocket_bill_order_status_fail);
                break;
            case 3://处理中
                content = ResourceUtils.getString(R.string.pocket_bill_order_status_processing);
                break;
            default:
                content = ResourceUtils.getString(R.string.pocket_bill_order_status_unknown);
                break;
        }
        return content;
    }
}
