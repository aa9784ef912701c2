/*
 * Fills one repayment-record row with a fixed record icon, the repayment name, the repayment day,
 * the amount in yuan and a status line.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaRepaymentRecordModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaRepaymentRecordItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class KuaiyihuaRepaymentRecordBinder extends BaseBinder<KuaiyihuaRepaymentRecordItemView, KuaiyihuaRepaymentRecordModel.RepaymentRecord> {
    @Override
    public void fillItem(KuaiyihuaRepaymentRecordItemView itemView, KuaiyihuaRepaymentRecordModel.RepaymentRecord data) {
        itemView.getIvIcon().setImageResource(R.drawable.ic_repayment_record);
        itemView.getTvTitle().setText(data.getRepayName());

        // Keeps only the year-month-day part of the full repayment timestamp.
        String formattedTime = DateUtils.formatDate("yyyy-MM-dd", DateUtils.parseDate("yyyyMMddhhmmss", data.getRepayTime()));
        itemView.getTvSubTitle().setText(formattedTime);

        // repayAmt is whole fen, so "2050" shows 20.50 plus the unit. A null or non-integer value
        // shows an empty amount.
        String formattedPrice;
        try {
            formattedPrice = ResourceUtils.formatDecimal(2, Long.parseLong(data.getRepayAmt()) / 100.0)  + ResourceUtils.getString(R.string.input_amount_unit_yuan);
        } catch (NumberFormatException e) {
            formattedPrice = "";
        }
        itemView.getTvContent().setText(formattedPrice);

        // Unlike the all-orders list, the status is appended as received, with no mapping from
        // codes to labels.
        String status = ResourceUtils.getString(R.string.transaction) + data.getStatus();
        itemView.getTvSubContent().setText(status);
    }
}
