package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * The store list response; data is null, not empty, when the payload has none.
 */
public class BrandDetailsStoresModel extends BaseErrorModel implements b_2, Serializable
{
    private List<BrandDetailsStoresDataItemModel> data;

    public List<BrandDetailsStoresDataItemModel> getData()
    {
        return data;
    }
}
