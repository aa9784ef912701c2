package com.galvalio.o2o.business.smartlife.model;

import java.io.Serializable;

public class WebJumpModel implements Serializable {
    /**
     * The accessors use camel case (getWishdomSource) while the field keeps the underscore form.
     */
    private String wishdom_source;

    /**
     * @return the wishdom_source
     */
    public String getWishdomSource() {
        return wishdom_source;
    }

    /**
     * @param wishdom_source
     *            the wishdom_source to set
     */
    public void setWishdomSource(String wishdom_source) {
        this.wishdom_source = wishdom_source;
    }

}
