/*
 * Holds the hots list of BrandRcmdListItemModel entries, returned as stored and null when absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandRcmdListModel implements BaseModel, Serializable {
    private List<BrandRcmdListItemModel> hots;

    public List<BrandRcmdListItemModel> getHots() {
        return hots;
    }
}
