/*
 * Payload of the convenience store and market page, pairing a tab model with a list of item
 * models; both fields are only read here, never set.
 */
package com.galvalio.o2o.business.goodsupermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 便利超市、菜市场页面的数据model
 */
public class GoodsuperDataModel implements BaseModel, Serializable {
     
    
    private GoodsuperTabModel tab;
    private List<GoodsuperListItemModel> list;
    
    public GoodsuperTabModel getTab() {
        return tab;
    }
    
    public List<GoodsuperListItemModel> getList() {
        return list;
    }

}
