/*
 * Wraps one search response: the list of hits, facet lists for categories, floors, sort types and
 * plazas, and two long counters, on top of the error fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.search.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppSearchModel extends BaseErrorModel implements BaseModel, Serializable {
    
    /**
     * Unlike the facet getters below, this returns the field as is, so it is null when no hits
     * were filled in.
     */
    public List<AppSearchDataModel> getData() {
        return data;
    }

    public List<AppSearchScatsModel> getScats() {
        // When the field is null, a new empty list is built on every call and not stored, so items
        // added to it are lost. Only a non-null field gives back the same list each time.
        return scats == null ? new ArrayList<AppSearchScatsModel>() : scats;
    }

    public List<AppSearchSfloorsModel> getSfloors() {
        return sfloors == null ? new ArrayList<AppSearchSfloorsModel>() : sfloors;
    }

    public List<AppSearchStypesModel> getStypes() {
        return stypes == null ? new ArrayList<AppSearchStypesModel>() : stypes;
    }

    public List<AppSearchPlazasModel> getPlazas() {
        return plazas == null ? new ArrayList<AppSearchPlazasModel>() : plazas;
    }

    public long getTcost() {
        return tcost;
    }

    public long getTotal() {
        return total;
    }
    
    private List<AppSearchDataModel> data;
    private List<AppSearchScatsModel> scats;
    private List<AppSearchSfloorsModel> sfloors;
    private List<AppSearchStypesModel> stypes;
    private List<AppSearchPlazasModel> plazas;
    private long tcost;
    private long total;
}
