/*
 * Mutable pair of plaza id and name. The accessors drop the m prefix, so bean mapping sees plazaId
 * and plazaName while field mapping sees mPlazaId and mPlazaName.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PlazaNameModel implements BaseModel,Serializable {
    
    private  String  mPlazaId;
    private  String  mPlazaName;
    
    
     public  String getPlazaId() {
        return mPlazaId;
    }
    public void setPlazaId(String mPlazaId) {
        this.mPlazaId = mPlazaId;
    }
    public String getPlazaName() {
        return mPlazaName;
    }
    public void setPlazaName(String mPlazaName) {
        this.mPlazaName = mPlazaName;
    }
    
    
}
