/*
 * Wraps a MyCardPackDataModel payload in the BaseErrorModel envelope; getData returns null when
 * nothing was filled.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MyCardPackData  extends BaseErrorModel implements BaseModel, Serializable {
    private MyCardPackDataModel data;

    public MyCardPackDataModel getData() {
        return data;
    }
}
