/*
 * Wraps a store list response: the list sits beside the error fields inherited from
 * BaseErrorModel, and getData returns null when no list was set.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class BrandDetailsStoresModel extends BaseErrorModel implements BaseModel, Serializable
{
    private List<BrandDetailsStoresDataItemModel> data;

    public List<BrandDetailsStoresDataItemModel> getData()
    {
        return data;
    }
}
