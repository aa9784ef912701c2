package com.galvalio.o2o.business.parking.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Data model respond by reverse seek car API
 */
public class ReverseSeekCarResultModel extends BaseErrorModel implements Serializable{

    public PSpaceInfoModel getData() {
        return data;
    }

    /**
     * Stays null until populated; no setter exists here.
     */
    private PSpaceInfoModel data;
}
