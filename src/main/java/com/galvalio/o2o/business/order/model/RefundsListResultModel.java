/*
 * Paged refund list response made of the inherited error fields, a list of RefundsDataModel
 * records, and a Metadata block holding totalCount, offset and limit.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class RefundsListResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<RefundsDataModel> data;
    private Metadata metadata;
    
    
    /**
     * @return the data
     */
    public List<RefundsDataModel> getData() {
        return data;
    }

    /**
     * @return the metadata
     */
    public Metadata getMetadata() {
        return metadata;
    }
    
    
    /**
     * Non-static inner class, so each instance is tied to an enclosing RefundsListResultModel. It
     * declares no getters for its three ints.
     */
    public class Metadata implements Serializable{
    
        private int totalCount;
        private int offset;
        private int limit;
        
    }
    
    
}
