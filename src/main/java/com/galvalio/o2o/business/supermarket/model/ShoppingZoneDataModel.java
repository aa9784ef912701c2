/*
 * Groups the tab set, which records which zone categories exist, with the list of zone entries.
 * ShoppingZoneListRemoteModel exposes this as its data payload.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ShoppingZoneDataModel implements BaseModel, Serializable{
    private ShoppingZoneTabModel tab;
    private List<ShoppingZoneListItemModel> list;
    
    public ShoppingZoneTabModel getTab() {
        return tab;
    }
    public List<ShoppingZoneListItemModel> getList() {
        return list;
    }

}
