/*
 * Fills one payment record row from its model and wires the row's click to open the order detail.
 * bindData writes the price with bill month and type, the status, time, order number and group
 * name. It also hides the divider on the last record and attaches a new PayRecordClickListener
 * holding this binder and the record. formatBillMonth and getBillTypeName build the month-and-type
 * text shown after the amount.
 */
package com.galvalio.ps.sub.lifepayment.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.galvalio.ps.sub.lifepayment.mvc.view.PayRecordListItemView;
import com.galvalio.ps.sub.lifepayment.util.PaymentTimeFormatter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * @see PayRecordListItemView
 * @see PayRecordListModel
 * @see com.galvalio.ps.sub.lifepayment.mvc.adapter.PayRecordListAdapter
 */
public class PayRecordListItemController extends BaseBinder<PayRecordListItemView, PayRecordListModel.Data> {
    @Override
    public void bindData(PayRecordListItemView view, final PayRecordListModel.Data data) {
        // A null record leaves the view untouched.
        if(data == null) {
            return ;
        }

        if(!TextUtils.isEmpty(data.getPayAmount())) {
            // The month text is empty when the bill date cannot be read; the amount is still
            // shown.
            view.setPrice(ResourceUtils.getString(R.string.life_payment_price_and_bill, data.getPayAmount(), formatBillMonth(data.getBillDate(), data.getBillType())));
        } else {
            view.setPrice("");
        }

        if(!TextUtils.isEmpty(data.getOrderStatusDesc())) {
            view.setOrderStatus(data.getOrderStatusDesc(), data.getOrderStatus());
        } else {
            view.setOrderStatus("", "");
        }

        // A time of zero or less skips this call, so the date text is not touched.
        if(data.getUpdateTime() > 0) {
            view.setDateAndNum(PaymentTimeFormatter.formatTimeMillis(data.getUpdateTime()));
        }

        view.setBillKey(ResourceUtils.getString(R.string.life_payment_record_order_number, data.getTradeOrderNo()));

        view.setFamilyName(data.getGroupName());

        // The last record hides its divider line; every other record shows it.
        if(data.isLast()) {
            view.getLine().setVisibility(View.GONE);
        } else {
            view.getLine().setVisibility(View.VISIBLE);
        }

        view.setOnClickListener(new PayRecordClickListener(this, data));

    }

    public String getBillTypeName(int type) {
        String typeName = "";

        // Codes 1, 2 and 3 map to the water, electricity and gas names; any other code gives an
        // empty string.
        switch (type) {
            case 1:
                typeName = ResourceUtils.getString(R.string.life_payment_water);
                break;
            case 2:
                typeName = ResourceUtils.getString(R.string.life_payment_electricity);
                break;
            case 3:
                typeName = ResourceUtils.getString(R.string.life_payment_gas);
                break;
            default:
                break;
        }

        return typeName;
    }

    public String formatBillMonth(String value, int type) {

        // The length check is repeated after non-digits are stripped, because separators can make
        // a value long enough while leaving fewer than six digits.
        if(TextUtils.isEmpty(value) || value.length() < 6) {
            return "";
        }

        String number= value.replaceAll("\\D", "");
        if(number.length() < 6) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        char[] monthChars = ResourceUtils.getString(R.string.life_payment_one_to_ten).toCharArray();
        // The fifth and sixth digits are read as the month. For example, 07 there gives
        // monthChars[7], and 12 gives the ten string followed by monthChars[12 % 10] =
        // monthChars[2]. The resource must therefore hold at least 11 chars, indexes 0 to 10.
        int month = Integer.parseInt(number.substring(4,6));
        if(month <= 10) {
            builder.append(monthChars[month]);
        } else {
            builder.append(ResourceUtils.getString(R.string.life_payment_ten)).append(monthChars[month%10]);
        }
        builder.append(ResourceUtils.getString(R.string.life_payment_month)).append(getBillTypeName(type));

        return builder.toString();

    }



}
