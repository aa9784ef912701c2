/*
 * Describes one discounted goods entry by its id, name, original and sale price strings, and
 * picture, all exposed through getters only.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class DiscountGoodsListItemModel implements BaseModel, Serializable {
    
    private String goodsId;
    private String name;
    /**
     * Both prices are strings, so comparing oriPrice with salePrice or computing a saving needs
     * parsing by the caller.
     */
    private String oriPrice;
    private String salePrice;
    private String pic;
    
    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }
    
    public String getPic() {
        return pic;
    }

}
