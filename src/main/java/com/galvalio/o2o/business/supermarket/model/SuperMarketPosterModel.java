package com.galvalio.o2o.business.supermarket.model;

import java.io.Serializable;

/**
 * 超市海报; images holds the poster urls separated by commas.
 */
public class SuperMarketPosterModel implements Serializable {

    private String images;

    public String getImages() {
        return images;
    }
}
