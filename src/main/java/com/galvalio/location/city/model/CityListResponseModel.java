/*
 * Carries the flattened city list handed to callers, along with the error fields of the shared
 * base model; the list is null when the server sent no data.
 */
package com.galvalio.location.city.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 定位城市列表
 */
public class CityListResponseModel extends BaseErrorModel implements Serializable{

    public List<CityItemModel> getData() {
        return data;
    }

    public void setData(List<CityItemModel> data) {
        this.data = data;
    }

    private List<CityItemModel> data;
}
