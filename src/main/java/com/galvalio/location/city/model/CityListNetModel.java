/*
 * Mirrors the server's city-list payload, where the cities sit under a data object; Data is an
 * inner, non-static class, so each instance is tied to an enclosing model.
 */
package com.galvalio.location.city.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CityListNetModel extends BaseErrorModel implements BaseModel, Serializable {

    public Data getData() {
        return data;
    }

    private Data data;

    public class Data implements Serializable {
        public List<CityItemModel> cityList;
    }
}
