/*
 * Holds the item list inside a response; SafariListDataModel reads it through getList after
 * checking that this model exists.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 尖货页列表Model<br>
 *
 */
public class SafariListModel extends BaseErrorModel implements BaseModel, Serializable{

    private List<SafariModel> list;
    
    public List<SafariModel> getList() {
        // Returned as stored, so it can be null or empty.
        return list;
    }
}
