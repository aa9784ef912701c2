/*
 * Holds a brand list payload: BrandTabModel entries under cates and one BrandListModel under list,
 * both read through getters only.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class BrandDataModel implements DataModel, Serializable {
    
    private List<BrandTabModel> cates;
    
    private BrandListModel list;

    /**
     * GET_METHOD
     * 
     * @return the cates
     */
    public List<BrandTabModel> getCates() {
        return cates;
    }

    /**
     * GET_METHOD
     * 
     * @return the list
     */
    public BrandListModel getList() {
        return list;
    }
}
