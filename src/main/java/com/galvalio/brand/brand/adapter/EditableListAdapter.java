/*
 * Adds in-place edits to the base list adapter: each method changes the list returned by
 * getDataList and then calls notifyDataSetChanged so the whole list redraws.
 */
package com.galvalio.brand.brand.adapter;

import java.util.List;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.mirero.mvc.BaseModel;

/**
 * Description:列表数据可编辑的适配器
 */

public abstract class EditableListAdapter<M extends BaseModel> extends BaseListAdapter<M> {
    public void moveItem(int fromPosition, int toPosition) {
        final M fromItem = getItem(fromPosition);
        if (fromItem != null) {
            List<M> list = getDataList();
            // The item is inserted before the old copy is removed; moving down inserts one past
            // the target so the removal shifts it back, e.g. [A,B,C,D] from 0 to 2 gives
            // [A,B,C,A,D] then [B,C,A,D], while moving up pushes the old copy one along, hence
            // fromPosition + 1.
            if (fromPosition < toPosition) {
                list.add(toPosition + 1, fromItem);
                list.remove(fromPosition);
            } else {
                list.add(toPosition, fromItem);
                list.remove(fromPosition + 1);
            }
            notifyDataSetChanged();
        }
    }
    
    public void insertItem(int position, M m){
        List<M> list = getDataList();
        list.add(position, m);
        notifyDataSetChanged();
    }
    
    public void addItem(M m){
        getDataList().add(m);
        notifyDataSetChanged();
    }
    
    public void removeItem(M m){
        getDataList().remove(m);
        notifyDataSetChanged();
    }
}
