/*
 * Binds one trade record into a row: product name, pay amount formatted into the redenvelop_pay
 * string, creation time and status. It also adds a click listener that opens that record's detail.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.mvc.view.MyBankCardTradeRecordListItemView;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class MyBankCardTradeRecordController extends BaseBinder<MyBankCardTradeRecordListItemView, MyTradeRecordListModel.Data> {

    @Override
    public void bind(final MyBankCardTradeRecordListItemView itemView, final MyTradeRecordListModel.Data data) {
        if (null != data) {
            itemView.getProductNameText().setText(data.getProductName());
            itemView.getTradeAmountText().setText(ResourceUtils.getFormatString(R.string.redenvelop_pay, new Object[]{AmountFormatUtil.formatAmount(data.getPayAmount())}));
            itemView.getTradeDateText().setText(data.getCreateTime());
            itemView.getTradeStatusText().setText(data.getStatus());
            // A new listener is created on each bind and captures this record, so a reused row
            // opens the record it now shows. Null data leaves the previous listener in place.
            itemView.setOnClickListener(new MyBankCardTradeRecordClickListener(this, data));
        }
    }
}
