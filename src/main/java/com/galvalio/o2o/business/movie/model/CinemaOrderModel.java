/*
 * Holds one sort option for a cinema list as a public id and a public display name.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * Order list byName,byDistance
 */
public class CinemaOrderModel implements DataModel, Serializable {

    public String OrderByName;
    public String OrderById;

    /**
     * Takes the id first and the name second, the reverse of the field declaration order.
     */
    public CinemaOrderModel(String orderById, String orderByName) {
        this.OrderById = orderById;
        this.OrderByName = orderByName;
    }
}
