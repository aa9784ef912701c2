/*
 * Wraps one ARPlazaInfoDataModel as the data of a BaseErrorModel response. getData returns the
 * field as it is, null when unset.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 
 * 商场信息Remote Model
 * 
 */
public class ARPlazaInfoRemoteModel extends BaseErrorModel implements Serializable {
    private ARPlazaInfoDataModel data;
    
    public ARPlazaInfoDataModel getData() {
        return data;
    }
}
