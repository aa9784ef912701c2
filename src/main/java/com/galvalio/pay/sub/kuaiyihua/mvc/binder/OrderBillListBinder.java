/*
 * Binds one installment of an order bill to a row. Each bind rebuilds the status-label map from
 * the row's context, then fills the amount and the due day with its status label. It then switches
 * the row between a selectable pending layout and a settled layout, chosen by isPendingStatus.
 * Radio taps go to OrderBillRadioClickListener, which toggles the model and reports it through the
 * inherited itemSelectListener.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.OrderBillListItemView;

import java.util.HashMap;
import java.util.Map;

public class OrderBillListBinder extends BaseRepaymentListBinder<OrderBillListItemView, RepaymentModel.Data.WaitRepayListModel> {

    /**
     * Replaced on every bindItem call; only that call's lookup reads it.
     */
    private Map<String, String> statusLabels;

    @Override
    public void fillItem(OrderBillListItemView orderBillListItemView, RepaymentModel.Data.WaitRepayListModel data) {
        bindItem(orderBillListItemView, data);
    }

    public void bindItem(final OrderBillListItemView itemView, final RepaymentModel.Data.WaitRepayListModel model) {
        initStatusLabels(itemView);

        itemView.getRadioButton().setChecked(model.isSelected());

        if (model.getTxnAmt() != null) {
            // String.valueOf of a float keeps no fixed number of decimals: "12345" shows 123.45,
            // but "100" shows 1.0.
            itemView.getRepaymentCost().setText(itemView.getContext().getString(R.string.x_yuan, String.valueOf(Float.parseFloat(model.getTxnAmt()) / 100)));
        }

        if (model.getRepayDate() != null) {
            // Only the month and day of the due date are shown, followed by the label mapped from
            // the status code.
            itemView.getDeadLine().setText(DateUtils.formatDate("MM-dd", DateUtils.parseDate("yyyyMMddhhmmss", model.getRepayDate())) + " " + statusLabels.get(model.getTxnStatus()));
        }

        // Settled rows hide the radio and show the stage number, and pending rows do the reverse.
        // Each branch sets both views' visibility and the background, so no such setting from an
        // earlier bind survives.
        if (!isPendingStatus(model.getTxnStatus())) { // not pending
            itemView.getRadioButton().setVisibility(View.GONE);
            itemView.getRepaymentNumber().setVisibility(View.VISIBLE);
            itemView.getRepaymentNumber().setText(model.getCurrentStage());
            itemView.setBackgroundResource(R.color.kuaiyihua_orderbill_repayment_reversed_itemcolor);
        } else {
            itemView.getRadioButton().setVisibility(View.VISIBLE);
            itemView.getRepaymentNumber().setVisibility(View.GONE);
            itemView.setBackgroundResource(R.color.c1);
        }

        itemView.getRadioButton().setOnClickListener(new OrderBillRadioClickListener(this, model, itemView));
    }


    /**
     * Only 20, 21 and 22 count as settled. 10, 11, null and any unknown code count as pending.
     */
    public static boolean isPendingStatus(String status) {
        return !"20".equals(status) && !"21".equals(status) && !"22".equals(status);
    }

    private void initStatusLabels(View itemView) {
        statusLabels = new HashMap<>();
        statusLabels.put("10", itemView.getContext().getString(R.string.pending_repayment));
        statusLabels.put("11", itemView.getContext().getString(R.string.repayment_already_overdue));
        statusLabels.put("20", itemView.getContext().getString(R.string.repayment_has_paid_off));
        statusLabels.put("21", itemView.getContext().getString(R.string.repayment_reversed));
        statusLabels.put("22", itemView.getContext().getString(R.string.repayment_has_returned));
    }
}
