/*
 * One grid row of flash-sale goods with view type 2. Its list starts empty and grows only through
 * addItem, which accepts FlashBuyItem cells. getItems hands the list out live, so
 * FlashBuyAdRow.buildRows can fill a row and then test isEmpty.
 */
package com.galvalio.o2o.business.appliance.model;

import com.galvalio.o2o.business.appliance.model.base.GridItemModel;
import com.galvalio.o2o.business.appliance.model.base.ItemListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购每行列表
 * */
public class FlashBuyRowModel implements ItemListModel {
    
    private List<GridItemModel> items = new ArrayList<GridItemModel>();
    
    @Override
    public List<? extends GridItemModel> getItems() {
        return items;
    }
    public FlashBuyRowModel() {
    }
    @Override
    public int getViewType() {
        return 2;
    }
    
    public void addItem (FlashBuyItem item) {
        items.add(item);
    }
    
    public boolean isEmpty() {
        return items.isEmpty();
    }
    
}
