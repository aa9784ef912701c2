/*
 * Serializable response envelope that adds an AdvertiseDetailModel payload, read and written
 * through getData and setData, to whatever BaseErrorModel carries.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AdvertiseModel extends BaseErrorModel implements BaseModel, Serializable {

    private AdvertiseDetailModel data;

    public AdvertiseDetailModel getData() {
        return data;
    }

    public void setData(AdvertiseDetailModel data) {
        this.data = data;
    }
}
