/*
 * Wraps a forward-search response: the list of ForwardData hits, a Navigation object and three int
 * counters, on top of the inherited error fields.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ForwardSearchModel extends BaseErrorModel implements BaseModel, Serializable {
    
    public Navigation getNavigation() {
        return navigation;
    }
    
    public int getCount() {
        return count;
    }
    
    public int getTime() {
        return time;
    }
    
    public int getTotal() {
        return total;
    }
    
    /**
     * Returns the field directly, so it is null when no data was filled in.
     */
    public List<ForwardData> getData() {
        return data;
    }
        
    private List<ForwardData> data;
    private Navigation navigation;
    private int count;
    private int time;
    private int total;
}
