/*
 * Adapter for a menu of order statuses that marks entries as selected. The selection lives in
 * name, status and key fields, set by updateSelection or, on a tap, by selectByPosition; getView
 * compares each row's model with them to set the text view's selected flag. Each row stores its
 * position as the text view's tag, so the click listener can recover it, update the selection and
 * report it to the OnStatusSelectListener. A non-empty selection key clears the selection on every
 * row.
 */
package com.galvalio.o2o.business.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.order.mvc.adapter.OrderStatusBinder;
import com.galvalio.o2o.business.order.model.OrderStatusModel;
import com.galvalio.o2o.business.order.mvc.view.OrderMenuItemView;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态适配器
 */
public class OrderStatusAdapter extends BaseListAdapter {

    /**
     * Starts as an empty list so getCount works before setStatuses; getCount reads its size
     * directly, so the list passed in must not be null.
     */
    private List<OrderStatusModel> statuses = new ArrayList<OrderStatusModel>();

    private String selectedName;
    private String selectedStatus;
    /**
     * When non-empty, getView marks no row as selected, whatever the name or status fields hold.
     */
    private String selectionKey;

    OnStatusSelectListener statusSelectListener;

    public void setStatusSelectListener(OnStatusSelectListener statusSelectListener) {
        this.statusSelectListener = statusSelectListener;
    }

    /**
     * 设置订单状态数据
     */
    public void setStatuses(List<OrderStatusModel> statuses) {
        this.statuses = statuses;
        notifyDataSetChanged();
    }

    /**
     * 更新最新的选中项
     *
     * @param name 选中项名称
     * @param status 选中项状态
     */
    public void updateSelection(String name, String status, String key, boolean now) {
        // With now false the fields change but rows only repaint on the next refresh.
        this.selectedName = name;
        this.selectedStatus = status;
        this.selectionKey = key;
        if(now) notifyDataSetChanged();
    }

    public void selectByPosition(int position){
        if(statuses != null && statuses.size() > 0){
            // Only the name changes: selectedStatus and selectionKey keep their values, so a row
            // matching the old status also stays selected, and a non-empty key still shows nothing
            // selected. The position must be within the list.
            selectedName = statuses.get(position).getName();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int i) {
        return statuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderMenuItemView menuItemView = (OrderMenuItemView) super.getView(i, view, viewGroup);
        OrderStatusModel model = (OrderStatusModel) getItem(i);

        if (model != null) {
            // 设置选中
            if(StringUtils.isEmpty(selectionKey)){
                // With no selection at all, the row whose own status is empty counts as selected;
                // for example, null name and status select a row with status "".
                if (StringUtils.isEmpty(selectedStatus)
                        && StringUtils.isEmpty(selectedName)
                        && StringUtils.isEmpty(model.getStatus())
                        ) { //未选择时选中状态为空的项
                    menuItemView.getTvText().setSelected(true);
                } else if (StringUtils.equals(selectedStatus, model.getStatus()) ||
                        StringUtils.equals(selectedName, model.getName())) {
                    // A match on either status or name is enough, so more than one row can appear
                    // selected.
                    menuItemView.getTvText().setSelected(true);
                } else {
                    menuItemView.getTvText().setSelected(false);
                }
            }else{
                menuItemView.getTvText().setSelected(false);
            }
            // 设置文字
            menuItemView.getTvText().setText(model.getName());
            // The position is kept on the text view, because ItemClickListener gets the row view
            // and reads the tag from there.
            menuItemView.getTvText().setTag(i);
            // A new listener is attached on every getView call, replacing the one on a recycled
            // view.
            menuItemView.setOnClickListener(new ItemClickListener());
        }
        return menuItemView;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return OrderMenuItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new OrderStatusBinder();
    }

    public interface OnStatusSelectListener {
        void onSelected(OrderStatusAdapter adapter, int position);
    }

    @NBSInstrumented
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // With no listener set, a tap is ignored entirely, including the selection change.
            if (statusSelectListener != null) {
                // The cast holds because the listener sits on an OrderMenuItemView and the tag is
                // the Integer set in getView.
                int pos = (Integer) (((OrderMenuItemView)view).getTvText().getTag());
                selectByPosition(pos);
                statusSelectListener.onSelected(OrderStatusAdapter.this, pos);
            }
        }
    }
}
