/*
 * Wraps one found-list response: a single FoundListItemModel plus the inherited error fields.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FoundListResponseModel extends BaseErrorModel implements BaseModel, Serializable{
    public FoundListResponseModel(){}
    
    public FoundListItemModel getData(){
        return data;
    }
    
    /**
     * Package-private, so code in this package can assign it directly; getData returns null until
     * then.
     */
    FoundListItemModel data;
}
