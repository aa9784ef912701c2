/*
 * Grid adapter for order types that marks entries as selected. The selection lives in name, type
 * and key fields, set by updateSelection or, on a tap, by selectByPosition; getView compares each
 * row's name and type with them to set the text view's selected flag. Each row stores its position
 * as the text view's tag, so the click listener can update the selection and report the position
 * to the OnTypeSelectListener. A non-empty selection key clears the selection on every row.
 */
package com.galvalio.o2o.business.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.order.mvc.adapter.OrderTypeDetailBinder;
import com.galvalio.o2o.business.order.model.OrderTypeDetailModel;
import com.galvalio.o2o.business.order.mvc.view.OrderMenuItemView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单类型适配器
 */
public class OrderTypeGridAdapter extends BaseListAdapter {

    /**
     * Starts empty so getCount works before setTypes; getCount reads its size directly, so
     * setTypes must not be given null.
     */
    private List<OrderTypeDetailModel> types = new ArrayList<OrderTypeDetailModel>();
    private String selectedName;
    private String selectedType;
    /**
     * When non-empty, getView marks no row as selected.
     */
    private String selectionKey;

    OnTypeSelectListener typeSelectListener;

    public void setTypeSelectListener(OnTypeSelectListener typeSelectListener) {
        this.typeSelectListener = typeSelectListener;
    }

    /**
     * 设置订单类型数据
     */
    public void setTypes(List<OrderTypeDetailModel> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    /**
     * 更新最新的选中项
     *
     * @param name 选中项名称
     */
    public void updateSelection(String name, String key ,String type, boolean now) {
        // Note the argument order is name, key, type. With now false the fields change but rows
        // only repaint on the next refresh.
        this.selectedName = name;
        this.selectionKey = key;
        this.selectedType = type;
        if(now) notifyDataSetChanged();
    }

    public void selectByPosition(int position){
        if(types != null && types.size() > 0){
            // Only the name changes: selectedType and selectionKey stay, so a row with the old
            // type still shows as selected, and a set key still shows none. The position must be
            // within the list.
            selectedName = types.get(position).getName();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderMenuItemView menuItemView = (OrderMenuItemView) super.getView(i, view, viewGroup);
        OrderTypeDetailModel model = (OrderTypeDetailModel) getItem(i);

        if (model != null) {

            if(StringUtils.isEmpty(selectionKey)){
                // Unlike the status adapter, an empty selection selects nothing unless a row's
                // name or type also equals it; a match on either field selects the row, so several
                // rows may appear selected.
                if (StringUtils.equals(selectedName, model.getName())
                        || StringUtils.equals(selectedType, model.getType())) {
                    menuItemView.getTvText().setSelected(true);
                } else {
                    menuItemView.getTvText().setSelected(false);
                }
            }else{
                menuItemView.getTvText().setSelected(false);
            }

            // 设置文字
            menuItemView.getTvText().setText(model.getName());
            // The position is kept on the text view so the click listener, which gets the row
            // view, can read it back.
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
        return new OrderTypeDetailBinder();
    }

    public interface OnTypeSelectListener {
        void onSelected(OrderTypeGridAdapter adapter, int position);
    }

    @NBSInstrumented
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // With no listener set, a tap is ignored entirely, including the selection change.
            if (typeSelectListener != null) {
                // The cast holds because the listener sits on an OrderMenuItemView and the tag is
                // the Integer set in getView.
                int pos = (Integer) (((OrderMenuItemView) view).getTvText().getTag());
                selectByPosition(pos);
                typeSelectListener.onSelected(OrderTypeGridAdapter.this, pos);
            }
        }
    }
}
