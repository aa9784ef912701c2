/*
 * Serializable holder for one brand search result. All fields are public strings, and nothing is
 * checked.
 */
package com.galvalio.o2o.business.search.model;

import java.io.Serializable;

public class BrandDataModel implements Serializable {
    public String id;
    public String title;
    public String type;
    public String icon;
    public String brandHot;
    public String pic;
    public String brandIcon;
    public String brandCategoryName;
}
