package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * One time slot and the products listed under it; product may be null or empty.
 */
public class BrandDetailsHomeGoodsItemModel implements b_2, Serializable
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
