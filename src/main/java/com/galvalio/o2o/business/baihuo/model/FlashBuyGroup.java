/*
 * Holds up to a row of flash-buy items as one grid group of view type 2.
 * FlashBuyTitleModel.buildGroups fills groups of this type three items at a time.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.GroupUnit;
import com.galvalio.o2o.business.baihuo.model.base.ItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购商品分组
 */
public class FlashBuyGroup implements ItemGroup {
    /**
     * Starts out as an empty list, so getItems and isEmpty never see null.
     */
    private List<GroupUnit> items = new ArrayList<>();

    /**
     * Returns the live internal list rather than a copy.
     */
    @Override
    public List<? extends GroupUnit> getItems() {
        return items;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    /**
     * Accepts only FlashBuyItem, even though the list is typed to GroupUnit.
     */
    public void addItem(FlashBuyItem item) {
        items.add(item);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
