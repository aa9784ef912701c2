/*
 * Bundles the header pieces of a cinema list (dates, order options, regions, brands and ads) into
 * one serializable object.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

/**
 * List header container
 */
public class CinemaHeaderModel implements DataModel, Serializable {
    
    public CinemaDateModel dateModel;
    public List<CinemaOrderModel> orders;
    public CinemaRegionModel regionModel;
    public CinemaBrandModel brandModel;
    public AdvertiseResponseModel adModel;
    
    /**
     * Stores each argument as passed, without copying or null checks, so the header holds the same
     * list and model instances as the caller.
     */
    public CinemaHeaderModel(CinemaDateModel dateModel, List<CinemaOrderModel> orders, CinemaRegionModel regionModel, CinemaBrandModel brandModel, AdvertiseResponseModel adModel){
        this.dateModel = dateModel;
        this.orders = orders;
        this.regionModel = regionModel;
        this.adModel = adModel;
        this.brandModel = brandModel;
    }
}
