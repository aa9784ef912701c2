/*
 * Describes one sort option by sortName and sortType, both strings with no setters, so they stay
 * null unless assigned from outside these methods.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

//排序实体
public class GoodsSortModel extends BaseErrorModel implements BaseModel {
    
    private String sortName;
    private String sortType;
    
    public String getSortName() {
        return sortName;
    }
    
    public String getSortType() {
        return sortType;
    }
}
