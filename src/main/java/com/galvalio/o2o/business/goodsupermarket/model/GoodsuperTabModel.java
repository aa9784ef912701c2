/*
 * Tells which tabs the page offers: an optional convenience store tab and an optional market tab.
 * The counts and flags are worked out from which of the two is non-null.
 */
package com.galvalio.o2o.business.goodsupermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 便利超市、菜市场Tab页面的model
 */
public class GoodsuperTabModel implements BaseModel, Serializable {
     
    
    private GoodsuperTabInfoModel convStore;
    private GoodsuperTabInfoModel market;
    
    public GoodsuperTabInfoModel getConvStore() {
        return convStore;
    }
    
    public GoodsuperTabInfoModel getMarket() {
        return market;
    }
    
    public boolean hasConvStore() {
        return this.convStore != null;
    }
    
    public boolean hasMarket() {
        return this.market != null;
    }
    
    public boolean hasAll() {
        return getTabCount() > 1;
    }
    
    /**
     * Counts the non-null tabs and adds one more when both exist, so the result is 0, 1 or 3 and
     * never 2. With both present, 1 + 1 = 2 becomes 3, which makes hasAll true only in that case.
     */
    public int getTabCount() {
        int count = 0;
        if (this.hasConvStore()) {
            count++;
        }
        
        if (this.hasMarket()) {
            count++;
        }
        
        if (count > 1) {
            count++;
        }
        return count;
    }

}
