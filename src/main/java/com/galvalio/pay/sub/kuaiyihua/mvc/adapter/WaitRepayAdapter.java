/*
 * Drives the list of bills awaiting repayment with OrderBillListItemView rows and
 * OrderBillListBinder binders, keeping the user's choice in each item's isSelected flag. Selection
 * is limited to items whose txnStatus OrderBillListBinder.isPendingStatus accepts: stage
 * propagation and selectAll skip the others, while deselectAll clears everything. Each
 * notifyDataSetChanged collects the selected items and reports them to the
 * OnSelectionChangedListener.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.OrderBillListBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.BaseRepaymentListBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.OrderBillListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: WaitRepayAdapter
 * @Description: 待还账单adapter
 * @Package com.galvalio.pay.sub.kuaiyihua.mvc.adapter
 * ==============================
 */

public class WaitRepayAdapter extends BaseListAdapter<RepaymentModel.Data.WaitRepayListModel> {
    private int selectionMode;
    private OnSelectionChangedListener listener;

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }


    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return OrderBillListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        OrderBillListBinder binder = new OrderBillListBinder();

        BaseRepaymentListBinder.OnItemSelectedListener listener = new BaseRepaymentListBinder.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RepaymentModel.Data.WaitRepayListModel selectedModel) {
                // Returns without refreshing when there is no model or no data.
                if (selectedModel == null || getData() == null) {return;}

                // Selecting a stage selects the earlier pending stages of the same bill,
                // deselecting it clears the later ones
                for (RepaymentModel.Data.WaitRepayListModel model : getData()) {
                    // Stages compare as integers. Example: bill B has stages 1, 2, 3 with stage 1
                    // not pending; selecting stage 3 selects 2 and 3 and leaves stage 1 as it was,
                    // while deselecting stage 2 clears 2 and 3; other bills are untouched.
                    String selectedStage = selectedModel.getCurrentStage();
                    String modelStage = model.getCurrentStage();
                    String modelTxnStatus = model.getTxnStatus();
                    if (selectedModel.isSelected()) {
                        if (OrderBillListBinder.isPendingStatus(modelTxnStatus) && selectedModel.getBillOrderId().equals(model.getBillOrderId()) && Integer.valueOf(modelStage) <= Integer.valueOf(selectedStage)) {
                            model.setSelected(true);
                        }
                    } else {
                        if (OrderBillListBinder.isPendingStatus(modelTxnStatus) && selectedModel.getBillOrderId().equals(model.getBillOrderId()) && Integer.valueOf(modelStage) >= Integer.valueOf(selectedStage)) {
                            model.setSelected(false);
                        }
                    }
                }

                // Goes through the override below, so the selection listener hears the change.
                notifyDataSetChanged();
            }
        };
        binder.setItemSelectListener(listener);
        return binder;
    }

    private void notifySelectionChanged() {
        // Fresh list of selected items in adapter order; empty, not null, when nothing is
        // selected.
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

    public void selectAll() {
        // Collects pending items first, then flags them; items that are not pending keep whatever
        // flag they had.
        List<RepaymentModel.Data.WaitRepayListModel> list = new ArrayList<>();
        for(RepaymentModel.Data.WaitRepayListModel model : getData()) {
          if (OrderBillListBinder.isPendingStatus(model.getTxnStatus())) {
              list.add(model);
          }
        }
        
        for (RepaymentModel.Data.WaitRepayListModel model:list) {
            model.setSelected(true);
        }
        
        notifyDataSetChanged();
    }

    public void deselectAll() {
        // Clears every item, pending or not, unlike selectAll which touches only pending ones.
        for (RepaymentModel.Data.WaitRepayListModel model : getData()) {
            model.setSelected(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Selection lives on the items themselves, so items passed in keep the isSelected flags they
     * already carry.
     */
    public void setRepayList(List<RepaymentModel.Data.WaitRepayListModel> repayList) {
        setData(repayList);
    }

    public List<RepaymentModel.Data.WaitRepayListModel> getRepayList() {
        return getData();
    }

    /**
     * Same as deselectAll.
     */
    public void clearSelection() {
        deselectAll();
    }

    /**
     * Gets the selected items on every refresh.
     */
    public static interface OnSelectionChangedListener {
        public void onSelectionChanged(List<RepaymentModel.Data.WaitRepayListModel> list);
    }
}
