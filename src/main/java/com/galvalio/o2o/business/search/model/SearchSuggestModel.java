/*
 * Suggestion response on top of BaseErrorModel that holds suggestion items, plaza strings and a
 * total count.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Only plaza has a setter; data and count are read-only here.
     */
    private List<SearchSuggestItemModel> data;
    private List<String> plaza;
    /**
     * 返回结果总数
     */
    private int count;

    public List<SearchSuggestItemModel> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public List<String> getPlaza() {
        return plaza;
    }

    public void setPlaza(List<String> plaza) {
        this.plaza = plaza;
    }
}
