/*
 * Holds a single phone number string that can only be read, since the class has a getter but no
 * setter.
 */
package com.galvalio.o2o.business.smartlife.model;

import java.io.Serializable;

/**
 * 三方打电话使用
 */
public class WebTelModel implements Serializable {
    private String tel;

    /**
     * @return the tel number
     */
    public String getTel() {
        return tel;
    }

}
