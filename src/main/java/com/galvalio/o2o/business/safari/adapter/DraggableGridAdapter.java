/*
 * Keeps a list-backed adapter whose items can be moved, inserted, appended or removed in place.
 * Each change edits the list from getItems() directly and then calls notifyDataSetChanged.
 */
package com.galvalio.o2o.business.safari.adapter;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.mirero.mvc.BaseModel;

import java.util.List;

/**
 * 支持调整元素位置的Adapter
 */
public abstract class DraggableGridAdapter<M extends BaseModel> extends BaseListAdapter<M> {

    public void move(int oldPosition, int newPosition) {
        M temp = getItem(oldPosition);

        if (temp != null) {
            List<M> items = getItems();
            // The item is copied before it is removed, so indexes shift. For [A,B,C,D,E],
            // move(1,3) adds B at 4 and removes index 1, giving [A,C,D,B,E]. move(3,1) adds D at 1
            // and removes index 4, giving [A,D,B,C,E].
            if (oldPosition < newPosition) {//向后移动
                items.add(newPosition + 1, temp);
                items.remove(oldPosition);
            } else {//向前移动
                items.add(newPosition, temp);
                items.remove(oldPosition + 1);
            }

            notifyDataSetChanged();
        }
    }

    public void insert(int index, M model) {
        getItems().add(index, model);
        notifyDataSetChanged();
    }

    public void addItem(M model) {
        getItems().add(model);
        notifyDataSetChanged();
    }

    public void removeItem(M model) {
        getItems().remove(model);
        notifyDataSetChanged();
    }

}
