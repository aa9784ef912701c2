/*
 * Holds a single boolean result in data, read via isData; it is false when never filled.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ReadedDataModel extends BaseErrorModel implements BaseModel,Serializable {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
