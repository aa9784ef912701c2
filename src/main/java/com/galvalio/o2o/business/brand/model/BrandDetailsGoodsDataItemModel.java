/*
 * Groups products under a single time string; BrandDetailsGoodsModel holds a list of these groups,
 * each with its own product list.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsGoodsDataItemModel implements DataModel, Serializable{
    private String time;
    private List<BrandDetailsGoodsItemModel> product;
    
    public String getTime() {
        return time;
    }
    public List<BrandDetailsGoodsItemModel> getProduct() {
        return product;
    }

}
