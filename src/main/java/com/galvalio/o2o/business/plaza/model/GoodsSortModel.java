/*
 * A sort option that pairs a display name with a sort type string. Both are read-only.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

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
