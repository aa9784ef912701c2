/*
 * Fills one order row in the all-orders list: a fixed merchant icon, the product text, the
 * transaction day, the amount in yuan, and a line that joins a status label with the stage count.
 * The status code goes through statusText, which maps five known codes to string resources. Each
 * bind attaches a new KuaiyihuaAllOrdersClickListener, which tags the row with its trade and
 * forwards taps to itemClickListener.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.support.annotation.NonNull;
import android.view.View;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaRepaymentRecordItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class KuaiyihuaAllOrdersBinder extends BaseBinder<KuaiyihuaRepaymentRecordItemView, KuaiyihuaAllOrdersModel.Trade> {

    /**
     * Package-private so KuaiyihuaAllOrdersClickListener can read it when a tap happens. If it is
     * null, taps have no callback.
     */
    View.OnClickListener itemClickListener;

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void fillItem(KuaiyihuaRepaymentRecordItemView kuaiyihuaRepaymentRecordItemView, KuaiyihuaAllOrdersModel.Trade data) {

        kuaiyihuaRepaymentRecordItemView.getIvIcon().setImageResource(R.drawable.ic_merchant_header_dark);
        kuaiyihuaRepaymentRecordItemView.getTvTitle().setText(data.getProductDesc());

        // Parses the full timestamp and keeps only the year-month-day part for display.
        String formattedTime = DateUtils.formatDate("yyyy-MM-dd", DateUtils.parseDate("yyyyMMddhhmmss", data.getTxnTime()));

        kuaiyihuaRepaymentRecordItemView.getTvSubTitle().setText(formattedTime);
        // txnAmt is whole fen: "150000" shows 1500.00 plus the yuan unit. A null or non-integer
        // value shows an empty amount.
        String formattedPrice;
        try {
            formattedPrice = ResourceUtils.formatDecimal(2, Long.parseLong(data.getTxnAmt()) / 100.0)  + ResourceUtils.getString(R.string.input_amount_unit_yuan);
        } catch (NumberFormatException e) {
            formattedPrice = "";
        }
        kuaiyihuaRepaymentRecordItemView.getTvContent().setText(formattedPrice);

        // A switch on a null String throws NullPointerException. A missing status is therefore
        // mapped to the empty string first, and statusText turns that into an empty label.
        String statusCode = data.getTxnStatus() == null ? "" : data.getTxnStatus();
        String status = statusText(statusCode);

        String totalStage;
        String stages = data.getStages();
        // A stage value of "1" picks the single-stage string. Any other value, null included,
        // takes the total-stage format. Both insert the raw stage value.
        if ("1".equals(stages)) {
            totalStage = String.format(ResourceUtils.getString(R.string.kyh_stage_1), data.getStages());
        } else {
            totalStage = String.format(ResourceUtils.getString(R.string.kuaiyihua_total_stage), data.getStages());
        }

        // With an unknown or missing status the label is empty, so this line starts with the
        // space.
        kuaiyihuaRepaymentRecordItemView.getTvSubContent().setText(status + " " + totalStage);

        kuaiyihuaRepaymentRecordItemView.setOnClickListener(new KuaiyihuaAllOrdersClickListener(this, data));

    }

    /**
     * Codes 10, 11, 20, 21 and 22 map to their labels. Any other code yields the empty string.
     */
    private String statusText(@NonNull String statusCode) {
        String status = "";
        switch (statusCode) {
            case "10":
                status = ResourceUtils.getString(R.string.pending_repayment);
                break;
            case "11":
                status = ResourceUtils.getString(R.string.repayment_already_overdue);
                break;
            case "20":
                status = ResourceUtils.getString(R.string.repayment_has_paid_off);
                break;
            case "21":
                status = ResourceUtils.getString(R.string.repayment_reversed);
                break;
            case "22":
                status = ResourceUtils.getString(R.string.repayment_has_returned);
                break;
        }

        return status;
    }
}
