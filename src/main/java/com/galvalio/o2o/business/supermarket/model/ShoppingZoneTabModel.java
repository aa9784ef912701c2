/*
 * Records which of four zone tabs (plaza, store, market, elec) exist, where presence means a
 * non-null info object, and counts the tabs to show. The has methods feed getTabCount, and hasAll
 * is derived from that count.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ShoppingZoneTabModel implements BaseModel, Serializable {
    private ShoppingZoneTabInfoModel plaza;
    private ShoppingZoneTabInfoModel store;
    private ShoppingZoneTabInfoModel market;
    private ShoppingZoneTabInfoModel elec;

    public ShoppingZoneTabInfoModel getPlaza() {
        return plaza;
    }

    public ShoppingZoneTabInfoModel getStore() {
        return store;
    }

    public ShoppingZoneTabInfoModel getMarket() {
        return market;
    }

    public ShoppingZoneTabInfoModel getElec() {
        return elec;
    }

    public boolean hasPlaza() {
        return plaza != null;
    }

    public boolean hasStore() {
        return store != null;
    }

    public boolean hasMarket() {
        return market != null;
    }

    public boolean hasElec() {
        return elec != null;
    }
    
    /**
     * True only when two or more tabs exist, because getTabCount jumps from 1 straight to 3 once a
     * second tab is present.
     */
    public boolean hasAll() {
        return getTabCount() > 1 ? true : false;
    }

    public int getTabCount() {
        int nCount = 0;
        if (hasPlaza()) {
            ++nCount;
        }
        if (hasStore()) {
            ++nCount;
        }
        if (hasMarket()) {
            ++nCount;
        }
        if (hasElec()) {
            ++nCount;
        }
        // An extra tab is added when more than one category exists. For example, plaza and market
        // give 2, which is bumped to 3. A single tab stays at 1, and no tabs stay at 0.
        if (nCount > 1) {
            ++nCount;
        }
        return nCount;
    }


}
