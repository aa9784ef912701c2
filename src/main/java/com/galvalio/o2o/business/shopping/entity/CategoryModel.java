/*
 * Wraps a list of Category entries alongside the inherited BaseErrorModel fields; with no setter,
 * data stays null unless something outside these methods assigns it.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CategoryModel extends BaseErrorModel implements BaseModel, Serializable  {
    
    private List<Category> data;

    
    /**
     * @return the data
     */
    public List<Category> getData() {
        return data;
    }
}
