/*
 * Binds one wallet transaction into a bill-list row: description, formatted request time and
 * signed amount, plus a per-row click listener forwarding to this binder's clickListener.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.view.View;

import com.galvalio.o2o.framework.util.ArrayUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillModel;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;

/**
 *
 * 钱包交易列表view
 *
 */

public class PocketBillItemBinder extends BaseBinder<PocketBillItemView, PocketBillModel.Data> {

    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(PocketBillItemView viewProvider, final PocketBillModel.Data data) {
        if(data != null){
            // parseInt throws NumberFormatException for a null or non-numeric transType; "4" gives
            // index 3, with transTypeDesc passed as the lookup's third argument.
            int index = Integer.parseInt(data.getTransType()) - 1;

            String billType = ArrayUtils.getStringResourceItem(R.array.billing_transaction_description, index, data.getTransTypeDesc());
            viewProvider.getBillName().setText(billType);
            viewProvider.getBillTime().setText(DateFormatUtils.formatDateTime(data.getReqTime()));
            // busiType "1" uses the positive format and "2" the negative one; any other value
            // leaves the amount text untouched.
            if("1".equals(data.getBusiType())){
                viewProvider.getBillNum().setText(ResourceUtils.getFormattedString(R.string.bill_positive_number, new Object[]{data.getApplyAmount()}));
            }else if("2".equals(data.getBusiType())){
                viewProvider.getBillNum().setText(ResourceUtils.getFormattedString(R.string.bill_negative_number, new Object[]{data.getApplyAmount()}));
            }
            // A new listener per bind captures this row's data, so a reused view reports the
            // record it last showed.
            viewProvider.setOnClickListener(new PocketBillItemBinder$1(this, data));
	    }
    }

}
