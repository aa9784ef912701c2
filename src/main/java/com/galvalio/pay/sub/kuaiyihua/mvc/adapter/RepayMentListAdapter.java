/*
 * Shows bill stages awaiting repayment and tracks which ones the user selected. selectionMode
 * picks both the row view and the binder, and changing it affects only views and binders created
 * afterwards. Each binder gets a callback that spreads a selection change across stages of the
 * same bill, plus a shared click listener that forwards to itemClickListener. Every
 * notifyDataSetChanged rebuilds the selected list and reports it to the
 * OnSelectionChangedListener.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.BaseRepaymentListBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.AllRepaymentListBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.WeekRepaymentListController;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.AllRepaymentListItemView;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.WeekRepaymentListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class RepayMentListAdapter extends BaseListAdapter<RepaymentModel.Data.WaitRepayListModel> {

    private int selectionMode;
    private OnSelectionChangedListener listener;
    /**
     * Package-private so RepayListClickListener can read it when a click arrives.
     */
    View.OnClickListener itemClickListener;
    /**
     * A single instance shared by all binders; it looks up itemClickListener per click, so
     * setItemClickListener may come after binding.
     */
    private View.OnClickListener clickListener = new RepayListClickListener(this);

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // mode 1 shows the weekly repayment list, any other value the full list
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {

        return selectionMode == 1 ? WeekRepaymentListItemView
                .inflate(parent) : AllRepaymentListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        BaseRepaymentListBinder binder;

        if (selectionMode == 1) {
            binder = new WeekRepaymentListController();
        } else {
            binder = new AllRepaymentListBinder();
        }

        BaseRepaymentListBinder.OnItemSelectedListener listener = new BaseRepaymentListBinder.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RepaymentModel.Data.WaitRepayListModel selectedModel) {
                // Returns without refreshing when there is no model or no data, so the selection
                // listener is not called.
                if (selectedModel == null || getData() == null) {
                    return;
                }

                // Selecting a stage selects the earlier stages of the same bill,
                // deselecting it clears the later ones
                for (RepaymentModel.Data.WaitRepayListModel model : getData()) {
                    // Stages compare as integers, so 10 ranks above 9. Example: bill B has stages
                    // 1, 2, 3; selecting stage 2 sets 1 and 2, leaving 3 as it was, and
                    // deselecting stage 2 clears 2 and 3; other bills are untouched.
                    String selectedStage = selectedModel.getCurrentStage();
                    String modelStage = model.getCurrentStage();
                    if (selectedModel.isSelected()) {
                        if (selectedModel.getBillOrderId().equals(model.getBillOrderId()) && Integer.valueOf(modelStage) <= Integer.valueOf(selectedStage)) {
                            model.setSelected(true);
                        }
                    } else {
                        if (selectedModel.getBillOrderId().equals(model.getBillOrderId()) && Integer.valueOf(modelStage) >= Integer.valueOf(selectedStage)) {
                            model.setSelected(false);
                        }
                    }
                }
                // Goes through the override below, so rows redraw and the new selection is
                // reported in one call.
                notifyDataSetChanged();
            }
        };

        binder.setItemSelectListener(listener);
        binder.setClickListener(this.clickListener);
        return binder;
    }

    /**
     * Builds a new list of selected items in adapter order; an empty selection yields an empty
     * list, not null.
     */
    private void notifySelectionChanged() {
        List<RepaymentModel.Data.WaitRepayListModel> results = new ArrayList<>();

        for (RepaymentModel.Data.WaitRepayListModel item : getData()) {
            if (item.isSelected()) {
                results.add(item);
            }
        }

        if (this.listener != null) {
            this.listener.onSelectionChanged(results);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Selects every item whatever its txnStatus, unlike WaitRepayAdapter.selectAll, then refreshes
     * once.
     */
    public void selectAll() {

        for (RepaymentModel.Data.WaitRepayListModel item : getData()) {
            item.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (RepaymentModel.Data.WaitRepayListModel item : getData()) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Called on every refresh with the selected items, even when the selection has not changed.
     */
    public static interface OnSelectionChangedListener {
        public void onSelectionChanged(List<RepaymentModel.Data.WaitRepayListModel> list);
    }

}
