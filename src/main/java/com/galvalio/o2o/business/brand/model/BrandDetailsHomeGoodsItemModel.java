/*
 * Groups product items under one time string; both fields default to null, so getProduct can
 * return null as well as an empty list.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsHomeGoodsItemModel implements BaseModel, Serializable
{
    private String time;
    private List<BrandDetailsHomeProductItemModel> product;

    public String getTime()
    {
        return time;
    }

    public List<BrandDetailsHomeProductItemModel> getProduct()
    {
        return product;
    }
}
