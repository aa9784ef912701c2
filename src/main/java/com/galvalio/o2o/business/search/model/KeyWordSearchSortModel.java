/*
 * Sort option whose NamedValue value is built from its two sort fields rather than stored.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.model.contract.NamedValue;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 业务名称：发现（根据关键字搜索的结果解析model）
 */
public class KeyWordSearchSortModel implements NamedValue, BaseModel, Serializable{

    private String sortType;

    private String sortField;

    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Joins field and direction with a slash, e.g. sortField "price" and sortType "asc" give
     * "price/asc"; a null part prints as "null".
     */
    @Override
    public String getValue() {
        return sortField + "/" + sortType;
    }

    public String getSortType(){
        return sortType;
    }

    public String getSortField(){
        return sortField;
    }
}
