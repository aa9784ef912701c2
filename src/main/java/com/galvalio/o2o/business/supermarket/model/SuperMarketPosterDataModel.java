/*
 * Adds a SuperMarketPosterModel data payload on top of BaseErrorModel, exposed through a getter
 * only.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class SuperMarketPosterDataModel extends BaseErrorModel implements Serializable{
    private SuperMarketPosterModel data;

    public SuperMarketPosterModel getData() {
        return data;
    }
}
