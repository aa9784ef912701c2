/*
 * Wraps a station list with a public saveTime value alongside the error fields.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.model.ResponseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CityModel extends BaseErrorModel implements ResponseModel, Serializable {

    private List<CityItem> data;
    public long saveTime;

    public List<CityItem> getData() {
        return data;
    }

    public void setData(List<CityItem> data) {
        this.data = data;
    }

    /**
     * Prints only the list size, so data must be non-null here.
     */
    @Override
    public String toString() {
        return "CityModel{" +
                "saveTime=" + saveTime +
                ", data=" + data.size() +
                '}';
    }
}
