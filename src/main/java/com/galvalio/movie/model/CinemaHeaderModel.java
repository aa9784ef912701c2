/*
 * Bundles the date list, the filter options and the ad response into one object. The constructor
 * takes them in date, filter, ad order and stores the references as given, so any may be null.
 */
package com.galvalio.movie.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CinemaHeaderModel implements BaseModel, Serializable {
    public CinemaDateModel dateModel;
    public AdCommercialResponseModel adModel;
    public CinemaFilterModel.CinemaFilterList filterList;

    public CinemaHeaderModel(CinemaDateModel dateModel, CinemaFilterModel.CinemaFilterList filterList, AdCommercialResponseModel adModel) {
        this.dateModel = dateModel;
        this.adModel = adModel;
        this.filterList = filterList;
    }
}
