/*
 * Response that holds only a total count along with the status fields from BaseErrorModel;
 * totalSize reads as 0 when it was never set.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class OrderlistMoreinfoModel extends BaseErrorModel implements BaseModel, Serializable {

    private int totalSize;
    
    public int getTotalSize() {
        return totalSize;
    }
}
