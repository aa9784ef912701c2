/*
 * Serializable carrier for the one source string that WebJumpHelper.jump hands to the smart life
 * service when opening a page or logging in.
 */
package com.galvalio.o2o.business.pay.model;

import java.io.Serializable;

public class WebJumpModel implements Serializable {

    private String wishdom_source;

    public String getWishdomSource() {
        return wishdom_source;
    }

    public void setWishdomSource(String wishdomSource) {
        this.wishdom_source = wishdomSource;
    }
}
