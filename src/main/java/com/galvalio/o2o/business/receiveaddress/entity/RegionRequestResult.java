package com.galvalio.o2o.business.receiveaddress.entity;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of RegionRequest: all regions, flattened (each city after its province, each area
 * after its city).
 */
public class RegionRequestResult extends BaseErrorModel implements Serializable {

    private List<Region> data;

    public List<Region> getData() {
        return data;
    }

    public void setData(List<Region> data) {
        this.data = data;
    }
}
