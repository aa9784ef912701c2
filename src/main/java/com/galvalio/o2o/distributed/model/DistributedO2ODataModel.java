/*
 * Data part of the distributed-config response. It carries the domain to use, a name, and the set
 * of API entries that the loader persists next to the domain.
 */
package com.galvalio.o2o.distributed.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.Set;

public class DistributedO2ODataModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private String domain;
    private String name;
    private Set<String> api_list;
    
    public String getDomain() {
        return domain;
    }
    
    public String getName() {
        return name;
    }
    
    public Set<String> getApi_list() {
        return api_list;
    }
    
}
