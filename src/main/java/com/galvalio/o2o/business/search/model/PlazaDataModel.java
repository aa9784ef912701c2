/*
 * Serializable holder for one plaza search result. All fields are public strings, and nothing is
 * checked.
 */
package com.galvalio.o2o.business.search.model;

import java.io.Serializable;

public class PlazaDataModel implements Serializable {
    public String id;
    public String title;
    public String subtitle;
    public String cityId;
    public String type;
    public String icon;
    public String plazaId;
    public String distance;
}
