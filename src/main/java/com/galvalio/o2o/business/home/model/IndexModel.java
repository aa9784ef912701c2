/*
 * Serializable holder for a single int index, which starts at 0.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class IndexModel implements BaseModel,Serializable{
    public int mIndex;
}
