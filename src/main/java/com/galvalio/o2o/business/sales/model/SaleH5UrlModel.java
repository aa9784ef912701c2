/*
 * Serializable pair of a URL and its name, both read-only with no setters or checks.
 */
package com.galvalio.o2o.business.sales.model;

import java.io.Serializable;

public class SaleH5UrlModel implements Serializable {

    /** URL
     */
    private String url;

    /** 展会URL的别名（备用）
     */
    private String name;

    public String getUrl(){return url;}

    public String getName(){return name;}
}
