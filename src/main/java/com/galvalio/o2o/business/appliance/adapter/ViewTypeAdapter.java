/*
 * Serves a list whose rows differ by type: each ViewTypeItemModel reports its view type, and
 * ItemFactory both builds the row view for that type and supplies the binder that fills it.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.appliance.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.appliance.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.appliance.helper.ItemFactory;
import com.galvalio.o2o.business.appliance.model.base.ViewTypeItemModel;

/**
 * <p>ListView适配器</p>
 * <p>不同ItemView类型的Adapter</p>
 * <p>处理ListView中存在多种条目类型的情况</p>
 * <p>借助{@link ViewTypeItemModel}辅助完成数据填充</p>
 */
public class ViewTypeAdapter extends BaseListAdapter<ViewTypeItemModel> {
    
    public ViewTypeAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected View createItemView(LayoutInflater inflater, int i, ViewGroup parent) {
        // Creation and binding both look up the type by position, so one factory entry creates and
        // binds a given row.
        int type = getItemViewType(i);
        return ItemFactory.createView(getContext(), type);
    }
    
    @Override
    protected void bindItemView(int i, ViewTypeItemModel model, BaseViewHolder holder, ViewGroup parent) {
        int type = getItemViewType(i);
        ItemFactory.getItem(type).bind(holder.getItemView(), model);
    }
    
    /**
     * Android list adapters need each type to be between 0 and getViewTypeCount() - 1, so
     * ItemFactory's count must cover every type a model returns.
     */
    @Override
    public int getItemViewType(int position) {
        return ((ViewTypeItemModel) getItem(position)).getViewType();
    }
    
    @Override
    public int getViewTypeCount() {
        return ItemFactory.getTypeCount();
    }
    
}
