/*
 * Groups a named area with its list of plaza entries. Both fields have getters only and are never
 * assigned in this class.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌分区列表项Model
 *
 */
public class BrandAreaListItemModel implements BaseModel, Serializable {
    private String name;
    private List<BrandPlazaListItemModel> plazasList;
    
    public String getName() {
        return name;
    }

    public List<BrandPlazaListItemModel> getPlazasList() {
        return plazasList;
    }

}
