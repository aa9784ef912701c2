/*
 * Wraps a response that carries the shared error-model base, and lets callers reach the nested
 * item list with a single call.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 尖货页Model<br>
 */
public class SafariListDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private SafariListModel data;
    
    public SafariListModel getData() {
        return data;
    }
    
    public List<SafariModel> getList() {
        // Returns null when the nested data is absent, so callers must null-check the result in
        // both cases.
        return data == null ? null : data.getList();
    }
}
