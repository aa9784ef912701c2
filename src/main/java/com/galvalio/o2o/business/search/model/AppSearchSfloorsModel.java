/*
 * Holds one floor facet of a search result: a floor name, an int snum and a long floor level
 * store_z.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppSearchSfloorsModel implements BaseModel, Serializable {
    
    /**
     * snum is left at 0 when the object is built this way.
     */
    public AppSearchSfloorsModel(String floorName, long storez) {
        this.fname = floorName;
        this.store_z = storez;
    }
    
    public String getFname() {
        return fname;
    }
    
    public int getSnum() {
        return snum;
    }
    
    public long getStoreZ() {
        return store_z;
    }
    
    private String fname;
    private int snum;
    private long store_z;
}
