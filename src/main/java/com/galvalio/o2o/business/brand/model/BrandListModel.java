/*
 * Holds one brand list: a list of entries and a total count that is stored on its own rather than
 * taken from the list size.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌列表
 */
public class BrandListModel implements BaseModel, Serializable {
    private List<BrandListDetailModel> datas;
    private int totalCount;

    public List<BrandListDetailModel> getDatas() {
        return datas;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
