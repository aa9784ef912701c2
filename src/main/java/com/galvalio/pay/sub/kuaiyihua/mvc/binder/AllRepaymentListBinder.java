/*
 * Binds one waiting-repayment entry to a list row. It copies the model's selected flag into the
 * radio button, fills the product text and the amount in yuan, and attaches new radio and row
 * click listeners that capture this binder and the model.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.text.TextUtils;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.AllRepaymentListItemView;

public class AllRepaymentListBinder extends BaseRepaymentListBinder<AllRepaymentListItemView, RepaymentModel.Data.WaitRepayListModel> {
    @Override
    public void fillItem(AllRepaymentListItemView allRepaymentListItemView, RepaymentModel.Data.WaitRepayListModel data) {
        bindContent(allRepaymentListItemView, data);
    }

    private void bindContent(final AllRepaymentListItemView itemView, final RepaymentModel.Data.WaitRepayListModel model) {
        // This is reset from the model on every bind, so the check state follows the data, not
        // what the row showed before.
        itemView.getRadioButton().setChecked(model.isSelected());

        if (model.getTxnAmt() != null) {
            itemView.getRepaymentCost().setText(model.getProductDesc());

        }

        itemView.getRepaymentTip().setText(formatYuan(model.getTxnAmt()) + itemView.getContext().getString(R.string.apply_yuan));

        itemView.getRadioButton().setOnClickListener(new AllRepaymentRadioClickListener(this, model, itemView));

        itemView.setOnClickListener(new AllRepaymentItemClickListener(this, model));
    }

    /**
     * Turns a fen string into yuan with two decimals: "12345" gives 12345 / 100, shown as
     * "123.45". Null, empty or non-numeric input keeps the "0.00" default.
     */
    private String formatYuan(String intFen) {
        String yuan = "0.00";
        if (!TextUtils.isEmpty(intFen)) {
            try {
                yuan = String.format("%.2f", Float.valueOf(intFen) / 100);
            } catch (NumberFormatException e) {
                // do nothing, yuan = "0.00";
            }
        }
        return yuan;
    }
}
