/*
 * Binds one item of this week's repayment list to its row view: it fills the amount, the stage
 * text and the status, then wires the radio button to toggle the item's selection and the whole
 * row to forward clicks. The selection flag lives in the model, so each rebind sets the radio
 * button back from it. Both listeners are fields of the base binder and are checked for null only
 * at click time, so they can be set after binding.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.WeekRepaymentListItemView;

/**
 * 本周还款列表项的绑定器
 */

public class WeekRepaymentListController extends BaseRepaymentListBinder< WeekRepaymentListItemView, RepaymentModel.Data.WaitRepayListModel> {

    @Override
    public void bind( WeekRepaymentListItemView view, RepaymentModel.Data.WaitRepayListModel model) {
        bindView(view, model);
    }

    public void bindView( WeekRepaymentListItemView view, RepaymentModel.Data.WaitRepayListModel model) {
        view.getRadioButton().setChecked(model.isSelected());
        if(model.getTxnAmt()!=null) {
            // The amount string is parsed as a float and divided by 100 before formatting, e.g.
            // "1250" shows as "12.5"; a null amount leaves the cost text untouched.
            view.getRepaymentCost().setText(view.getContext().getString(R.string.x_yuan, String.valueOf(Float.parseFloat(model.getTxnAmt()) / 100)));
        }
        view.getRepaymentTip().setText(view.getContext().getString(R.string.repayment_stages_info, model.getCurrentStage(), model.getStages(), model.getProductDesc()));
        view.getDeadLine().setText(model.getTxnStatusName());

        view.getRadioButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the model flag first and then copy it to the button, so the model stays the
                // value later rebinds restore from.
                model.setSelected(!model.isSelected());
                view.getRadioButton().setChecked(model.isSelected());

                if (null != itemSelectListener)
                {
                    itemSelectListener.onItemSelected(model);
                }

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Put the model on the row as its tag so the shared click listener can tell which
                // item was clicked.
                v.setTag(model);

                if (null != itemClickListener)
                {
                    itemClickListener.onClick(v);
                }

            }
        });
    }

}
