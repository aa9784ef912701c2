/*
 * Holds a list of BrandListDetailModel entries with a totalCount stored apart from the list, so
 * totalCount need not equal the list size and stays 0 when absent.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BrandListModel implements BaseModel, Serializable
{
    private List<BrandListDetailModel> datas;
    private int totalCount;
    /**
     * @return datas
     */
    public List<BrandListDetailModel> getDatas() {
        return datas;
    }

    public int getTotalCount() {return totalCount;}
}
